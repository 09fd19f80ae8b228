package com.seltero.service.common;

/**
 * The Service Data that wishes to be returned in the ServiceResponse must implement this.
 */
public interface ServiceData {

}
