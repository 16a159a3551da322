/*
 * Bundles one fines inquiry: its id, kind and barcode, the plate in four fields, count and price
 * totals, the violation list, and bill, payment and OTP codes. Every field has a plain getter and
 * setter with no checks. Keeping values consistent, such as totalNum against the list size, is up
 * to the code that fills the object.
 */
package me.quaronia.model;

import java.util.List;

/**
 * A fines inquiry, built from the server's answer and handed between screens as Gson JSON.
 * createTime is in seconds; totalPrice -1 means the violations are to be summed.
 */
public class TrafficFine {

    /**
     * id, kind, barcode and machineType are stored as given; no field here is derived from
     * another.
     */
    private int id;
    private String kind;
    private String barcode;
    private String machineType;
    private long createTime;
    /**
     * plateObj is a Plate object, while plate, plateIR and plateOther are strings. Setting one
     * does not update the others.
     */
    private Plate plateObj;
    private String plate;
    private String plateIR;
    private String plateOther;
    private int totalNum;
    /**
     * Gson builds the object through its no-argument constructor. A JSON copy that omits
     * totalPrice therefore comes back as -1, not 0.
     */
    private int totalPrice = -1;
    private String unit;
    /**
     * violations is null until setViolations is called. getViolations returns the same list
     * reference, so changes made through it reach this object.
     */
    private List<Violation> violations;
    /**
     * billId and paymentId here belong to the whole inquiry; each Violation carries its own pair
     * as well.
     */
    private String billId;
    private String paymentId;
    private String otpCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getMachineType() {
        return machineType;
    }

    public void setMachineType(String machineType) {
        this.machineType = machineType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Plate getPlateObj() {
        return plateObj;
    }

    public void setPlateObj(Plate plateObj) {
        this.plateObj = plateObj;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getPlateIR() {
        return plateIR;
    }

    public void setPlateIR(String plateIR) {
        this.plateIR = plateIR;
    }

    public String getPlateOther() {
        return plateOther;
    }

    public void setPlateOther(String plateOther) {
        this.plateOther = plateOther;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public List<Violation> getViolations() {
        return violations;
    }

    public void setViolations(List<Violation> violations) {
        this.violations = violations;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }
}
