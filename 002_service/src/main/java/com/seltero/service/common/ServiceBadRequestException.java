package com.seltero.service.common;

/**
 * Unchecked. AppExceptionHandler turns it into a 400 response.
 */
public class ServiceBadRequestException extends RuntimeException {

}
