/*
 * Catches SQLException thrown from a controller and answers with HTTP 500 and a failed
 * ServiceResponse. Like the customer handler, it pulls the current servlet request from the
 * thread-bound context, joins the request body lines into one string and returns it with a fixed
 * error message and the request's toString.
 */
package com.seltero.service.customer.exception;

import com.seltero.service.common.ServiceResponse;
import com.seltero.service.common.ServiceResponseBuilder;

import java.io.IOException;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;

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
public class SqlExceptionHandler {

	private static final Logger LOGGER = LoggerFactory.getLogger(SqlExceptionHandler.class);

	@ResponseStatus(value=HttpStatus.INTERNAL_SERVER_ERROR)
	@ExceptionHandler()
	public @ResponseBody ServiceResponse handle(SQLException e) throws IOException {
			LOGGER.debug("Policy Service SQLException exception",e);
			
			HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder
					.getRequestAttributes()).getRequest();


			String body = request.getReader().lines()
			        .reduce("", (accumulator, actual) -> accumulator + actual);
			
			return new ServiceResponseBuilder<>()
					.fail()
					.addErrorMessage("The SQLException exception",body)
					.setRequest(request.toString())
					.build();
		
	}

}
