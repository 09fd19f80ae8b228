package com.seltero.service.customer.exception;

/**
 * Unchecked, thrown when a search request meets no minimum criteria. CustomerExceptionHandler
 * turns it into 400.
 */
public class InvalidSearchRequestException extends RuntimeException {

	public InvalidSearchRequestException(String message) {
		super(message);
	}

}
