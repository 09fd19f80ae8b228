/*
 * Exposes GET endpoints under /policy-service that look up policy headers by policy number or by
 * vehicle registration and hand every lookup to PolicyService. Input arrives as a bound model
 * object, as query parameters or as a path variable; the controller only reshapes it, fixing the
 * source system to "TIA" where the request does not supply one. Results go back directly as JSON
 * lists, except on the VRN-only path, which wraps them through ControllerResponseFactory in a
 * SearchResponse with an explicit 200 status.
 */
package com.seltero.service.policy.controllers;

import com.seltero.service.policy.controllers.model.PolicyHeader;
import com.seltero.service.policy.controllers.model.PolicyHeaderRequest;
import com.seltero.service.policy.controllers.model.SearchResponse;
import com.seltero.service.policy.services.PolicyService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/policy-service")
@Api(value = "/policy-service", description = "Service that captures and replays data that is needed in access policy information.")
public class PolicyController {

	private static final Logger LOGGER = LoggerFactory.getLogger(PolicyController.class);

	/**
	 * Assigned by the constructor and, because of the field annotation, also by Spring field
	 * injection after construction.
	 */
	@Autowired
	private PolicyService policyService;
	
    /**
     * Only Spring field injection fills this; a controller built directly with the constructor
     * gets a service but leaves this field null.
     */
    @Autowired
    private ControllerResponseFactory controllerResponseFactory;

	/**
	 * 
	 * @param policyService
	 */
	public PolicyController(PolicyService policyService) {
		super();
		this.policyService = policyService;
	}
	
    /**
     * Default values in these annotations only prefill the Swagger UI form; Spring does not apply
     * them to incoming requests.
     */
    @ApiImplicitParams({
		@ApiImplicitParam(name = "sourceSystem", value = "source system", required = true, dataType = "string", paramType = "query", defaultValue = "TIA"),
		@ApiImplicitParam(name = "policyNumber", value = "unique policy number", required = true, dataType = "String", paramType = "query", defaultValue = "45411395") 
			})
	@ApiResponses(value = {
		@ApiResponse(code = 200, message = "Success", response = PolicyHeaderRequest.class),
		@ApiResponse(code = 401, message = "Unauthorized"),
		@ApiResponse(code = 403, message = "Forbidden"), 
		@ApiResponse(code = 404, message = "Policy Not Found"),
		@ApiResponse(code = 500, message = "Failure") 
			})
	@RequestMapping(value="/policyData/sourceSystem/{sourceSystem}/id/{policyNumber}", method = RequestMethod.GET)
	public List<PolicyHeader> getPolicyData(@Valid @ModelAttribute PolicyHeaderRequest request) {
		// Spring binds the path variables sourceSystem and policyNumber into the request object by
		// name, and @Valid checks it before this runs. A value like 111,222 splits into
		// ["111","222"]; spaces are not trimmed, and a trailing comma as in 111,222, adds no empty
		// element.
		List<String> policyNumbers = Arrays.asList(request.getPolicyNumber().split(","));
		// Whatever list the service returns becomes the response body unchanged.
		return policyService.getPolicyDataByPolicyNumbers(request.getSourceSystem(), policyNumbers);
	}

	@ApiOperation(value = "Find policy header details by Policy Number(s)", response = PolicyHeader.class, responseContainer = "List")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "policyNumbers", value = "comma delimited list of policy numbers", required = true, dataType = "undefined", paramType = "query", defaultValue = "17228600,45423688")
			})
	@ApiResponses(value = { 
		@ApiResponse(code = 200, message = "Success", response = PolicyHeader.class),
		@ApiResponse(code = 206, message = "Partial Success", response = PolicyHeader.class),
		@ApiResponse(code = 401, message = "Unauthorized"),
		@ApiResponse(code = 403, message = "Forbidden"), 
		@ApiResponse(code = 404, message = "No Policies Found"),
		@ApiResponse(code = 500, message = "Failure") 
			})
	@RequestMapping(value = "/findByPolicyNumbers", method = RequestMethod.GET)
	public @ResponseBody List<PolicyHeader> findPolicyDataByPolicyNumbers(
			@RequestParam(value = "policyNumbers", required = true) ArrayList<String> policyNumbers) {
		// Spring's conversion splits the comma-delimited query value into the list, so
		// 17228600,45423688 arrives as two elements; unlike the other policy-number endpoint, the
		// source system here is always "TIA".
		return policyService.getPolicyDataByPolicyNumbers("TIA", policyNumbers);
	}

	@ApiOperation(value = "Find policy header details by Vehicle Registartion Number (VRN)", response = PolicyHeader.class, responseContainer = "List")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "sourceSystem", value = "single sourceSystem of policy numbers searching for", required = true, dataType = "string", paramType = "query", defaultValue = "TIA"),
		@ApiImplicitParam(name = "vrn", value = "vehicle registartion number", required = true, dataType = "string", paramType = "query", defaultValue = "K60LVR")
			})
	@ApiResponses(value = { 
		@ApiResponse(code = 200, message = "Success", response = PolicyHeader.class),
		@ApiResponse(code = 401, message = "Unauthorized"),
		@ApiResponse(code = 403, message = "Forbidden"), 
		@ApiResponse(code = 404, message = "Vehicle Not Found"),
		@ApiResponse(code = 500, message = "Failure") 
			})
	@RequestMapping(value = "/findByVRN", method = RequestMethod.GET)
	public @ResponseBody List<PolicyHeader> findPolicyDataByVRN(@RequestParam(value = "sourceSystem", required = true) String sourceSystem, @RequestParam(value = "vrn", required = true) String vrn) {
		// Both inputs are logged at info level before delegating; here the caller, not the
		// controller, chooses the source system.
		LOGGER.info("findPolicyDataByVRN({}, {})", sourceSystem, vrn);
		return policyService.getPolicyDataByVRN(sourceSystem, vrn);
	}
	
	@ApiOperation(value = "Get policy header details by Vehicle Registartion Number (VRN) only", response = PolicyHeader.class, responseContainer = "List")
	@ApiResponses(value = { 
		@ApiResponse(code = 200, message = "Success", response = PolicyHeader.class),
		@ApiResponse(code = 401, message = "Unauthorized"),
		@ApiResponse(code = 403, message = "Forbidden"), 
		@ApiResponse(code = 404, message = "Vehicle Not Found"),
		@ApiResponse(code = 500, message = "Failure") 
			})
	@RequestMapping(value = "/vrn/{vrn}", method = RequestMethod.GET)
	public @ResponseBody ResponseEntity<SearchResponse> getByVrnOnly(
			@ApiParam(value = "Vehicle Registartion Number", required = true, defaultValue = "K60LVR") @PathVariable("vrn") String vrn) throws  SQLException {

		LOGGER.debug("getByVrnOnly vrn:" + vrn);
		// The VRN comes from the path, and the source system is fixed to "TIA" as in
		// findPolicyDataByPolicyNumbers.
		List<PolicyHeader> result = policyService.getPolicyDataByVRN("TIA", vrn);

		// Wrapping puts the list under the "policy-headers" JSON key instead of returning a bare
		// array as the other endpoints do.
		SearchResponse searchResponse = controllerResponseFactory.createSearchResponse(result);
		// The status is always 200 from this method, so an empty result list still returns 200.
		return new ResponseEntity<SearchResponse>(searchResponse, HttpStatus.OK);
	}

}
