// Stand-in for the PersianDatePicker library (not served by any registry here): a plain dialog
// with Persian year, month and day wheels, starting at today, and positive and negative buttons
// that call the listener.
package ir.hamsaa.persiandatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import ir.hamsaa.persiandatepicker.api.PersianPickerListener;
import ir.hamsaa.persiandatepicker.util.PersianCalendar;

public class PersianDatePickerDialog {

    private final Context context;
    private String positive = "تایید";
    private String negative = "انصراف";
    private int minYear = 1300;
    private int actionTextColor;
    private Typeface typeface;
    private PersianPickerListener listener;

    public PersianDatePickerDialog(Context context) {
        this.context = context;
    }

    public PersianDatePickerDialog setPositiveButtonString(String text) {
        positive = text;
        return this;
    }

    public PersianDatePickerDialog setNegativeButton(String text) {
        negative = text;
        return this;
    }

    public PersianDatePickerDialog setMinYear(int year) {
        minYear = year;
        return this;
    }

    public PersianDatePickerDialog setActionTextColor(int color) {
        actionTextColor = color;
        return this;
    }

    public PersianDatePickerDialog setTypeFace(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public PersianDatePickerDialog setListener(PersianPickerListener listener) {
        this.listener = listener;
        return this;
    }

    // This dialog has no today button, title styles or bottom-sheet form.
    public PersianDatePickerDialog setTodayButtonVisible(boolean visible) {
        return this;
    }

    public PersianDatePickerDialog setTitleType(int type) {
        return this;
    }

    public PersianDatePickerDialog setShowInBottomSheet(boolean bottomSheet) {
        return this;
    }

    public void show() {
        PersianCalendar today = new PersianCalendar();
        NumberPicker year = picker(minYear, today.getPersianYear(), today.getPersianYear());
        // The month wheel shows the plain numbers 1 to 12, where the library's own picker shows
        // the Persian month names.
        NumberPicker month = picker(1, 12, today.getPersianMonth());
        NumberPicker day = picker(1, PersianCalendar.monthLength(year.getValue(), month.getValue()), today.getPersianDay());
        NumberPicker.OnValueChangeListener fit = (p, oldValue, newValue) ->
                day.setMaxValue(PersianCalendar.monthLength(year.getValue(), month.getValue()));
        year.setOnValueChangedListener(fit);
        month.setOnValueChangedListener(fit);

        LinearLayout row = new LinearLayout(context);
        row.addView(year, new LinearLayout.LayoutParams(0, -2, 1));
        row.addView(month, new LinearLayout.LayoutParams(0, -2, 1));
        row.addView(day, new LinearLayout.LayoutParams(0, -2, 1));

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(row)
                .setPositiveButton(positive, (d, w) -> {
                    PersianCalendar date = new PersianCalendar();
                    date.setPersianDate(year.getValue(), month.getValue(), day.getValue());
                    listener.onDateSelected(date);
                })
                .setNegativeButton(negative, (d, w) -> listener.onDismissed())
                .setOnCancelListener(d -> listener.onDismissed())
                .show();
        for (Button b : new Button[]{dialog.getButton(AlertDialog.BUTTON_POSITIVE), dialog.getButton(AlertDialog.BUTTON_NEGATIVE)}) {
            if (actionTextColor != 0) b.setTextColor(actionTextColor);
            if (typeface != null) b.setTypeface(typeface);
        }
    }

    private NumberPicker picker(int min, int max, int value) {
        NumberPicker p = new NumberPicker(context);
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setValue(value);
        return p;
    }
}
