/*
 * Carries the outcome of search validation: whether a minimum criterion was met, plus the strategy
 * set that was checked. CustomerServiceImpl builds it and reads only the flag; the no-argument
 * constructor leaves the flag false and the set null.
 */
package com.seltero.service.customer.services.criteria;

import java.util.Set;

public class SearchCriteriaSatisfied {

	private boolean searchCriteriaSatisfied = false;
	private Set<SearchCriteriaStrategy> strategies;
	
	public SearchCriteriaSatisfied(boolean searchCrieriaSatisfied, Set<SearchCriteriaStrategy> strategies) {
		this.searchCriteriaSatisfied = searchCrieriaSatisfied;
		this.strategies = strategies;
	}

	public SearchCriteriaSatisfied() {}
	
	public boolean isSearchCrieriaSatisfied() {
		return searchCriteriaSatisfied;
	}
	public void setSearchCrieriaSatisfied(boolean searchCrieriaSatisfied) {
		this.searchCriteriaSatisfied = searchCrieriaSatisfied;
	}

	public Set<SearchCriteriaStrategy> getStrategies() {
		return strategies;
	}

	public void setStrategies(Set<SearchCriteriaStrategy> strategies) {
		this.strategies = strategies;
	}
	
	
}
