/*
 * Top-level request for the policy list search, serialized as {"policies":[...]}.
 */
package com.seltero.service.policy.dao.wrapper;

import java.util.List;

public class PolicyParamsWrapperIn {
	
	private List<PolicyHeaderWrapperIn> policies;

	public List<PolicyHeaderWrapperIn> getPolicies() {
		return policies;
	}

	public void setPolicies(List<PolicyHeaderWrapperIn> policies) {
		this.policies = policies;
	}
}
