/*
 * Pairs a policy number with the source system it came from.
 */
package com.seltero.service.customer.controllers.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CustomerPolicyHeader {

    /**
     * Read and written in JSON under the name policyNo instead of policyNumber; for example,
     * {"policyNo":"123"} fills this field with 123.
     */
    @JsonProperty("policyNo")
    private String policyNumber;

    private String sourceSystem;

    public CustomerPolicyHeader() {
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNo) {
        this.policyNumber = policyNo;
    }

    public String getSourceSystem() {
        return sourceSystem;
    }

    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }
}
