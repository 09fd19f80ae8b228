/*
 * Holds a single SearchParams value behind a getter and setter; it is null until set.
 */
package com.seltero.service.customer.dao.wrapper;

public class SearchParamsWrapper {

	private SearchParams params;

	public SearchParams getParams() {
		return params;
	}

	public void setParams(SearchParams param) {
		this.params = param;
	}
	
}
