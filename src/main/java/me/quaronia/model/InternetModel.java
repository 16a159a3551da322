/*
 * Stores 144 String lists, one for each mix of prefix (MTN, MCI or RTL), Credit or Permanent,
 * period (Hourly, Daily, Weekly or Monthly) and attribute (ID, sim_type, name, amount,
 * internet_type or operator). Nothing in the class adds, removes or reads entries. initAll gives
 * the 72 Credit fields new empty lists, and the getters and setters only hand out or replace
 * single list references. Entries therefore arrive only through a list a getter returned or a list
 * passed to a setter, and that list is shared between the model and every holder of it. The 72
 * Permanent fields stay null until their setters run.
 */
package me.quaronia.model;

import java.util.ArrayList;

/**
 * No constructor is declared, so the default one leaves all 144 fields null, and the Credit side
 * is usable only after new InternetModel() is followed by initAll(). The choice of list lives in
 * the method name rather than in a parameter. A caller picks, say, the MCI Credit Weekly names by
 * calling getArrMCI_Credit_Weekly_name. Adding a period or an attribute means adding a field, a
 * getter and a setter, plus a line in initAll if the new list is to start empty rather than null.
 */
public class InternetModel {

    /**
     * Credit ID lists, one per prefix and period, created by initAll. Like every list here, they
     * keep whatever Strings are added, in insertion order, with no check on uniqueness or format.
     */
    private ArrayList<String> arrMTN_Credit_Hourly_ID,
            arrMTN_Credit_Monthly_ID,
            arrMTN_Credit_Daily_ID,
            arrMTN_Credit_Weekly_ID,
            arrMCI_Credit_Hourly_ID,
            arrMCI_Credit_Monthly_ID,
            arrMCI_Credit_Daily_ID,
            arrMCI_Credit_Weekly_ID,
            arrRTL_Credit_Hourly_ID,
            arrRTL_Credit_Monthly_ID,
            arrRTL_Credit_Weekly_ID,
            arrRTL_Credit_Daily_ID;

    /**
     * Credit sim_type lists. ArrayList accepts null and repeated elements, so a list may hold the
     * same value at index 0 and index 3, or a null anywhere; readers that expect one distinct
     * value per entry get no help from this class.
     */
    private ArrayList<String> arrMTN_Credit_Hourly_sim_type,
            arrMTN_Credit_Monthly_sim_type,
            arrMTN_Credit_Daily_sim_type,
            arrMTN_Credit_Weekly_sim_type,
            arrMCI_Credit_Hourly_sim_type,
            arrMCI_Credit_Monthly_sim_type,
            arrMCI_Credit_Daily_sim_type,
            arrMCI_Credit_Weekly_sim_type,
            arrRTL_Credit_Hourly_sim_type,
            arrRTL_Credit_Monthly_sim_type,
            arrRTL_Credit_Weekly_sim_type,
            arrRTL_Credit_Daily_sim_type;

    /**
     * Credit name lists. The Daily ones are declared last here and are also created last in each
     * prefix block of initAll. Declaration order has no effect at run time, but a new name field
     * added to this group still needs its own line in initAll, or it stays null.
     */
    private ArrayList<String> arrMTN_Credit_Hourly_name,
            arrMTN_Credit_Monthly_name,
            arrMTN_Credit_Weekly_name,
            arrMCI_Credit_Hourly_name,
            arrMCI_Credit_Monthly_name,
            arrMCI_Credit_Weekly_name,
            arrRTL_Credit_Hourly_name,
            arrRTL_Credit_Monthly_name,
            arrRTL_Credit_Weekly_name,
            arrMCI_Credit_Daily_name,
            arrMTN_Credit_Daily_name,
            arrRTL_Credit_Daily_name;

    /**
     * Credit amount lists, kept as text. No parsing happens in this class, so ordering and summing
     * are left to readers. Compared as Strings, "1000" sorts before "999" because '1' precedes
     * '9', while parsed as integers the order is the reverse.
     */
    private ArrayList<String> arrMTN_Credit_Hourly_amount,
            arrMTN_Credit_Monthly_amount,
            arrMTN_Credit_Daily_amount,
            arrMTN_Credit_Weekly_amount,
            arrMCI_Credit_Hourly_amount,
            arrMCI_Credit_Monthly_amount,
            arrMCI_Credit_Daily_amount,
            arrMCI_Credit_Weekly_amount,
            arrRTL_Credit_Hourly_amount,
            arrRTL_Credit_Monthly_amount,
            arrRTL_Credit_Weekly_amount,
            arrRTL_Credit_Daily_amount;

    /**
     * Credit internet_type lists, stored as plain Strings; no fixed set of allowed values is
     * enforced here.
     */
    private ArrayList<String> arrMTN_Credit_Hourly_internet_type,
            arrMTN_Credit_Monthly_internet_type,
            arrMTN_Credit_Daily_internet_type,
            arrMTN_Credit_Weekly_internet_type,
            arrMCI_Credit_Hourly_internet_type,
            arrMCI_Credit_Monthly_internet_type,
            arrMCI_Credit_Daily_internet_type,
            arrMCI_Credit_Weekly_internet_type,
            arrRTL_Credit_Hourly_internet_type,
            arrRTL_Credit_Monthly_internet_type,
            arrRTL_Credit_Weekly_internet_type,
            arrRTL_Credit_Daily_internet_type;

    /**
     * Credit operator lists. The prefix is already part of each field name, yet nothing checks
     * that entries added to, say, arrMCI_Credit_Daily_operator agree with that prefix; the list
     * keeps exactly what was added.
     */
    private ArrayList<String> arrMTN_Credit_Hourly_operator,
            arrMTN_Credit_Monthly_operator,
            arrMTN_Credit_Daily_operator,
            arrMTN_Credit_Weekly_operator,
            arrMCI_Credit_Hourly_operator,
            arrMCI_Credit_Daily_operator,
            arrMCI_Credit_Monthly_operator,
            arrMCI_Credit_Weekly_operator,
            arrRTL_Credit_Monthly_operator,
            arrRTL_Credit_Weekly_operator,
            arrRTL_Credit_Hourly_operator,
            arrRTL_Credit_Daily_operator;


    /**
     * Permanent ID lists. initAll does not assign them, so on a new instance
     * getArrMTN_Permanent_Hourly_ID() returns null, and calling add on that result throws
     * NullPointerException; a setter has to supply a list first.
     */
    private ArrayList<String> arrMTN_Permanent_Hourly_ID,
            arrMTN_Permanent_Monthly_ID,
            arrMTN_Permanent_Daily_ID,
            arrMTN_Permanent_Weekly_ID,
            arrMCI_Permanent_Hourly_ID,
            arrMCI_Permanent_Monthly_ID,
            arrMCI_Permanent_Daily_ID,
            arrMCI_Permanent_Weekly_ID,
            arrRTL_Permanent_Hourly_ID,
            arrRTL_Permanent_Monthly_ID,
            arrRTL_Permanent_Weekly_ID,
            arrRTL_Permanent_Daily_ID;

    /**
     * Permanent sim_type lists, named like their Credit counterparts with Credit replaced by
     * Permanent. Code that reads one side maps to the other by that single word in the method
     * name, apart from the null start described above.
     */
    private ArrayList<String> arrMTN_Permanent_Hourly_sim_type,
            arrMTN_Permanent_Monthly_sim_type,
            arrMTN_Permanent_Daily_sim_type,
            arrMTN_Permanent_Weekly_sim_type,
            arrMCI_Permanent_Hourly_sim_type,
            arrMCI_Permanent_Monthly_sim_type,
            arrMCI_Permanent_Daily_sim_type,
            arrMCI_Permanent_Weekly_sim_type,
            arrRTL_Permanent_Hourly_sim_type,
            arrRTL_Permanent_Monthly_sim_type,
            arrRTL_Permanent_Weekly_sim_type,
            arrRTL_Permanent_Daily_sim_type;

    /**
     * Permanent name lists. As with the Credit names, the Daily fields come last in the
     * declaration, which changes nothing at run time.
     */
    private ArrayList<String> arrMTN_Permanent_Hourly_name,
            arrMTN_Permanent_Monthly_name,
            arrMTN_Permanent_Weekly_name,
            arrMCI_Permanent_Hourly_name,
            arrMCI_Permanent_Monthly_name,
            arrMCI_Permanent_Weekly_name,
            arrRTL_Permanent_Hourly_name,
            arrRTL_Permanent_Monthly_name,
            arrRTL_Permanent_Weekly_name,
            arrMTN_Permanent_Daily_name,
            arrRTL_Permanent_Daily_name,
            arrMCI_Permanent_Daily_name;

    /**
     * Permanent amount lists. Because they are null until set, a reader that loops over one
     * without a null check fails on a model where only initAll has run.
     */
    private ArrayList<String> arrMTN_Permanent_Hourly_amount,
            arrMTN_Permanent_Monthly_amount,
            arrMTN_Permanent_Daily_amount,
            arrMTN_Permanent_Weekly_amount,
            arrMCI_Permanent_Hourly_amount,
            arrMCI_Permanent_Monthly_amount,
            arrMCI_Permanent_Daily_amount,
            arrMCI_Permanent_Weekly_amount,
            arrRTL_Permanent_Hourly_amount,
            arrRTL_Permanent_Monthly_amount,
            arrRTL_Permanent_Weekly_amount,
            arrRTL_Permanent_Daily_amount;

    /**
     * Permanent internet_type lists. Two of these names are indented differently, which is layout
     * only.
     */
    private ArrayList<String> arrMTN_Permanent_Hourly_internet_type,
            arrMTN_Permanent_Monthly_internet_type,
            arrMTN_Permanent_Daily_internet_type,
            arrMTN_Permanent_Weekly_internet_type,
            arrMCI_Permanent_Hourly_internet_type,
            arrMCI_Permanent_Monthly_internet_type,
            arrMCI_Permanent_Daily_internet_type,
            arrMCI_Permanent_Weekly_internet_type,
             arrRTL_Permanent_Hourly_internet_type,
             arrRTL_Permanent_Monthly_internet_type,
            arrRTL_Permanent_Weekly_internet_type,
            arrRTL_Permanent_Daily_internet_type;

    /**
     * Permanent operator lists, the last of the twelve declaration groups. Each group holds twelve
     * fields: three prefixes times four periods.
     */
    private ArrayList<String> arrMTN_Permanent_Hourly_operator,
            arrMTN_Permanent_Monthly_operator,
            arrMTN_Permanent_Daily_operator,
            arrMTN_Permanent_Weekly_operator,
            arrMCI_Permanent_Hourly_operator,
            arrMCI_Permanent_Daily_operator,
            arrMCI_Permanent_Monthly_operator,
            arrMCI_Permanent_Weekly_operator,
            arrRTL_Permanent_Monthly_operator,
            arrRTL_Permanent_Weekly_operator,
            arrRTL_Permanent_Hourly_operator,
            arrRTL_Permanent_Daily_operator;

    /**
     * Assigns a new empty ArrayList to each of the 72 Credit fields, 24 per prefix, and leaves the
     * 72 Permanent fields as they are. It never reads the current values, so running it again
     * discards whatever the Credit lists held. A caller that kept a list from an earlier getter
     * still holds the old list, which no longer belongs to the model, so lists have to be fetched
     * again after each call.
     */
    public void initAll() {
        // MTN Credit block: the IDs for the four periods come first, then sim_type, three of the
        // four names, amounts, internet_type and operator, with the Daily name list last.
        arrMTN_Credit_Hourly_ID = new ArrayList<>();
        arrMTN_Credit_Monthly_ID = new ArrayList<>();
        arrMTN_Credit_Daily_ID = new ArrayList<>();
        arrMTN_Credit_Weekly_ID = new ArrayList<>();

        // Each call creates its own ArrayList, so after this method no two Credit fields share a
        // list, and adding to one never shows up in another.
        arrMTN_Credit_Hourly_sim_type = new ArrayList<>();
        arrMTN_Credit_Monthly_sim_type = new ArrayList<>();
        arrMTN_Credit_Daily_sim_type = new ArrayList<>();
        arrMTN_Credit_Weekly_sim_type = new ArrayList<>();

        // Only three MTN Credit name lists are created here; the Daily one is assigned at the end
        // of this block. Removing that later assignment would leave getArrMTN_Credit_Daily_name
        // returning null while its 23 siblings return empty lists.
        arrMTN_Credit_Hourly_name = new ArrayList<>();
        arrMTN_Credit_Monthly_name = new ArrayList<>();
        arrMTN_Credit_Weekly_name = new ArrayList<>();

        // Amount lists start empty, so size() is 0 and get(0) throws IndexOutOfBoundsException
        // until something is added.
        arrMTN_Credit_Hourly_amount = new ArrayList<>();
        arrMTN_Credit_Monthly_amount = new ArrayList<>();
        arrMTN_Credit_Daily_amount = new ArrayList<>();
        arrMTN_Credit_Weekly_amount = new ArrayList<>();

        // These new lists replace any set earlier through setters such as
        // setArrMTN_Credit_Hourly_internet_type, so setter calls made before initAll are lost.
        arrMTN_Credit_Hourly_internet_type = new ArrayList<>();
        arrMTN_Credit_Monthly_internet_type = new ArrayList<>();
        arrMTN_Credit_Daily_internet_type = new ArrayList<>();
        arrMTN_Credit_Weekly_internet_type = new ArrayList<>();

        // MTN Credit operator lists. The Credit operator fields are among those initAll covers,
        // unlike the Permanent operator fields, which it never assigns.
        arrMTN_Credit_Hourly_operator = new ArrayList<>();
        arrMTN_Credit_Monthly_operator = new ArrayList<>();
        arrMTN_Credit_Daily_operator = new ArrayList<>();
        arrMTN_Credit_Weekly_operator = new ArrayList<>();

        // Last MTN Credit assignment. From here on, all 24 MTN Credit fields hold distinct empty
        // lists.
        arrMTN_Credit_Daily_name = new ArrayList<>();

        // MCI Credit block, in the same order as the MTN block: IDs, sim_type, three names,
        // amounts, internet_type, operator, then the Daily name.
        arrMCI_Credit_Hourly_ID = new ArrayList<>();
        arrMCI_Credit_Monthly_ID = new ArrayList<>();
        arrMCI_Credit_Daily_ID = new ArrayList<>();
        arrMCI_Credit_Weekly_ID = new ArrayList<>();

        arrMCI_Credit_Hourly_sim_type = new ArrayList<>();
        arrMCI_Credit_Monthly_sim_type = new ArrayList<>();
        arrMCI_Credit_Daily_sim_type = new ArrayList<>();
        arrMCI_Credit_Weekly_sim_type = new ArrayList<>();

        // As in the MTN block, the MCI Daily name list is not among these three; it is created
        // after the operator lists.
        arrMCI_Credit_Hourly_name = new ArrayList<>();
        arrMCI_Credit_Monthly_name = new ArrayList<>();
        arrMCI_Credit_Weekly_name = new ArrayList<>();

        arrMCI_Credit_Hourly_amount = new ArrayList<>();
        arrMCI_Credit_Monthly_amount = new ArrayList<>();
        arrMCI_Credit_Daily_amount = new ArrayList<>();
        arrMCI_Credit_Weekly_amount = new ArrayList<>();

        arrMCI_Credit_Hourly_internet_type = new ArrayList<>();
        arrMCI_Credit_Monthly_internet_type = new ArrayList<>();
        arrMCI_Credit_Daily_internet_type = new ArrayList<>();
        arrMCI_Credit_Weekly_internet_type = new ArrayList<>();

        arrMCI_Credit_Hourly_operator = new ArrayList<>();
        arrMCI_Credit_Monthly_operator = new ArrayList<>();
        arrMCI_Credit_Daily_operator = new ArrayList<>();
        arrMCI_Credit_Weekly_operator = new ArrayList<>();

        // Completes the 24 MCI Credit lists.
        arrMCI_Credit_Daily_name = new ArrayList<>();

        // RTL Credit block, in the same order again. The declarations list RTL Weekly before RTL
        // Daily for several attributes, but the assignments here do not depend on that order.
        arrRTL_Credit_Hourly_ID = new ArrayList<>();
        arrRTL_Credit_Monthly_ID = new ArrayList<>();
        arrRTL_Credit_Daily_ID = new ArrayList<>();
        arrRTL_Credit_Weekly_ID = new ArrayList<>();

        arrRTL_Credit_Hourly_sim_type = new ArrayList<>();
        arrRTL_Credit_Monthly_sim_type = new ArrayList<>();
        arrRTL_Credit_Daily_sim_type = new ArrayList<>();
        arrRTL_Credit_Weekly_sim_type = new ArrayList<>();

        arrRTL_Credit_Hourly_name = new ArrayList<>();
        arrRTL_Credit_Monthly_name = new ArrayList<>();
        arrRTL_Credit_Weekly_name = new ArrayList<>();

        // Each assignment in this method stands alone, so reordering lines inside initAll changes
        // nothing as long as none is dropped or duplicated.
        arrRTL_Credit_Hourly_amount = new ArrayList<>();
        arrRTL_Credit_Monthly_amount = new ArrayList<>();
        arrRTL_Credit_Daily_amount = new ArrayList<>();
        arrRTL_Credit_Weekly_amount = new ArrayList<>();

        arrRTL_Credit_Hourly_internet_type = new ArrayList<>();
        arrRTL_Credit_Monthly_internet_type = new ArrayList<>();
        arrRTL_Credit_Daily_internet_type = new ArrayList<>();
        arrRTL_Credit_Weekly_internet_type = new ArrayList<>();

        arrRTL_Credit_Hourly_operator = new ArrayList<>();
        arrRTL_Credit_Monthly_operator = new ArrayList<>();
        arrRTL_Credit_Daily_operator = new ArrayList<>();
        arrRTL_Credit_Weekly_operator = new ArrayList<>();

        // Final assignment. On return, all 72 Credit getters yield empty, non-null lists, and the
        // Permanent getters still return whatever a setter stored, or null.
        arrRTL_Credit_Daily_name = new ArrayList<>();
    }

    /**
     * Returns the field itself, not a copy, so an add or clear on the result changes the model
     * directly and is seen by every other holder of the same reference. Before initAll, or after
     * the field was set to null, the result is null.
     */
    public ArrayList<String> getArrMTN_Credit_Daily_amount() {
        return arrMTN_Credit_Daily_amount;
    }

    /**
     * IDs are not checked for uniqueness: adding "5" twice leaves size() at 2, and indexOf("5")
     * finds only the first one, at index 0.
     */
    public ArrayList<String> getArrMTN_Credit_Daily_ID() {
        return arrMTN_Credit_Daily_ID;
    }

    /**
     * The result stays the same object across calls until a setter or initAll replaces the field,
     * so a cached reference matches the model only between such calls.
     */
    public ArrayList<String> getArrMTN_Credit_Daily_name() {
        return arrMTN_Credit_Daily_name;
    }

    public ArrayList<String> getArrMTN_Credit_Daily_sim_type() {
        return arrMTN_Credit_Daily_sim_type;
    }

    public ArrayList<String> getArrMTN_Credit_Hourly_amount() {
        return arrMTN_Credit_Hourly_amount;
    }

    public ArrayList<String> getArrMTN_Credit_Hourly_ID() {
        return arrMTN_Credit_Hourly_ID;
    }

    /**
     * Iterating the returned list with a for-each loop while adding to it through this getter
     * throws ConcurrentModificationException, since ArrayList iterators fail fast on structural
     * change.
     */
    public ArrayList<String> getArrMTN_Credit_Hourly_internet_type() {
        return arrMTN_Credit_Hourly_internet_type;
    }

    public ArrayList<String> getArrMTN_Credit_Daily_internet_type() {
        return arrMTN_Credit_Daily_internet_type;
    }

    public ArrayList<String> getArrMTN_Credit_Hourly_name() {
        return arrMTN_Credit_Hourly_name;
    }

    public ArrayList<String> getArrMTN_Credit_Hourly_sim_type() {
        return arrMTN_Credit_Hourly_sim_type;
    }

    /**
     * Amounts come back as the exact Strings stored, with any spaces or separators intact. A value
     * like "1,000" makes Integer.parseInt throw NumberFormatException.
     */
    public ArrayList<String> getArrMTN_Credit_Monthly_amount() {
        return arrMTN_Credit_Monthly_amount;
    }

    public ArrayList<String> getArrMTN_Credit_Monthly_ID() {
        return arrMTN_Credit_Monthly_ID;
    }

    public ArrayList<String> getArrMTN_Credit_Monthly_name() {
        return arrMTN_Credit_Monthly_name;
    }

    public ArrayList<String> getArrMTN_Credit_Monthly_sim_type() {
        return arrMTN_Credit_Monthly_sim_type;
    }

    public ArrayList<String> getArrMTN_Credit_Weekly_amount() {
        return arrMTN_Credit_Weekly_amount;
    }

    /**
     * After initAll, the Weekly and Daily lists are separate objects, so an ID added to the Weekly
     * list does not appear when the Daily one is read.
     */
    public ArrayList<String> getArrMTN_Credit_Weekly_ID() {
        return arrMTN_Credit_Weekly_ID;
    }

    public ArrayList<String> getArrMTN_Credit_Weekly_name() {
        return arrMTN_Credit_Weekly_name;
    }

    public ArrayList<String> getArrMTN_Credit_Monthly_internet_type() {
        return arrMTN_Credit_Monthly_internet_type;
    }

    public ArrayList<String> getArrMTN_Credit_Weekly_sim_type() {
        return arrMTN_Credit_Weekly_sim_type;
    }

    /**
     * Stores the caller's list as given, with no copy and no null check. Later edits the caller
     * makes to that list appear through getArrMTN_Credit_Daily_amount, and passing null makes that
     * getter return null.
     */
    public void setArrMTN_Credit_Daily_amount(ArrayList<String> arrMTN_Credit_Daily_amount) {
        this.arrMTN_Credit_Daily_amount = arrMTN_Credit_Daily_amount;
    }

    /**
     * Replaces only the ID list; the other five MTN Credit Daily lists keep their contents.
     * Setting a 3-entry ID list while the name list holds 5 leaves indexes 3 and 4 valid for
     * names, but get(3) on the IDs throws IndexOutOfBoundsException. Readers that pair lists by
     * index rely on callers keeping the sizes equal.
     */
    public void setArrMTN_Credit_Daily_ID(ArrayList<String> arrMTN_Credit_Daily_ID) {
        this.arrMTN_Credit_Daily_ID = arrMTN_Credit_Daily_ID;
    }

    /**
     * Order with initAll matters. A list set here and then followed by initAll is replaced by a
     * new empty list, so this setter takes effect only when called after initAll.
     */
    public void setArrMTN_Credit_Daily_name(ArrayList<String> arrMTN_Credit_Daily_name) {
        this.arrMTN_Credit_Daily_name = arrMTN_Credit_Daily_name;
    }

    public void setArrMTN_Credit_Daily_sim_type(ArrayList<String> arrMTN_Credit_Daily_sim_type) {
        this.arrMTN_Credit_Daily_sim_type = arrMTN_Credit_Daily_sim_type;
    }

    /**
     * Passing the same ArrayList to two setters, for example this one and
     * setArrMTN_Credit_Hourly_ID, makes both fields refer to one list, so an entry added through
     * either getter appears in both.
     */
    public void setArrMTN_Credit_Hourly_amount(ArrayList<String> arrMTN_Credit_Hourly_amount) {
        this.arrMTN_Credit_Hourly_amount = arrMTN_Credit_Hourly_amount;
    }

    public void setArrMTN_Credit_Hourly_ID(ArrayList<String> arrMTN_Credit_Hourly_ID) {
        this.arrMTN_Credit_Hourly_ID = arrMTN_Credit_Hourly_ID;
    }

    public ArrayList<String> getArrMTN_Credit_Weekly_internet_type() {
        return arrMTN_Credit_Weekly_internet_type;
    }

    public void setArrMTN_Credit_Daily_internet_type(ArrayList<String> arrMTN_Credit_Daily_internet_type) {
        this.arrMTN_Credit_Daily_internet_type = arrMTN_Credit_Daily_internet_type;
    }

    public void setArrMTN_Credit_Hourly_name(ArrayList<String> arrMTN_Credit_Hourly_name) {
        this.arrMTN_Credit_Hourly_name = arrMTN_Credit_Hourly_name;
    }

    public void setArrMTN_Credit_Hourly_internet_type(ArrayList<String> arrMTN_Credit_Hourly_internet_type) {
        this.arrMTN_Credit_Hourly_internet_type = arrMTN_Credit_Hourly_internet_type;
    }

    public void setArrMTN_Credit_Hourly_sim_type(ArrayList<String> arrMTN_Credit_Hourly_sim_type) {
        this.arrMTN_Credit_Hourly_sim_type = arrMTN_Credit_Hourly_sim_type;
    }

    public void setArrMTN_Credit_Monthly_amount(ArrayList<String> arrMTN_Credit_Monthly_amount) {
        this.arrMTN_Credit_Monthly_amount = arrMTN_Credit_Monthly_amount;
    }

    public void setArrMTN_Credit_Monthly_ID(ArrayList<String> arrMTN_Credit_Monthly_ID) {
        this.arrMTN_Credit_Monthly_ID = arrMTN_Credit_Monthly_ID;
    }

    public void setArrMTN_Credit_Monthly_name(ArrayList<String> arrMTN_Credit_Monthly_name) {
        this.arrMTN_Credit_Monthly_name = arrMTN_Credit_Monthly_name;
    }

    public void setArrMTN_Credit_Monthly_internet_type(ArrayList<String> arrMTN_Credit_Monthly_internet_type) {
        this.arrMTN_Credit_Monthly_internet_type = arrMTN_Credit_Monthly_internet_type;
    }

    public void setArrMTN_Credit_Monthly_sim_type(ArrayList<String> arrMTN_Credit_Monthly_sim_type) {
        this.arrMTN_Credit_Monthly_sim_type = arrMTN_Credit_Monthly_sim_type;
    }

    public void setArrMTN_Credit_Weekly_amount(ArrayList<String> arrMTN_Credit_Weekly_amount) {
        this.arrMTN_Credit_Weekly_amount = arrMTN_Credit_Weekly_amount;
    }

    public void setArrMTN_Credit_Weekly_ID(ArrayList<String> arrMTN_Credit_Weekly_ID) {
        this.arrMTN_Credit_Weekly_ID = arrMTN_Credit_Weekly_ID;
    }

    public void setArrMTN_Credit_Weekly_name(ArrayList<String> arrMTN_Credit_Weekly_name) {
        this.arrMTN_Credit_Weekly_name = arrMTN_Credit_Weekly_name;
    }

    public void setArrMTN_Credit_Weekly_sim_type(ArrayList<String> arrMTN_Credit_Weekly_sim_type) {
        this.arrMTN_Credit_Weekly_sim_type = arrMTN_Credit_Weekly_sim_type;
    }

    /**
     * MCI Credit getters start here. The declared return type is ArrayList rather than List, so
     * callers may use ArrayList-only methods such as ensureCapacity, and changing a field's type
     * would change the matching getter and setter signatures.
     */
    public ArrayList<String> getArrMCI_Credit_Daily_amount() {
        return arrMCI_Credit_Daily_amount;
    }

    public ArrayList<String> getArrMCI_Credit_Daily_ID() {
        return arrMCI_Credit_Daily_ID;
    }

    public ArrayList<String> getArrMCI_Credit_Daily_internet_type() {
        return arrMCI_Credit_Daily_internet_type;
    }

    public ArrayList<String> getArrMCI_Credit_Daily_name() {
        return arrMCI_Credit_Daily_name;
    }

    public ArrayList<String> getArrMCI_Credit_Daily_operator() {
        return arrMCI_Credit_Daily_operator;
    }

    public ArrayList<String> getArrMCI_Credit_Daily_sim_type() {
        return arrMCI_Credit_Daily_sim_type;
    }

    /**
     * Calling remove(0) on this list shifts each later entry down one index. The MCI Credit Hourly
     * lists stay paired by index only if the same index is removed from each of them.
     */
    public ArrayList<String> getArrMCI_Credit_Hourly_amount() {
        return arrMCI_Credit_Hourly_amount;
    }

    public ArrayList<String> getArrMCI_Credit_Hourly_ID() {
        return arrMCI_Credit_Hourly_ID;
    }

    public ArrayList<String> getArrMCI_Credit_Hourly_internet_type() {
        return arrMCI_Credit_Hourly_internet_type;
    }

    public ArrayList<String> getArrMCI_Credit_Hourly_name() {
        return arrMCI_Credit_Hourly_name;
    }

    public ArrayList<String> getArrMCI_Credit_Hourly_operator() {
        return arrMCI_Credit_Hourly_operator;
    }

    public ArrayList<String> getArrMCI_Credit_Hourly_sim_type() {
        return arrMCI_Credit_Hourly_sim_type;
    }

    /**
     * Sorting this list in place with Collections.sort reorders it for every holder, and it breaks
     * any index pairing with the other MCI Credit Monthly lists unless they are reordered the same
     * way.
     */
    public ArrayList<String> getArrMCI_Credit_Monthly_amount() {
        return arrMCI_Credit_Monthly_amount;
    }

    public ArrayList<String> getArrMCI_Credit_Monthly_ID() {
        return arrMCI_Credit_Monthly_ID;
    }

    public ArrayList<String> getArrMCI_Credit_Monthly_internet_type() {
        return arrMCI_Credit_Monthly_internet_type;
    }

    public ArrayList<String> getArrMCI_Credit_Monthly_name() {
        return arrMCI_Credit_Monthly_name;
    }

    public ArrayList<String> getArrMCI_Credit_Monthly_operator() {
        return arrMCI_Credit_Monthly_operator;
    }

    public ArrayList<String> getArrMCI_Credit_Monthly_sim_type() {
        return arrMCI_Credit_Monthly_sim_type;
    }

    public ArrayList<String> getArrMCI_Credit_Weekly_amount() {
        return arrMCI_Credit_Weekly_amount;
    }

    /**
     * A setter for an MTN Credit field placed among the MCI Credit getters. It behaves like the
     * other setters; position in the class has no effect.
     */
    public void setArrMTN_Credit_Weekly_internet_type(ArrayList<String> arrMTN_Credit_Weekly_internet_type) {
        this.arrMTN_Credit_Weekly_internet_type = arrMTN_Credit_Weekly_internet_type;
    }

    public ArrayList<String> getArrMCI_Credit_Weekly_ID() {
        return arrMCI_Credit_Weekly_ID;
    }

    /**
     * Once initAll has run, this returns an empty list, not null, even if no MCI Weekly data was
     * ever added, so emptiness alone does not show whether loading happened.
     */
    public ArrayList<String> getArrMCI_Credit_Weekly_internet_type() {
        return arrMCI_Credit_Weekly_internet_type;
    }

    public ArrayList<String> getArrMCI_Credit_Weekly_name() {
        return arrMCI_Credit_Weekly_name;
    }

    public ArrayList<String> getArrMCI_Credit_Weekly_operator() {
        return arrMCI_Credit_Weekly_operator;
    }

    public ArrayList<String> getArrMCI_Credit_Weekly_sim_type() {
        return arrMCI_Credit_Weekly_sim_type;
    }

    /**
     * The four MTN Credit operator getters come after the MCI Credit getters. They return lists
     * that initAll created, like the rest of the MTN Credit fields.
     */
    public ArrayList<String> getArrMTN_Credit_Daily_operator() {
        return arrMTN_Credit_Daily_operator;
    }

    public ArrayList<String> getArrMTN_Credit_Hourly_operator() {
        return arrMTN_Credit_Hourly_operator;
    }

    public ArrayList<String> getArrMTN_Credit_Monthly_operator() {
        return arrMTN_Credit_Monthly_operator;
    }

    public ArrayList<String> getArrMTN_Credit_Weekly_operator() {
        return arrMTN_Credit_Weekly_operator;
    }

    /**
     * MCI Credit setters begin here. Each assigns one field and returns nothing, so the entries of
     * the replaced list stay reachable only through a reference taken before the call.
     */
    public void setArrMCI_Credit_Daily_amount(ArrayList<String> arrMCI_Credit_Daily_amount) {
        this.arrMCI_Credit_Daily_amount = arrMCI_Credit_Daily_amount;
    }

    public void setArrMCI_Credit_Daily_ID(ArrayList<String> arrMCI_Credit_Daily_ID) {
        this.arrMCI_Credit_Daily_ID = arrMCI_Credit_Daily_ID;
    }

    public void setArrMCI_Credit_Daily_internet_type(ArrayList<String> arrMCI_Credit_Daily_internet_type) {
        this.arrMCI_Credit_Daily_internet_type = arrMCI_Credit_Daily_internet_type;
    }

    public void setArrMCI_Credit_Daily_name(ArrayList<String> arrMCI_Credit_Daily_name) {
        this.arrMCI_Credit_Daily_name = arrMCI_Credit_Daily_name;
    }

    /**
     * A list passed here may contain null elements, which ArrayList permits. get(i) then returns
     * null to readers, and a call such as get(i).length() on it throws NullPointerException.
     */
    public void setArrMCI_Credit_Daily_operator(ArrayList<String> arrMCI_Credit_Daily_operator) {
        this.arrMCI_Credit_Daily_operator = arrMCI_Credit_Daily_operator;
    }

    public void setArrMCI_Credit_Daily_sim_type(ArrayList<String> arrMCI_Credit_Daily_sim_type) {
        this.arrMCI_Credit_Daily_sim_type = arrMCI_Credit_Daily_sim_type;
    }

    /**
     * Setting null here and then calling initAll brings back an empty list, since MCI Credit
     * fields are among those initAll assigns.
     */
    public void setArrMCI_Credit_Hourly_amount(ArrayList<String> arrMCI_Credit_Hourly_amount) {
        this.arrMCI_Credit_Hourly_amount = arrMCI_Credit_Hourly_amount;
    }

    public void setArrMCI_Credit_Hourly_ID(ArrayList<String> arrMCI_Credit_Hourly_ID) {
        this.arrMCI_Credit_Hourly_ID = arrMCI_Credit_Hourly_ID;
    }

    public void setArrMCI_Credit_Hourly_internet_type(ArrayList<String> arrMCI_Credit_Hourly_internet_type) {
        this.arrMCI_Credit_Hourly_internet_type = arrMCI_Credit_Hourly_internet_type;
    }

    public void setArrMCI_Credit_Hourly_name(ArrayList<String> arrMCI_Credit_Hourly_name) {
        this.arrMCI_Credit_Hourly_name = arrMCI_Credit_Hourly_name;
    }

    public void setArrMCI_Credit_Hourly_operator(ArrayList<String> arrMCI_Credit_Hourly_operator) {
        this.arrMCI_Credit_Hourly_operator = arrMCI_Credit_Hourly_operator;
    }

    public void setArrMCI_Credit_Hourly_sim_type(ArrayList<String> arrMCI_Credit_Hourly_sim_type) {
        this.arrMCI_Credit_Hourly_sim_type = arrMCI_Credit_Hourly_sim_type;
    }

    public void setArrMCI_Credit_Monthly_amount(ArrayList<String> arrMCI_Credit_Monthly_amount) {
        this.arrMCI_Credit_Monthly_amount = arrMCI_Credit_Monthly_amount;
    }

    public void setArrMCI_Credit_Monthly_ID(ArrayList<String> arrMCI_Credit_Monthly_ID) {
        this.arrMCI_Credit_Monthly_ID = arrMCI_Credit_Monthly_ID;
    }

    public void setArrMCI_Credit_Monthly_internet_type(ArrayList<String> arrMCI_Credit_Monthly_internet_type) {
        this.arrMCI_Credit_Monthly_internet_type = arrMCI_Credit_Monthly_internet_type;
    }

    public void setArrMCI_Credit_Monthly_name(ArrayList<String> arrMCI_Credit_Monthly_name){
        this.arrMCI_Credit_Monthly_name = arrMCI_Credit_Monthly_name;
    }

    public void setArrMCI_Credit_Monthly_operator(ArrayList<String> arrMCI_Credit_Monthly_operator) {
        this.arrMCI_Credit_Monthly_operator = arrMCI_Credit_Monthly_operator;
    }

    public void setArrMCI_Credit_Monthly_sim_type(ArrayList<String> arrMCI_Credit_Monthly_sim_type) {
        this.arrMCI_Credit_Monthly_sim_type = arrMCI_Credit_Monthly_sim_type;
    }

    public void setArrMCI_Credit_Weekly_amount(ArrayList<String> arrMCI_Credit_Weekly_amount) {
        this.arrMCI_Credit_Weekly_amount = arrMCI_Credit_Weekly_amount;
    }

    public void setArrMCI_Credit_Weekly_ID(ArrayList<String> arrMCI_Credit_Weekly_ID) {
        this.arrMCI_Credit_Weekly_ID = arrMCI_Credit_Weekly_ID;
    }

    public void setArrMCI_Credit_Weekly_internet_type(ArrayList<String> arrMCI_Credit_Weekly_internet_type) {
        this.arrMCI_Credit_Weekly_internet_type = arrMCI_Credit_Weekly_internet_type;
    }

    public void setArrMCI_Credit_Weekly_name(ArrayList<String> arrMCI_Credit_Weekly_name) {
        this.arrMCI_Credit_Weekly_name = arrMCI_Credit_Weekly_name;
    }

    public void setArrMCI_Credit_Weekly_operator(ArrayList<String> arrMCI_Credit_Weekly_operator) {
        this.arrMCI_Credit_Weekly_operator = arrMCI_Credit_Weekly_operator;
    }

    public void setArrMCI_Credit_Weekly_sim_type(ArrayList<String> arrMCI_Credit_Weekly_sim_type) {
        this.arrMCI_Credit_Weekly_sim_type = arrMCI_Credit_Weekly_sim_type;
    }

    /**
     * Setting an MTN Credit operator list to one that an MCI field already holds would share
     * entries across prefixes, since the model keeps references, not contents.
     */
    public void setArrMTN_Credit_Daily_operator(ArrayList<String> arrMTN_Credit_Daily_operator) {
        this.arrMTN_Credit_Daily_operator = arrMTN_Credit_Daily_operator;
    }

    public void setArrMTN_Credit_Hourly_operator(ArrayList<String> arrMTN_Credit_Hourly_operator) {
        this.arrMTN_Credit_Hourly_operator = arrMTN_Credit_Hourly_operator;
    }

    public void setArrMTN_Credit_Monthly_operator(ArrayList<String> arrMTN_Credit_Monthly_operator) {
        this.arrMTN_Credit_Monthly_operator = arrMTN_Credit_Monthly_operator;
    }

    public void setArrMTN_Credit_Weekly_operator(ArrayList<String> arrMTN_Credit_Weekly_operator) {
        this.arrMTN_Credit_Weekly_operator = arrMTN_Credit_Weekly_operator;
    }

    /**
     * MTN Permanent getters start here. initAll leaves Permanent fields alone, so this returns
     * null on any instance where setArrMTN_Permanent_Daily_amount has not been called, and code
     * that iterates the result directly depends on that setter having run.
     */
    public ArrayList<String> getArrMTN_Permanent_Daily_amount() {
        return arrMTN_Permanent_Daily_amount;
    }

    public ArrayList<String> getArrMTN_Permanent_Daily_ID() {
        return arrMTN_Permanent_Daily_ID;
    }

    public ArrayList<String> getArrMTN_Permanent_Daily_internet_type() {
        return arrMTN_Permanent_Daily_internet_type;
    }

    public ArrayList<String> getArrMTN_Permanent_Daily_name() {
        return arrMTN_Permanent_Daily_name;
    }

    public ArrayList<String> getArrMTN_Permanent_Daily_operator() {
        return arrMTN_Permanent_Daily_operator;
    }

    public ArrayList<String> getArrMTN_Permanent_Daily_sim_type() {
        return arrMTN_Permanent_Daily_sim_type;
    }

    /**
     * Unlike its Credit twin getArrMTN_Credit_Hourly_amount, this getter has no initAll fallback,
     * so code that switches between the two needs a null check only on this side.
     */
    public ArrayList<String> getArrMTN_Permanent_Hourly_amount() {
        return arrMTN_Permanent_Hourly_amount;
    }

    /**
     * Like the Credit ID lists, the Permanent ID list accepts duplicates. With no initAll
     * coverage, an empty list here only ever comes from a setter that passed one.
     */
    public ArrayList<String> getArrMTN_Permanent_Hourly_ID() {
        return arrMTN_Permanent_Hourly_ID;
    }

    public ArrayList<String> getArrMTN_Permanent_Hourly_internet_type() {
        return arrMTN_Permanent_Hourly_internet_type;
    }

    public ArrayList<String> getArrMTN_Permanent_Hourly_name() {
        return arrMTN_Permanent_Hourly_name;
    }

    public ArrayList<String> getArrMTN_Permanent_Hourly_operator() {
        return arrMTN_Permanent_Hourly_operator;
    }

    public ArrayList<String> getArrMTN_Permanent_Hourly_sim_type() {
        return arrMTN_Permanent_Hourly_sim_type;
    }

    public ArrayList<String> getArrMTN_Permanent_Monthly_amount() {
        return arrMTN_Permanent_Monthly_amount;
    }

    public ArrayList<String> getArrMTN_Permanent_Monthly_ID() {
        return arrMTN_Permanent_Monthly_ID;
    }

    public ArrayList<String> getArrMTN_Permanent_Monthly_internet_type() {
        return arrMTN_Permanent_Monthly_internet_type;
    }

    public ArrayList<String> getArrMTN_Permanent_Monthly_name() {
        return arrMTN_Permanent_Monthly_name;
    }

    public ArrayList<String> getArrMTN_Permanent_Monthly_operator() {
        return arrMTN_Permanent_Monthly_operator;
    }

    public ArrayList<String> getArrMTN_Permanent_Monthly_sim_type() {
        return arrMTN_Permanent_Monthly_sim_type;
    }

    public ArrayList<String> getArrMTN_Permanent_Weekly_amount() {
        return arrMTN_Permanent_Weekly_amount;
    }

    public ArrayList<String> getArrMTN_Permanent_Weekly_ID() {
        return arrMTN_Permanent_Weekly_ID;
    }

    public ArrayList<String> getArrMTN_Permanent_Weekly_internet_type() {
        return arrMTN_Permanent_Weekly_internet_type;
    }

    public ArrayList<String> getArrMTN_Permanent_Weekly_name() {
        return arrMTN_Permanent_Weekly_name;
    }

    public ArrayList<String> getArrMTN_Permanent_Weekly_operator() {
        return arrMTN_Permanent_Weekly_operator;
    }

    public ArrayList<String> getArrMTN_Permanent_Weekly_sim_type() {
        return arrMTN_Permanent_Weekly_sim_type;
    }

    /**
     * MTN Permanent setters. For these fields, a setter is the only member that can make the
     * getter return a list instead of null, and the caller keeps its own reference to the list it
     * passes in.
     */
    public void setArrMTN_Permanent_Daily_amount(ArrayList<String> arrMTN_Permanent_Daily_amount) {
        this.arrMTN_Permanent_Daily_amount = arrMTN_Permanent_Daily_amount;
    }

    /**
     * Passing a list that a Credit field already holds makes the Credit and Permanent sides share
     * it, so clearing it through either getter empties both.
     */
    public void setArrMTN_Permanent_Daily_ID(ArrayList<String> arrMTN_Permanent_Daily_ID) {
        this.arrMTN_Permanent_Daily_ID = arrMTN_Permanent_Daily_ID;
    }

    public void setArrMTN_Permanent_Daily_internet_type(ArrayList<String> arrMTN_Permanent_Daily_internet_type) {
        this.arrMTN_Permanent_Daily_internet_type = arrMTN_Permanent_Daily_internet_type;
    }

    public void setArrMTN_Permanent_Daily_name(ArrayList<String> arrMTN_Permanent_Daily_name) {
        this.arrMTN_Permanent_Daily_name = arrMTN_Permanent_Daily_name;
    }

    public void setArrMTN_Permanent_Daily_operator(ArrayList<String> arrMTN_Permanent_Daily_operator) {
        this.arrMTN_Permanent_Daily_operator = arrMTN_Permanent_Daily_operator;
    }

    public void setArrMTN_Permanent_Daily_sim_type(ArrayList<String> arrMTN_Permanent_Daily_sim_type) {
        this.arrMTN_Permanent_Daily_sim_type = arrMTN_Permanent_Daily_sim_type;
    }

    /**
     * Replaces only the MTN Permanent Hourly amount list; the MTN Credit Hourly amount list is a
     * different field and is unaffected.
     */
    public void setArrMTN_Permanent_Hourly_amount(ArrayList<String> arrMTN_Permanent_Hourly_amount) {
        this.arrMTN_Permanent_Hourly_amount = arrMTN_Permanent_Hourly_amount;
    }

    public void setArrMTN_Permanent_Hourly_ID(ArrayList<String> arrMTN_Permanent_Hourly_ID) {
        this.arrMTN_Permanent_Hourly_ID = arrMTN_Permanent_Hourly_ID;
    }

    public void setArrMTN_Permanent_Hourly_internet_type(ArrayList<String> arrMTN_Permanent_Hourly_internet_type) {
        this.arrMTN_Permanent_Hourly_internet_type = arrMTN_Permanent_Hourly_internet_type;
    }

    public void setArrMTN_Permanent_Hourly_name(ArrayList<String> arrMTN_Permanent_Hourly_name) {
        this.arrMTN_Permanent_Hourly_name = arrMTN_Permanent_Hourly_name;
    }

    public void setArrMTN_Permanent_Hourly_operator(ArrayList<String> arrMTN_Permanent_Hourly_operator) {
        this.arrMTN_Permanent_Hourly_operator = arrMTN_Permanent_Hourly_operator;
    }

    public void setArrMTN_Permanent_Hourly_sim_type(ArrayList<String> arrMTN_Permanent_Hourly_sim_type) {
        this.arrMTN_Permanent_Hourly_sim_type = arrMTN_Permanent_Hourly_sim_type;
    }

    public void setArrMTN_Permanent_Monthly_amount(ArrayList<String> arrMTN_Permanent_Monthly_amount) {
        this.arrMTN_Permanent_Monthly_amount = arrMTN_Permanent_Monthly_amount;
    }

    public void setArrMTN_Permanent_Monthly_ID(ArrayList<String> arrMTN_Permanent_Monthly_ID) {
        this.arrMTN_Permanent_Monthly_ID = arrMTN_Permanent_Monthly_ID;
    }

    public void setArrMTN_Permanent_Monthly_internet_type(ArrayList<String> arrMTN_Permanent_Monthly_internet_type) {
        this.arrMTN_Permanent_Monthly_internet_type = arrMTN_Permanent_Monthly_internet_type;
    }

    public void setArrMTN_Permanent_Monthly_name(ArrayList<String> arrMTN_Permanent_Monthly_name) {
        this.arrMTN_Permanent_Monthly_name = arrMTN_Permanent_Monthly_name;
    }

    public void setArrMTN_Permanent_Monthly_operator(ArrayList<String> arrMTN_Permanent_Monthly_operator) {
        this.arrMTN_Permanent_Monthly_operator = arrMTN_Permanent_Monthly_operator;
    }

    public void setArrMTN_Permanent_Monthly_sim_type(ArrayList<String> arrMTN_Permanent_Monthly_sim_type) {
        this.arrMTN_Permanent_Monthly_sim_type = arrMTN_Permanent_Monthly_sim_type;
    }

    public void setArrMTN_Permanent_Weekly_amount(ArrayList<String> arrMTN_Permanent_Weekly_amount) {
        this.arrMTN_Permanent_Weekly_amount = arrMTN_Permanent_Weekly_amount;
    }

    public void setArrMTN_Permanent_Weekly_ID(ArrayList<String> arrMTN_Permanent_Weekly_ID) {
        this.arrMTN_Permanent_Weekly_ID = arrMTN_Permanent_Weekly_ID;
    }

    public void setArrMTN_Permanent_Weekly_internet_type(ArrayList<String> arrMTN_Permanent_Weekly_internet_type) {
        this.arrMTN_Permanent_Weekly_internet_type = arrMTN_Permanent_Weekly_internet_type;
    }

    public void setArrMTN_Permanent_Weekly_name(ArrayList<String> arrMTN_Permanent_Weekly_name) {
        this.arrMTN_Permanent_Weekly_name = arrMTN_Permanent_Weekly_name;
    }

    public void setArrMTN_Permanent_Weekly_operator(ArrayList<String> arrMTN_Permanent_Weekly_operator) {
        this.arrMTN_Permanent_Weekly_operator = arrMTN_Permanent_Weekly_operator;
    }

    public void setArrMTN_Permanent_Weekly_sim_type(ArrayList<String> arrMTN_Permanent_Weekly_sim_type) {
        this.arrMTN_Permanent_Weekly_sim_type = arrMTN_Permanent_Weekly_sim_type;
    }

    /**
     * MCI Permanent setters appear before their getters, which has no effect on calls. Calling
     * initAll after these does not undo them, because initAll assigns Credit fields only.
     */
    public void setArrMCI_Permanent_Daily_amount(ArrayList<String> arrMCI_Permanent_Daily_amount) {
        this.arrMCI_Permanent_Daily_amount = arrMCI_Permanent_Daily_amount;
    }

    public void setArrMCI_Permanent_Daily_ID(ArrayList<String> arrMCI_Permanent_Daily_ID) {
        this.arrMCI_Permanent_Daily_ID = arrMCI_Permanent_Daily_ID;
    }

    public void setArrMCI_Permanent_Daily_internet_type(ArrayList<String> arrMCI_Permanent_Daily_internet_type) {
        this.arrMCI_Permanent_Daily_internet_type = arrMCI_Permanent_Daily_internet_type;
    }

    public void setArrMCI_Permanent_Daily_name(ArrayList<String> arrMCI_Permanent_Daily_name) {
        this.arrMCI_Permanent_Daily_name = arrMCI_Permanent_Daily_name;
    }

    public void setArrMCI_Permanent_Daily_operator(ArrayList<String> arrMCI_Permanent_Daily_operator) {
        this.arrMCI_Permanent_Daily_operator = arrMCI_Permanent_Daily_operator;
    }

    public void setArrMCI_Permanent_Daily_sim_type(ArrayList<String> arrMCI_Permanent_Daily_sim_type) {
        this.arrMCI_Permanent_Daily_sim_type = arrMCI_Permanent_Daily_sim_type;
    }

    public void setArrMCI_Permanent_Hourly_amount(ArrayList<String> arrMCI_Permanent_Hourly_amount) {
        this.arrMCI_Permanent_Hourly_amount = arrMCI_Permanent_Hourly_amount;
    }

    public void setArrMCI_Permanent_Hourly_ID(ArrayList<String> arrMCI_Permanent_Hourly_ID) {
        this.arrMCI_Permanent_Hourly_ID = arrMCI_Permanent_Hourly_ID;
    }

    public void setArrMCI_Permanent_Hourly_internet_type(ArrayList<String> arrMCI_Permanent_Hourly_internet_type) {
        this.arrMCI_Permanent_Hourly_internet_type = arrMCI_Permanent_Hourly_internet_type;
    }

    public void setArrMCI_Permanent_Hourly_name(ArrayList<String> arrMCI_Permanent_Hourly_name) {
        this.arrMCI_Permanent_Hourly_name = arrMCI_Permanent_Hourly_name;
    }

    public void setArrMCI_Permanent_Hourly_operator(ArrayList<String> arrMCI_Permanent_Hourly_operator) {
        this.arrMCI_Permanent_Hourly_operator = arrMCI_Permanent_Hourly_operator;
    }

    public void setArrMCI_Permanent_Hourly_sim_type(ArrayList<String> arrMCI_Permanent_Hourly_sim_type) {
        this.arrMCI_Permanent_Hourly_sim_type = arrMCI_Permanent_Hourly_sim_type;
    }

    public void setArrMCI_Permanent_Monthly_amount(ArrayList<String> arrMCI_Permanent_Monthly_amount) {
        this.arrMCI_Permanent_Monthly_amount = arrMCI_Permanent_Monthly_amount;
    }

    public void setArrMCI_Permanent_Monthly_ID(ArrayList<String> arrMCI_Permanent_Monthly_ID) {
        this.arrMCI_Permanent_Monthly_ID = arrMCI_Permanent_Monthly_ID;
    }

    public void setArrMCI_Permanent_Monthly_internet_type(ArrayList<String> arrMCI_Permanent_Monthly_internet_type) {
        this.arrMCI_Permanent_Monthly_internet_type = arrMCI_Permanent_Monthly_internet_type;
    }

    public void setArrMCI_Permanent_Monthly_name(ArrayList<String> arrMCI_Permanent_Monthly_name) {
        this.arrMCI_Permanent_Monthly_name = arrMCI_Permanent_Monthly_name;
    }

    public void setArrMCI_Permanent_Monthly_operator(ArrayList<String> arrMCI_Permanent_Monthly_operator) {
        this.arrMCI_Permanent_Monthly_operator = arrMCI_Permanent_Monthly_operator;
    }

    public void setArrMCI_Permanent_Monthly_sim_type(ArrayList<String> arrMCI_Permanent_Monthly_sim_type) {
        this.arrMCI_Permanent_Monthly_sim_type = arrMCI_Permanent_Monthly_sim_type;
    }

    public void setArrMCI_Permanent_Weekly_amount(ArrayList<String> arrMCI_Permanent_Weekly_amount) {
        this.arrMCI_Permanent_Weekly_amount = arrMCI_Permanent_Weekly_amount;
    }

    public void setArrMCI_Permanent_Weekly_ID(ArrayList<String> arrMCI_Permanent_Weekly_ID) {
        this.arrMCI_Permanent_Weekly_ID = arrMCI_Permanent_Weekly_ID;
    }

    public void setArrMCI_Permanent_Weekly_internet_type(ArrayList<String> arrMCI_Permanent_Weekly_internet_type) {
        this.arrMCI_Permanent_Weekly_internet_type = arrMCI_Permanent_Weekly_internet_type;
    }

    public void setArrMCI_Permanent_Weekly_name(ArrayList<String> arrMCI_Permanent_Weekly_name) {
        this.arrMCI_Permanent_Weekly_name = arrMCI_Permanent_Weekly_name;
    }

    public void setArrMCI_Permanent_Weekly_operator(ArrayList<String> arrMCI_Permanent_Weekly_operator) {
        this.arrMCI_Permanent_Weekly_operator = arrMCI_Permanent_Weekly_operator;
    }

    public void setArrMCI_Permanent_Weekly_sim_type(ArrayList<String> arrMCI_Permanent_Weekly_sim_type) {
        this.arrMCI_Permanent_Weekly_sim_type = arrMCI_Permanent_Weekly_sim_type;
    }

    /**
     * MCI Permanent getters. Each returns the reference last stored by its setter, or null if none
     * was stored.
     */
    public ArrayList<String> getArrMCI_Permanent_Daily_amount() {
        return arrMCI_Permanent_Daily_amount;
    }

    public ArrayList<String> getArrMCI_Permanent_Daily_ID() {
        return arrMCI_Permanent_Daily_ID;
    }

    public ArrayList<String> getArrMCI_Permanent_Daily_internet_type() {
        return arrMCI_Permanent_Daily_internet_type;
    }

    public ArrayList<String> getArrMCI_Permanent_Daily_name() {
        return arrMCI_Permanent_Daily_name;
    }

    public ArrayList<String> getArrMCI_Permanent_Daily_operator() {
        return arrMCI_Permanent_Daily_operator;
    }

    public ArrayList<String> getArrMCI_Permanent_Daily_sim_type() {
        return arrMCI_Permanent_Daily_sim_type;
    }

    public ArrayList<String> getArrMCI_Permanent_Hourly_amount() {
        return arrMCI_Permanent_Hourly_amount;
    }

    public ArrayList<String> getArrMCI_Permanent_Hourly_ID() {
        return arrMCI_Permanent_Hourly_ID;
    }

    public ArrayList<String> getArrMCI_Permanent_Hourly_internet_type() {
        return arrMCI_Permanent_Hourly_internet_type;
    }

    public ArrayList<String> getArrMCI_Permanent_Hourly_name() {
        return arrMCI_Permanent_Hourly_name;
    }

    public ArrayList<String> getArrMCI_Permanent_Hourly_operator() {
        return arrMCI_Permanent_Hourly_operator;
    }

    public ArrayList<String> getArrMCI_Permanent_Hourly_sim_type() {
        return arrMCI_Permanent_Hourly_sim_type;
    }

    public ArrayList<String> getArrMCI_Permanent_Monthly_amount() {
        return arrMCI_Permanent_Monthly_amount;
    }

    public ArrayList<String> getArrMCI_Permanent_Monthly_ID() {
        return arrMCI_Permanent_Monthly_ID;
    }

    public ArrayList<String> getArrMCI_Permanent_Monthly_internet_type() {
        return arrMCI_Permanent_Monthly_internet_type;
    }

    public ArrayList<String> getArrMCI_Permanent_Monthly_name() {
        return arrMCI_Permanent_Monthly_name;
    }

    public ArrayList<String> getArrMCI_Permanent_Monthly_operator() {
        return arrMCI_Permanent_Monthly_operator;
    }

    public ArrayList<String> getArrMCI_Permanent_Monthly_sim_type() {
        return arrMCI_Permanent_Monthly_sim_type;
    }

    public ArrayList<String> getArrMCI_Permanent_Weekly_amount() {
        return arrMCI_Permanent_Weekly_amount;
    }

    public ArrayList<String> getArrMCI_Permanent_Weekly_ID() {
        return arrMCI_Permanent_Weekly_ID;
    }

    public ArrayList<String> getArrMCI_Permanent_Weekly_internet_type() {
        return arrMCI_Permanent_Weekly_internet_type;
    }

    public ArrayList<String> getArrMCI_Permanent_Weekly_name() {
        return arrMCI_Permanent_Weekly_name;
    }

    public ArrayList<String> getArrMCI_Permanent_Weekly_operator() {
        return arrMCI_Permanent_Weekly_operator;
    }

    public ArrayList<String> getArrMCI_Permanent_Weekly_sim_type() {
        return arrMCI_Permanent_Weekly_sim_type;
    }

    /**
     * RTL Credit getters start here. After initAll they return empty lists, so a loop over one of
     * them runs zero times instead of failing.
     */
    public ArrayList<String> getArrRTL_Credit_Daily_amount() {
        return arrRTL_Credit_Daily_amount;
    }

    public ArrayList<String> getArrRTL_Credit_Daily_ID() {
        return arrRTL_Credit_Daily_ID;
    }

    public ArrayList<String> getArrRTL_Credit_Daily_internet_type() {
        return arrRTL_Credit_Daily_internet_type;
    }

    public ArrayList<String> getArrRTL_Credit_Daily_name() {
        return arrRTL_Credit_Daily_name;
    }

    public ArrayList<String> getArrRTL_Credit_Daily_operator() {
        return arrRTL_Credit_Daily_operator;
    }

    public ArrayList<String> getArrRTL_Credit_Daily_sim_type() {
        return arrRTL_Credit_Daily_sim_type;
    }

    /**
     * Same String storage as the other amounts: adding " 500" and "500" keeps both, and equals
     * treats them as different because of the leading space.
     */
    public ArrayList<String> getArrRTL_Credit_Hourly_amount() {
        return arrRTL_Credit_Hourly_amount;
    }

    public ArrayList<String> getArrRTL_Credit_Hourly_ID() {
        return arrRTL_Credit_Hourly_ID;
    }

    public ArrayList<String> getArrRTL_Credit_Hourly_internet_type() {
        return arrRTL_Credit_Hourly_internet_type;
    }

    public ArrayList<String> getArrRTL_Credit_Hourly_name() {
        return arrRTL_Credit_Hourly_name;
    }

    public ArrayList<String> getArrRTL_Credit_Hourly_operator() {
        return arrRTL_Credit_Hourly_operator;
    }

    public ArrayList<String> getArrRTL_Credit_Hourly_sim_type() {
        return arrRTL_Credit_Hourly_sim_type;
    }

    public ArrayList<String> getArrRTL_Credit_Monthly_amount() {
        return arrRTL_Credit_Monthly_amount;
    }

    public ArrayList<String> getArrRTL_Credit_Monthly_ID() {
        return arrRTL_Credit_Monthly_ID;
    }

    public ArrayList<String> getArrRTL_Credit_Monthly_internet_type() {
        return arrRTL_Credit_Monthly_internet_type;
    }

    public ArrayList<String> getArrRTL_Credit_Monthly_name() {
        return arrRTL_Credit_Monthly_name;
    }

    public ArrayList<String> getArrRTL_Credit_Monthly_operator() {
        return arrRTL_Credit_Monthly_operator;
    }

    public ArrayList<String> getArrRTL_Credit_Monthly_sim_type() {
        return arrRTL_Credit_Monthly_sim_type;
    }

    public ArrayList<String> getArrRTL_Credit_Weekly_amount() {
        return arrRTL_Credit_Weekly_amount;
    }

    public ArrayList<String> getArrRTL_Credit_Weekly_ID() {
        return arrRTL_Credit_Weekly_ID;
    }

    public ArrayList<String> getArrRTL_Credit_Weekly_internet_type() {
        return arrRTL_Credit_Weekly_internet_type;
    }

    public ArrayList<String> getArrRTL_Credit_Weekly_name() {
        return arrRTL_Credit_Weekly_name;
    }

    public ArrayList<String> getArrRTL_Credit_Weekly_operator() {
        return arrRTL_Credit_Weekly_operator;
    }

    public ArrayList<String> getArrRTL_Credit_Weekly_sim_type() {
        return arrRTL_Credit_Weekly_sim_type;
    }

    public ArrayList<String> getArrRTL_Permanent_Daily_amount() {
        return arrRTL_Permanent_Daily_amount;
    }

    /**
     * The RTL Permanent Hourly ID getter sits among the Daily ones. Like the other RTL Permanent
     * getters, it returns null until setArrRTL_Permanent_Hourly_ID runs.
     */
    public ArrayList<String> getArrRTL_Permanent_Hourly_ID() {
        return arrRTL_Permanent_Hourly_ID;
    }

    public ArrayList<String> getArrRTL_Permanent_Daily_ID() {
        return arrRTL_Permanent_Daily_ID;
    }

    public ArrayList<String> getArrRTL_Permanent_Daily_internet_type() {
        return arrRTL_Permanent_Daily_internet_type;
    }

    public ArrayList<String> getArrRTL_Permanent_Daily_name() {
        return arrRTL_Permanent_Daily_name;
    }

    public ArrayList<String> getArrRTL_Permanent_Daily_operator(){
        return arrRTL_Permanent_Daily_operator;
    }

    /**
     * An RTL Credit setter placed among the RTL Permanent getters. The other RTL Credit setters
     * come after those getters.
     */
    public void setArrRTL_Credit_Daily_ID(ArrayList<String> arrRTL_Credit_Daily_ID) {
        this.arrRTL_Credit_Daily_ID = arrRTL_Credit_Daily_ID;
    }

    public ArrayList<String> getArrRTL_Permanent_Daily_sim_type() {
        return arrRTL_Permanent_Daily_sim_type;
    }

    public ArrayList<String> getArrRTL_Permanent_Hourly_amount() {
        return arrRTL_Permanent_Hourly_amount;
    }

    public ArrayList<String> getArrRTL_Permanent_Hourly_internet_type() {
        return arrRTL_Permanent_Hourly_internet_type;
    }

    public ArrayList<String> getArrRTL_Permanent_Hourly_name() {
        return arrRTL_Permanent_Hourly_name;
    }

    public ArrayList<String> getArrRTL_Permanent_Hourly_operator() {
        return arrRTL_Permanent_Hourly_operator;
    }

    public ArrayList<String> getArrRTL_Permanent_Hourly_sim_type() {
        return arrRTL_Permanent_Hourly_sim_type;
    }

    public ArrayList<String> getArrRTL_Permanent_Monthly_amount() {
        return arrRTL_Permanent_Monthly_amount;
    }

    public ArrayList<String> getArrRTL_Permanent_Monthly_ID() {
        return arrRTL_Permanent_Monthly_ID;
    }

    public ArrayList<String> getArrRTL_Permanent_Monthly_internet_type() {
        return arrRTL_Permanent_Monthly_internet_type;
    }

    public ArrayList<String> getArrRTL_Permanent_Monthly_name() {
        return arrRTL_Permanent_Monthly_name;
    }

    public ArrayList<String> getArrRTL_Permanent_Monthly_operator() {
        return arrRTL_Permanent_Monthly_operator;
    }

    public ArrayList<String> getArrRTL_Permanent_Monthly_sim_type() {
        return arrRTL_Permanent_Monthly_sim_type;
    }

    public ArrayList<String> getArrRTL_Permanent_Weekly_amount() {
        return arrRTL_Permanent_Weekly_amount;
    }

    public ArrayList<String> getArrRTL_Permanent_Weekly_ID() {
        return arrRTL_Permanent_Weekly_ID;
    }

    public ArrayList<String> getArrRTL_Permanent_Weekly_name() {
        return arrRTL_Permanent_Weekly_name;
    }

    public ArrayList<String> getArrRTL_Permanent_Weekly_internet_type() {
        return arrRTL_Permanent_Weekly_internet_type;
    }

    public ArrayList<String> getArrRTL_Permanent_Weekly_operator() {
        return arrRTL_Permanent_Weekly_operator;
    }

    public ArrayList<String> getArrRTL_Permanent_Weekly_sim_type() {
        return arrRTL_Permanent_Weekly_sim_type;
    }

    /**
     * RTL Credit setters. Because initAll assigns these same fields, a list set here lasts only
     * until the next initAll call.
     */
    public void setArrRTL_Credit_Daily_amount(ArrayList<String> arrRTL_Credit_Daily_amount) {
        this.arrRTL_Credit_Daily_amount = arrRTL_Credit_Daily_amount;
    }

    public void setArrRTL_Credit_Daily_internet_type(ArrayList<String> arrRTL_Credit_Daily_internet_type) {
        this.arrRTL_Credit_Daily_internet_type = arrRTL_Credit_Daily_internet_type;
    }

    public void setArrRTL_Credit_Daily_name(ArrayList<String> arrRTL_Credit_Daily_name) {
        this.arrRTL_Credit_Daily_name = arrRTL_Credit_Daily_name;
    }

    public void setArrRTL_Credit_Daily_operator(ArrayList<String> arrRTL_Credit_Daily_operator) {
        this.arrRTL_Credit_Daily_operator = arrRTL_Credit_Daily_operator;
    }

    public void setArrRTL_Credit_Daily_sim_type(ArrayList<String> arrRTL_Credit_Daily_sim_type) {
        this.arrRTL_Credit_Daily_sim_type = arrRTL_Credit_Daily_sim_type;
    }

    public void setArrRTL_Credit_Hourly_amount(ArrayList<String> arrRTL_Credit_Hourly_amount) {
        this.arrRTL_Credit_Hourly_amount = arrRTL_Credit_Hourly_amount;
    }

    public void setArrRTL_Credit_Hourly_ID(ArrayList<String> arrRTL_Credit_Hourly_ID) {
        this.arrRTL_Credit_Hourly_ID = arrRTL_Credit_Hourly_ID;
    }

    public void setArrRTL_Credit_Hourly_internet_type(ArrayList<String> arrRTL_Credit_Hourly_internet_type) {
        this.arrRTL_Credit_Hourly_internet_type = arrRTL_Credit_Hourly_internet_type;
    }

    public void setArrRTL_Credit_Hourly_name(ArrayList<String> arrRTL_Credit_Hourly_name) {
        this.arrRTL_Credit_Hourly_name = arrRTL_Credit_Hourly_name;
    }

    public void setArrRTL_Credit_Hourly_operator(ArrayList<String> arrRTL_Credit_Hourly_operator) {
        this.arrRTL_Credit_Hourly_operator = arrRTL_Credit_Hourly_operator;
    }

    public void setArrRTL_Credit_Hourly_sim_type(ArrayList<String> arrRTL_Credit_Hourly_sim_type) {
        this.arrRTL_Credit_Hourly_sim_type = arrRTL_Credit_Hourly_sim_type;
    }

    public void setArrRTL_Credit_Monthly_amount(ArrayList<String> arrRTL_Credit_Monthly_amount) {
        this.arrRTL_Credit_Monthly_amount = arrRTL_Credit_Monthly_amount;
    }

    public void setArrRTL_Credit_Monthly_ID(ArrayList<String> arrRTL_Credit_Monthly_ID) {
        this.arrRTL_Credit_Monthly_ID = arrRTL_Credit_Monthly_ID;
    }

    public void setArrRTL_Credit_Monthly_internet_type(ArrayList<String> arrRTL_Credit_Monthly_internet_type) {
        this.arrRTL_Credit_Monthly_internet_type = arrRTL_Credit_Monthly_internet_type;
    }

    public void setArrRTL_Credit_Monthly_name(ArrayList<String> arrRTL_Credit_Monthly_name) {
        this.arrRTL_Credit_Monthly_name = arrRTL_Credit_Monthly_name;
    }

    public void setArrRTL_Credit_Monthly_operator(ArrayList<String> arrRTL_Credit_Monthly_operator) {
        this.arrRTL_Credit_Monthly_operator = arrRTL_Credit_Monthly_operator;
    }

    public void setArrRTL_Credit_Monthly_sim_type(ArrayList<String> arrRTL_Credit_Monthly_sim_type) {
        this.arrRTL_Credit_Monthly_sim_type = arrRTL_Credit_Monthly_sim_type;
    }

    public void setArrRTL_Credit_Weekly_amount(ArrayList<String> arrRTL_Credit_Weekly_amount) {
        this.arrRTL_Credit_Weekly_amount = arrRTL_Credit_Weekly_amount;
    }

    public void setArrRTL_Credit_Weekly_ID(ArrayList<String> arrRTL_Credit_Weekly_ID) {
        this.arrRTL_Credit_Weekly_ID = arrRTL_Credit_Weekly_ID;
    }

    public void setArrRTL_Credit_Weekly_internet_type(ArrayList<String> arrRTL_Credit_Weekly_internet_type) {
        this.arrRTL_Credit_Weekly_internet_type = arrRTL_Credit_Weekly_internet_type;
    }

    public void setArrRTL_Credit_Weekly_name(ArrayList<String> arrRTL_Credit_Weekly_name) {
        this.arrRTL_Credit_Weekly_name = arrRTL_Credit_Weekly_name;
    }

    public void setArrRTL_Credit_Weekly_operator(ArrayList<String> arrRTL_Credit_Weekly_operator) {
        this.arrRTL_Credit_Weekly_operator = arrRTL_Credit_Weekly_operator;
    }

    public void setArrRTL_Credit_Weekly_sim_type(ArrayList<String> arrRTL_Credit_Weekly_sim_type) {
        this.arrRTL_Credit_Weekly_sim_type = arrRTL_Credit_Weekly_sim_type;
    }

    /**
     * RTL Permanent setters, the last group in the class. initAll never touches these fields, so a
     * list set here stays until another call to the same setter replaces it.
     */
    public void setArrRTL_Permanent_Daily_amount(ArrayList<String> arrRTL_Permanent_Daily_amount) {
        this.arrRTL_Permanent_Daily_amount = arrRTL_Permanent_Daily_amount;
    }

    public void setArrRTL_Permanent_Daily_ID(ArrayList<String> arrRTL_Permanent_Daily_ID) {
        this.arrRTL_Permanent_Daily_ID = arrRTL_Permanent_Daily_ID;
    }

    public void setArrRTL_Permanent_Daily_internet_type(ArrayList<String> arrRTL_Permanent_Daily_internet_type) {
        this.arrRTL_Permanent_Daily_internet_type = arrRTL_Permanent_Daily_internet_type;
    }

    public void setArrRTL_Permanent_Daily_name(ArrayList<String> arrRTL_Permanent_Daily_name) {
        this.arrRTL_Permanent_Daily_name = arrRTL_Permanent_Daily_name;
    }

    public void setArrRTL_Permanent_Daily_operator(ArrayList<String> arrRTL_Permanent_Daily_operator) {
        this.arrRTL_Permanent_Daily_operator = arrRTL_Permanent_Daily_operator;
    }

    public void setArrRTL_Permanent_Daily_sim_type(ArrayList<String> arrRTL_Permanent_Daily_sim_type) {
        this.arrRTL_Permanent_Daily_sim_type = arrRTL_Permanent_Daily_sim_type;
    }

    public void setArrRTL_Permanent_Hourly_amount(ArrayList<String> arrRTL_Permanent_Hourly_amount) {
        this.arrRTL_Permanent_Hourly_amount = arrRTL_Permanent_Hourly_amount;
    }

    /**
     * Assigns the field read by getArrRTL_Permanent_Hourly_ID, the getter placed among the RTL
     * Permanent Daily getters.
     */
    public void setArrRTL_Permanent_Hourly_ID(ArrayList<String> arrRTL_Permanent_Hourly_ID) {
        this.arrRTL_Permanent_Hourly_ID = arrRTL_Permanent_Hourly_ID;
    }

    public void setArrRTL_Permanent_Hourly_internet_type(ArrayList<String> arrRTL_Permanent_Hourly_internet_type) {
        this.arrRTL_Permanent_Hourly_internet_type = arrRTL_Permanent_Hourly_internet_type;
    }

    public void setArrRTL_Permanent_Hourly_name(ArrayList<String> arrRTL_Permanent_Hourly_name) {
        this.arrRTL_Permanent_Hourly_name = arrRTL_Permanent_Hourly_name;
    }

    public void setArrRTL_Permanent_Hourly_operator(ArrayList<String> arrRTL_Permanent_Hourly_operator) {
        this.arrRTL_Permanent_Hourly_operator = arrRTL_Permanent_Hourly_operator;
    }

    public void setArrRTL_Permanent_Hourly_sim_type(ArrayList<String> arrRTL_Permanent_Hourly_sim_type) {
        this.arrRTL_Permanent_Hourly_sim_type = arrRTL_Permanent_Hourly_sim_type;
    }

    public void setArrRTL_Permanent_Monthly_amount(ArrayList<String> arrRTL_Permanent_Monthly_amount) {
        this.arrRTL_Permanent_Monthly_amount = arrRTL_Permanent_Monthly_amount;
    }

    public void setArrRTL_Permanent_Monthly_ID(ArrayList<String> arrRTL_Permanent_Monthly_ID) {
        this.arrRTL_Permanent_Monthly_ID = arrRTL_Permanent_Monthly_ID;
    }

    public void setArrRTL_Permanent_Monthly_internet_type(ArrayList<String> arrRTL_Permanent_Monthly_internet_type) {
        this.arrRTL_Permanent_Monthly_internet_type = arrRTL_Permanent_Monthly_internet_type;
    }

    public void setArrRTL_Permanent_Monthly_name(ArrayList<String> arrRTL_Permanent_Monthly_name) {
        this.arrRTL_Permanent_Monthly_name = arrRTL_Permanent_Monthly_name;
    }

    public void setArrRTL_Permanent_Monthly_operator(ArrayList<String> arrRTL_Permanent_Monthly_operator) {
        this.arrRTL_Permanent_Monthly_operator = arrRTL_Permanent_Monthly_operator;
    }

    public void setArrRTL_Permanent_Monthly_sim_type(ArrayList<String> arrRTL_Permanent_Monthly_sim_type) {
        this.arrRTL_Permanent_Monthly_sim_type = arrRTL_Permanent_Monthly_sim_type;
    }

    public void setArrRTL_Permanent_Weekly_amount(ArrayList<String> arrRTL_Permanent_Weekly_amount) {
        this.arrRTL_Permanent_Weekly_amount = arrRTL_Permanent_Weekly_amount;
    }

    public void setArrRTL_Permanent_Weekly_ID(ArrayList<String> arrRTL_Permanent_Weekly_ID) {
        this.arrRTL_Permanent_Weekly_ID = arrRTL_Permanent_Weekly_ID;
    }

    public void setArrRTL_Permanent_Weekly_internet_type(ArrayList<String> arrRTL_Permanent_Weekly_internet_type) {
        this.arrRTL_Permanent_Weekly_internet_type = arrRTL_Permanent_Weekly_internet_type;
    }

    public void setArrRTL_Permanent_Weekly_name(ArrayList<String> arrRTL_Permanent_Weekly_name) {
        this.arrRTL_Permanent_Weekly_name = arrRTL_Permanent_Weekly_name;
    }

    public void setArrRTL_Permanent_Weekly_operator(ArrayList<String> arrRTL_Permanent_Weekly_operator) {
        this.arrRTL_Permanent_Weekly_operator = arrRTL_Permanent_Weekly_operator;
    }

    /**
     * Once this has run with a non-null list, getArrRTL_Permanent_Weekly_sim_type returns that
     * same list object.
     */
    public void setArrRTL_Permanent_Weekly_sim_type(ArrayList<String> arrRTL_Permanent_Weekly_sim_type) {
        this.arrRTL_Permanent_Weekly_sim_type = arrRTL_Permanent_Weekly_sim_type;
    }

}
