/*
 * Spring controller advice that turns a PartialResultsException into an HTTP 206 Partial Content
 * response whose body is the exception's header list, so callers still get whatever matched.
 */
package com.seltero.service.policy.exception;

import com.seltero.service.policy.controllers.model.PolicyHeader;

import java.util.List;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

@ControllerAdvice
public class PartialResultsExceptionHandler {

	@ResponseStatus(HttpStatus.PARTIAL_CONTENT)
	@ExceptionHandler
	@ResponseBody
	public List<PolicyHeader> handle(PartialResultsException e) {		
		return e.getPolicyHeaders();
	}
}
