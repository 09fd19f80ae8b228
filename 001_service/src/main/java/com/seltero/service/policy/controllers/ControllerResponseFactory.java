/*
 * Wraps a list of policy headers in a SearchResponse for PolicyController's VRN-only endpoint.
 */
package com.seltero.service.policy.controllers;

import com.seltero.service.policy.controllers.model.PolicyHeader;
import com.seltero.service.policy.controllers.model.SearchResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ControllerResponseFactory {
    
    public SearchResponse createSearchResponse(List<PolicyHeader> policyHeaders) {
        SearchResponse searchResponse = new SearchResponse();
        // The list is stored as given, so a null argument replaces the response's default empty
        // list with null.
        searchResponse.setPolicyHeaders(policyHeaders);
        return searchResponse;
    }    
}
