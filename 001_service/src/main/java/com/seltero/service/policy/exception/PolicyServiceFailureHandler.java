/*
 * Spring controller advice that answers a PolicyServiceFailure with HTTP 500 and a failed
 * ServiceResponse. The response is built from the exception message and the current servlet
 * request. The full stack trace is logged at error level before the response is built.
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
public class PolicyServiceFailureHandler
{
    private static final Logger LOGGER = LoggerFactory.getLogger(PolicyServiceFailureHandler.class);

    @ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
    @ExceptionHandler
    @ResponseBody
    public ServiceResponse<Object, ServiceData> handle(PolicyServiceFailure e) throws IOException
    {
        LOGGER.error("Policy Service General Exception", e);
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();

        // When the exception was built from a cause only, getMessage() is the cause's toString(),
        // such as the SQLException class name followed by its text.
        return new ServiceResponseBuilder<>().fail().addErrorMessage("Policy Service exception", e.getMessage()).setRequest(request.toString()).build();
    }
}
