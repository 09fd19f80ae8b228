/*
 * Unchecked exception that wraps SQL errors from the policy service; a controller advice maps it
 * to HTTP 500.
 */
package com.seltero.service.policy.exception;

public class PolicyServiceFailure extends  RuntimeException
{
    public PolicyServiceFailure(){
        super();
    }

    public PolicyServiceFailure(String message){
        super(message);
    }

    public PolicyServiceFailure(String message, Throwable cause){
        super(message, cause);
    }

    public PolicyServiceFailure(Throwable cause){
        super(cause);
    }
}
