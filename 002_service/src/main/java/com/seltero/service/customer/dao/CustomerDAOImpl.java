/*
 * Implements the customer DAO by handing each search to a CustomerStoredProcedureImpl built on the
 * DataSource given at construction.
 */
package com.seltero.service.customer.dao;

import com.seltero.service.customer.controllers.model.Customer;
import com.seltero.service.customer.controllers.model.SearchRequest;

import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

public class CustomerDAOImpl implements CustomerDAO {

	private DataSource dataSource;

	public CustomerDAOImpl(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	@Override
	public List<Customer> search(SearchRequest searchRequest) throws SQLException {
				
		// A new stored-procedure object is created on every call rather than kept in a field, and
		// any SQLException it raises propagates to the caller.
		return new CustomerStoredProcedureImpl(dataSource).search(searchRequest);
	}

	@Override
	public List<Customer> searchNULL(SearchRequest searchRequest) throws SQLException {
		return null;
	}
	
}
