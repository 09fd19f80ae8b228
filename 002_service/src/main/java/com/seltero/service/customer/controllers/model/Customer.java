/*
 * Carries one customer record as a mutable JavaBean holding identity, personal details, contact
 * history, and lists of addresses and policy headers. Values are read and written only through
 * public getters and setters, which a JSON mapper or a caller uses. Setters assign references
 * directly, so a list passed in is shared with the caller.
 */
package com.seltero.service.customer.controllers.model;

import java.time.LocalDate;
import java.util.List;

/**
 * a domain class encapsulating the customer JSON message
 */
public class Customer {


    /**
     * masterCustomerId and title have no constructor parameter, so they are set only through their
     * setters.
     */
    private String masterCustomerId;
    private String title;

    private String forename;

    private String surname;
    /**
     * Dates are LocalDate values, holding no time or zone part.
     */
    private LocalDate dateOfBirth;

    private String sex;

    /**
     * complaintMade and barred are held as strings, not booleans, so whatever value the source
     * supplies is kept unchanged.
     */
    private String complaintMade;

    private String barred;

    private String firstContactMethod;
    private LocalDate datefirstContact;
    private List<Address> addresses;

    private List<CustomerPolicyHeader> customerPolicies;

    /**
     * Leaves every field null, so that a mapper can create the object first and then fill it
     * through the setters.
     */
    public Customer() {

    }

    /**
     * Sets only forename, surname, date of birth, policies and addresses; the id, title, sex,
     * complaint, barred and contact fields stay null until their setters are called. The lists are
     * stored by reference, so later changes the caller makes to them show up here.
     */
    public Customer(String forename, String surname, LocalDate dateOfBirth, List<CustomerPolicyHeader>
            customerPolicies, List<Address> addresses) {
        this.forename = forename;
        this.surname = surname;
        this.dateOfBirth = dateOfBirth;
        this.customerPolicies = customerPolicies;
        this.addresses = addresses;
    }

    public String getForename() {
        return forename;
    }

    public void setForename(String forename) {
        this.forename = forename;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public LocalDate getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(LocalDate dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }


    public List<Address> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    public List<CustomerPolicyHeader> getCustomerPolicies() {
        return customerPolicies;
    }

    public void setCustomerPolicies(List<CustomerPolicyHeader> customerPolicies) {
        this.customerPolicies = customerPolicies;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getComplaintMade() {
        return complaintMade;
    }

    public void setComplaintMade(String complaintMade) {
        this.complaintMade = complaintMade;
    }

    public String getBarred() {
        return barred;
    }

    public void setBarred(String barred) {
        this.barred = barred;
    }

    public String getFirstContactMethod() {
        return firstContactMethod;
    }

    public void setFirstContactMethod(String firstContactMethod) {
        this.firstContactMethod = firstContactMethod;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public LocalDate getDatefirstContact() {
        return datefirstContact;
    }

    public void setDatefirstContact(LocalDate datefirstContact) {
        this.datefirstContact = datefirstContact;
    }

    public String getMasterCustomerId() {
        return masterCustomerId;
    }

    public void setMasterCustomerId(String masterCustomerId) {
        this.masterCustomerId = masterCustomerId;
    }


}
