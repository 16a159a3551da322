// Stand-in for the PersianDatePicker library (not served by any registry here): the date the
// picker hands to its listener.
package ir.hamsaa.persiandatepicker.api;

public interface PersianPickerDate {
    int getPersianYear();

    // 1 to 12
    int getPersianMonth();

    int getPersianDay();
}
