/*
 * Holds a vehicle plate split into parts, plus a name, mobile and melliCode, as private strings
 * that each have a getter and setter. Nothing checks format or length, and every field is null
 * until set.
 */
package me.quaronia.model;

public class Plate {

    private String name;
    private String mobile;
    private String melliCode;
    /**
     * A car plate is held as four strings (left, middle, right and alphabetCar), kept apart so
     * each part can be read and set on its own.
     */
    private String leftCar;
    private String middleCar;
    private String rightCar;
    private String alphabetCar;
    /**
     * A motor plate uses only leftMotor and rightMotor. These are stored separately from the car
     * fields, so both kinds can be held at once.
     */
    private String leftMotor;
    private String rightMotor;
    /**
     * machineType is a free string; no allowed values for it are defined here.
     */
    private String machineType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLeftCar() {
        return leftCar;
    }

    public void setLeftCar(String leftCar) {
        this.leftCar = leftCar;
    }

    public String getMiddleCar() {
        return middleCar;
    }

    public void setMiddleCar(String middleCar) {
        this.middleCar = middleCar;
    }

    public String getRightCar() {
        return rightCar;
    }

    public void setRightCar(String rightCar) {
        this.rightCar = rightCar;
    }

    public String getAlphabetCar() {
        return alphabetCar;
    }

    public void setAlphabetCar(String alphabetCar) {
        this.alphabetCar = alphabetCar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMelliCode() {
        return melliCode;
    }

    public void setMelliCode(String melliCode) {
        this.melliCode = melliCode;
    }

    public String getLeftMotor() {
        return leftMotor;
    }

    public void setLeftMotor(String leftMotor) {
        this.leftMotor = leftMotor;
    }

    public String getRightMotor() {
        return rightMotor;
    }

    public void setRightMotor(String rightMotor) {
        this.rightMotor = rightMotor;
    }

    public String getMachineType() {
        return machineType;
    }

    public void setMachineType(String machineType) {
        this.machineType = machineType;
    }
}
