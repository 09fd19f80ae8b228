package com.seltero.service.customer.dao.wrapper;

import com.seltero.service.customer.controllers.model.SearchRequest;

/**
 * The request's search fields, sent to the customer search function inside {"params":{...}}. A
 * field left null is written as JSON null and not searched on.
 */
public class SearchParams extends SearchRequest {

}
