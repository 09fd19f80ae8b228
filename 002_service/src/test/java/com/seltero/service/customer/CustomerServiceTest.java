/*
 * Boots the customer service on a random port and checks the policy-number endpoint, its error
 * answers, the Swagger description and a search made straight through CustomerService. Each test
 * inserts two customers who share a surname and a policy, only one of whom has an address, and
 * deletes them by id afterwards.
 */
package com.seltero.service.customer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.seltero.service.customer.controllers.model.Customer;
import com.seltero.service.customer.controllers.model.SearchRequest;
import com.seltero.service.customer.services.CustomerService;
import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDate;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Runs the customer service against the CIH stand-in (stubs/cih-db), with its own rows.
 */
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT)
class CustomerServiceTest {

	@Autowired
	private TestRestTemplate rest;

	@Autowired
	private JdbcTemplate jdbc;

	@Autowired
	private CustomerService customerService;

	@BeforeEach
	void insertCustomers() {
		String customer = "INSERT INTO customer (master_customer_id, forename, surname, date_of_birth) VALUES (?, ?, ?, ?)";
		// Same surname, different birth dates: surname alone matches both customers, and the date
		// tells them apart.
		jdbc.update(customer, "TSTC01", "John", "Tester", "1980-01-31");
		jdbc.update(customer, "TSTC02", "Jane", "Tester", "1985-02-28");
		// Only TSTC01 has an address, so the address assertion relies on TSTC01 being listed
		// first.
		jdbc.update("INSERT INTO customer_address (master_customer_id, address_line1, town, postcode) VALUES (?, ?, ?, ?)",
				"TSTC01", "1 High Street", "Leeds", "LS1 1AA");
		String policy = "INSERT INTO customer_policy (master_customer_id, source_system, policy_number) VALUES (?, ?, ?)";
		// Both customers hold TSTPOL01, so one policy-number lookup returns two.
		jdbc.update(policy, "TSTC01", "TIA", "TSTPOL01");
		jdbc.update(policy, "TSTC02", "TIA", "TSTPOL01");
	}

	@AfterEach
	void deleteCustomers() {
		// This statement deletes only customer rows.
		jdbc.update("DELETE FROM customer WHERE master_customer_id IN (?, ?)", "TSTC01", "TSTC02");
	}

	@Test
	void masterRecordsByPolicyNumber() {
		ResponseEntity<JsonNode> answer = rest.getForEntity("/customers/policyNumber/TSTPOL01", JsonNode.class);
		assertEquals(HttpStatus.OK, answer.getStatusCode());
		JsonNode customers = answer.getBody().get("customers");
		assertEquals(2, customers.size());
		// Dates of birth come back in ISO form, and the policy field is named policyNo.
		assertEquals("1980-01-31", customers.get(0).get("dateOfBirth").asText());
		assertEquals("LS1 1AA", customers.get(0).get("addresses").get(0).get("postcode").asText());
		assertEquals("TSTPOL01", customers.get(1).get("customerPolicies").get(0).get("policyNo").asText());
	}

	@Test
	void policyNumberNobodyHoldsGivesNotFound() {
		// A policy number that nobody holds gives a 404 with status FAIL rather than an empty
		// list.
		ResponseEntity<JsonNode> answer = rest.getForEntity("/customers/policyNumber/NOPOL1", JsonNode.class);
		assertEquals(HttpStatus.NOT_FOUND, answer.getStatusCode());
		assertEquals("FAIL", answer.getBody().get("status").asText());
	}

	@Test
	void policyNumberOfWrongLengthGivesBadRequest() {
		// Two characters and eleven characters are both expected to be refused.
		for (String policyNumber : new String[] {"AB", "ABCDEFGHIJK"}) {
			ResponseEntity<JsonNode> answer = rest.getForEntity("/customers/policyNumber/" + policyNumber, JsonNode.class);
			assertEquals(HttpStatus.BAD_REQUEST, answer.getStatusCode());
			// The first key of errors is the message text itself.
			assertTrue(answer.getBody().get("errors").fieldNames().next().contains("between 1 and 10 characters"));
		}
	}

	@Test
	void apiDocumentation() {
		// The documentation lists the path with its {policyNumber} template, not a filled-in
		// value.
		JsonNode docs = rest.getForObject("/v2/api-docs", JsonNode.class);
		assertEquals("Customer Service API", docs.get("info").get("title").asText());
		assertTrue(docs.get("paths").has("/customers/policyNumber/{policyNumber}"));
		assertEquals(HttpStatus.OK, rest.getForEntity("/swagger-ui.html", String.class).getStatusCode());
	}

	@Test
	void searchBySurnameAndDateOfBirthFindsThatCustomerAlone() throws Exception {
		SearchRequest request = new SearchRequest();
		request.setSurname("Tester");
		request.setDateOfBirth("1985-02-28");
		// Calls the service bean directly, so the reply is parsed Customer objects, not JSON.
		List<Customer> customers = customerService.search(request);
		assertEquals(1, customers.size());
		assertEquals("TSTC02", customers.get(0).getMasterCustomerId());
		// The date of birth arrives as a LocalDate, not as the string it was searched with.
		assertEquals(LocalDate.of(1985, 2, 28), customers.get(0).getDateOfBirth());
	}
}
