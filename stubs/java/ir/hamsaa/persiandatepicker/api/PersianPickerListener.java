// Stand-in for the PersianDatePicker library (not served by any registry here): the picker's
// callbacks.
package ir.hamsaa.persiandatepicker.api;

public interface PersianPickerListener {
    void onDateSelected(PersianPickerDate persianPickerDate);

    void onDismissed();
}
