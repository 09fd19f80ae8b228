/*
 * Holds a vehicle's three text fields behind plain getters and setters, with no checks, so any of
 * them may be null.
 */
package com.seltero.service.policy.controllers.model;

/**
 * The insured vehicle of a policy header.
 */
public class Vehicle {

	private String vrn;
	private String make;
	private String model;

	public String getVrn() {
		return vrn;
	}

	public void setVrn(String vrn) {
		this.vrn = vrn;
	}

	public String getMake() {
		return make;
	}

	public void setMake(String make) {
		this.make = make;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}
}
