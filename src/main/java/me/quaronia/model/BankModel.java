/*
 * Groups bank-account data as seven separate lists: bank names, images, shaba, card and account
 * numbers, holder names and ids. Each list is set and read whole. Getters return the stored list
 * itself, so a caller's changes show up in this model. Nothing here keeps the lists the same
 * length, and each one is null until set.
 */
package me.quaronia.model;

import java.util.ArrayList;

public class BankModel {

    private ArrayList<String> arrBankName;
    private ArrayList<String> arrBankImage;
    private ArrayList<String> arrShaba;
    private ArrayList<String> arrCardNumber;
    private ArrayList<String> arrAccountNumber;
    private ArrayList<String> arrName;
    /**
     * arrId is the only list of Integer; the other six hold strings.
     */
    private ArrayList<Integer> arrId;

    public ArrayList<Integer> getArrId() {
        return arrId;
    }

    public void setArrId(ArrayList<Integer> arrId) {
        this.arrId = arrId;
    }

    public ArrayList<String> getArrAccountNumber() {
        return arrAccountNumber;
    }

    public ArrayList<String> getArrBankImage() {
        return arrBankImage;
    }

    public ArrayList<String> getArrBankName() {
        return arrBankName;
    }

    public ArrayList<String> getArrCardNumber() {
        return arrCardNumber;
    }

    public ArrayList<String> getArrName() {
        return arrName;
    }

    public ArrayList<String> getArrShaba() {
        return arrShaba;
    }

    public void setArrAccountNumber(ArrayList<String> arrAccountNumber) {
        this.arrAccountNumber = arrAccountNumber;
    }

    public void setArrBankImage(ArrayList<String> arrBankImage) {
        this.arrBankImage = arrBankImage;
    }

    public void setArrBankName(ArrayList<String> arrBankName) {
        this.arrBankName = arrBankName;
    }

    public void setArrCardNumber(ArrayList<String> arrCardNumber) {
        this.arrCardNumber = arrCardNumber;
    }

    public void setArrName(ArrayList<String> arrName) {
        this.arrName = arrName;
    }

    public void setArrShaba(ArrayList<String> arrShaba) {
        this.arrShaba = arrShaba;
    }
}
