/*
 * Top-level vehicle search request holding one source-system and VRN pair.
 */
package com.seltero.service.policy.dao.wrapper;

import com.fasterxml.jackson.annotation.JsonProperty;

public class VehicleHeaderWrapperIn {

	/**
	 * Renamed so the JSON reads {"params":{...}}.
	 */
	@JsonProperty("params")
	private VehicleSourceSystemIn vehicleSourceSystem;

	public VehicleSourceSystemIn getVehicleSourceSystem() {
		return vehicleSourceSystem;
	}

	public void setVehicleSourceSystem(VehicleSourceSystemIn vehicleSourceSystem) {
		this.vehicleSourceSystem = vehicleSourceSystem;
	}
}
