package com.seltero.service.policy.controllers.model;

import org.hibernate.validator.constraints.NotBlank;

public class PolicyHeaderRequest {

	@NotBlank
	private String sourceSystem;

	@NotBlank
	private String policyNumber;

	public PolicyHeaderRequest() {
		super();
	}

	/**
	 * @param sourceSystem
	 * @param policyNumber
	 */
	public PolicyHeaderRequest(String sourceSystem, String policyNumber) {
		setSourceSystem(sourceSystem);
		setPolicyNumber(policyNumber);
	}

	/**
	 * @return the sourceSystem
	 */
	public String getSourceSystem() {
		return sourceSystem;
	}

	/**
	 * @param sourceSystem
	 *            the sourceSystem to set
	 */
	public void setSourceSystem(String sourceSystem) {
		this.sourceSystem = sourceSystem;
	}

	/**
	 * @return the policyNumber
	 */
	public String getPolicyNumber() {
		return policyNumber;
	}

	/**
	 * @param policyNumber
	 *            the policyNumber to set
	 */
	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}
}
