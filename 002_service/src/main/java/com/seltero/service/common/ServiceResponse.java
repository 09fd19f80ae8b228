package com.seltero.service.common;

import java.util.Map;

/**
 * The body of every error answer: a status, optional data, the request and a map of errors. Made
 * by ServiceResponseBuilder.
 */
public class ServiceResponse<T, D extends ServiceData> {

    private String status;

    private D data;

    private T request;

    private Map<String, Object> errors;

    public ServiceResponse(String status, D data, T request, Map<String, Object> errors) {
        this.status = status;
        this.data = data;
        this.request = request;
        this.errors = errors;
    }

    public String getStatus() {
        return status;
    }

    public D getData() {
        return data;
    }

    public T getRequest() {
        return request;
    }

    public Map<String, Object> getErrors() {
        return errors;
    }
}
