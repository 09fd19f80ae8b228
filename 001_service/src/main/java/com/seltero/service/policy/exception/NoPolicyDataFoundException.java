/*
 * Unchecked exception for a policy search that returned zero rows; a controller advice turns it
 * into an HTTP 404 response.
 */
package com.seltero.service.policy.exception;

public class NoPolicyDataFoundException extends RuntimeException
{
    public NoPolicyDataFoundException(){
        super();
    }

    public NoPolicyDataFoundException(String message){
        super(message);
    }

    public NoPolicyDataFoundException(String message, Throwable cause){
        super(message, cause);
    }

    public NoPolicyDataFoundException(Throwable cause){
        super(cause);
    }
}
