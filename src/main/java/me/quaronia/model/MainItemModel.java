/*
 * Holds item data as four lists of ids, names, images and URLs, each set and read whole. Getters
 * return the stored list itself, and nothing keeps the lengths equal.
 */
package me.quaronia.model;

import java.util.ArrayList;

public class MainItemModel {

    /**
     * All four lists are null until their setter runs.
     */
    private ArrayList<Integer> arrId;
    private ArrayList<String> arrName;
    private ArrayList<String> arrImage;
    private ArrayList<String> arrURL;

    public ArrayList<Integer> getArrId() {
        return arrId;
    }

    public ArrayList<String> getArrImage() {
        return arrImage;
    }

    public ArrayList<String> getArrName() {
        return arrName;
    }

    public ArrayList<String> getArrURL() {
        return arrURL;
    }

    public void setArrId(ArrayList<Integer> arrId) {
        this.arrId = arrId;
    }

    public void setArrImage(ArrayList<String> arrImage) {
        this.arrImage = arrImage;
    }

    public void setArrName(ArrayList<String> arrName) {
        this.arrName = arrName;
    }

    public void setArrURL(ArrayList<String> arrURL) {
        this.arrURL = arrURL;
    }

}
