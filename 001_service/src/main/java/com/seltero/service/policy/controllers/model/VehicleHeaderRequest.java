package com.seltero.service.policy.controllers.model;

import org.hibernate.validator.constraints.NotBlank;

public class VehicleHeaderRequest {

	@NotBlank
	private String sourceSystem;

	@NotBlank
	private String vrn;

	public VehicleHeaderRequest() {
		super();
	}

	/**
	 * @param sourceSystem
	 * @param vrn
	 */
	public VehicleHeaderRequest(String sourceSystem, String vrn) {
		// Goes through the setters, so the constructor and later updates assign fields the same
		// way.
		setSourceSystem(sourceSystem);
		setVrn(vrn);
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
	 * @return the vrn
	 */
	public String getVrn() {
		return vrn;
	}

	/**
	 * @param vrn
	 *            the vrn to set
	 */
	public void setVrn(String vrn) {
		this.vrn = vrn;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Unset fields are printed as "null".
		StringBuilder builder = new StringBuilder();
		builder.append("VehicleHeaderRequest [");
		builder.append("sourceSystem=");
		builder.append(sourceSystem);
		builder.append(", ");
		builder.append("vrn=");
		builder.append(vrn);
		builder.append("]");
		return builder.toString();
	}

}
