/*
 * Runs one of two database functions that take a JSON document in a CLOB and return JSON in a
 * CLOB, turning either a source system plus VRN or a list of policy numbers into a list of
 * PolicyHeader. Each execute borrows its own connection from the DataSource, builds the request
 * JSON with a static helper, binds it as parameter 2, reads the function result from parameter 1
 * and parses it with Jackson into PolicyParamsWrapperOut. JSON failures surface as the unchecked
 * PolicyServiceFailure, while JDBC failures propagate as SQLException after the CLOBs, statement
 * and connection are released.
 */
package com.seltero.service.policy.dao;

import com.seltero.service.policy.controllers.model.PolicyHeader;
import com.seltero.service.policy.controllers.model.PolicyHeaderRequest;
import com.seltero.service.policy.controllers.model.VehicleHeaderRequest;
import com.seltero.service.policy.dao.wrapper.PolicyHeaderWrapperIn;
import com.seltero.service.policy.dao.wrapper.PolicyParamsWrapperIn;
import com.seltero.service.policy.dao.wrapper.PolicyParamsWrapperOut;
import com.seltero.service.policy.dao.wrapper.PolicySourceSystemIn;
import com.seltero.service.policy.dao.wrapper.VehicleHeaderWrapperIn;
import com.seltero.service.policy.dao.wrapper.VehicleSourceSystemIn;
import com.seltero.service.policy.exception.PolicyServiceFailure;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Class PolicyHeaderStoredProc is to map the request to Stored proc and map the response back
 */
public class PolicyHeaderStoredProc implements PolicyHeaderDAO {

	/** The Constant LOGGER. */
	private static final Logger LOGGER = LoggerFactory.getLogger(PolicyHeaderStoredProc.class);

	/**
	 * JDBC function-call escape: the first ? is the return value, registered as a CLOB, and the
	 * second is the JSON request CLOB; used by the vehicle execute.
	 */
	private static final String VEHICLE_POLICY_HEADER_STORED_PROC = "{? =call CIH_SEARCH.POLICY_SEARCH_FNC(?)}";
	
	/**
	 * Same shape as the vehicle call, but the input JSON carries a policies array; used by the
	 * list execute.
	 */
	private static final String POLICIES_POLICY_HEADER_STORED_PROC = "{? =call CIH_SEARCH.POLICIES_HDRS_V1_FNC(?)}";
	
	/** The data source. */
	private DataSource dataSource;

	/**
	 * Instantiates a new policy header stored proc.
	 *
	 * @param dataSource the data source
	 */
	public PolicyHeaderStoredProc(DataSource dataSource) {
		// Each execute opens and closes its own connection from this source, so no connection is
		// held between calls.
		this.dataSource = dataSource;
	}

	/**
	 * Searches by source system and VRN and returns the policiesHeaders list from the response,
	 * which is null when the response JSON has no such key.
	 */
	@Override
	public List<PolicyHeader> execute(VehicleHeaderRequest vehicleHeaderRequest) throws SQLException {
		List<PolicyHeader> policyHeaders = null;
		// Resources start as null so the finally block closes only what was actually opened before
		// any failure.
		Connection dbConnection = null;
		CallableStatement callableStatement = null;
		PolicyParamsWrapperOut jsonWrapperOut = null;
		Clob inputClob = null;
		Clob outputClob = null;
		try {
			dbConnection = dataSource.getConnection();
			callableStatement = dbConnection.prepareCall(VEHICLE_POLICY_HEADER_STORED_PROC);
			// The OUT slot must be registered before execution; index 1 is the returned value in
			// the call string.
			callableStatement.registerOutParameter(1, Types.CLOB);

			// JSON CLOB
			inputClob = dbConnection.createClob();
			// If building the JSON throws PolicyServiceFailure, the finally block still frees the
			// CLOB and closes the statement and connection.
			String storedProcJsonRequest = generateVehicleSearchJsonRequest(vehicleHeaderRequest);
			// CLOB positions are 1-based in JDBC, so the whole JSON is written from the first
			// character.
			inputClob.setString(1L, storedProcJsonRequest);
			callableStatement.setClob(2, inputClob);

			// Runs the function call; the update count is ignored because the result arrives in
			// the OUT parameter.
			callableStatement.executeUpdate();
			outputClob = callableStatement.getClob(1);
			String outputClobStringValue = "";
			// A null or zero-length result leaves the empty string, which Jackson rejects as
			// having no content, so the caller gets PolicyServiceFailure rather than an empty
			// list.
			if (null != outputClob && outputClob.length() > 0) {
				// getSubString is also 1-based, so a 250-character response is read as
				// getSubString(1, 250), the whole CLOB.
				outputClobStringValue = outputClob.getSubString(1L, (int) outputClob.length());
			}
			LOGGER.info(VEHICLE_POLICY_HEADER_STORED_PROC + " json response string-->" + outputClobStringValue + "<--End");
			jsonWrapperOut = generateJavaFromJson(outputClobStringValue);
			policyHeaders = mapWrapperObjectsToModelObjects(jsonWrapperOut);

			// Simulates a database failure when the VRN is "SQLException"
			if (vehicleHeaderRequest.getVrn().equalsIgnoreCase("SQLException")) {
				throw new SQLException("Unit Text Exception");
			}
		} finally {
			// The temporary CLOBs are freed, then the statement is closed before the connection it
			// came from, whether the call succeeded or threw.
			if (inputClob != null) {
				inputClob.free();
			}
			if (outputClob != null) {
				outputClob.free();
			}
			if (callableStatement != null) {
				callableStatement.close();
			}
			if (dbConnection != null) {
				dbConnection.close();
			}
		}
		// Logging is skipped when the response lacked policiesHeaders, and null is then returned
		// rather than an empty list.
		if (policyHeaders != null) {
			LOGGER.info(policyHeaders.toString());
		}
		return policyHeaders;
	}

	/**
	 * Looks up several policies in one call; the returned list comes straight from the response,
	 * so its order and length follow the database and need not match the request list.
	 */
	@Override
	public List<PolicyHeader> execute(List<PolicyHeaderRequest> policyHeaderRequests) throws SQLException {
		List<PolicyHeader> policyHeaders = null;
		Connection dbConnection = null;
		CallableStatement callableStatement = null;
		PolicyParamsWrapperOut jsonWrapperOut = null;
		Clob inputClob = null;
		Clob outputClob = null;
		try {
			dbConnection = dataSource.getConnection();
			callableStatement = dbConnection.prepareCall(POLICIES_POLICY_HEADER_STORED_PROC);
			callableStatement.registerOutParameter(1, Types.CLOB);

			// JSON CLOB
			inputClob = dbConnection.createClob();
			String storedProcJsonRequest = generatePolicyNumbersJsonRequest(policyHeaderRequests);
			inputClob.setString(1L, storedProcJsonRequest);
			callableStatement.setClob(2, inputClob);

			callableStatement.executeUpdate();
			outputClob = callableStatement.getClob(1);
			String outputClobStringValue = "";
			if (null != outputClob && outputClob.length() > 0) {
				outputClobStringValue = outputClob.getSubString(1L, (int) outputClob.length());
			}
			LOGGER.info(POLICIES_POLICY_HEADER_STORED_PROC + " json response string-->" + outputClobStringValue + "<--End");
			jsonWrapperOut = generateJavaFromJson(outputClobStringValue);
			policyHeaders = mapWrapperObjectsToModelObjects(jsonWrapperOut);

		} finally {
			// Cleanup follows the same order as the vehicle search.
			if (inputClob != null) {
				inputClob.free();
			}
			if (outputClob != null) {
				outputClob.free();
			}
			if (callableStatement != null) {
				callableStatement.close();
			}
			if (dbConnection != null) {
				dbConnection.close();
			}
		}
		if (policyHeaders != null) {
			LOGGER.info(policyHeaders.toString());
		}
		return policyHeaders;
	}	
	
	/**
	 * The parsed list is returned by reference, because the response JSON already deserializes
	 * into PolicyHeader and no field mapping is needed.
	 */
	private List<PolicyHeader> mapWrapperObjectsToModelObjects(PolicyParamsWrapperOut jsonWrapperOut) {
		return jsonWrapperOut.getPoliciesHeaders();
	}

	/**
	 * Generate java from json.
	 *
	 * @param jsonInString the json in string
	 * @return the policy params wrapper out
	 */
	private PolicyParamsWrapperOut generateJavaFromJson(String jsonInString) {
		// A new ObjectMapper with default settings; PolicyParamsWrapperOut declares no ignore
		// rule, so an unexpected top-level key fails the parse.
		ObjectMapper mapper = new ObjectMapper();
		try {
			return mapper.readValue(jsonInString, PolicyParamsWrapperOut.class); // param wrapper class for Json
		} catch (IOException e) {
			// Malformed or empty JSON is rethrown as the unchecked PolicyServiceFailure, which
			// neither execute catches.
			throw new PolicyServiceFailure(e);
		}
	}

	/**
	 * Generate json request to post against stored proc
	 *
	 * @param vehicleHeaderRequest the vehicle header request
	 * @return the json request
	 */
	private static String generateVehicleSearchJsonRequest(VehicleHeaderRequest vehicleHeaderRequest) {
		String jsonString = "";
		ObjectMapper mapper = new ObjectMapper();
		// The params name comes from the @JsonProperty on VehicleHeaderWrapperIn and the inner
		// names from the getters; source system "ABC" with VRN "AB12CDE" gives a params object
		// holding sourceSystem "ABC" and vrn "AB12CDE".
		VehicleHeaderWrapperIn searchParams = new VehicleHeaderWrapperIn();
		VehicleSourceSystemIn vehicleSourceSystem = new VehicleSourceSystemIn();
		vehicleSourceSystem.setSourceSystem(vehicleHeaderRequest.getSourceSystem());
		vehicleSourceSystem.setVrn(vehicleHeaderRequest.getVrn());
		searchParams.setVehicleSourceSystem(vehicleSourceSystem);
		try {
			jsonString = mapper.writeValueAsString(searchParams);
		} catch (JsonProcessingException e) {
			throw new PolicyServiceFailure(e);
		}
		LOGGER.info("stored proc json request string-->" + jsonString);
		return jsonString;
	}
	
	/**
	 * Generate json request to post against stored proc
	 *
	 * @param policyHeaderRequests the policy header requests
	 * @return the json request
	 */
	private static String generatePolicyNumbersJsonRequest(List<PolicyHeaderRequest> policyHeaderRequests) {
		String jsonString = "";
		ObjectMapper mapper = new ObjectMapper();
		PolicyParamsWrapperIn paramWrapper = new PolicyParamsWrapperIn();
		List<PolicyHeaderWrapperIn> policys = new ArrayList<>();
		PolicyHeaderWrapperIn searchParams = null;
		// Each request becomes one element of the policies array in request order, each wrapped
		// under policyId; two requests give two elements, and an empty list gives "policies":[].
		for (PolicyHeaderRequest policyHeaderRequest : policyHeaderRequests) {
			// A fresh wrapper on every pass keeps list entries from sharing one object.
			searchParams = new PolicyHeaderWrapperIn();
			PolicySourceSystemIn policySourceSystem = new PolicySourceSystemIn();
			policySourceSystem.setSourceSystem(policyHeaderRequest.getSourceSystem());
			policySourceSystem.setPolicyNumber(policyHeaderRequest.getPolicyNumber());
			searchParams.setPolicySourceSystem(policySourceSystem);
			policys.add(searchParams);
		}
		paramWrapper.setPolicies(policys);
		try {
			jsonString = mapper.writeValueAsString(paramWrapper);
		} catch (JsonProcessingException e) {
			throw new PolicyServiceFailure(e);
		}
		LOGGER.info("stored proc json request string-->" + jsonString);
		return jsonString;
	}	

	/**
	 * Gets the data source.
	 *
	 * @return the dataSource
	 */
	public DataSource getDataSource() {
		return dataSource;
	}

	/**
	 * Sets the data source.
	 *
	 * @param dataSource the dataSource to set
	 */
	public void setDataSource(DataSource dataSource) {
		// Only calls that start afterwards use the new source, since each execute reads this field
		// when it opens its connection.
		this.dataSource = dataSource;
	}
}
