/*
 * Labels for each search rule, plus INVALID for a request that matches none.
 */
package com.seltero.service.customer.services.criteria;

public enum SearchCriteriaType {
	SURNAME_DOB_COMBO_SEARCH, 
	SURNAME_POSTCODE_COMBO_SEARCH, 
	TELEPHONE_ONLY_SEARCH,
	POLICY_NUMBER_ONLY_SEARCH,
	INVALID;
}
