/*
 * Supplies four fixed search rules as enum constants, each overriding isValid to test which
 * request fields are present and tagged with the matching SearchCriteriaType. A field counts as
 * present when StringUtils.isEmpty is false, so null or a zero-length string fails while a
 * whitespace-only string passes.
 */
package com.seltero.service.customer.services.criteria;

import com.seltero.service.customer.controllers.model.SearchRequest;

import org.springframework.util.StringUtils;

public enum SearchCriteriaStrategyImpl implements SearchCriteriaStrategy {
	
	SURNAME_DOB_COMBO_SEARCH(SearchCriteriaType.SURNAME_DOB_COMBO_SEARCH) {
		public <T extends SearchRequest> boolean isValid(T input) {
			if(!StringUtils.isEmpty(input.getSurname()) 
					&& !StringUtils.isEmpty(input.getDateOfBirth())) {
				return true;
			}
			return false;
		}
	},
	SURNAME_POSTCODE_COMBO_SEARCH(SearchCriteriaType.SURNAME_POSTCODE_COMBO_SEARCH) {
		public <T extends SearchRequest> boolean isValid(T input) {
			if(!StringUtils.isEmpty(input.getSurname()) 
					&& !StringUtils.isEmpty(input.getPostcode())) {
				return true;
			}
			return false;
		}
	},
	/**
	 * Example: a request with only a telephone number set passes this rule alone, while a surname
	 * with neither date of birth nor postcode passes no rule.
	 */
	TELEPHONE_ONLY_SEARCH(SearchCriteriaType.TELEPHONE_ONLY_SEARCH) {
		public <T extends SearchRequest> boolean isValid(T input) {
			if(!StringUtils.isEmpty(input.getTelephoneNumber())) {
				return true;
			}
			return false;
		}
	},
	POLICY_NUMBER_ONLY_SEARCH(SearchCriteriaType.POLICY_NUMBER_ONLY_SEARCH) {
		public <T extends SearchRequest> boolean isValid(T input) {
			if(!StringUtils.isEmpty(input.getPolicyNumber())) {
				return true;
			}
			return false;
		}
	}
	;

	private SearchCriteriaType validationType;
	
	private SearchCriteriaStrategyImpl(SearchCriteriaType validationType) {
		this.validationType = validationType;
	}

	@Override
	public SearchCriteriaType getValidationType() {
		return this.validationType;
	}

}
