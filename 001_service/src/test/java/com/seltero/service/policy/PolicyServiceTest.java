/*
 * Boots the policy service on a random port and calls its HTTP endpoints through TestRestTemplate,
 * checking status codes and JSON bodies. Each test starts from three rows that JdbcTemplate puts
 * into policy_header and removes afterwards by policy number, so tests do not see each other's
 * data. The rows are chosen so that the source system, a null inception date and a shared VRN each
 * make a difference to some answer.
 */
package com.seltero.service.policy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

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
 * Runs the policy service against the CIH stand-in (stubs/cih-db), with its own rows.
 */
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT)
class PolicyServiceTest {

	private static final String INSERT = "INSERT INTO policy_header (source_system, policy_number, inception_date, vrn) VALUES (?, ?, ?, ?)";

	@Autowired
	private TestRestTemplate rest;

	@Autowired
	private JdbcTemplate jdbc;

	@BeforeEach
	void insertPolicies() {
		// TST001 and TST003 share VRN TS12TST in different source systems, so VRN searches show
		// whether the source system filters; TST002 has no inception date.
		jdbc.update(INSERT, "TIA", "TST001", "2017-06-01 10:30:00", "TS12TST");
		jdbc.update(INSERT, "TIA", "TST002", null, "TS34TST");
		jdbc.update(INSERT, "OTHER", "TST003", null, "TS12TST");
	}

	@AfterEach
	void deletePolicies() {
		// Deleting by policy number leaves any other rows in the table alone.
		jdbc.update("DELETE FROM policy_header WHERE policy_number IN (?, ?, ?)", "TST001", "TST002", "TST003");
	}

	private ResponseEntity<JsonNode> get(String path) {
		// Every endpoint path lies under /policy-service.
		return rest.getForEntity("/policy-service" + path, JsonNode.class);
	}

	@Test
	void headersByPolicyNumbersInASourceSystemCarryTheirDates() {
		ResponseEntity<JsonNode> answer = get("/policyData/sourceSystem/OTHER/id/TST003");
		assertEquals(HttpStatus.OK, answer.getStatusCode());
		assertEquals("TST003", answer.getBody().get(0).get("policyNumber").asText());

		// Several policy numbers go comma-separated in one path segment, and the assertions expect
		// the body to list them in the order asked.
		answer = get("/policyData/sourceSystem/TIA/id/TST001,TST002");
		assertEquals(HttpStatus.OK, answer.getStatusCode());
		// The stored "2017-06-01 10:30:00" comes back in the dd-MMM-yyyy HH:mm:ss form.
		assertEquals("01-Jun-2017 10:30:00", answer.getBody().get(0).get("inceptionDate").asText());
		assertEquals("TST002", answer.getBody().get(1).get("policyNumber").asText());
	}

	@Test
	void headersByPolicyNumbersForTia() {
		ResponseEntity<JsonNode> answer = get("/findByPolicyNumbers?policyNumbers=TST001,TST002");
		assertEquals(HttpStatus.OK, answer.getStatusCode());
		assertEquals(2, answer.getBody().size());
	}

	@Test
	void somePolicyNumbersMatchingNothingGivePartialContent() {
		// TST003 belongs to OTHER, so only TST001 is found, and 206 marks the answer as partial.
		ResponseEntity<JsonNode> answer = get("/findByPolicyNumbers?policyNumbers=TST001,TST003");
		assertEquals(HttpStatus.PARTIAL_CONTENT, answer.getStatusCode());
		assertEquals(1, answer.getBody().size());
		assertEquals("TST001", answer.getBody().get(0).get("policyNumber").asText());
	}

	@Test
	void noMatchGivesNotFound() {
		ResponseEntity<JsonNode> answer = get("/policyData/sourceSystem/TIA/id/NONE01,NONE02");
		// When nothing matches, the body is an error answer rather than an empty list, with the
		// message as a key of errors.
		assertEquals(HttpStatus.NOT_FOUND, answer.getStatusCode());
		assertEquals("FAIL", answer.getBody().get("status").asText());
		assertTrue(answer.getBody().get("errors").has("No data found for request"));
	}

	@Test
	void blankPathValueGivesBadRequestWithTheFieldError() {
		// A single space counts as blank, so validation rejects it and names the field in errors.
		ResponseEntity<JsonNode> answer = get("/policyData/sourceSystem/ /id/TST001");
		assertEquals(HttpStatus.BAD_REQUEST, answer.getStatusCode());
		assertEquals("FAIL", answer.getBody().get("status").asText());
		assertTrue(answer.getBody().get("errors").has("sourceSystem"));
	}

	@Test
	void headersByVrnAreFoundUpperCasedWithoutSpaces() {
		// "ts12 tst" still finds TS12TST, while TST003, which has the same VRN, is left out for
		// being in OTHER.
		ResponseEntity<JsonNode> answer = get("/findByVRN?sourceSystem=TIA&vrn=ts12 tst");
		assertEquals(HttpStatus.OK, answer.getStatusCode());
		assertEquals(1, answer.getBody().size());
		assertEquals("TST001", answer.getBody().get(0).get("policyNumber").asText());
	}

	@Test
	void databaseFailureGivesServiceFailure() {
		// This VRN is expected to make the database call fail, which surfaces as a 500.
		ResponseEntity<JsonNode> answer = get("/findByVRN?sourceSystem=TIA&vrn=SQLException");
		assertEquals(HttpStatus.INTERNAL_SERVER_ERROR, answer.getStatusCode());
		assertTrue(answer.getBody().get("errors").has("Policy Service exception"));
	}

	@Test
	void headersByVrnOnlyAreWrapped() {
		ResponseEntity<JsonNode> answer = get("/vrn/TS34TST");
		assertEquals(HttpStatus.OK, answer.getStatusCode());
		// This endpoint nests the list under "policy-headers" instead of returning a bare array.
		assertEquals("TST002", answer.getBody().get("policy-headers").get(0).get("policyNumber").asText());
	}

	@Test
	void apiDocumentation() {
		// The Swagger description and UI are served outside the /policy-service prefix.
		JsonNode docs = rest.getForObject("/v2/api-docs", JsonNode.class);
		assertEquals("Policy Service API", docs.get("info").get("title").asText());
		assertTrue(docs.get("paths").has("/policy-service/findByVRN"));
		assertEquals(HttpStatus.OK, rest.getForEntity("/swagger-ui.html", String.class).getStatusCode());
	}
}
