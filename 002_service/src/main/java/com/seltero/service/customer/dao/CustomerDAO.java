package com.seltero.service.customer.dao;

import com.seltero.service.customer.controllers.model.Customer;
import com.seltero.service.customer.controllers.model.SearchRequest;

import java.sql.SQLException;
import java.util.List;

/**
 * This interface is used for customer search related data operations and it is
 * used in the service layer
 * 
 *
 */
public interface CustomerDAO {
	
	/**
	 * This method is used to search customer details by using the supplied searchrequest criteria
	 * @param searchRequest {@link SearchRequest}
	 * @return list of {@link Customer}
	 * @throws SQLException
	 */
	public List<Customer> search(SearchRequest searchRequest) throws SQLException;
	
	/**
	 * Same signature as search; the CustomerDAOImpl version returns null, so a caller must check
	 * for null before using the list.
	 */
	public List<Customer> searchNULL(SearchRequest searchRequest) throws SQLException;
}
