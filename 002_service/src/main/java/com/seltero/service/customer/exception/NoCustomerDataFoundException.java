/*
 * Unchecked exception for a customer search with no rows; CustomerExceptionHandler maps it to HTTP
 * 404, and each constructor forwards to RuntimeException.
 */
package com.seltero.service.customer.exception;

public class NoCustomerDataFoundException extends RuntimeException {

	public NoCustomerDataFoundException() {
	  }

	  public NoCustomerDataFoundException(String message) {
	    super(message);
	  }

	  public NoCustomerDataFoundException(String message, Throwable cause) {
	    super(message, cause);
	  }

	  public NoCustomerDataFoundException(Throwable cause) {
	    super(cause);
	  }

}
