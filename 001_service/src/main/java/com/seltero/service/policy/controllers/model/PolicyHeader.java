package com.seltero.service.policy.controllers.model;

import com.seltero.service.common.LocalDateTimeDeserializer;
import com.seltero.service.common.LocalDateTimeSerializer;
import com.seltero.service.customer.controllers.model.Address;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.LocalDateTime;

/**
 * Unknown JSON properties are skipped on read, so extra fields from a source system do not fail
 * deserialisation.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class PolicyHeader {

	private String sourceSystem;
	private String sourceSystemCustomerId;
	private String policyNumber;
	private String policyType;
	private String productId;
	private String brandCode;
	private String brandName;
	/**
	 * A primitive int, so a value absent from the input stays 0, which isPolicyActive treats as
	 * active.
	 */
	private int cancellationCode;
	private String cancellationDescription;
	/**
	 * Read through isInRenewal, so the JSON name is "inRenewal". A missing value stays false.
	 */
	private boolean inRenewal;

	/**
	 * All LocalDateTime fields use the custom serializer and deserializer in both directions, so
	 * their wire format is set by those classes, not Jackson's default. Keep new date fields
	 * consistent with them.
	 */
	@JsonDeserialize(using = LocalDateTimeDeserializer.class)
	@JsonSerialize(using = LocalDateTimeSerializer.class)
	private LocalDateTime inceptionDate;

	@JsonDeserialize(using = LocalDateTimeDeserializer.class)
	@JsonSerialize(using = LocalDateTimeSerializer.class)
	private LocalDateTime cancelDate;

	@JsonDeserialize(using = LocalDateTimeDeserializer.class)
	@JsonSerialize(using = LocalDateTimeSerializer.class)
	private LocalDateTime yearStartDate;

	/**
	 * A plain string with no conversion, unlike the date fields.
	 */
	private String coverStartTime;

	@JsonDeserialize(using = LocalDateTimeDeserializer.class)
	@JsonSerialize(using = LocalDateTimeSerializer.class)
	private LocalDateTime renewalDate;

	/**
	 * Nested objects are serialised in full and may be null when absent from the input.
	 */
	private Address riskAddress;

	private Vehicle vehicle;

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
	 * @return the sourceSystemCustomerId
	 */
	public String getSourceSystemCustomerId() {
		return sourceSystemCustomerId;
	}

	/**
	 * @param sourceSystemCustomerId
	 *            the sourceSystemCustomerId to set
	 */
	public void setSourceSystemCustomerId(String sourceSystemCustomerId) {
		this.sourceSystemCustomerId = sourceSystemCustomerId;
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

	/**
	 * @return the policyType
	 */
	public String getPolicyType() {
		return policyType;
	}

	/**
	 * @param policyType
	 *            the policyType to set
	 */
	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	/**
	 * @return the productId
	 */
	public String getProductId() {
		return productId;
	}

	/**
	 * @param productId
	 *            the productId to set
	 */
	public void setProductId(String productId) {
		this.productId = productId;
	}

	/**
	 * @return the brandCode
	 */
	public String getBrandCode() {
		return brandCode;
	}

	/**
	 * @param brandCode
	 *            the brandCode to set
	 */
	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	/**
	 * @return the brandName
	 */
	public String getBrandName() {
		return brandName;
	}

	/**
	 * @param brandName
	 *            the brandName to set
	 */
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	/**
	 * @return the cancellationCode
	 */
	public int getCancellationCode() {
		return cancellationCode;
	}

	/**
	 * @param cancellationCode
	 *            the cancellationCode to set
	 */
	public void setCancellationCode(int cancellationCode) {
		this.cancellationCode = cancellationCode;
	}

	/**
	 * @return the cancellationDescription
	 */
	public String getCancellationDescription() {
		return cancellationDescription;
	}

	/**
	 * @param cancellationDescription
	 *            the cancellationDescription to set
	 */
	public void setCancellationDescription(String cancellationDescription) {
		this.cancellationDescription = cancellationDescription;
	}

	/**
	 * @return the inRenewal
	 */
	public boolean isInRenewal() {
		return inRenewal;
	}

	/**
	 * @param inRenewal
	 *            the inRenewal to set
	 */
	public void setInRenewal(boolean inRenewal) {
		this.inRenewal = inRenewal;
	}

	/**
	 * @return the inceptionDate
	 */
	public LocalDateTime getInceptionDate() {
		return inceptionDate;
	}

	/**
	 * @param inceptionDate
	 *            the inceptionDate to set
	 */
	public void setInceptionDate(LocalDateTime inceptionDate) {
		this.inceptionDate = inceptionDate;
	}

	/**
	 * @return the cancelDate
	 */
	public LocalDateTime getCancelDate() {
		return cancelDate;
	}

	/**
	 * @param cancelDate
	 *            the cancelDate to set
	 */
	public void setCancelDate(LocalDateTime cancelDate) {
		this.cancelDate = cancelDate;
	}

	/**
	 * @return the yearStartDate
	 */
	public LocalDateTime getYearStartDate() {
		return yearStartDate;
	}

	/**
	 * @param yearStartDate
	 *            the yearStartDate to set
	 */
	public void setYearStartDate(LocalDateTime yearStartDate) {
		this.yearStartDate = yearStartDate;
	}

	/**
	 * @return the coverStartTime
	 */
	public String getCoverStartTime() {
		return coverStartTime;
	}

	/**
	 * @param coverStartTime
	 *            the coverStartTime to set
	 */
	public void setCoverStartTime(String coverStartTime) {
		this.coverStartTime = coverStartTime;
	}

	/**
	 * @return the renewalDate
	 */
	public LocalDateTime getRenewalDate() {
		return renewalDate;
	}

	/**
	 * @param renewalDate
	 *            the renewalDate to set
	 */
	public void setRenewalDate(LocalDateTime renewalDate) {
		this.renewalDate = renewalDate;
	}

	/**
	 * @return the riskAddress
	 */
	public Address getRiskAddress() {
		return riskAddress;
	}

	/**
	 * @param riskAddress
	 *            the riskAddress to set
	 */
	public void setRiskAddress(Address riskAddress) {
		this.riskAddress = riskAddress;
	}

	/**
	 * @return the vehicle
	 */
	public Vehicle getVehicle() {
		return vehicle;
	}

	/**
	 * @param vehicle
	 *            the vehicle to set
	 */
	public void setVehicle(Vehicle vehicle) {
		this.vehicle = vehicle;
	}

	/**
	 * Is the policy active. A policy with a 0 cancellation code is considered
	 * active.
	 * 
	 * @return true if the cancellation code is 0
	 */
	public boolean isPolicyActive() {
		// As a boolean is-getter, this also serialises as a "policyActive" JSON property. On read
		// that property is skipped, since there is no setter and unknown properties are ignored.
		// Only the cancellation code decides the result; cancelDate is not consulted.
		return cancellationCode == 0;
	}
}
