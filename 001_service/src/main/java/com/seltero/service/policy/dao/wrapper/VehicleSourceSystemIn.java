/*
 * Serialized through its getters into the sourceSystem and vrn keys of the params object.
 */
package com.seltero.service.policy.dao.wrapper;

public class VehicleSourceSystemIn {
	private String sourceSystem;
	private String vrn;
	
	public String getSourceSystem() {
		return sourceSystem;
	}
	
	public void setSourceSystem(String sourceSystem) {
		this.sourceSystem = sourceSystem;
	}
	
	public String getVrn() {
		return vrn;
	}
	
	public void setVrn(String vrn) {
		this.vrn = vrn;
	}

	/**
	 * Logging text only; sourceSystem "A" with vrn "X1" prints as "VehicleSourceSystemIn
	 * [sourceSystem=A, vrn=X1]".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("VehicleSourceSystemIn [");
		builder.append("sourceSystem=");
		builder.append(sourceSystem);
		builder.append(", ");
		builder.append("vrn=");
		builder.append(vrn);
		builder.append("]");
		return builder.toString();
	}
	
	
}
