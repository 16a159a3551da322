/*
 * Plain mutable holder of address parts, city and province ids, coordinates and receiver details;
 * name starts empty and the other strings start null.
 */
package me.quaronia.model;

public class Address {
    public int id;
    public String plaque, unit, postalCode, postalAddress;
    public int cityId, provinceId;
    public double lat, lng;

    public String receiverName, receiverMobile;
    public String floor;

    public String name = "";
}
