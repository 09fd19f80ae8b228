package com.seltero.service.customer.dao;

import com.seltero.service.customer.controllers.model.Customer;
import com.seltero.service.customer.controllers.model.SearchRequest;
import com.seltero.service.customer.controllers.model.SearchResponse;
import com.seltero.service.customer.dao.wrapper.SearchParams;
import com.seltero.service.customer.dao.wrapper.SearchParamsWrapper;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

/**
 * Maps the search request to the customer search function and its JSON reply back to customers.
 */
public class CustomerStoredProcedureImpl implements CustomerStoredProcedure {

	private static final Logger LOGGER = LoggerFactory.getLogger(CustomerStoredProcedureImpl.class);

	/**
	 * Parameter 1 is the function's CLOB return value and parameter 2 is the JSON request CLOB.
	 */
	private static final String CUSTOMER_SEARCH_STORED_PROC = "{? =call CIH_SEARCH.CUSTOMER_SEARCH_FNC(?)}";

	/**
	 * The reply's LocalDate fields come in ISO form, e.g. "1980-01-31".
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper().registerModule(new JavaTimeModule());

	private DataSource dataSource;

	public CustomerStoredProcedureImpl(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	@Override
	public List<Customer> search(SearchRequest searchRequest) throws SQLException {
		SearchParams params = new SearchParams();
		BeanUtils.copyProperties(searchRequest, params);
		SearchParamsWrapper wrapper = new SearchParamsWrapper();
		wrapper.setParams(params);

		try (Connection dbConnection = dataSource.getConnection();
				CallableStatement callableStatement = dbConnection.prepareCall(CUSTOMER_SEARCH_STORED_PROC)) {
			callableStatement.registerOutParameter(1, Types.CLOB);

			// JSON CLOB, e.g. {"params":{"surname":null,...,"policyNumber":"P1"}}
			Clob inputClob = dbConnection.createClob();
			Clob outputClob = null;
			try {
				String storedProcJsonRequest = MAPPER.writeValueAsString(wrapper);
				LOGGER.info("stored proc json request string-->" + storedProcJsonRequest);
				inputClob.setString(1L, storedProcJsonRequest);
				callableStatement.setClob(2, inputClob);

				callableStatement.executeUpdate();
				outputClob = callableStatement.getClob(1);
				String outputClobStringValue = outputClob.getSubString(1L, (int) outputClob.length());
				LOGGER.info(CUSTOMER_SEARCH_STORED_PROC + " json response string-->" + outputClobStringValue + "<--End");
				return MAPPER.readValue(outputClobStringValue, SearchResponse.class).getCustomers();
			} finally {
				// The temporary CLOBs are freed while their connection is still open.
				inputClob.free();
				if (outputClob != null) {
					outputClob.free();
				}
			}
		} catch (IOException e) {
			// A request or reply that is not the expected JSON is a failure of the database call.
			throw new SQLException(e);
		}
	}

	@Override
	public List<Customer> searchNULL(SearchRequest searchRequest) throws SQLException {
		return null;
	}
}
