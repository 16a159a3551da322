/*
 * Shows a payment receipt: amount, a success or failure header, title, commission, gateway, code
 * and time. onCreate reads the payment from three sources in fixed priority: deep-link URI query
 * parameters, then intent extras, then the static PAYMENT. If none is present, it shows an error
 * and leaves. Any exception while filling the views is caught and only reported with a toast.
 * Leaving through onBackPressed refreshes MainActivity and ManageBankingActivity if they are
 * running, and finishes a set of purchase screens.
 */
package me.quaronia.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import me.quaronia.R;
import me.quaronia.builder.DigitConverter;
import me.quaronia.builder.ImageService;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.NumberTextWatcher;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.ActivityFactorBinding;
import me.quaronia.model.Gateway;
import me.quaronia.model.Payment;

public class FactorActivity extends AppCompatActivity {
    Context context = this;
    /**
     * Static handle to the live screen, set in onCreate and cleared in onDestroy only by that same
     * instance.
     */
    public static FactorActivity instance;
    /**
     * Third-priority data source, set from outside before launch; this class reads it but never
     * resets it, so an earlier payment is shown if a later launch brings neither a URI nor extras.
     */
    public static Payment PAYMENT;
    ActivityFactorBinding binding;
    DigitConverter converter = new DigitConverter();

    NumberTextWatcher textWatcher;
    Toast toast;
    private MainFunctions functions;

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFactorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        instance = this;

        textWatcher = new NumberTextWatcher(context);
        functions = new MainFunctions(context);
        toast = new Toast(context);

        binding.btnBack.setOnClickListener(v -> onBackPressed());
        try {
            Intent intent = getIntent();
            String action = intent.getAction();
            Uri data = intent.getData();
            Bundle bundle = getIntent().getExtras();
            // A URI takes precedence even when extras are also present.
            if (data != null) {
                String scheme = data.getScheme();
                String host = data.getHost();
                String status = data.getQueryParameter("status");
                String price = data.getQueryParameter("price");
                String amount = data.getQueryParameter("amount");
                String title = data.getQueryParameter("title");
                String payTime = data.getQueryParameter("pay_time");
                String payCode = data.getQueryParameter("pay_code");
                String comm = data.getQueryParameter("commission");
                String gName = data.getQueryParameter("gateway_name");
                String newPrice = data.getQueryParameter("newPrice");
                // On this path the price line shows the amount parameter.
                binding.tvPrice.setText(textWatcher.format(amount));
                // Success is only the exact string "100" or "1"; a missing status makes equals
                // throw, which the catch below turns into an error toast.
                if (status.equals("100") || status.equals("1")) {
                    binding.tvTitle.setText(R.string.title_factor_success);
                    binding.frmHeader.setBackgroundColor(getResources().getColor(R.color.colorSuccess));
                    binding.imgProfile.setImageResource(R.drawable.icon_success);
                } else {
                    binding.tvTitle.setText(R.string.title_factor_un_success);
                    binding.frmHeader.setBackgroundColor(getResources().getColor(R.color.colorError));
                    binding.imgProfile.setImageResource(R.drawable.icon_error);
                }
                binding.tvKindTitle.setText(title);
                binding.tvDescWage.setText(textWatcher.format(comm) + " " + getString(R.string.vahed_mali));
                binding.tvDescGate.setText(gName);
                binding.tvDescCode.setText(payCode);
                PersianCalendar calendarz = new PersianCalendar();
                // pay_time is in seconds and is multiplied in long arithmetic to get milliseconds,
                // e.g. 1700000000 becomes 1700000000000; a missing or non-numeric value makes
                // parseLong throw into the catch.
                calendarz.setTimeInMillis(Long.parseLong(payTime) * 1000L);
                binding.tvDescTime.setText(converter.convert(calendarz.getPersianShortDateTime()));
            } else if (bundle != null) {
                String status = bundle.getString("status");
                String price = bundle.getString("price");
                String title = bundle.getString("title");
                String img = bundle.getString("img");
                String payTime = bundle.getString("time");
                String payCode = bundle.getString("auth");
                String comm = bundle.getString("commission");
                String gName = bundle.getString("method");
                String newPrice = bundle.getString("newPrice");

                // The amount extra is preferred when present; otherwise the price extra is shown.
                if (bundle.containsKey("amount")) {
                    binding.tvPrice.setText(textWatcher.format(bundle.getString("amount")));
                } else {
                    binding.tvPrice.setText(textWatcher.format(price));
                }
                if (status.equals("100") || status.equals("1")) {
                    binding.tvTitle.setText(R.string.title_factor_success);
                    binding.frmHeader.setBackgroundColor(getResources().getColor(R.color.colorSuccess));

                } else {
                    binding.tvTitle.setText(R.string.title_factor_un_success);
                    binding.frmHeader.setBackgroundColor(getResources().getColor(R.color.colorError));

                }
                // Unlike the other two paths, the header image comes from the img extra rather
                // than a success or error icon.
                ImageService.loadImgPrev(img, binding.imgProfile);
                binding.tvKindTitle.setText(title);
                binding.tvDescWage.setText(textWatcher.format(comm) + " " + getString(R.string.vahed_mali));
                binding.tvDescGate.setText(converter.convert(gName));
                binding.tvDescCode.setText(converter.PersianDigit(payCode));
                PersianCalendar calendarz = new PersianCalendar();
                calendarz.setTimeInMillis(Long.parseLong(payTime) * 1000L);
                binding.tvDescTime.setText(converter.convert(calendarz.getPersianShortDateTime()));

            } else if (PAYMENT != null) {
                // Here any status of 100 or above counts as success, so 101 succeeds on this path
                // while the string "101" fails on the URI and extras paths.
                if (PAYMENT.getStatus() >= 100 || PAYMENT.getStatus() == 1) {
                    binding.tvTitle.setText(R.string.title_factor_success);
                    binding.frmHeader.setBackgroundColor(getResources().getColor(R.color.colorSuccess));
                    binding.imgProfile.setImageResource(R.drawable.icon_success);
                } else {
                    binding.tvTitle.setText(R.string.title_factor_un_success);
                    binding.frmHeader.setBackgroundColor(getResources().getColor(R.color.colorError));
                    binding.imgProfile.setImageResource(R.drawable.icon_error);
                }
                binding.tvKindTitle.setText(PAYMENT.getTitle());
                binding.tvPrice.setText(textWatcher.format(PAYMENT.getAmount()));
                binding.tvDescWage.setText(textWatcher.format(PAYMENT.getCommission()) + " " + getString(R.string.vahed_mali));
                // The displayed code comes from payCodeConfig, which receives the status along
                // with the authority.
                binding.tvDescCode.setText(functions.payCodeConfig(PAYMENT.getAuthority(), PAYMENT.getStatus()));
                Gateway gateway = PAYMENT.getGateway();
                // The gateway's own title wins; without a gateway object, ids 0 to 3 pick one of
                // four fixed labels and any other id shows the not-found label.
                if (gateway != null) {
                    binding.tvDescGate.setText(converter.convert(gateway.getTitle()));
                } else {
                    if (PAYMENT.getGateId() == 0)
                        binding.tvDescGate.setText(context.getString(R.string.calculates));
                    else if (PAYMENT.getGateId() == 1)
                        binding.tvDescGate.setText(context.getString(R.string.zarin));
                    else if (PAYMENT.getGateId() == 2)
                        binding.tvDescGate.setText(context.getString(R.string.bazaar));
                    else if (PAYMENT.getGateId() == 3)
                        binding.tvDescGate.setText(context.getString(R.string.saman));
                    else
                        binding.tvDescGate.setText(context.getString(R.string.not_found));
                }
                // Create time goes through getPersianDate instead of the PersianCalendar
                // conversion used on the other two paths.
                binding.tvDescTime.setText(functions.getPersianDate(PAYMENT.getCreateTime()));
            } else {
                // No source at all: report the error and leave at once.
                toast.toastErrorLong(getString(R.string.toast_error_pay));
                onBackPressed();
            }
        } catch (Exception e) {
            // A failure here only shows a toast; the activity stays open with whatever views were
            // filled before the exception.
            toast.toastErrorLong(getString(R.string.toast_error_pay_2));
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes first; the remaining calls act on other screens, not this one.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

        // Running screens that show banking or payment data are told to reload, so they reflect
        // this payment when the user returns to them.
        if (functions.isActivityRunning(ManageBankingActivity.manageBankingActivity)) {
            new ManageBankingActivity.Update().Update();
        }

        if (functions.isActivityRunning(MainActivity.instance)) {
            MainActivity.instance.API_Runner("min-data");
            MainActivity.instance.API_Runner("payments");
        }

        // Each purchase screen that may have led here is finished too, so backing out skips past
        // the purchase form to whatever lies beneath it.
        if (functions.isActivityRunning(BuyGiftCardActivity.instance))
            BuyGiftCardActivity.instance.finish();
        if (functions.isActivityRunning(ClubActivity.instance))
            ClubActivity.instance.finish();
        if (functions.isActivityRunning(ManagePointActivity.instance))
            ManagePointActivity.instance.finish();
        if (functions.isActivityRunning(BillActivity.instance))
            BillActivity.instance.finish();
        if (functions.isActivityRunning(BuyInternetActivity.instance))
            BuyInternetActivity.instance.finish();
        if (functions.isActivityRunning(BuyChargeActivity.instance))
            BuyChargeActivity.instance.finish();
        if (functions.isActivityRunning(MetalActivity.instance))
            MetalActivity.instance.finish();
        if (functions.isActivityRunning(AddressActivity.instance))
            AddressActivity.instance.finish();
        if (functions.isActivityRunning(PlansActivity.instance))
            PlansActivity.instance.finish();
        if (functions.isActivityRunning(ReceivePhysicalActivity.instance))
            ReceivePhysicalActivity.instance.finish();
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps a newer FactorActivity's handle from being cleared when an
        // older instance is destroyed later.
        if (instance == this) instance = null;
        super.onDestroy();
    }
}
