/*
 * Wallet home screen: a horizontally paged row of wallet cards, plus buttons to buy, sell or
 * receive metal, open receive requests and bank cards, and show support or gift sheets. onAttach
 * stores the host context that every helper and click handler relies on. onCreateView builds the
 * helpers, wires the buttons and starts a self-reposting banner swap on the handler, which
 * onDestroyView cancels. getEarnings takes figures for one metal at a time, keeps the gold and
 * silver prices for the buy, sell and receive sheets, and passes the rest to the adapter.
 */
package me.quaronia.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import me.quaronia.R;
import me.quaronia.activity.CreditCardsActivity;
import me.quaronia.activity.MetalActivity;
import me.quaronia.activity.MetalReceiveReqsActivity;
import me.quaronia.activity.ReceivePhysicalActivity;
import me.quaronia.adapter.WalletAdapter;
import me.quaronia.api.Config;
import me.quaronia.bottom.MetalListBSFragment;
import me.quaronia.bottom.MySubsetCodeBSFragment;
import me.quaronia.bottom.SocialBSFragment;
import me.quaronia.builder.DigitConverter;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.NumberTextWatcher;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.FragmentGoldWalletBinding;

public class GoldWalletFragment extends Fragment {
    private FragmentGoldWalletBinding binding;
    private Context context;
    PrefSharedManager sharedManager;
    private Bundle bundle;

    private DigitConverter converter;
    private NumberTextWatcher watcher;
    /**
     * The banner runnable reposts itself on this handler, so its queue has to be cleared when the
     * view goes away.
     */
    private final Handler handler = new Handler();
    private boolean isView1Visible = true;
    private MainFunctions functions;
    /**
     * Both prices stay 0 until getEarnings delivers one for that metal. The metal sheets receive
     * whatever value is current when the button is tapped.
     */
    private long goldPrice;
    private long silverPrice;

    private Toast toast;
    WalletAdapter walletAdapter;
    MySubsetCodeBSFragment subsetBottomFragment;

    public static GoldWalletFragment newInstance() {
        return new GoldWalletFragment();
    }

    /**
     * This overload sets the fields directly and is not the Bundle-only Fragment method. onAttach
     * later overwrites the context with the attached one.
     */
    public void setArguments(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The click handlers cast this context to Activity, FragmentActivity and
        // AppCompatActivity, so the host must be an AppCompatActivity.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentGoldWalletBinding.inflate(inflater, container, false);
        converter = new DigitConverter();
        sharedManager = new PrefSharedManager(context);
        functions = new MainFunctions(context);
        converter = new DigitConverter();
        watcher = new NumberTextWatcher(context);
        toast = new Toast(context);
        walletAdapter = new WalletAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        binding.recWallet.setLayoutManager(linearLayoutManager);
        binding.recWallet.setAdapter(walletAdapter);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        // Makes each fling settle on exactly one wallet card, as a pager does.
        pagerSnapHelper.attachToRecyclerView(binding.recWallet);

        binding.linearSupport.setOnClickListener(view -> {
                SocialBSFragment bottomSheetDialog = SocialBSFragment.newInstance();
                bottomSheetDialog.setArguments(context);
                bottomSheetDialog.show(((FragmentActivity)context).getSupportFragmentManager(), "Fragment_Bottom_Dialog");
        });

        binding.linearGift.setOnClickListener(view -> {
            // The gift sheet is built once and reused. showNow commits at once, so isAdded is
            // already true if the user taps again while the sheet is open, and it is not shown
            // twice.
            if (subsetBottomFragment == null) {
                subsetBottomFragment = new MySubsetCodeBSFragment();
            }
            if (!subsetBottomFragment.isAdded()) {
                subsetBottomFragment.showNow(((AppCompatActivity) context).getSupportFragmentManager(), "");
            }


        });
        binding.consBuy.setOnClickListener(view -> {
            // With more than one product, the user picks the metal in a sheet that gets the
            // current prices. With exactly one, that product goes straight to MetalActivity with
            // type "buy". PRODUCTS must hold at least one entry for PRODUCTS[0].
            if (Config.PRODUCTS.length>1){
                MetalListBSFragment metalListBSFragment=new MetalListBSFragment("buy",goldPrice,silverPrice);
                metalListBSFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "");

            }else{
                Intent intent = new Intent(context, MetalActivity.class);
                intent.putExtra("type", "buy");
                intent.putExtra("metal", Config.PRODUCTS[0]);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

            }

        });
        binding.consSell.setOnClickListener(view -> {
            if (Config.PRODUCTS.length>1){
                MetalListBSFragment metalListBSFragment=new MetalListBSFragment("sell",goldPrice,silverPrice);
                metalListBSFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "");

            }else{
                Intent intent = new Intent(context, MetalActivity.class);
                intent.putExtra("type", "sell");
                intent.putExtra("metal", Config.PRODUCTS[0]);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

            }

        });
        binding.consGet.setOnClickListener(view -> {
            // Receiving in the single-product case goes to ReceivePhysicalActivity and sends only
            // the metal, with no "type" extra.
            if (Config.PRODUCTS.length>1){
                MetalListBSFragment metalListBSFragment=new MetalListBSFragment("receive",goldPrice,silverPrice);
                metalListBSFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "");

            }else{
                Intent intent = new Intent(context, ReceivePhysicalActivity.class);
                intent.putExtra("metal", Config.PRODUCTS[0]);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

            }

        });
        binding.consTransactions.setOnClickListener(view -> {
        });
        binding.consReceive.setOnClickListener(view -> {
            context.startActivity(new Intent(context, MetalReceiveReqsActivity.class));
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

        });
        binding.consBank.setOnClickListener(view -> {
            context.startActivity(new Intent(context, CreditCardsActivity.class));
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

        });

        // Alternate the gift and support banners every 4 seconds
        if (functions.arrayHas(Config.PRODUCTS, "gold")) {
            // The first swap comes after 4000 ms, and each run reposts itself for another 4000 ms.
            // isView1Visible true means the gift banner is the one showing, and each run flips it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isView1Visible) {
                        functions.fadeOut(binding.linearGift);
                        functions.fadeIn(binding.linearSupport);
                    } else {
                        functions.fadeOut(binding.linearSupport);
                        functions.fadeIn(binding.linearGift);
                    }
                    isView1Visible = !isView1Visible;
                    handler.postDelayed(this, 4000);
                }
            }, 4000);
        } else {
            // The gift banner keeps its layout space because it is INVISIBLE rather than GONE,
            // while the support banner stays shown.
            binding.linearGift.setVisibility(View.INVISIBLE);
            binding.linearSupport.setVisibility(View.VISIBLE);
        }
        onView();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending callback on this handler, which stops the reposting
        // banner runnable before the binding's views are dropped.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Runs on the UI thread through the host. The name picks which price field is updated; other
     * names only reach the adapter, which gets the percent, sold and profit values but not the
     * price.
     */
    @SuppressLint("SetTextI18n")
    public void getEarnings(String name,boolean hasRocket,long percent, long price, long profit, long sold) {
        ((Activity) context).runOnUiThread(() -> {
                if (name.equals("gold"))
                    goldPrice=price;
                else if (name.equals("silver"))
                    silverPrice=price;

        walletAdapter.setData(name,hasRocket,percent,sold,profit);


        });


    }

    /**
     * onCreateView calls this last, after sharedManager exists; a call before onCreateView would
     * find sharedManager still null.
     */
    public void onView() {
        ((Activity) context).runOnUiThread(() ->
            sharedManager.getProfile()

        );


    }


}
