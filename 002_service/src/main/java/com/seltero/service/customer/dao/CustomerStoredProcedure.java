package com.seltero.service.customer.dao;

import com.seltero.service.customer.controllers.model.Customer;
import com.seltero.service.customer.controllers.model.SearchRequest;

import java.sql.SQLException;
import java.util.List;

/**
 * This interface is used to call stored procedures for Customer datasource
 * related operations and it resides in tailored DAO layer.
 * 
 *
 */
public interface CustomerStoredProcedure {
	
	/**
	 * Same signature as search but a separate operation; the interface says nothing about a null
	 * result, so callers should check for one.
	 */
	public List<Customer> searchNULL(SearchRequest searchRequest) throws SQLException;

	/**
	 * This method is used to call a stored procedure on the database based on
	 * the provided {@link SearchRequest} to collect the customer details
	 * 
	 * @param searchRequest
	 *            {@link SearchRequest}
	 * @return {@link List} of {@link Customer}
	 * @throws SQLException
	 */
	public List<Customer> search(SearchRequest searchRequest) throws SQLException;
}
