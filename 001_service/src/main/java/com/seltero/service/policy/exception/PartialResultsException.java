/*
 * Unchecked exception that carries the policy headers that were found when fewer came back than
 * were asked for, so a handler can still return them.
 */
package com.seltero.service.policy.exception;

import com.seltero.service.policy.controllers.model.PolicyHeader;

import java.util.List;

public class PartialResultsException extends RuntimeException
{
    private List<PolicyHeader> policyHeaders;

    public PartialResultsException(List<PolicyHeader> policyHeaders){
        setPolicyHeaders(policyHeaders);
    }

    public List<PolicyHeader> getPolicyHeaders()
    {
        return policyHeaders;
    }

    public void setPolicyHeaders(List<PolicyHeader> policyHeaders)
    {
        this.policyHeaders = policyHeaders;
    }
}
