/*
 * Evaluates a SearchRequest against a set of SearchCriteriaStrategy objects in the set's iteration
 * order. It offers three views of the same walk: the first matching type, every matching type, or
 * only whether any strategy matched.
 */
package com.seltero.service.customer.services.criteria;

import com.seltero.service.customer.controllers.model.SearchRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SearchCriteriaContext {

	private Set<SearchCriteriaStrategy> searchValidationStrategies;
	final SearchCriteriaType invalid = SearchCriteriaType.INVALID;

	public SearchCriteriaContext(Set<SearchCriteriaStrategy> searchStrategy) {
		this.searchValidationStrategies = searchStrategy;
	}

	/**
	 * Returns the type of the first strategy that accepts the request, or INVALID when none does
	 * or the set is empty, so with a LinkedHashSet the answer depends on insertion order.
	 */
	public SearchCriteriaType determineValidSearchSet(SearchRequest request) {
		
		Iterator<SearchCriteriaStrategy> iterator = searchValidationStrategies.iterator();
		
		while (iterator.hasNext()) {
			SearchCriteriaStrategy requestValidation = iterator.next();
			if (requestValidation.isValid(request)) {
				return requestValidation.getValidationType();
			}
		}
		return invalid;
	}
	
	public List<SearchCriteriaType> determineValidSearchSetList(SearchRequest request) {
		List<SearchCriteriaType> validatedTypes = new ArrayList<>();
		
		Iterator<SearchCriteriaStrategy> iterator = searchValidationStrategies.iterator();
		
		while (iterator.hasNext()) {
			SearchCriteriaStrategy requestValidation = iterator.next();
			if (requestValidation.isValid(request)) {
				validatedTypes.add(requestValidation.getValidationType());
			}
		}
		return validatedTypes;
	}
	
	/**
	 * Stops at the first match, so it is true exactly when determineValidSearchSetList would
	 * return a non-empty list.
	 */
	public Boolean isMinimumValidSearchSet(SearchRequest request) {
		
		Iterator<SearchCriteriaStrategy> iterator = searchValidationStrategies.iterator();
		
		while (iterator.hasNext()) {
			SearchCriteriaStrategy requestValidation = iterator.next();
			if (requestValidation.isValid(request)) {
				return true;
			}
		}
		return false;
	}
}
