/*
 * Turns customer-search failures into failed ServiceResponse bodies for Spring MVC controllers.
 * Each handler logs the exception at debug level, fetches the current HTTP request from the
 * thread-bound request context, reads its body into one string, and builds a failure response
 * carrying a fixed message, that body and the request's toString. The status annotations map the
 * no-data exception to 404, and both an invalid search and a bean-validation constraint violation
 * to 400.
 */
package com.seltero.service.customer.exception;

import com.seltero.service.common.ServiceResponse;
import com.seltero.service.common.ServiceResponseBuilder;

import java.io.IOException;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@ControllerAdvice
public class CustomerExceptionHandler {
	
private static final Logger LOGGER = LoggerFactory.getLogger(CustomerExceptionHandler.class);
	
	
	@ResponseStatus(value=HttpStatus.NOT_FOUND)
	@ExceptionHandler()
	public @ResponseBody ServiceResponse handle(NoCustomerDataFoundException e) throws IOException {
			LOGGER.debug("Customer Service NoDataFoundException exception",e);
			
			// The cast requires a servlet request to be bound to the current thread, as it is
			// while Spring dispatches a web request.
			HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder
					.getRequestAttributes()).getRequest();

			// Lines are joined with no separator, so newlines in the body are lost, and a read
			// failure leaves this handler as an IOException.
			String body = request.getReader().lines()
			        .reduce("", (accumulator, actual) -> accumulator + actual);
			return new ServiceResponseBuilder<>()
					.fail()
					.addErrorMessage("No Cutsomer data found for request",body)
					.setRequest(request.toString())
					.build();

	}	
	
	@ResponseStatus(value=HttpStatus.BAD_REQUEST)
	@ExceptionHandler()
	public @ResponseBody ServiceResponse handle(InvalidSearchRequestException e) throws IOException {
			LOGGER.debug("Customer Service InvalidSearchRequestException exception",e);
			
			HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder
					.getRequestAttributes()).getRequest();


			String body = request.getReader().lines()
			        .reduce("", (accumulator, actual) -> accumulator + actual);
			
			return new ServiceResponseBuilder<>()
					.fail()
					.addErrorMessage("invalid search criteria for request",body)
					.setRequest(request.toString())
					.build();

	}
	
	@ResponseStatus(value=HttpStatus.BAD_REQUEST)
	@ExceptionHandler(ConstraintViolationException.class)
	public @ResponseBody ServiceResponse handleConstraintViolationException(ConstraintViolationException e) throws IOException {
			LOGGER.debug("Customer Service InvalidSearchRequestException exception",e);
			
			HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder
					.getRequestAttributes()).getRequest();


			String body = request.getReader().lines()
			        .reduce("", (accumulator, actual) -> accumulator + actual);
			
			// Each violation message is appended with a trailing newline, so the error text lists
			// them one per line in the order the set yields them; an empty set leaves only the
			// prefix.
			Set<ConstraintViolation<?>> violations = e.getConstraintViolations();
			final StringBuilder strBuilder = new StringBuilder();
			
			violations.forEach(violation -> strBuilder.append(violation.getMessage()+"\n"));

			return new ServiceResponseBuilder<>()
					.fail()
					.addErrorMessage("Consraint violation:" + strBuilder.toString(), body)
					.setRequest(request.toString())
					.build();
	}
}
