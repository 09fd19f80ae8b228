/*
 * Top-level response of both searches; a missing policiesHeaders key leaves the list null, and
 * execute returns that null.
 */
package com.seltero.service.policy.dao.wrapper;

import com.seltero.service.policy.controllers.model.PolicyHeader;

import java.util.List;

public class PolicyParamsWrapperOut {
	
	private List<PolicyHeader> policiesHeaders;

	public List<PolicyHeader> getPoliciesHeaders() {
		return policiesHeaders;
	}

	public void setPoliciesHeaders(List<PolicyHeader> policiesHeaders) {
		this.policiesHeaders = policiesHeaders;
	}
}
