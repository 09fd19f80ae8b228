/*
 * Jackson model of a policy header holding source-system ids, product and brand codes,
 * cancellation and renewal state, dates, the vehicle and the risk address. Dates pass through
 * project-specific serializers and deserializers, while the vehicle and the address use their own
 * model classes. Nothing in the shown code reads or writes this class.
 */
package com.seltero.service.policy.dao.wrapper;

import com.seltero.service.common.LocalDateDeserializer;
import com.seltero.service.common.LocalDateSerializer;
import com.seltero.service.common.LocalDateTimeDeserializer;
import com.seltero.service.common.LocalDateTimeSerializer;
import com.seltero.service.customer.controllers.model.Address;
import com.seltero.service.policy.controllers.model.Vehicle;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.LocalDate;
import java.time.LocalDateTime;

/**
 * Keys not mapped to a property here are skipped during deserialization instead of failing, so
 * added response fields do not break reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyHeadersOutOld {
	private String sourceSystem;
	private String sourceSystemCustomerId;
	private String policyId;
	private String policyType;
	private String productId;
	//brand
	private String brandCode;
	private String brandName;
	//policyStatus
	private String cancellationCode;
	/**
	 * A primitive, so a missing or null key leaves false; Jackson exposes it as inRenewal through
	 * isInRenewal.
	 */
	private boolean inRenewal;
	/**
	 * startDate and coverStartDate hold a date and time and are converted in both directions by
	 * the LocalDateTime serializer pair.
	 */
	@JsonDeserialize(using = LocalDateTimeDeserializer.class)
	@JsonSerialize(using = LocalDateTimeSerializer.class)
	private LocalDateTime startDate;
	/**
	 * renewalDate holds only a date and uses the LocalDate serializer pair instead.
	 */
	@JsonDeserialize(using = LocalDateDeserializer.class)
	@JsonSerialize(using = LocalDateSerializer.class)
	private LocalDate renewalDate;
	@JsonDeserialize(using = LocalDateTimeDeserializer.class)
	@JsonSerialize(using = LocalDateTimeSerializer.class)
	private LocalDateTime coverStartDate;
	/**
	 * The nested objects are bound through the Vehicle and Address models, whose own annotations
	 * decide which keys they accept.
	 */
	private Vehicle vehicle;
	private Address riskAddress;
	public String getSourceSystem() {
		return sourceSystem;
	}
	public void setSourceSystem(String sourceSystem) {
		this.sourceSystem = sourceSystem;
	}
	public String getSourceSystemCustomerId() {
		return sourceSystemCustomerId;
	}
	public void setSourceSystemCustomerId(String sourceSystemCustomerId) {
		this.sourceSystemCustomerId = sourceSystemCustomerId;
	}
	public String getPolicyId() {
		return policyId;
	}
	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}
	public String getPolicyType() {
		return policyType;
	}
	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getBrandCode() {
		return brandCode;
	}
	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}
	public String getBrandName() {
		return brandName;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public String getCancellationCode() {
		return cancellationCode;
	}
	public void setCancellationCode(String cancellationCode) {
		this.cancellationCode = cancellationCode;
	}
	public boolean isInRenewal() {
		return inRenewal;
	}
	public void setInRenewal(boolean inRenewal) {
		this.inRenewal = inRenewal;
	}
	public LocalDateTime getStartDate() {
		return startDate;
	}
	public void setStartDate(LocalDateTime startDate) {
		this.startDate = startDate;
	}
	public LocalDate getRenewalDate() {
		return renewalDate;
	}
	public void setRenewalDate(LocalDate renewalDate) {
		this.renewalDate = renewalDate;
	}

	public LocalDateTime getCoverStartDate() {
		return coverStartDate;
	}

	public void setCoverStartDate(LocalDateTime coverStartDate) {
		this.coverStartDate = coverStartDate;
	}

	public Vehicle getVehicle() {
		return vehicle;
	}
	public void setVehicle(Vehicle vehicle) {
		this.vehicle = vehicle;
	}
	public Address getRiskAddress() {
		return riskAddress;
	}
	public void setRiskAddress(Address riskAddress) {
		this.riskAddress = riskAddress;
	}
	
}
