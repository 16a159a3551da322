package me.quaronia.builder;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Regroups the digits of editText by threes with commas after each edit, in Persian digits when
 * isRTL. getDecimalFormattedString only groups and needs no editText.
 */
public class NumberTextWatcherForThousand implements TextWatcher {

    private final EditText editText;
    private final boolean isRTL;

    public NumberTextWatcherForThousand(EditText editText) {
        this(editText, false);
    }

    public NumberTextWatcherForThousand(EditText editText, boolean isRTL) {
        this.editText = editText;
        this.isRTL = isRTL;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        DigitConverter converter = new DigitConverter();
        String value = converter.EnglishDigit(s.toString().replace(",", ""));
        if (value.isEmpty()) return;
        // Detached while rewriting, so setText does not come back here.
        editText.removeTextChangedListener(this);
        String grouped = getDecimalFormattedString(value);
        editText.setText(isRTL ? converter.PersianDigit(grouped) : grouped);
        editText.setSelection(editText.getText().length());
        editText.addTextChangedListener(this);
    }

    /**
     * For example "1234567.5" becomes "1,234,567.5" and "-1234" becomes "-1,234".
     */
    public String getDecimalFormattedString(String value) {
        int dot = value.indexOf('.');
        String whole = dot < 0 ? value : value.substring(0, dot);
        int sign = whole.startsWith("-") ? 1 : 0;
        StringBuilder sb = new StringBuilder(whole);
        for (int i = whole.length() - 3; i > sign; i -= 3) {
            sb.insert(i, ',');
        }
        if (dot >= 0) sb.append(value.substring(dot));
        return sb.toString();
    }
}
