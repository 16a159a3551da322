/*
 * Groups digits with commas in threes, both in one-off calls and live while the user types into an
 * EditText. The format overloads and getDecimalFormattedString share one routine: split at the
 * dot, walk the integer part from its last character inserting a comma before every fourth, then
 * re-attach the fraction. All of them except format(long) pass the result through DigitConverter.
 * As a TextWatcher, afterTextChanged detaches itself, rewrites the field and re-attaches, so its
 * own setText calls do not trigger it again.
 */
package me.quaronia.builder;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.StringTokenizer;

public class NumberTextWatcher implements TextWatcher {

    private DigitConverter digitConverter;
    private EditText editText;
    private Context context;
    /**
     * Holds "0" after DigitConverter.convert, so the leading-zero checks in afterTextChanged
     * compare against converted digits rather than ASCII "0".
     */
    private String zero;

    /**
     * Leaves editText null, so this instance only serves the format methods. Live formatting needs
     * the two-argument constructor.
     */
    public NumberTextWatcher(Context context) {
        digitConverter = new DigitConverter();
        this.context = context;
        zero = digitConverter.convert("0");
    }

    public NumberTextWatcher(EditText editText, Context context) {
        digitConverter = new DigitConverter();
        this.editText = editText;
        this.context = context;
        zero = digitConverter.convert("0");
    }

    /**
     * Removes every comma, so "1,234,567" gives "1234567". Input without commas comes back
     * unchanged.
     */
    public static String trimCommaOfString(String string) {

        if (string.contains(",")) {
            return string.replace(",", "");
        }else{
            return string;
        }

    }

    /**
     * An int's text has no dot, so only grouping runs: 1234567 becomes "1,234,567" before digit
     * conversion.
     */
    public String format(Integer val) {
        String format = String.valueOf(val);

        String inputString;
        String dec = "";
        StringTokenizer strTkn = new StringTokenizer(format, ".");
        inputString = format;

        int counter = strTkn.countTokens();
        if (counter > 1) {
            inputString = strTkn.nextToken();
            dec = strTkn.nextToken();
        }

        int mod = 0;

        int select = inputString.length() - 1;

        StringBuilder sb = new StringBuilder();
        // a trailing dot is kept at the end of the grouped digits
        if (inputString.charAt(inputString.length() - 1) == '.') {
            select = inputString.length() - 2;
            sb.append('.');
        }

        // Walking right to left, mod counts the digits placed since the last comma. At 3, a comma
        // is inserted before the next digit, so "12345" yields "12,345".
        for (int i = select; i >= 0; i--) {
            if (mod == 3) {
                sb.insert(0, ',');
                mod = 0;
            }

            sb.insert(0, inputString.charAt(i));

            mod++;
        }

        if (dec.length() > 0) {
            sb.append('.');
            sb.append(dec);
        }

        return digitConverter.convert(sb.toString());

    }

    /**
     * Same grouping as format(Integer), but it returns ASCII digits without DigitConverter.
     */
    public String format(long val) {
        String format = String.valueOf(val);

        String inputString;
        String dec = "";
        StringTokenizer strTkn = new StringTokenizer(format, ".");
        inputString = format;

        int counter = strTkn.countTokens();
        if (counter > 1) {
            inputString = strTkn.nextToken();
            dec = strTkn.nextToken();
        }

        int mod = 0;

        int select = inputString.length() - 1;

        StringBuilder sb = new StringBuilder();
        if (inputString.charAt(inputString.length() - 1) == '.') {
            select = inputString.length() - 2;
            sb.append('.');
        }

        for (int i = select; i >= 0; i--) {
            if (mod == 3) {
                sb.insert(0, ',');
                mod = 0;
            }

            sb.insert(0, inputString.charAt(i));

            mod++;
        }

        if (dec.length() > 0) {
            sb.append('.');
            sb.append(dec);
        }

        return sb.toString();

    }

    /**
     * val must be non-empty, because its last character is read. Only the first two dot-separated
     * tokens are used: "1234.5" gives "1,234.5", "1234." keeps its dot as "1,234.", and "1.2.3"
     * drops the "3".
     */
    public String format(String val) {
        String format = String.valueOf(val);

        String inputString;
        String dec = "";
        StringTokenizer strTkn = new StringTokenizer(format, ".");
        inputString = format;

        int counter = strTkn.countTokens();
        if (counter > 1) {
            inputString = strTkn.nextToken();
            dec = strTkn.nextToken();
        }

        int mod = 0;

        int select = inputString.length() - 1;

        StringBuilder sb = new StringBuilder();
        if (inputString.charAt(inputString.length() - 1) == '.') {
            select = inputString.length() - 2;
            sb.append('.');
        }

        for (int i = select; i >= 0; i--) {
            if (mod == 3) {
                sb.insert(0, ',');
                mod = 0;
            }

            sb.insert(0, inputString.charAt(i));

            mod++;
        }

        if (dec.length() > 0) {
            sb.append('.');
            sb.append(dec);
        }

        return digitConverter.convert(sb.toString());

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * Reads the field rather than editable. A leading dot becomes zero plus a dot. Text starting
     * with zero but not zero-dot is cleared, so typing "05" empties the field.
     */
    @Override
    public void afterTextChanged(Editable editable) {

        try {
            // Detaching first keeps the setText calls below from re-entering this method. Both the
            // normal path and the catch re-attach it.
            editText.removeTextChangedListener(this);
            String inputString;
            inputString = editText.getText().toString();

            if (!inputString.equals("")) {

                if (inputString.startsWith(".")) {
                    editText.setText(zero+".");
                }
                if (inputString.startsWith(zero) && !inputString.startsWith(zero+".")) {
                    editText.setText("");
                }

                // Reads back the possibly rewritten text and strips the old commas, so grouping
                // starts again from bare digits.
                String finalInput = editText.getText().toString().replaceAll(",", "");

                if (!inputString.equals("")) {
                    String result = getDecimalFormattedString(finalInput);
                    editText.setText(result);
                }
                // Reformatting changes the length, so the cursor is moved to the end of the new
                // text.
                editText.setSelection(editText.getText().toString().length());

            }
            editText.addTextChangedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
            editText.addTextChangedListener(this);
        }
    }

    /**
     * Same grouping as format(String): "1234567.89" becomes "1,234,567.89", and PersianDigit is
     * then applied to the result.
     */
    private String getDecimalFormattedString(String value) {

        int mod = 0;
        int select;
        StringBuilder sb;
        StringTokenizer lst = new StringTokenizer(value, ".");

        String str1 = value;

        String str2 = "";
        if (lst.countTokens() > 1) {
            str1 = lst.nextToken();
            str2 = lst.nextToken();
        }

        select = str1.length() - 1;
        sb = new StringBuilder();
        if (str1.charAt(str1.length() - 1) == '.') {
            select = str1.length() - 2;
            sb.append(".");
        }

        for (int i = select; i >= 0; i--) {
            if (mod == 3) {
                sb.insert(0, ",");
                mod = 0;
            }

            sb.insert(0, str1.charAt(i));

            mod++;
        }

        if (str2.length() > 0) {
            sb.append(".");
            sb.append(str2);
        }

        value = sb.toString();

        return digitConverter.PersianDigit(value);
    }


}
