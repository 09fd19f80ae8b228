package com.seltero.service.customer.services;

import com.seltero.service.customer.controllers.model.Customer;
import com.seltero.service.customer.controllers.model.SearchRequest;

import java.sql.SQLException;
import java.util.List;

/**
 * This interface sets up business operations in relation to customers.
 * Implementations of this interface should set up the business rules.
 * 
 *
 */
public interface CustomerService {
	
	/**
	 * In CustomerServiceImpl this fails with unchecked exceptions for unmet criteria or zero rows
	 * and never returns an empty list.
	 */
	public List<Customer> search(SearchRequest searchRequest) throws SQLException;

}
