/*
 * Holds a set of saved user values, each behind a getter and setter. These are a service user and
 * password, charge and internet mobiles, bill and pay ids, a traffic barcode, a notification
 * token, two generic save slots and three flags. The class has no serialization annotations and no
 * logic; strings start null and flags start false.
 */
package me.quaronia.model;

public class Save {

    /**
     * sekhaUser and sekhaPass are set separately, and nothing here keeps them in step.
     */
    private String sekhaUser;
    private String sekhaPass;
    private String chargeMobile;
    private String billId;
    private String payId;
    private String machineType;
    private String trafficBarcode;
    private String internetMobile;
    /**
     * These four strings have package access, so code in me.quaronia.model can bypass their
     * setters.
     */
    String lastMobileLogin;
    String save1;
    String save2;
    String notificationToken;

    /**
     * marketRate is private, while shortCut and updateAvailable have package access. All three
     * default to false.
     */
    private boolean marketRate;
    boolean shortCut;
    boolean updateAvailable;

    public boolean isUpdateAvailable() {
        return updateAvailable;
    }

    public void setUpdateAvailable(boolean updateAvailable) {
        this.updateAvailable = updateAvailable;
    }

    public boolean isShortCut() {
        return shortCut;
    }

    public void setShortCut(boolean shortCut) {
        this.shortCut = shortCut;
    }

    public String getLastMobileLogin() {
        return lastMobileLogin;
    }

    public void setLastMobileLogin(String lastMobileLogin) {
        this.lastMobileLogin = lastMobileLogin;
    }

    /**
     * save1 and save2 are general string slots with no fixed meaning in this class.
     */
    public String getSave1() {
        return save1;
    }

    public void setSave1(String save1) {
        this.save1 = save1;
    }

    public String getSave2() {
        return save2;
    }

    public void setSave2(String save2) {
        this.save2 = save2;
    }

    public String getNotificationToken() {
        return notificationToken;
    }

    public void setNotificationToken(String notificationToken) {
        this.notificationToken = notificationToken;
    }

    public String getTrafficBarcode() {
        return trafficBarcode;
    }

    public void setTrafficBarcode(String trafficBarcode) {
        this.trafficBarcode = trafficBarcode;
    }

    public String getSekhaUser() {
        return sekhaUser;
    }

    public void setSekhaUser(String sekhaUser) {
        this.sekhaUser = sekhaUser;
    }

    public String getSekhaPass() {
        return sekhaPass;
    }

    public void setSekhaPass(String sekhaPass) {
        this.sekhaPass = sekhaPass;
    }

    public String getChargeMobile() {
        return chargeMobile;
    }

    public void setChargeMobile(String chargeMobile) {
        this.chargeMobile = chargeMobile;
    }

    public String getInternetMobile() {
        return internetMobile;
    }

    public void setInternetMobile(String internetMobile) {
        this.internetMobile = internetMobile;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public boolean isMarketRate() {
        return marketRate;
    }

    public void setMarketRate(boolean marketRate) {
        this.marketRate = marketRate;
    }

    public String getMachineType() {
        return machineType;
    }

    public void setMachineType(String machineType) {
        this.machineType = machineType;
    }
}
