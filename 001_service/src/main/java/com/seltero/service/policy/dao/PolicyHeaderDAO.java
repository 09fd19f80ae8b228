/*
 * Contract for reading policy headers either by one vehicle request or by a batch of policy
 * requests, with database failures surfacing as SQLException.
 */
package com.seltero.service.policy.dao;

import com.seltero.service.policy.controllers.model.PolicyHeader;
import com.seltero.service.policy.controllers.model.PolicyHeaderRequest;
import com.seltero.service.policy.controllers.model.VehicleHeaderRequest;

import java.sql.SQLException;
import java.util.List;

public interface PolicyHeaderDAO {

	public List<PolicyHeader> execute(VehicleHeaderRequest vehicleHeaderRequest) throws SQLException;
	public List<PolicyHeader> execute(List<PolicyHeaderRequest> policyHeaderRequests) throws SQLException;
	
}
