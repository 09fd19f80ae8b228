/*
 * Contract for one rule that accepts or rejects a search request and names its SearchCriteriaType.
 */
package com.seltero.service.customer.services.criteria;

import com.seltero.service.customer.controllers.model.SearchRequest;

public interface SearchCriteriaStrategy {

	<T extends SearchRequest> boolean isValid(T input);
	SearchCriteriaType getValidationType();

}
