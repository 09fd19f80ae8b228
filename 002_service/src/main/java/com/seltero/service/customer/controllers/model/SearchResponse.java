package com.seltero.service.customer.controllers.model;

import java.util.List;

/**
 * The customers found, serialised as {"customers":[...]}. Also the shape of the database reply.
 */
public class SearchResponse {

    private List<Customer> customers;

    public List<Customer> getCustomers() {
        return customers;
    }

    public void setCustomers(List<Customer> customers) {
        this.customers = customers;
    }
}
