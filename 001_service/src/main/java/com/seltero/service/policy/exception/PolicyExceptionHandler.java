/*
 * Spring controller advice that answers a NoPolicyDataFoundException with HTTP 404 and a failed
 * ServiceResponse. It gets the current servlet request from the thread-bound request context,
 * reads the request body and puts that body into the error message, so the caller sees which
 * request matched nothing.
 */
package com.seltero.service.policy.exception;

import com.seltero.service.common.ServiceData;
import com.seltero.service.common.ServiceResponse;
import com.seltero.service.common.ServiceResponseBuilder;

import java.io.IOException;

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
public class PolicyExceptionHandler
{
    private static final Logger LOGGER = LoggerFactory.getLogger(PolicyExceptionHandler.class);

    @ResponseStatus(HttpStatus.NOT_FOUND)
    @ExceptionHandler
    @ResponseBody
    public ServiceResponse<Object, ServiceData> handle(NoPolicyDataFoundException e) throws IOException
    {
        LOGGER.debug("Policy Service NoDataFoundException exception", e);
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();

        // Joins the body lines with no separator, so the lines "{" and "}" become "{}" and line
        // breaks are lost.
        String body = request.getReader().lines().reduce("", (accumulator, actual) -> accumulator + actual);

        return new ServiceResponseBuilder<>().fail().addErrorMessage("No data found for request", body).setRequest(request.toString()).build();
    }
}
