/*
 * Exposes a GET endpoint under /customers that looks up master customer records by policy number.
 * The path value is checked by method validation, copied into a SearchRequest and passed to the
 * injected CustomerService. The customers that come back are wrapped in a SearchResponse and
 * returned with status 200.
 */
package com.seltero.service.customer.controllers;

import com.seltero.service.customer.controllers.model.SearchRequest;
import com.seltero.service.customer.controllers.model.SearchResponse;
import com.seltero.service.customer.services.CustomerService;

import io.swagger.annotations.ApiOperation;

import java.sql.SQLException;

import javax.validation.constraints.Size;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@SuppressWarnings({"ClassWithoutLogger", "DesignForExtension", "MagicNumber"})
@RestController
@Validated
@RequestMapping(value = "/customers")
public class CustomerController {

    private static final Logger LOGGER = LoggerFactory.getLogger(CustomerController.class);

    // Injected with the CustomerServiceImpl bean that ServiceConfig defines.
    @Autowired
    private CustomerService customerService;

    // The @Size constraint is checked through the method validation bean because the class is
    // @Validated, and it accepts 3 to 10 characters: AB or an 11-character value is refused before
    // the method body runs.
    @ApiOperation(value = "getMasterCustomerRecordByPolicyNumber",
            nickname = "getMasterRecordsByPolicyNumber",
            notes = "returns 0 or 1 master customer record")
    @RequestMapping(value = "/policyNumber/{policyNumber}", method = RequestMethod.GET)
    @ResponseBody
    public ResponseEntity<SearchResponse> getSingleMasterRecord(
            @Size(max = 10, min = 3, message = "policy number should have between 1 and 10 characters")
            @PathVariable("policyNumber")
                    String policyNumber) throws SQLException {
        LOGGER.debug("getSingleMasterRecord policyNumner:" + policyNumber);
        SearchResponse searchResponse = new SearchResponse();
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.setPolicyNumber(policyNumber);

        // The service result is set as the customer list unchanged and sent with status 200; a
        // SQLException from the search is not caught here and leaves the method.
        searchResponse.setCustomers(customerService.search(searchRequest));

        return new ResponseEntity<SearchResponse>(searchResponse, HttpStatus.OK);
    }
}
