/*
 * Bottom sheet where the user picks an amount of money, shown against a current balance (Inven).
 * The balance is shown with thousands separators, and with Persian digits when the layout is
 * right-to-left. The amount lives in EDITMONEY and can be set three ways: one of three preset
 * chips, plus and minus steps of 5000, or typing. Plus, minus and typing all go through the
 * EditText's watchers, which parse the text back into EDITMONEY. On submit, an amount from 5000 to
 * 1000000000 dismisses the sheet. It then goes to ManageBankingActivity.startReciving when that
 * activity is the host context and the amount does not exceed the balance. Callers must run
 * newInstance and then a setArguments overload before the sheet is created.
 */
package me.quaronia.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import me.quaronia.R;
import me.quaronia.builder.NumberTextWatcherForThousand;
import me.quaronia.builder.PersianDigitConverter;
import me.quaronia.builder.Toast;

public class AddInventoryBottomSheetFragmnet extends BottomSheetDialogFragment {
    private Context context;
    Toast toast;
    /**
     * Starts true and is cleared in onCreate for a left-to-right layout; every
     * PersianDigitConverter and thousands-formatter call below receives it.
     */
    private boolean isRTL = true;


    private boolean isAdd = true;
    /**
     * ADDPRICE is the plus/minus step, EDITMONEY is the chosen amount (0 until one is picked), and
     * PRICE1 to PRICE3 are the preset chip amounts.
     */
    private int ADDPRICE = 5000, EDITMONEY = 0, MIN_PRICE = 1000, PRICE1 = 20000, PRICE2 = 50000, PRICE3 = 100000;
    /**
     * Balance shown in the sheet and used as the upper limit when the amount is passed to
     * ManageBankingActivity.
     */
    private int Inven = 0;


    public static AddInventoryBottomSheetFragmnet newInstance() {
        return new AddInventoryBottomSheetFragmnet();
    }

    /**
     * Keeps the host context and balance on the instance rather than in a Bundle, so they must be
     * set before the sheet is shown; the context also decides which activity gets the result.
     */
    public void setArguments(Context context, int Inven) {
        this.context = context;
        this.Inven = Inven;
    }

    /**
     * Same as the two-argument overload, but isAdd false switches the title and button text to the
     * withdrawal strings in onCreateView.
     */
    public void setArguments(Context context, boolean isAdd, int Inven) {
        this.context = context;
        this.isAdd = isAdd;
        MIN_PRICE = 10000;
        this.Inven = Inven;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet re-created by the system has lost what setArguments gave it, so it closes.
        if (context == null) {
            dismiss();
            return;
        }
        if (context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
            isRTL = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_sheet_inventory, container, false);
        toast = new Toast(context);
        Button btnProduct = v.findViewById(R.id.button2);
        ImageButton btnPlus = v.findViewById(R.id.imageButton3);
        ImageButton btnMinus = v.findViewById(R.id.imageButton4);
        TextView tvCoin1 = v.findViewById(R.id.textView17);
        TextView tvCoin2 = v.findViewById(R.id.textView18);
        TextView tvCoin3 = v.findViewById(R.id.textView19);
        TextView tvMoney = v.findViewById(R.id.textView15);
        EditText etNewInventory = v.findViewById(R.id.textView20);
        TextView tvTitle = v.findViewById(R.id.textView13);
        if (!isAdd) {
            tvTitle.setText(context.getString(R.string.get_earn));
            btnProduct.setText(R.string.get_money_req);
        }
        // Balance display example: Inven 1250000 is formatted as "1,250,000" and then converted to
        // Persian digits if isRTL is set.
        tvMoney.setText(new PersianDigitConverter().PersianDigit(new NumberTextWatcherForThousand(null).getDecimalFormattedString(String.valueOf(Inven)), isRTL));

        btnProduct.setOnClickListener(v1 -> {
            // Submit accepts 5000 through 1000000000 inclusive; anything else only turns the
            // button red and keeps the sheet open.
            if (EDITMONEY < 5000 || EDITMONEY > 1000000000) {
                btnProduct.setBackgroundResource(R.drawable.btn_product_err);
            } else {
                // The sheet closes before the balance check, so the warning toast for an
                // over-balance amount appears after the sheet is gone.
                dismiss();
                if (context instanceof ManageBankingActivity) {
                    if (EDITMONEY > Inven) {
                        toast.toastWarning("مبلغ تعیین شده از موجودی شما بیشتر می باشد");
                    } else {
                        ((ManageBankingActivity) context).startReciving(EDITMONEY);
                    }
                }
            }
        });
        btnPlus.setOnClickListener(v12 -> {
            // Plus caps at 999999999: from 999995000 (at least 999994999) it jumps straight to the
            // cap instead of adding 5000.
            if (EDITMONEY >= 999999999 - ADDPRICE) {
                EDITMONEY = 999999999;
                etNewInventory.setText(new PersianDigitConverter().PersianDigit(new NumberTextWatcherForThousand(null).getDecimalFormattedString(String.valueOf(EDITMONEY)), isRTL));
            } else {
                // The text is written, not EDITMONEY; afterTextChanged parses it back, e.g. 20000
                // plus 5000 writes "25,000", which parses to 25000.
                etNewInventory.setText(new PersianDigitConverter().PersianDigit(new NumberTextWatcherForThousand(null).getDecimalFormattedString(String.valueOf(EDITMONEY + ADDPRICE)), isRTL));
            }
        });
        btnMinus.setOnClickListener(v13 -> {
            // Minus never goes below zero: 5000 or less becomes 0, e.g. 3000 minus gives "0";
            // EDITMONEY is set here because afterTextChanged ignores text that short.
            if (EDITMONEY <= ADDPRICE) {
                EDITMONEY = 0;
                etNewInventory.setText(new PersianDigitConverter().PersianDigit(new NumberTextWatcherForThousand(null).getDecimalFormattedString(String.valueOf(EDITMONEY)), isRTL));
            } else {
                etNewInventory.setText(new PersianDigitConverter().PersianDigit(new NumberTextWatcherForThousand(null).getDecimalFormattedString(String.valueOf(EDITMONEY - ADDPRICE)), isRTL));
            }
        });
        // Selecting a preset highlights its chip, resets the other two, and clears the typed text.
        tvCoin1.setOnClickListener(v14 -> {
            tvCoin1.setTextColor(getResources().getColor(R.color.colorWhite));
            tvCoin1.setBackgroundResource(R.drawable.btn_selected_inventory);
            tvCoin2.setTextColor(getResources().getColor(R.color.colorTextPrimary));
            tvCoin2.setBackgroundResource(R.drawable.btn_add_inventory);
            tvCoin3.setTextColor(getResources().getColor(R.color.colorTextPrimary));
            tvCoin3.setBackgroundResource(R.drawable.btn_add_inventory);
            // Clearing the text fires onTextChanged, which sets the error background, so the
            // normal button background has to be restored after this call; afterTextChanged
            // ignores empty text, so EDITMONEY keeps the preset set next.
            etNewInventory.setText("");
            btnProduct.setBackgroundResource(R.drawable.btn_product);
            EDITMONEY = PRICE1;
        });
        tvCoin2.setOnClickListener(v15 -> {
            tvCoin2.setTextColor(getResources().getColor(R.color.colorWhite));
            tvCoin2.setBackgroundResource(R.drawable.btn_selected_inventory);
            tvCoin1.setTextColor(getResources().getColor(R.color.colorTextPrimary));
            tvCoin1.setBackgroundResource(R.drawable.btn_add_inventory);
            tvCoin3.setTextColor(getResources().getColor(R.color.colorTextPrimary));
            tvCoin3.setBackgroundResource(R.drawable.btn_add_inventory);
            etNewInventory.setText("");
            btnProduct.setBackgroundResource(R.drawable.btn_product);
            EDITMONEY = PRICE2;
        });
        tvCoin3.setOnClickListener(v16 -> {
            tvCoin3.setTextColor(getResources().getColor(R.color.colorWhite));
            tvCoin3.setBackgroundResource(R.drawable.btn_selected_inventory);
            tvCoin2.setTextColor(getResources().getColor(R.color.colorTextPrimary));
            tvCoin2.setBackgroundResource(R.drawable.btn_add_inventory);
            tvCoin1.setTextColor(getResources().getColor(R.color.colorTextPrimary));
            tvCoin1.setBackgroundResource(R.drawable.btn_add_inventory);
            etNewInventory.setText("");
            btnProduct.setBackgroundResource(R.drawable.btn_product);
            EDITMONEY = PRICE3;
        });
        etNewInventory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Styling only: five characters or fewer, such as "5,000", shows the error colour,
                // and six or more, such as "10,000", shows the normal colour; EDITMONEY is not
                // touched here.
                if (s.length() <= 5) {
                    etNewInventory.setTextColor(getResources().getColor(R.color.colorError));
                    btnProduct.setBackgroundResource(R.drawable.btn_product_err);
                } else {
                    etNewInventory.setTextColor(getResources().getColor(R.color.colorTextPrimary));
                    btnProduct.setBackgroundResource(R.drawable.btn_product);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text of four characters or fewer keeps the previous EDITMONEY. Commas are
                // stripped because Integer.parseInt rejects them. Text that does not parse, such
                // as digits beyond int range, sets EDITMONEY to Integer.MAX_VALUE so it is rejected.
                if (!s.toString().isEmpty() && s.length() > 4) {
                    // Typing an amount clears whichever preset chip was highlighted.
                    tvCoin1.setTextColor(getResources().getColor(R.color.colorTextPrimary));
                    tvCoin1.setBackgroundResource(R.drawable.btn_add_inventory);
                    tvCoin2.setTextColor(getResources().getColor(R.color.colorTextPrimary));
                    tvCoin2.setBackgroundResource(R.drawable.btn_add_inventory);
                    tvCoin3.setTextColor(getResources().getColor(R.color.colorTextPrimary));
                    tvCoin3.setBackgroundResource(R.drawable.btn_add_inventory);
                    try {
                        if (s.toString().contains(",")) {
                            String str = s.toString();
                            str = str.replace(",", "");
                            EDITMONEY = Integer.parseInt(new PersianDigitConverter().EnglishDigit(str, isRTL));
                        } else {
                            EDITMONEY = Integer.parseInt(new PersianDigitConverter().EnglishDigit(s.toString(), isRTL));
                        }
                    } catch (NumberFormatException e) {
                        EDITMONEY = Integer.MAX_VALUE;
                    }
                }
            }
        });
        // Added after the parsing watcher, and TextView calls watchers in the order they were
        // added, so each edit is parsed before this formatter runs.
        etNewInventory.addTextChangedListener(new NumberTextWatcherForThousand(etNewInventory, isRTL));
        return v;
    }
}
