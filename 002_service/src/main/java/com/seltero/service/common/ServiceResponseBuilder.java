/*
 * Collects a status, a data payload, the request being answered and a map of error messages
 * through chained setters, then build() passes all four to a ServiceResponse constructor. fail()
 * or ok() must be called before build(), since otherwise the status passed on is null.
 */
package com.seltero.service.common;

import java.util.HashMap;
import java.util.Map;

import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;

/**
 * a builder for the ServiceResponse
 */

public class ServiceResponseBuilder<T, D extends ServiceData> {

    private String status;

    private D data;

    private T request;

    /**
     * Keyed by field name or by a key the caller chooses; a second put with the same key replaces
     * the earlier message.
     */
    private Map<String, Object> errors = new HashMap<>();

    public ServiceResponseBuilder<T, D> fail() {
        this.status = "FAIL";
        return this;
    }

    public ServiceResponseBuilder<T, D> ok() {
        this.status = "OK";
        return this;
    }

    public ServiceResponseBuilder<T, D> setData(D data) {
        this.data = data;
        return this;
    }

    /**
     * Uses the object that failed validation as the request, with an unchecked cast to T, and
     * copies each field error's default message under its field name; if one field has two errors,
     * only the one read last remains.
     */
    public ServiceResponseBuilder<T, D> setBindingResult(BindingResult bindingResult) {
        request = (T) bindingResult.getTarget();
        for (FieldError error : bindingResult.getFieldErrors()) {
            errors.put(error.getField(), error.getDefaultMessage());
        }
        return this;
    }

    public ServiceResponseBuilder<T, D> addErrorMessage(String key, Object value) {
        errors.put(key, value);
        return this;
    }

    public ServiceResponseBuilder<T, D> setRequest(T request) {
        this.request = request;
        return this;
    }

    public ServiceResponse<T, D> build() {
        return new ServiceResponse<>(status, data, request, errors);
    }

}
