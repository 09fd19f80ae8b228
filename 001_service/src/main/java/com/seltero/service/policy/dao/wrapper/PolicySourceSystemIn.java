/*
 * Serialized by Jackson through its getters into the sourceSystem and policyNumber keys inside
 * each policyId object.
 */
package com.seltero.service.policy.dao.wrapper;

public class PolicySourceSystemIn {
	private String sourceSystem;
	private String policyNumber;

	public String getSourceSystem() {
		return sourceSystem;
	}

	public void setSourceSystem(String sourceSystem) {
		this.sourceSystem = sourceSystem;
	}

	public String getPolicyNumber() {
		return policyNumber;
	}

	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}

	/**
	 * Used for logging only; sourceSystem "A" with policyNumber "P1" prints as
	 * "PolicySourceSystemIn [sourceSystem=A, policyNumber=P1, ]".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("PolicySourceSystemIn [");
		builder.append("sourceSystem=");
		builder.append(sourceSystem);
		builder.append(", ");
		builder.append("policyNumber=");
		builder.append(policyNumber);
		builder.append(", ");
		builder.append("]");
		return builder.toString();
	}
	
	
}
