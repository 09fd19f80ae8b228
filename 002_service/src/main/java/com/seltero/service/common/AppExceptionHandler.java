package com.seltero.service.common;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.validation.BindException;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Applies to exceptions from every controller. Spring picks the handler with the most specific
 * exception type, so handle(Exception) gets only what the narrower handlers below do not match.
 */
@ControllerAdvice
public class AppExceptionHandler {


    private static final Logger LOGGER = LoggerFactory.getLogger(AppExceptionHandler.class);

    /**
     * Handle MethodArgumentNotValid exceptions thrown by @RequestBody validations and return an error message with response
     * status 400.
     */
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    @ExceptionHandler
    @ResponseBody
    public ServiceResponse handle(MethodArgumentNotValidException e) {
        // Logged at debug because this is a client input error, not a server fault.
        LOGGER.debug("Validation exception", e);
        // The error map is keyed by field name, and the bound target is echoed back as the
        // request.
        return new ServiceResponseBuilder<>().fail()
                .setBindingResult(e.getBindingResult())
                .build();
    }

    /**
     * Handle BindException when @Valid and where there is a Errors object after.
     *
     * @param e models an Exception
     * @return an Error ServiceResponse
     */
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    @ExceptionHandler
    @ResponseBody
    public ServiceResponse handle(BindException e) {
        LOGGER.debug("Validation exception", e);
        return new ServiceResponseBuilder<>().fail()
                .setBindingResult(e.getBindingResult())
                .build();
    }

    /**
     * Handle RequestBody Message not readable
     *
     * @param e models an Exception
     * @return an Error ServiceResponse
     */
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    @ExceptionHandler
    @ResponseBody
    public ServiceResponse handle(HttpMessageNotReadableException e) throws IOException {
        LOGGER.debug("Validation exception", e);

        // Fails if called outside a servlet request thread, because the request attributes are
        // taken from the current thread.
        @SuppressWarnings("LocalVariableHidingMemberVariable") HttpServletRequest request = ((ServletRequestAttributes)
                RequestContextHolder.getRequestAttributes()).getRequest();

        // The message converter has already read the body, so it cannot be read again here; the
        // reason it was not readable is returned under the key "Message Not Readable".
        return new ServiceResponseBuilder<>()
                .fail()
                .addErrorMessage("Message Not Readable", e.getMessage())
                .setRequest(request.toString())
                .build();
    }

    /**
     * Return a Bad Request (400) ServiceResponse when ServiceBadRequestException is thrown.
     *
     * @param e a ServiceBadRequestException instance.
     * @return a ServiceResponse
     */
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    @ExceptionHandler
    @ResponseBody
    public ServiceResponse handle(final ServiceBadRequestException e)
            throws IOException {
        // The response carries only the FAIL status and the request's toString(), with no error
        // entries.
        LOGGER.debug("Exception", e);

        @SuppressWarnings("LocalVariableHidingMemberVariable") HttpServletRequest request = ((ServletRequestAttributes)
                RequestContextHolder.getRequestAttributes()).getRequest();

        return new ServiceResponseBuilder<>()
                .fail()
                .setRequest(request.toString())
                .build();
    }


    /**
     * Manage the thrown of internal server errors
     *
     * @param e Exception
     */
    @ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
    @ExceptionHandler
    public void handle(Exception e) {
        // This handler has no @ResponseBody and returns void, so the client gets status 500 with
        // no ServiceResponse body.
        LOGGER.error("Exception", e);
    }
}
