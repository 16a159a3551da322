/*
 * Holds the plate and vehicle image strings for one uniqueId key. The key can be set but not read
 * back here.
 */
package me.quaronia.model;

public class ViolationImage {

    private String uniqueId;
    private String plateImg;
    private String vehicleImg;

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getPlateImg() {
        return plateImg;
    }

    public void setPlateImg(String plateImg) {
        this.plateImg = plateImg;
    }

    public String getVehicleImg() {
        return vehicleImg;
    }

    public void setVehicleImg(String vehicleImg) {
        this.vehicleImg = vehicleImg;
    }
}
