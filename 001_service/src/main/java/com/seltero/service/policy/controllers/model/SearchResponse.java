/*
 * JSON body for the VRN-only endpoint, carrying policy headers under the key "policy-headers".
 */
package com.seltero.service.policy.controllers.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class SearchResponse  {

	/**
	 * Starts empty, so a response whose list was never set serializes as [] rather than null.
	 */
	@JsonProperty("policy-headers")
	private List<PolicyHeader> policyHeaders = new ArrayList<>();

	public List<PolicyHeader> getPolicyHeaders() {
		return policyHeaders;
	}

	public void setPolicyHeaders(List<PolicyHeader> policyHeaders) {
		this.policyHeaders = policyHeaders;
	}

}
