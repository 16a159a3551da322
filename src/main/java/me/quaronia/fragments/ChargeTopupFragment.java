/*
 * Collects a mobile top-up order: the user taps one of three operator cards, picks an amount from
 * a list dialog, and edits a phone number prefilled from DataModel. The chosen operator code and
 * PRICE live in fields set by click handlers. The buy button checks them in a fixed order and
 * shows only the first failing warning through Toast. On success it passes number, operator and
 * price to the hosting BuyChargeActivity and opens its detail dialog. Fonts and contxt come from
 * the Context constructor or, failing that, from onAttach, so either must run before onCreateView
 * uses them.
 */
package me.quaronia.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import me.quaronia.DataModel;
import me.quaronia.R;
import me.quaronia.activity.BuyChargeActivity;
import me.quaronia.builder.Toast;

public class ChargeTopupFragment extends Fragment {

    private RelativeLayout MCI_item, MTN_item, RGT_item;
    private TextView desk1, desk2, desk3;
    Toast toast;
    private TextView editAmount;
    private AppCompatButton btnProduct;
    private static EditText editNumber;
    private Context contxt;

    private BuyChargeActivity activity;
    /**
     * Zero means no amount has been picked yet; only ListDialogTIME sets it, to one of the five
     * dialog prices from 1000 to 20000.
     */
    private int PRICE = 0;

    /**
     * Empty until an operator card is tapped, then one of "MCI", "MTN" or "RTL"; the buy button
     * treats empty as not chosen.
     */
    private String operator = "";

    private Typeface typeface_regular, typeface_bold;

    public ChargeTopupFragment() {
    }

    /**
     * Loads both fonts from the application assets at construction, which also sets contxt so
     * onAttach skips loading them a second time.
     */
    public ChargeTopupFragment(Context context) {

        contxt = context;

        // font
        typeface_regular =
                Typeface.createFromAsset(context.getApplicationContext().getAssets(),
                        "fonts/font_primary_regular.ttf");
        typeface_bold =
                Typeface.createFromAsset(contxt.getApplicationContext().getAssets(),
                        "fonts/font_primary_bold.ttf");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // contxt is null only when the no-argument constructor was used, so the fonts are loaded
        // here from the attaching context instead.
        if (contxt == null) {
            contxt = context;
            typeface_regular =
                    Typeface.createFromAsset(context.getApplicationContext().getAssets(),
                            "fonts/font_primary_regular.ttf");
            typeface_bold =
                    Typeface.createFromAsset(context.getApplicationContext().getAssets(),
                            "fonts/font_primary_bold.ttf");
        }
    }

    @Override
    public void onDestroyView() {
        View root = getView();
        // The static field is cleared only if it still points at this view's field; if another
        // instance's onCreateView has replaced it since, that newer field stays reachable through
        // setContactMobile.
        if (root != null && root.findViewById(R.id.editfield2) == editNumber) {
            editNumber = null;
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View rootView = inflater.inflate(R.layout.fragment_sharj_topup, container, false);

        desk1 = (TextView) rootView.findViewById(R.id.desk0);
        desk2 = (TextView) rootView.findViewById(R.id.desk);
        desk3 = (TextView) rootView.findViewById(R.id.desk2);

        MTN_item = (RelativeLayout) rootView.findViewById(R.id.img_irancell_card);
        RGT_item = (RelativeLayout) rootView.findViewById(R.id.img_rightel_card);
        MCI_item = (RelativeLayout) rootView.findViewById(R.id.img_hamrah_card);

        editAmount = (TextView) rootView.findViewById(R.id.editfield1);
        editNumber = (EditText) rootView.findViewById(R.id.editfield2);

        btnProduct = (AppCompatButton) rootView.findViewById(R.id.btnproduct_topup);

        btnProduct.setTypeface(typeface_bold);
        desk1.setTypeface(typeface_regular);
        desk2.setTypeface(typeface_regular);
        desk3.setTypeface(typeface_regular);
        editAmount.setTypeface(typeface_regular);
        editNumber.setTypeface(typeface_regular);

        editAmount.setSelected(false);
        editNumber.setSelected(false);

        // The cast requires the host activity to be a BuyChargeActivity, otherwise it throws
        // ClassCastException.
        activity = (BuyChargeActivity) getActivity();

        toast = new Toast(contxt);

        DataModel db = new DataModel(getContext(), false);
        // A saved top-up number takes priority; when the saved value is empty the account mobile
        // from DataModel is shown instead.
        if (db.getSharj_Save_Mobile().equals("")) {
            editNumber.setText(db.getMOBILE());
        } else {
            editNumber.setText(db.getSharj_Save_Mobile());
        }

        // Label order must match the switch in ListDialogTIME, since the tapped index picks the
        // price: index 2 gives PRICE 5000.
        CharSequence[] items = new CharSequence[]{
                "۱۰۰۰ تومان", "۲۰۰۰ تومان", "۵۰۰۰ تومان",
                "۱۰۰۰۰ تومان", "۲۰۰۰۰ تومان"};

        editAmount.setOnClickListener(v -> {
            ListDialogTIME(items);
        });

        editNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The number turns red on every change; afterTextChanged, which runs after this,
                // turns it green once it has 11 or more characters, so a 10-character number stays
                // red.
                if (s.length() < 11) {
                    editNumber.setTextColor(contxt.getResources().getColor(R.color.red_600));
                }
                else {
                    editNumber.setTextColor(contxt.getResources().getColor(R.color.red_600));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                if ((!s.toString().isEmpty()) && s.length() >= 11) {
                    editNumber.setTextColor(contxt.getResources().getColor(R.color.green));
                }
            }
        });

        // Each card dims the other two to half opacity and records its own operator code, so the
        // last card tapped wins.
        MCI_item.setOnClickListener(v -> {
                    MCI_item.setAlpha(1f);
                    MTN_item.setAlpha(0.5f);
                    RGT_item.setAlpha(0.5f);
                    operator = "MCI";
                }
        );

        MTN_item.setOnClickListener(v -> {
                    MCI_item.setAlpha(0.5f);
                    MTN_item.setAlpha(1f);
                    RGT_item.setAlpha(0.5f);
                    operator = "MTN";
                }
        );

        RGT_item.setOnClickListener(v -> {
                    MCI_item.setAlpha(0.5f);
                    MTN_item.setAlpha(0.5f);
                    RGT_item.setAlpha(1f);
                    operator = "RTL";
                }
        );

        // Checks run top to bottom. Example: operator MTN, PRICE 2000 and number "9123456789" pass
        // the operator, price and empty checks but stop at the leading-zero warning. The length
        // check only rejects fewer than 11 characters.
        btnProduct.setOnClickListener(v -> {
                    if (operator.isEmpty()) {
                        toast.toastWarning("اپراتور خود را انتخاب کنید");
                    } else if (PRICE == 0) {
                        toast.toastWarning("مبلغ شارژ را انتخاب نمایید");
                    } else if (PRICE > 50000 || PRICE < 1000) {
                        toast.toastWarning("مبلغ شارژ باید بین 1000 تا 50000 تومان باشد");
                    } else if (editNumber.getText().toString().isEmpty()) {
                        toast.toastWarning("لطفا شماره موبایل خود را وارد کنید");
                    } else if (!editNumber.getText().toString().startsWith("0")) {
                        toast.toastWarning("لطفا شماره خود را همراه با 0 وارد کنید");
                    } else if (editNumber.getText().toString().length() < 11) {
                        toast.toastWarning("شماره موبایل شما باید 11 رقم باشد");
                    } else if (editNumber.getText().toString().contains(" ") ||
                            editNumber.getText().toString().contains(".")) {
                        toast.toastWarning("فرمت شماره موبایل صحیح نمی باشد");
                    } else {

                        ((BuyChargeActivity) contxt).setChargeData(editNumber.getText().toString(), operator, String.valueOf(PRICE));

                        // setChargeData runs before launchDetailDlg, so the activity has the
                        // number, operator and price before the dialog is opened through its
                        // static instance field.
                        BuyChargeActivity.instance.launchDetailDlg();
                    }
                }
        );
        return rootView;
    }

    /**
     * Maps the tapped index to a fixed price and copies the tapped label into editAmount; with the
     * five-item array, which is always 0 to 4, so every tap sets PRICE.
     */
    private void ListDialogTIME(CharSequence[] items) {
        MaterialAlertDialogBuilder builder =
                new MaterialAlertDialogBuilder(contxt, R.style.CustomAlertDialogTheme)
                        .setTitle(contxt.getString(R.string.title_charge)).setItems(items,
                        (dialog, which) -> {
                            switch (which) {
                                case 0:
                                    PRICE = 1000;
                                    break;
                                case 1:
                                    PRICE = 2000;
                                    break;
                                case 2:
                                    PRICE = 5000;
                                    break;
                                case 3:
                                    PRICE = 10000;
                                    break;
                                case 4:
                                    PRICE = 20000;
                                    break;
                            }
                            editAmount.setText(items[which]);
                        });
        builder.show();
    }

    /**
     * Writes into the field from the most recent onCreateView. editNumber is static and is null
     * while no view exists.
     */
    public static void setContactMobile(String p) {
        // Does nothing while no fragment view exists, so a number that arrives then is not kept.
        if (editNumber == null) {
            return;
        }
        editNumber.setText(p);
    }
}
