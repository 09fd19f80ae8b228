/*
 * Looks up policy headers in a source system, either by a list of policy numbers or by vehicle
 * registration.
 */
package com.seltero.service.policy.services;

import com.seltero.service.policy.controllers.model.PolicyHeader;

import java.util.List;

public interface PolicyService
{
    List<PolicyHeader> getPolicyDataByPolicyNumbers(String sourceSystem, List<String> policyNumbers);
    List<PolicyHeader> getPolicyDataByVRN(String sourceSystem, String vrn);
}
