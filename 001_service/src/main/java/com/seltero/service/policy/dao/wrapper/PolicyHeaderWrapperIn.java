/*
 * Wraps one policy's source system and number as a single element of the policies request array.
 */
package com.seltero.service.policy.dao.wrapper;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PolicyHeaderWrapperIn {

	/**
	 * Serialized under the key policyId instead of the Java field name.
	 */
	@JsonProperty("policyId")
	private PolicySourceSystemIn policySourceSystem;

	public PolicySourceSystemIn getPolicySourceSystem() {
		return policySourceSystem;
	}

	public void setPolicySourceSystem(PolicySourceSystemIn policySourceSystem) {
		this.policySourceSystem = policySourceSystem;
	}
}
