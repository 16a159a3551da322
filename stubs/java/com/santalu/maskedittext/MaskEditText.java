// Stand-in for the MaskEditText library (not served by any registry here): an edit text whose
// raw text is its digits alone, as ASCII, without the mask's spaces and separators.
package com.santalu.maskedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskEditText extends AppCompatEditText {

    public MaskEditText(Context context) {
        super(context);
    }

    public MaskEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getRawText() {
        StringBuilder sb = new StringBuilder();
        CharSequence text = getText();
        for (int i = 0; text != null && i < text.length(); i++) {
            int d = Character.digit(text.charAt(i), 10);
            if (d >= 0) sb.append(d);
        }
        return sb.toString();
    }
}
