/*
 * Holds a customer's full name and mobile number, read only through getters.
 */
package me.quaronia.model;

public class Customer {

    private String fullName;
    private String mobile;

    public String getFullName() {
        return fullName;
    }

    public String getMobile() {
        return mobile;
    }
}
