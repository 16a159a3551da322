/*
 * Shows the user's referral code with a list of gifts, and lets the user copy that code or share
 * the app. The two-argument constructor stores the context and activity and builds the helpers.
 * onCreateView then loads the code through DataModel, fills a vertical list from Config.GIFTS, and
 * displays the code after PersianDigitConverter has converted its digits. The copy button hands
 * the same stored code to CopytoClipboard, and the share button passes the app's share text to
 * Functions.shareIntent.
 */
package me.quaronia.fragments;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import me.quaronia.DataModel;
import me.quaronia.R;
import me.quaronia.adapter.GiftAdapter;
import me.quaronia.api.Config;
import me.quaronia.builder.Functions;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.PersianDigitConverter;
import me.quaronia.builder.Toast;

public class GiftFragment extends Fragment {

    private Button btnCopy, btnShare;
    private RecyclerView recItem;
    private TextView tvCode;
    private Context context;
    private Activity activity;
    /**
     * Loaded again on each onCreateView. The copy listener reads this field when it is clicked, so
     * it copies whatever the latest view creation loaded.
     */
    private String REF_CODE;
    private MainFunctions mainFunctions;
    private Functions functions;
    private String USER_ID;

    /**
     * Only the system calls this, when it re-creates the fragment after a rotation or a restore.
     * It then has no context and shows nothing; GetGiftActivity replaces it with a new one.
     */
    public GiftFragment() {
    }

    /**
     * Only this constructor sets the context and the helpers that the click handlers and
     * CopytoClipboard use.
     */
    public GiftFragment(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        mainFunctions = new MainFunctions(context);
        functions = new Functions(context);
        toast = new  Toast(context);
    }

    Toast toast;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment made by the no-argument constructor has no context or helpers, so it returns
        // no view and wires no listeners that would use them.
        if (context == null)
            return null;
        View view = inflater.inflate(R.layout.fragment_gift, container, false);

        btnCopy = view.findViewById(R.id.btncopy);
        tvCode = view.findViewById(R.id.tvCode);
        btnShare = view.findViewById(R.id.btnShare);
        recItem = view.findViewById(R.id.recItem);

        REF_CODE = new DataModel(context, false).getREFCODE();
        btnCopy.setOnClickListener(view1 -> {
            CopytoClipboard(REF_CODE);
        });

        btnShare.setOnClickListener(view1 -> {
            functions.shareIntent(mainFunctions.shareAppString(), getString(R.string.share));
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recItem.setLayoutManager(linearLayoutManager);
        GiftAdapter giftAdapter = new GiftAdapter(context, Config.GIFTS);
        recItem.setAdapter(giftAdapter);
        PersianDigitConverter persianDigitConverter = new PersianDigitConverter();
        // Only the displayed text is converted; the clipboard still gets REF_CODE exactly as
        // DataModel returned it.
        String rc = persianDigitConverter.PersianDigit(REF_CODE, true);
        tvCode.setText(rc);
        return view;
    }

    private void CopytoClipboard(String refCode) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("کدبازاریابی", refCode);
        clipboard.setPrimaryClip(clip);
        toast.toastSuccess("کد بازاریابی با موفقیت کپی شد");

    }
}
