/*
 * Validates a customer search request against four criteria strategies and, when at least one is
 * met, runs the search through the DAO. The path is: build the ordered strategy set, check it
 * through a SearchCriteriaContext, throw InvalidSearchRequestException when nothing matches, then
 * call CustomerDAOImpl on the injected DataSource and throw NoCustomerDataFoundException for a
 * null or empty result. CustomerExceptionHandler turns both exceptions into HTTP responses.
 */
package com.seltero.service.customer.services;

import com.seltero.service.customer.controllers.model.Customer;
import com.seltero.service.customer.controllers.model.SearchRequest;
import com.seltero.service.customer.dao.CustomerDAO;
import com.seltero.service.customer.dao.CustomerDAOImpl;
import com.seltero.service.customer.exception.InvalidSearchRequestException;
import com.seltero.service.customer.exception.NoCustomerDataFoundException;
import com.seltero.service.customer.services.criteria.SearchCriteriaContext;
import com.seltero.service.customer.services.criteria.SearchCriteriaSatisfied;
import com.seltero.service.customer.services.criteria.SearchCriteriaStrategy;
import com.seltero.service.customer.services.criteria.SearchCriteriaStrategyImpl;
import com.seltero.service.customer.services.criteria.SearchCriteriaType;

import java.sql.SQLException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class CustomerServiceImpl implements CustomerService {
	private static final Logger LOGGER = LoggerFactory.getLogger(CustomerServiceImpl.class);

	@Autowired
	private DataSource dataSource;
	
	@Override
	public List<Customer> search(SearchRequest request) throws SQLException {

		List<Customer> customers = null;
		// LinkedHashSet keeps insertion order, so rules are tried surname plus date of birth,
		// surname plus postcode, telephone, then policy number; the order changes only the debug
		// listing, not the yes/no answer.
		Set<SearchCriteriaStrategy> strategies = new LinkedHashSet<>();
		
		strategies.add(SearchCriteriaStrategyImpl.SURNAME_DOB_COMBO_SEARCH);
		strategies.add(SearchCriteriaStrategyImpl.SURNAME_POSTCODE_COMBO_SEARCH);
		strategies.add(SearchCriteriaStrategyImpl.TELEPHONE_ONLY_SEARCH);
		strategies.add(SearchCriteriaStrategyImpl.POLICY_NUMBER_ONLY_SEARCH);
		
		SearchCriteriaSatisfied searchCriteria = isSearchCriteriaSatisfied(request,strategies);
		
		CustomerDAO customerDAO = new CustomerDAOImpl(dataSource); 

		if(!searchCriteria.isSearchCrieriaSatisfied()) {
			throw new InvalidSearchRequestException("invalid search string");
		}
		
		customers = customerDAO.search(request);
		
		// Example: a request with only a telephone number passes validation, but if the procedure
		// returns an empty list the caller gets a 404 instead of an empty result.
		if(customers == null || customers.size() == 0) {
			throw new NoCustomerDataFoundException("Search return zero rows");
		} 

		return customers;
	}

	private static SearchCriteriaSatisfied isSearchCriteriaSatisfied(SearchRequest request,Set<SearchCriteriaStrategy> strategies) {
		
		SearchCriteriaContext searchCriteriaContext = new SearchCriteriaContext(strategies);
		
		List<SearchCriteriaType> minimumSearchCriteriaMet = searchCriteriaContext.determineValidSearchSetList(request);
		
		for(SearchCriteriaType criteriaType : minimumSearchCriteriaMet) {
			LOGGER.debug("List of Criteria met by search request.");
			LOGGER.debug(criteriaType.toString());
		}
		
		// The context walks the strategies twice, once to log every matching type and once for the
		// yes/no answer that search acts on.
		boolean valid = searchCriteriaContext.isMinimumValidSearchSet(request);
		
		LOGGER.debug("Was minimun search criteria met:"+valid);
		
		return new SearchCriteriaSatisfied(valid,strategies);
	}
	
}
