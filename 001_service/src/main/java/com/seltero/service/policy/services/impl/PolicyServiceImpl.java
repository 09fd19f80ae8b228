/*
 * Implements the policy lookups by turning each query into request objects and running them
 * through a PolicyHeaderDAO. If no DAO was supplied, it creates a stored-procedure DAO from the
 * injected DataSource on first use. An empty result becomes NoPolicyDataFoundException (404) and
 * an SQL error becomes PolicyServiceFailure (500). A policy-number search that returns fewer
 * headers than numbers becomes PartialResultsException (206).
 */
package com.seltero.service.policy.services.impl;

import com.seltero.service.policy.controllers.model.PolicyHeader;
import com.seltero.service.policy.controllers.model.PolicyHeaderRequest;
import com.seltero.service.policy.controllers.model.VehicleHeaderRequest;
import com.seltero.service.policy.dao.PolicyHeaderDAO;
import com.seltero.service.policy.dao.PolicyHeaderStoredProc;
import com.seltero.service.policy.exception.NoPolicyDataFoundException;
import com.seltero.service.policy.exception.PartialResultsException;
import com.seltero.service.policy.exception.PolicyServiceFailure;
import com.seltero.service.policy.services.PolicyService;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;

public class PolicyServiceImpl implements PolicyService
{
    @Autowired
    private DataSource dataSource;

    private PolicyHeaderDAO policyHeaderDAO;

    public PolicyServiceImpl()
    {
        if (dataSource != null) {
            policyHeaderDAO = new PolicyHeaderStoredProc(dataSource);
        }
    }

    /**
     * Supplies the DAO directly; get then uses it and falls back to the DataSource only if it is
     * null.
     */
    public PolicyServiceImpl(PolicyHeaderDAO policyHeaderDAO)
    {
        this.policyHeaderDAO = policyHeaderDAO;
    }

    @Override
    public List<PolicyHeader> getPolicyDataByPolicyNumbers(String sourceSystem, List<String> policyNumbers)
    {
        List<PolicyHeaderRequest> policyHeaderRequests = new ArrayList<>();

        for (String policyNumber : policyNumbers)
        {
            policyHeaderRequests.add(new PolicyHeaderRequest(sourceSystem, policyNumber));
        }

        List<PolicyHeader> result = get(policyHeaderRequests);

        // Compares counts only: for three numbers and two headers it throws with those two
        // headers, and it does not check which numbers matched; if the counts are equal or more
        // headers come back, the full list is returned.
        if (policyNumbers.size() > result.size()) {
            throw new PartialResultsException(result);
        }
        else {
            return result;
        }
    }

    public List<PolicyHeader> get(List<PolicyHeaderRequest> policyHeaderRequests)
    {
        List<PolicyHeader> policyHeaders = null;

        // Creates the DAO lazily on the first call; later calls reuse the field, including VRN
        // lookups.
        if (policyHeaderDAO == null) {
            policyHeaderDAO = new PolicyHeaderStoredProc(dataSource);
        }

        try {
            policyHeaders = policyHeaderDAO.execute(policyHeaderRequests);

            // A null list from the DAO is returned unchanged; only an empty list is treated as not
            // found.
            if (policyHeaders != null && policyHeaders.size() == 0) {
                throw new NoPolicyDataFoundException("Search return zero rows");
            }
            else {
                return policyHeaders;
            }

        }
        catch (SQLException e) {
            // Wrapping the checked SQLException lets it reach the controller advice, which turns
            // it into a 500 response.
            throw new PolicyServiceFailure(e);
        }
    }

    // VRN

    @Override
    public List<PolicyHeader> getPolicyDataByVRN(String sourceSystem, String vrn)
    {
        // Normalises the registration by upper-casing it and stripping all whitespace, so " ab12
        // cde" becomes "AB12CDE".
        VehicleHeaderRequest vehicleHeaderRequest = new VehicleHeaderRequest(sourceSystem, vrn.toUpperCase().replaceAll("\\s+",""));
        return get(vehicleHeaderRequest);
    }

    private List<PolicyHeader> get(VehicleHeaderRequest vehicleHeaderRequest)
    {
        List<PolicyHeader> policyHeaders = null;

        if (policyHeaderDAO == null) {
            policyHeaderDAO = new PolicyHeaderStoredProc(dataSource);
        }

        try {
            policyHeaders = policyHeaderDAO.execute(vehicleHeaderRequest);

            if (policyHeaders != null && policyHeaders.size() == 0) {
                throw new NoPolicyDataFoundException("Search return zero rows");
            }
            else {
                return policyHeaders;
            }
        }
        catch (SQLException e) {
            throw new PolicyServiceFailure(e);
        }
    }
}
