/*
 * Tests the search criteria rules on their own: a request meeting none of them is refused by
 * CustomerServiceImpl, the combined rules need both of their fields, and SearchCriteriaContext
 * picks a type from the strategies it is given.
 */
package com.seltero.service.customer.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.seltero.service.customer.controllers.model.SearchRequest;
import com.seltero.service.customer.exception.InvalidSearchRequestException;
import com.seltero.service.customer.services.criteria.SearchCriteriaContext;
import com.seltero.service.customer.services.criteria.SearchCriteriaStrategy;
import com.seltero.service.customer.services.criteria.SearchCriteriaStrategyImpl;
import com.seltero.service.customer.services.criteria.SearchCriteriaType;

import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class SearchRulesTest {

	@Test
	void requestMeetingNoCriterionIsRefusedBeforeAnyDatabaseCall() {
		// No DataSource is injected here, so reaching the database would fail otherwise.
		SearchRequest request = new SearchRequest();
		// Surname alone satisfies none of the rules.
		request.setSurname("Tester");
		assertThrows(InvalidSearchRequestException.class, () -> new CustomerServiceImpl().search(request));
	}

	@Test
	void combinedRulesNeedBothFields() {
		SearchRequest request = new SearchRequest();
		request.setSurname("Tester");
		// Neither combined rule accepts a surname on its own.
		assertFalse(SearchCriteriaStrategyImpl.SURNAME_DOB_COMBO_SEARCH.isValid(request));
		assertFalse(SearchCriteriaStrategyImpl.SURNAME_POSTCODE_COMBO_SEARCH.isValid(request));

		// Surname plus date of birth satisfies only the date-of-birth combination.
		request.setDateOfBirth("1980-01-31");
		assertTrue(SearchCriteriaStrategyImpl.SURNAME_DOB_COMBO_SEARCH.isValid(request));
		assertFalse(SearchCriteriaStrategyImpl.SURNAME_POSTCODE_COMBO_SEARCH.isValid(request));

		// Postcode without surname satisfies neither combination.
		request.setSurname(null);
		request.setPostcode("LS1 1AA");
		assertFalse(SearchCriteriaStrategyImpl.SURNAME_DOB_COMBO_SEARCH.isValid(request));
		assertFalse(SearchCriteriaStrategyImpl.SURNAME_POSTCODE_COMBO_SEARCH.isValid(request));
	}

	@Test
	void contextGivesTheFirstMatchingTypeInOrderOrInvalid() {
		// LinkedHashSet keeps insertion order, so the policy-number strategy is tried before the
		// telephone one.
		Set<SearchCriteriaStrategy> strategies = new LinkedHashSet<>();
		strategies.add(SearchCriteriaStrategyImpl.POLICY_NUMBER_ONLY_SEARCH);
		strategies.add(SearchCriteriaStrategyImpl.TELEPHONE_ONLY_SEARCH);
		SearchCriteriaContext context = new SearchCriteriaContext(strategies);

		SearchRequest request = new SearchRequest();
		// A request with every field null matches no strategy and yields INVALID.
		assertEquals(SearchCriteriaType.INVALID, context.determineValidSearchSet(request));

		request.setTelephoneNumber("0113 496 0000");
		request.setPolicyNumber("TSTPOL01");
		// With both fields set, the first strategy in set order that matches decides the type.
		assertEquals(SearchCriteriaType.POLICY_NUMBER_ONLY_SEARCH, context.determineValidSearchSet(request));
	}
}
