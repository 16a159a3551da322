/*
 * Gathers the app's shared helpers around one Context. They launch screens, bottom-sheet dialogs
 * and links from server-described Click objects, and format money, gold weights, card numbers,
 * dates and SMS codes. They also style licence-plate and gift-card views, chain GuideView
 * walkthroughs, and convert between Gson trees, org.json objects and model classes. Most instance
 * methods read the context and toast fields set by the Context constructor, and many cast that
 * context to Activity, FragmentActivity or MainActivity, so callers must pass the matching kind.
 * clickJson routes through clickJsonIntent, which builds its results with mapToBundleIntent,
 * mapToBundle and openLinkIntent. Saved data goes through a PrefSharedManager created fresh in
 * each method that needs it.
 */
package me.quaronia.builder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sangcomz.fishbun.FishBun;
import com.sangcomz.fishbun.FishBunCreator;
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;
import com.santalu.maskedittext.MaskEditText;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.quaronia.R;
import me.quaronia.activity.AddressActivity;
import me.quaronia.activity.AuthenticateActivity;
import me.quaronia.activity.BillActivity;
import me.quaronia.activity.BuyChargeActivity;
import me.quaronia.activity.BuyGiftCardActivity;
import me.quaronia.activity.BuyInternetActivity;
import me.quaronia.activity.CasinoActivity;
import me.quaronia.activity.ChallengesActivity;
import me.quaronia.activity.ClubActivity;
import me.quaronia.activity.CreditCardActivity;
import me.quaronia.activity.CreditCardsActivity;
import me.quaronia.activity.FaqsActivity;
import me.quaronia.activity.GiftCardsActivity;
import me.quaronia.activity.GiftsActivity;
import me.quaronia.activity.HtmlViewerActivity;
import me.quaronia.activity.ItemActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.activity.ManageBankingActivity;
import me.quaronia.activity.MetalActivity;
import me.quaronia.activity.MetalReceiveReqsActivity;
import me.quaronia.activity.PaymentReqsActivity;
import me.quaronia.activity.PlansActivity;
import me.quaronia.activity.PointsActivity;
import me.quaronia.activity.ReceivePhysicalActivity;
import me.quaronia.activity.RecentViolationActivity;
import me.quaronia.activity.ScanActivity;
import me.quaronia.activity.TrafficFinesPlateActivity;
import me.quaronia.api.Config;
import me.quaronia.bottom.ChallengeStartDoBSFragment;
import me.quaronia.bottom.CreditBottomFragment;
import me.quaronia.bottom.GiftCardMenuBSFragment;
import me.quaronia.bottom.GiftCardUseBSFragment;
import me.quaronia.bottom.MySubsetCodeBSFragment;
import me.quaronia.bottom.OfflineCardBSFragment;
import me.quaronia.bottom.SocialBSFragment;
import me.quaronia.databinding.ItemGiftCardBinding;
import me.quaronia.enums.ClientDisplay;
import me.quaronia.enums.PageType;
import me.quaronia.model.Click;
import me.quaronia.model.Customer;
import me.quaronia.model.GiftCard;
import me.quaronia.model.Paging;
import me.quaronia.model.Plate;
import me.quaronia.model.Save;
import me.quaronia.model.TrafficFine;
import me.quaronia.model.Violation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;

/**
 * Builds on Functions, whose helpers text, isURL, isNumeric, isPackageInstalled and copy are
 * called throughout; several methods create a further MainFunctions or Toast on the same context
 * instead of reusing this one.
 */
public class MainFunctions extends Functions {
    /**
     * Set only by the Context constructor; methods that cast it to Activity, FragmentActivity,
     * AppCompatActivity or MainActivity throw ClassCastException if a plain application context
     * was supplied, while pure formatting methods work with any context.
     */
    private Context context;
    /**
     * Same-package Toast wrapper, not android.widget.Toast (it is not imported and offers
     * toastError, toastWarning and toastSuccess); created once per instance and reused by every
     * error path below.
     */
    Toast toast;

    /**
     * Leaves context and toast null, so only the static extractSuffix and methods that touch
     * neither field, such as elementReplacement, trafficToJson or creditCardFormat, can be used on
     * an instance made this way.
     */
    public MainFunctions() {
    }

    /**
     * The context is handed to the Functions constructor too, so inherited helpers and this class
     * work against the same context.
     */
    public MainFunctions(Context context) {
        super(context);
        this.context = context;
        toast = new Toast(context);
    }

    /**
     * Returns the trailing run of ASCII letters and digits, or the whole input when the string
     * does not end in one. For example "REF-A12B" gives "A12B", while "abc-" has no match and
     * comes back unchanged. A null argument throws from matcher().
     */
    public static String extractSuffix(final String string) {
        final String disctNumSuffixPattern = "[a-zA-Z0-9]+$";
        String retVal = string;

        Pattern pattern = Pattern.compile(disctNumSuffixPattern);
        Matcher matcher = pattern.matcher(string);

        if (matcher.find()) {
            retVal = matcher.group();
        }

        return retVal;
    }

    /**
     * Assembles the invite text from three sources: the fixed Config.SHARE_APP message, the
     * direct-download URL from the saved setting, and the user's subset code from the saved
     * profile. It reads both through a new PrefSharedManager, so profile and setting must already
     * be stored or the getters' results are dereferenced unchecked.
     */
    public String shareAppString() {
        PrefSharedManager prefSharedManager = new PrefSharedManager(context);
        String sub = prefSharedManager.getProfile().getSubsetCode();
        String download = prefSharedManager.getSetting().downloadURL;
        String market = "";
        // Config.APP_MARKET values 1 to 4 each pick a store line whose link ends in
        // Config.PACKAGE_NAME; any other value leaves market empty, and the share text then has an
        // empty block between two blank lines.
        switch (Config.APP_MARKET) {
            case 1: {
                market = "دانلود از گوگل پلی :\n" +
                        "https://play.google.com/store/apps/details?id=" + Config.PACKAGE_NAME;
                break;
            }
            case 2: {
                market = "دانلود از کافه بازار :\n" +
                        "https://cafebazaar.ir/app/" + Config.PACKAGE_NAME;
                break;
            }
            case 3: {
                market = "دانلود از مایکت :\n" +
                        "https://myket.ir/app/" + Config.PACKAGE_NAME;
                break;
            }
            case 4: {
                market = "دانلود از ایران اپس :\n" +
                        "https://iranapps.ir/app/" + Config.PACKAGE_NAME;
                break;
            }
        }

        // Order of the result: share message, blank line, direct-download label and URL, blank
        // line, store block, blank line, referral label and code.
        String share = Config.SHARE_APP + "\n\n" + "دانلود مستقیم :\n" + download + "\n\n" + market + "\n\n" + "کد معرف :" + sub;

        return share;
    }

    /**
     * Opens the rating page of the store chosen by Config.APP_MARKET. Value 1 tries the market:
     * scheme first and falls back to the https web page when no app handles that scheme. Values 2
     * to 4 only launch after isPackageInstalled confirms the store's own app, and otherwise show a
     * localized error toast. Any other value does nothing.
     */
    public void rateMarketIntent() {
        switch (Config.APP_MARKET) {
            case 1: {
                try {
                    // The ActivityNotFoundException from this launch is what triggers the browser
                    // fallback below; the fallback itself is not guarded and can still throw if no
                    // browser exists.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Config.PACKAGE_NAME)));
                } catch (ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + Config.PACKAGE_NAME)));
                }
                break;
            }
            case 2: {
                boolean installCafe = isPackageInstalled("com.farsitel.bazaar");
                if (installCafe) {
                    // The intent is pinned with setPackage, so only that store app can receive it;
                    // ACTION_EDIT is the action this store path uses, not ACTION_VIEW.
                    Intent i = new Intent(Intent.ACTION_EDIT);
                    i.setData(Uri.parse("bazaar://details?id=" + Config.PACKAGE_NAME));
                    i.setPackage("com.farsitel.bazaar");
                    context.startActivity(i);
                } else {
                    toast.toastError(context.getString(R.string.bazaar_installation));
                }
                break;
            }
            case 3: {
                boolean installMyket = isPackageInstalled("ir.mservices.market");
                if (installMyket) {
                    // The comment page is opened through the store's own URI scheme, which is why
                    // installation is checked first; without the app no activity would resolve it.
                    final String myketPageAddress = "myket://comment?id=" + Config.PACKAGE_NAME;
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(myketPageAddress));
                    context.startActivity(intent);
                } else {
                    toast.toastError(context.getString(R.string.myket_installation));
                }
                break;
            }
            case 4: {
                boolean installIranApps = isPackageInstalled("ir.tgbs.android.iranapp");
                if (installIranApps) {
                    Intent iranAppsIntent = new Intent(Intent.ACTION_VIEW);
                    // An http URL is used here, but setPackage restricts delivery to the store
                    // app, so it does not open in a browser.
                    iranAppsIntent.setPackage("ir.tgbs.android.iranapp");
                    iranAppsIntent.setData(Uri.parse("http://iranapps.ir/app/" + Config.PACKAGE_NAME + "?a=comment&r=5"));
                    context.startActivity(iranAppsIntent);
                } else {
                    toast.toastError(context.getString(R.string.iranapps_installation));
                }
                break;
            }
        }
    }

    /**
     * Shares a bitmap as a PNG. It is written to cache/images/image.png, turned into a content URI
     * through FileProvider and offered through a system chooser. Each call overwrites the same
     * file, so a share still reading the old image can see the new one. IOException from writing
     * shows an error toast suggesting a screenshot.
     */
    public void shareQRcode(Bitmap bitmap) {
        try {
            File file = new File(context.getCacheDir(), "images");
            // mkdirs returns false when the directory already exists; the result is ignored
            // because only the later write matters.
            file.mkdirs();
            FileOutputStream fos = new FileOutputStream(file + "/" + "image" + ".png");
            // Quality 100 is ignored for PNG, which is lossless; the stream is closed before the
            // URI is built so the file is complete when the receiver reads it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();

            File imagePath = new File(context.getCacheDir(), "images");
            File newFile = new File(imagePath, "image.png");
            // The authority PACKAGE_NAME + ".fileprovider" must match a provider declared in the
            // manifest whose paths cover the cache images directory, or getUriForFile throws
            // IllegalArgumentException, which the IOException handler does not catch.
            Uri contentUri = FileProvider.getUriForFile(context, Config.PACKAGE_NAME + ".fileprovider", newFile);

            if (contentUri != null) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The receiving app gets read access to this one URI only through this flag;
                // without it, opening the stream fails with a security error.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The MIME type comes from the provider, which derives it from the .png extension.
                shareIntent.setDataAndType(contentUri, context.getContentResolver().getType(contentUri));
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                context.startActivity(Intent.createChooser(shareIntent, "اشتراک گذاری از طریق ..."));
            }
        } catch (IOException e) {
            e.printStackTrace();

            toast.toastError("متاسفانه خطایی در به اشتراک گذاشتن کد وجود دارد. می توانید از کد اسکرین شات گرفته و به اشتراک بگذارید");
        }
    }

    /**
     * Substitutes the !index! and !id! markers in a template. Because replaceAll treats its
     * replacement as a pattern replacement, any '$' or backslash inside index or id is interpreted
     * as a group reference or escape rather than copied literally.
     */
    public String elementReplacement(String text, String index, String id) {
        return text.replaceAll("!index!", index).replaceAll("!id!", id);
    }

    /**
     * Returns a fixed TrafficFine with three hard-coded violations for display without a live
     * lookup. The totals are set by hand and agree with the list: three items, and 612000 + 612000
     * + 500000 = 1724000 for the total price.
     */
    public TrafficFine getSampleViolations() {
        List<Violation> violations = new ArrayList<>();
        TrafficFine trafficFine = new TrafficFine();
        // The full plate string and its two parts are set separately; setPlateIR and setPlateOther
        // hold the pieces trafficToJson later writes as plate_iran and plate_other.
        trafficFine.setPlate(" \u0627\u064a\u0631\u0627\u0646 15 \u0640\u0640  300\u064830");
        trafficFine.setPlateIR("15");
        trafficFine.setPlateOther("300\u064830");
        trafficFine.setTotalNum(3);
        trafficFine.setTotalPrice(1724000);
        trafficFine.setBarcode("70100043");
        // Each loop turn creates one Violation and fills it by index, so the order of the returned
        // list is fixed as case 0, 1, 2.
        for (int i = 0; i < 3; i++) {
            Violation violation = new Violation();
            switch (i) {
                case 0: {
                    violation.setAmount(612000);
                    violation.setBillId("4084069300212");
                    violation.setPaymentId("0000061210009");
                    violation.setSerial("1500040203");
                    violation.setCity("بجستان");
                    violation.setDate("1399/7/25");
                    violation.setDesc("تجاوز از سرعت مجاز (تا سی کیلومتر در ساعت)");
                    violation.setPlace("محوربجستان");
                    violation.setTime("14:49:00");
                    violation.setType("تسلیمی");
                    violation.setUnit("ریال");
                    break;
                }
                case 1: {
                    violation.setAmount(612000);
                    violation.setBillId("4085062100202");
                    violation.setPaymentId("0000071310003");
                    violation.setSerial("1600050589");
                    violation.setCity("نیشابور");
                    violation.setDate("1399/10/17");
                    violation.setDesc("عدم استفاده از کمربند ایمنی توسط راننده ");
                    violation.setPlace("\u0645\u062d\u0648\u0631 \u0641\u064a\u0631\u0648\u0632\u0647");
                    violation.setTime("19:34:00");
                    violation.setType("دوبرگی");
                    violation.setUnit("ریال");

                    break;
                }
                case 2: {
                    violation.setAmount(500000);
                    violation.setBillId("4085969300212");
                    violation.setPaymentId("0000063210109");
                    violation.setSerial("1500060293");
                    violation.setCity("مشهد");
                    violation.setDate("1399/7/20");
                    violation.setDesc("استفاده از شیشته دودی به نحوی که راننده ");
                    violation.setPlace("محوراتوبان");
                    violation.setTime("11:50:00");
                    violation.setType("دوبرگی");
                    violation.setUnit("ریال");
                    break;
                }
            }
            violations.add(violation);
        }
        trafficFine.setViolations(violations);
        return trafficFine;
    }

    /**
     * Validates a URL and opens it with ACTION_VIEW on the UI thread. The checks run in the same
     * order as openLinkIntent: empty text gives an error toast, the literal {coming_soon} gives a
     * warning, and a value failing isURL gives a format error. Only then is the intent launched.
     * Any launch failure, such as no handler, is caught and reported with a toast.
     */
    public void openLink(String url) {
        ((Activity) context).runOnUiThread(() -> {
            if (text(url).isEmpty()) {
                toast.toastError(context.getString(R.string.toast_error_url));
                return;
            }

            if (text(url).equals("{coming_soon}")) {
                toast.toastWarning(context.getString(R.string.toast_warm_coming));
                return;
            }

            if (!isURL(url)) {
                toast.toastError(context.getString(R.string.toast_error_url_format));
                return;
            }

            try {
                Intent instagram = new Intent(Intent.ACTION_VIEW);
                instagram.setData(Uri.parse(url));
                context.startActivity(instagram);
            } catch (Exception e) {
                e.printStackTrace();
                toast.toastError(context.getString(R.string.toast_error_url_2));
            }
        });
    }

    /**
     * Serialises a TrafficFine into an object with a "detail" block of plate and total fields and
     * a "violations" array with one object per violation. A null argument gives an empty object. A
     * JSONException stops filling at that point and returns whatever was already added.
     * getViolations must not return null.
     */
    public JSONObject trafficToJson(TrafficFine trafficFine) {
        JSONObject jsonObject = new JSONObject();
        if (trafficFine != null) {
            try {
                JSONObject infoObj = new JSONObject();
                infoObj.put("plate_number", trafficFine.getPlate());
                infoObj.put("plate_iran", trafficFine.getPlateIR());
                infoObj.put("plate_other", trafficFine.getPlateOther());
                infoObj.put("violations_number", trafficFine.getTotalNum());
                infoObj.put("total_amount", trafficFine.getTotalPrice());
                infoObj.put("barcode", trafficFine.getBarcode());
                infoObj.put("createtime", trafficFine.getCreateTime());

                List<Violation> violations = trafficFine.getViolations();
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < violations.size(); i++) {
                    Violation violation = violations.get(i);
                    JSONObject obj = new JSONObject();
                    obj.put("amount", violation.getAmount());
                    obj.put("date_jalali", violation.getDate());
                    obj.put("time", violation.getTime());
                    obj.put("type", violation.getType());
                    obj.put("city", violation.getCity());
                    obj.put("place", violation.getPlace());
                    obj.put("desc", violation.getDesc());
                    obj.put("serial", violation.getSerial());
                    obj.put("payment_id", violation.getPaymentId());
                    obj.put("bill_id", violation.getBillId());
                    obj.put("unit", violation.getUnit());

                    jsonArray.put(obj);
                }
                // putOpt skips null values, so both keys are always present here because infoObj
                // and jsonArray were just created.
                jsonObject.putOpt("detail", infoObj);
                jsonObject.putOpt("violations", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        return jsonObject;
    }

    /**
     * Formats a timestamp in seconds as a Persian short date followed by hour and minute, passing
     * the whole string through DigitConverter. Zero is the "no time" value and yields " - ".
     */
    public String getPersianDate(long createTime) {
        String createAt = " - ";
        if (createTime != 0L) {
            DigitConverter digitConverter = new DigitConverter();
            PersianCalendar persianCalendar = new PersianCalendar();
            // createTime is in seconds, so it is scaled to milliseconds; a millisecond value
            // passed here would land far in the future.
            persianCalendar.setTimeInMillis(createTime * 1000);
            Calendar current = Calendar.getInstance();
            current.setTime(persianCalendar.getTime());
            // Calendar.HOUR is the 0–11 hour within the half-day, not the 0–23 field.
            int hour = current.get(Calendar.HOUR);
            int minute = current.get(Calendar.MINUTE);
            createAt = digitConverter.convert(persianCalendar.getPersianShortDate() + " ، " + hour + ":" + minute);
        }
        return createAt;
    }

    /**
     * Same as getPersianDate but without the time part: seconds in, Persian short date out, and "
     * - " when createTime is 0.
     */
    public String getPersianDateSmall(long createTime) {
        String createAt = " - ";
        if (createTime != 0L) {
            DigitConverter digitConverter = new DigitConverter();
            PersianCalendar persianCalendar = new PersianCalendar();
            persianCalendar.setTimeInMillis(createTime * 1000);
            Calendar current = Calendar.getInstance();
            current.setTime(persianCalendar.getTime());
            createAt = digitConverter.convert(persianCalendar.getPersianShortDate());
        }
        return createAt;
    }

    /**
     * Picks what to show as a payment code. The sentinel "0" returns the caller's default.
     * Otherwise the code's alphanumeric tail is shown only for successful statuses, and every
     * other status shows " - ". For example ("TX-9A7", "n/a", 100) gives "9A7", and ("TX-9A7",
     * "n/a", 2) gives " - ".
     */
    public String payCodeConfig(String payCode, String _default, int status) {
        String pay = _default;
        // payCode must be non-null; equals is called on it directly.
        if (!payCode.equals("0")) {
            pay = " - ";
            try {
                // Status 1 and every status from 100 upward count as success, the same rule
                // getPaymentStatusColor applies.
                if (status == 1 || status >= 100) {
                    pay = extractSuffix(payCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return pay;
    }

    /**
     * Like the three-argument version, but the "0" sentinel also gives " - " because there is no
     * default parameter.
     */
    public String payCodeConfig(String payCode, int status) {
        String pay = " - ";
        if (!payCode.equals("0")) {
            try {
                if (status == 1 || status >= 100) {
                    pay = extractSuffix(payCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return pay;
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and places no call, so no CALL_PHONE
     * permission is needed; fromParts encodes the number as the tel scheme-specific part.
     */
    public Intent callIntent(String mobile) {

        return new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", mobile, null));
    }

    /**
     * Despite the name it returns a drawable resource id, not a colour. Status 1 or any status of
     * 100 and above maps to credit_shape, and every other value, zero and negatives included, maps
     * to credit_shape_danger.
     */
    public int getPaymentStatusColor(int status) {
        int color;
        if (status == 1 || status >= 100) {
            color = R.drawable.credit_shape;
        } else if (status == 0) {
            color = R.drawable.credit_shape_danger;
        } else {
            color = R.drawable.credit_shape_danger;
        }

        return color;
    }

    /**
     * Builds one {full_name, mobile} object per customer, in list order. A JSONException leaves
     * that item partly filled, but it is still appended, so the array length always equals the
     * list size.
     */
    public JSONArray getContactJSON(List<Customer> customers) {
        JSONArray jsonArray = new JSONArray();

        for (int i = 0; i < customers.size(); i++) {
            Customer customer = customers.get(i);
            JSONObject item = new JSONObject();
            try {
                item.put("full_name", customer.getFullName());
                item.put("mobile", customer.getMobile());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            jsonArray.put(item);
        }

        return jsonArray;
    }

    /**
     * Returns the first letter of the first word, plus a space and the first letter of the last
     * word when there are several words. For example "ab cd ef" gives "a e" and "abc" gives "a".
     * An empty or null name throws inside the try and returns "".
     */
    public String getInitials(String name) {
        String initials = "";

        try {
            // Splitting on a single space means a leading space produces an empty first token,
            // whose charAt(0) throws and yields "".
            String[] string = name.split(" ");
            char first = string[0].charAt(0);
            if (string.length > 1) {
                char last = string[string.length - 1].charAt(0);
                initials = first + " " + last;
            } else {
                initials = String.valueOf(first);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return initials;
    }

    /**
     * Opens the SMS composer addressed to mobile with text pre-filled through the sms_body extra.
     * If the SENDTO launch throws, it retries with ACTION_VIEW on an sms: URI, which carries no
     * body; that second launch is not guarded.
     */
    public void sendSMS(String mobile, String text) {
        try {
            Uri uri = Uri.parse("smsto:" + mobile);
            Intent sms = new Intent(Intent.ACTION_SENDTO, uri);
            sms.putExtra("sms_body", text);
            context.startActivity(sms);
        } catch (Exception ex) {
            ex.printStackTrace();

            Intent sms = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", mobile, null));
            context.startActivity(sms);
        }
    }

    /**
     * Maps one digit string to a colour resource: "0" to randColor10, "1" to "9" to randColor1 to
     * randColor9, and anything else, including multi-character strings, to colorTextSecondary.
     * subKey must be non-null because switch on a String calls hashCode.
     */
    public int getRandColor(String subKey) {
        int color;
        switch (subKey) {
            case "0": {
                color = R.color.randColor10;
                break;
            }
            case "1": {
                color = R.color.randColor1;
                break;
            }
            case "2": {
                color = R.color.randColor2;
                break;
            }
            case "3": {
                color = R.color.randColor3;
                break;
            }
            case "4": {
                color = R.color.randColor4;
                break;
            }
            case "5": {
                color = R.color.randColor5;
                break;
            }
            case "6": {
                color = R.color.randColor6;
                break;
            }
            case "7": {
                color = R.color.randColor7;
                break;
            }
            case "8": {
                color = R.color.randColor8;
                break;
            }
            case "9": {
                color = R.color.randColor9;
                break;
            }
            default: {
                color = R.color.colorTextSecondary;
                break;
            }
        }
        return color;
    }

    /**
     * Builds the walkthrough for the money-transfer screen. Each GuideView points at a view found
     * by id in the current Activity and shares one font pair, one text size pair and
     * dismiss-anywhere. Each guide's listener shows the next one, so the tour runs cartToWallet,
     * walletToWallet, then consContact or receiver, and ends at price. The steps on the receiver
     * branch are receiver, contact, scanner, price. The method only builds; the caller shows the
     * first guide. The returned list lets checkGuideViewIsShowing and hideAllGuideViews manage
     * every guide.
     */
    @SuppressLint("ResourceType")
    public List<GuideView> getTransMoneyHelp() {
        Typeface typeface_bold = Typeface.createFromAsset(context.getAssets(), "fonts/font_primary_bold.ttf");
        Typeface typeface_medium = Typeface.createFromAsset(context.getAssets(), "fonts/font_primary_medium.ttf");
        // The & 0x00ffffff mask drops the alpha byte so the colour can be written as an HTML font
        // colour; #RRGGBB has no alpha slot.
        int iColor = ContextCompat.getColor(context, R.color.colorTextSecondary) & 0x00ffffff;
        String colorHex = "#" + Integer.toHexString(iColor);

        // Guides are declared from the end of the tour backwards because each listener lambda can
        // only refer to a local variable that is already assigned.
        GuideView price = new GuideView.Builder(context)
                .setTitle(context.getString(R.string.trans_money_helper_title_6))
                .setContentSpan((Spannable) Html.fromHtml("<font color='" + colorHex + "' >" + context.getString(R.string.trans_money_helper_desc_6).replaceAll("-n", "<br><br>") + "</font>"))
                .setTargetView(((Activity) context).findViewById(R.id.cardPrice))
                .setContentTypeFace(typeface_medium)
                .setTitleTypeFace(typeface_bold)
                .setContentTextSize(14)
                .setTitleTextSize(15)
                .setDismissType(DismissType.anywhere)
                .build();
        GuideView scanner = new GuideView.Builder(context)
                .setTitle(context.getString(R.string.trans_money_helper_title_5))
                .setContentSpan((Spannable) Html.fromHtml("<font color='" + colorHex + "' >" + context.getString(R.string.trans_money_helper_desc_5).replaceAll("-n", "<br><br>") + "</font>"))
                .setTargetView(((Activity) context).findViewById(R.id.btnScanner))
                .setContentTypeFace(typeface_medium)
                .setTitleTypeFace(typeface_bold)
                .setContentTextSize(14)
                .setTitleTextSize(15)
                .setDismissType(DismissType.anywhere)
                .setGuideListener((view) -> {
                    price.show();
                })
                .build();
        GuideView contact = new GuideView.Builder(context)
                .setTitle(context.getString(R.string.trans_money_helper_title_4))
                .setContentSpan((Spannable) Html.fromHtml("<font color='" + colorHex + "' >" + context.getString(R.string.trans_money_helper_desc_4).replaceAll("-n", "<br><br>") + "</font>"))
                .setTargetView(((Activity) context).findViewById(R.id.btnContact))
                .setContentTypeFace(typeface_medium)
                .setTitleTypeFace(typeface_bold)
                .setContentTextSize(14)
                .setTitleTextSize(15)
                .setDismissType(DismissType.anywhere)
                .setGuideListener((view) -> {
                    scanner.show();
                })
                .build();
        GuideView receiver = new GuideView.Builder(context)
                .setTitle(context.getString(R.string.trans_money_helper_title_3))
                .setContentSpan((Spannable) Html.fromHtml("<font color='" + colorHex + "' >" + context.getString(R.string.trans_money_helper_desc_3).replaceAll("-n", "<br><br>") + "</font>"))
                .setTargetView(((Activity) context).findViewById(R.id.etReceiverField))
                .setContentTypeFace(typeface_medium)
                .setTitleTypeFace(typeface_bold)
                .setContentTextSize(14)
                .setTitleTextSize(15)
                .setDismissType(DismissType.anywhere)
                .setGuideListener((view) -> {
                    contact.show();
                })
                .build();
        GuideView consContact = new GuideView.Builder(context)
                .setTitle(context.getString(R.string.trans_money_helper_title_7))
                .setContentSpan((Spannable) Html.fromHtml("<font color='" + colorHex + "' >" + context.getString(R.string.trans_money_helper_desc_7).replaceAll("-n", "<br><br>") + "</font>"))
                .setTargetView(((Activity) context).findViewById(R.id.consContact))
                .setContentTypeFace(typeface_medium)
                .setTitleTypeFace(typeface_bold)
                .setContentTextSize(14)
                .setTitleTextSize(15)
                .setDismissType(DismissType.anywhere)
                .setGuideListener((view) -> {
                    price.show();
                })
                .build();
        GuideView walletToWallet = new GuideView.Builder(context)
                .setTitle(context.getString(R.string.trans_money_helper_title_2))
                .setContentSpan((Spannable) Html.fromHtml("<font color='" + colorHex + "' >" + context.getString(R.string.trans_money_helper_desc_2).replaceAll("-n", "<br><br>") + "</font>"))
                .setTargetView(((Activity) context).findViewById(R.id.consWalletToWallet))
                .setContentTypeFace(typeface_medium)
                .setTitleTypeFace(typeface_bold)
                .setContentTextSize(14)
                .setTitleTextSize(15)
                .setDismissType(DismissType.anywhere)
                .setGuideListener((view) -> {
                    // Visibility is read when the step is dismissed, not when the guide was built,
                    // so the tour follows whichever layout is showing at that moment.
                    if (((Activity) context).findViewById(R.id.consContact).getVisibility() == View.VISIBLE) {
                        consContact.show();
                    } else {
                        receiver.show();
                    }
                })
                .build();
        GuideView cartToWallet = new GuideView.Builder(context)
                .setTitle(context.getString(R.string.trans_money_helper_title_1))
                .setContentSpan((Spannable) Html.fromHtml("<font color='" + colorHex + "' >" + context.getString(R.string.trans_money_helper_desc_1).replaceAll("-n", "<br><br>") + "</font>"))
                .setTargetView(((Activity) context).findViewById(R.id.consCartToWallet))
                .setContentTypeFace(typeface_medium)
                .setTitleTypeFace(typeface_bold)
                .setContentTextSize(14)
                .setTitleTextSize(15)
                .setDismissType(DismissType.anywhere)
                .setGuideListener((view) -> {
                    walletToWallet.show();
                })
                .build();


        // List order is informational; the visible sequence is fixed by the listeners above, not
        // by this list.
        List<GuideView> guides = new ArrayList<>();
        guides.add(cartToWallet);
        guides.add(walletToWallet);
        guides.add(receiver);
        guides.add(contact);
        guides.add(scanner);
        guides.add(price);
        guides.add(consContact);

        return guides;
    }

    /**
     * Request-money walkthrough, chained the same way as getTransMoneyHelp: receiver, then desc,
     * price, accept, and finally transfer, whose listener is empty so the tour stops there. The
     * list holds all five guides for visibility checks and dismissal.
     */
    @SuppressLint("ResourceType")
    public List<GuideView> getRequestMoneyHelp() {
        Typeface typeface_bold = Typeface.createFromAsset(context.getAssets(), "fonts/font_primary_bold.ttf");
        Typeface typeface_medium = Typeface.createFromAsset(context.getAssets(), "fonts/font_primary_medium.ttf");
        int iColor = ContextCompat.getColor(context, R.color.colorTextSecondary) & 0x00ffffff;
        String colorHex = "#" + Integer.toHexString(iColor);

        GuideView transfer = new GuideView.Builder(context)
                .setTitle(context.getString(R.string.request_money_helper_title_5))
                .setContentSpan((Spannable) Html.fromHtml("<font color='" + colorHex + "' >" + context.getString(R.string.request_money_helper_desc_5).replaceAll("-n", "<br><br>") + "</font>"))
                .setTargetView(((Activity) context).findViewById(R.id.btnTransfer))
                .setContentTypeFace(typeface_medium)
                .setTitleTypeFace(typeface_bold)
                .setContentTextSize(14)
                .setTitleTextSize(15)
                .setDismissType(DismissType.anywhere)
                .setGuideListener((view -> {
                }))
                .build();

        GuideView accept = new GuideView.Builder(context)
                .setTitle(context.getString(R.string.request_money_helper_title_4))
                .setContentSpan((Spannable) Html.fromHtml("<font color='" + colorHex + "' >" + context.getString(R.string.request_money_helper_desc_4).replaceAll("-n", "<br><br>") + "</font>"))
                .setTargetView(((Activity) context).findViewById(R.id.btnConfirm))
                .setContentTypeFace(typeface_medium)
                .setTitleTypeFace(typeface_bold)
                .setContentTextSize(14)
                .setTitleTextSize(15)
                .setDismissType(DismissType.anywhere)
                .setGuideListener((view) -> {
                    transfer.show();
                })
                .build();

        GuideView price = new GuideView.Builder(context)
                .setTitle(context.getString(R.string.request_money_helper_title_2))
                .setContentSpan((Spannable) Html.fromHtml("<font color='" + colorHex + "' >" + context.getString(R.string.request_money_helper_desc_2).replaceAll("-n", "<br><br>") + "</font>"))
                .setTargetView(((Activity) context).findViewById(R.id.cardPrice))
                .setContentTypeFace(typeface_medium)
                .setTitleTypeFace(typeface_bold)
                .setContentTextSize(14)
                .setTitleTextSize(15)
                .setDismissType(DismissType.anywhere)
                .setGuideListener((view) -> {
                    accept.show();
                })
                .build();

        GuideView desc = new GuideView.Builder(context)
                .setTitle(context.getString(R.string.request_money_helper_title_3))
                .setContentSpan((Spannable) Html.fromHtml("<font color='" + colorHex + "' >" + context.getString(R.string.request_money_helper_desc_3).replaceAll("-n", "<br><br>") + "</font>"))
                .setTargetView(((Activity) context).findViewById(R.id.cardDesc))
                .setContentTypeFace(typeface_medium)
                .setTitleTypeFace(typeface_bold)
                .setContentTextSize(14)
                .setTitleTextSize(15)
                .setDismissType(DismissType.anywhere)
                .setGuideListener((view) -> {
                    price.show();
                })
                .build();

        GuideView receiver = new GuideView.Builder(context)
                .setTitle(context.getString(R.string.request_money_helper_title_1))
                .setContentSpan((Spannable) Html.fromHtml("<font color='" + colorHex + "' >" + context.getString(R.string.request_money_helper_desc_1).replaceAll("-n", "<br><br>") + "</font>"))
                .setTargetView(((Activity) context).findViewById(R.id.consReceiver))
                .setContentTypeFace(typeface_medium)
                .setTitleTypeFace(typeface_bold)
                .setContentTextSize(14)
                .setTitleTextSize(15)
                .setDismissType(DismissType.anywhere)
                .setGuideListener((view) -> {
                    desc.show();
                })
                .build();

        // price is listed before desc even though desc is shown first; callers should start from
        // the first element, receiver, to get the intended order.
        List<GuideView> guides = new ArrayList<>();
        guides.add(receiver);
        guides.add(price);
        guides.add(desc);
        guides.add(accept);
        guides.add(transfer);

        return guides;
    }

    /**
     * Returns true as soon as any guide in the list is showing; an empty list gives false.
     */
    public boolean checkGuideViewIsShowing(List<GuideView> guides) {
        boolean isShowing = false;
        for (int i = 0; i < guides.size(); i++) {
            if (guides.get(i).isShowing()) {
                isShowing = true;
                break;
            }
        }
        return isShowing;
    }

    /**
     * Detaches every showing guide from the Activity window's decor view directly, which requires
     * the guides to be attached there and context to be an Activity.
     */
    public void hideAllGuideViews(List<GuideView> guides) {
        for (int i = 0; i < guides.size(); i++) {
            if (guides.get(i).isShowing()) {
                ((ViewGroup) ((Activity) context).getWindow().getDecorView()).removeView(guides.get(i));
            }
        }
    }

    /**
     * Turns a localized gender label back into a stable key ("man", "woman", "other") by comparing
     * against the same string resources genderKeyToString uses; an unknown label gives "". The two
     * methods are inverses for these three values.
     */
    public String genderKey(String gender) {
        String result = "";
        String gen = text(gender);
        if (gen.equals(context.getString(R.string.gender_man))) {
            result = "man";
        } else if (gen.equals(context.getString(R.string.gender_woman))) {
            result = "woman";
        } else if (gen.equals(context.getString(R.string.gender_other))) {
            result = "other";
        }
        return result;
    }

    /**
     * Maps a stored key to its localized label; any other key, including "", returns "".
     */
    public String genderKeyToString(String gender) {
        String result = "";
        String gen = text(gender);
        switch (gen) {
            case "man": {
                result = context.getString(R.string.gender_man);
                break;
            }
            case "woman": {
                result = context.getString(R.string.gender_woman);
                break;
            }
            case "other": {
                result = context.getString(R.string.gender_other);
                break;
            }
        }
        return result;
    }

    /**
     * Fills one social-link row inside view. Rows whose value is null, empty or contains '}' are
     * hidden with GONE, so they take no space. A value still in brace placeholder form therefore
     * never shows. Otherwise the row shows the value as its title and uses icon as the image.
     */
    public void socialButtonCreator(View view, String value, int icon) {
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        ImageView imgIcon = view.findViewById(R.id.imgIcon);
        if (value == null || value.isEmpty() || value.contains("}")) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            tvTitle.setText(value);
            imgIcon.setImageResource(icon);
        }
    }

    /**
     * Returns a configured FishBun picker that the caller still has to start. It allows exactly
     * one image, shows a three-column grid and one-column album list, offers the camera, and
     * includes GIFs. Titles and bar colours come from app resources, and context must be an
     * Activity.
     */
    public FishBunCreator selectPhotoLibConfig() {
        return FishBun.with((Activity) context)
                .setImageAdapter(new GlideAdapter())
                .setMaxCount(1)
                .setPickerSpanCount(3)
                .setActionBarColor(context.getResources().getColor(R.color.colorPrimary), context.getResources().getColor(R.color.colorPrimaryDark), true)
                .setActionBarTitleColor(context.getResources().getColor(R.color.colorTextPrimaryInverse))
                .setAlbumSpanCount(1, 1)
                .setButtonInAlbumActivity(true)
                .setCamera(true)
                .exceptGif(false)
                .setReachLimitAutomaticClose(false)
                .setAllViewTitle(context.getString(R.string.title_image_selector_allview))
                .setActionBarTitle(context.getString(R.string.title_image_selector))
                .textOnImagesSelectionLimitReached(context.getString(R.string.title_image_selector_onimage))
                .textOnNothingSelected(context.getString(R.string.title_image_selector_error));
    }

    /**
     * ANDROID_ID is a 64-bit hex string that stays stable per app-signing key, user and device
     * until a factory reset.
     */
    public String deviceID() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Each overload builds a new Gson and deserializes into gType, which for generic targets must
     * come from a TypeToken; the caller casts the returned Object.
     */
    public Object jsonToModel(String json, Type gType) {
        return new Gson().fromJson(json, gType);
    }

    public Object jsonToModel(JsonArray json, Type gType) {
        return new Gson().fromJson(json, gType);
    }

    public Object jsonToModel(JsonObject json, Type gType) {
        return new Gson().fromJson(json, gType);
    }

    /**
     * org.json objects are not Gson trees, so this overload re-parses their text form.
     */
    public Object jsonToModel(JSONObject json, Type gType) {
        return new Gson().fromJson(json.toString(), gType);
    }

    /**
     * Deserializes the whole array into gType, which should be a list type such as a TypeToken of
     * List<Model>; only the final fromJson produces the returned value.
     */
    public Object jsonToListModel(JsonArray json, Type gType) {
        for (int i = 0; i < json.size(); i++) {
            jsonToModel(json.get(0).getAsJsonObject().toString(), gType);
        }
        return new Gson().fromJson(json, gType);
    }

    /**
     * An empty string returns null. Otherwise the text must parse to a JSON array, or
     * getAsJsonArray throws IllegalStateException, and malformed text throws JsonSyntaxException.
     */
    public Object jsonToListModel(String json, Type gType) {
        JsonArray jsonArray;
        if (json.isEmpty()) {
            return null;
        }
        jsonArray = JsonParser.parseString(json).getAsJsonArray();

        return new Gson().fromJson(jsonArray, gType);
    }

    /**
     * obj must serialize to a JSON array (a list or array); any other shape makes getAsJsonArray
     * throw IllegalStateException.
     */
    public JsonArray listModelToJson(Object obj) {
        return new GsonBuilder().create().toJsonTree(obj).getAsJsonArray();
    }

    /**
     * The org.json array is converted through its text form, as in the JSONObject overload of
     * jsonToModel.
     */
    public Object jsonToListModel(JSONArray json, Type gType) {
        return new Gson().fromJson(json.toString(), gType);
    }

    /**
     * Clears stored data through PrefSharedManager.resetData; nothing in this class caches
     * preference values, so later calls read the reset state.
     */
    public void reset() {
        PrefSharedManager prefSharedManager = new PrefSharedManager(context);
        prefSharedManager.resetData();
    }

    /**
     * Maps a server result code to a page state: 0 is loading, 100 is OK, -10000 is not found, and
     * -12, -100, -1000, -100000 and -1000000 are errors. Any other code returns null, so callers
     * must handle null rather than assume a state.
     */
    public ClientDisplay apiCodeToClient(int api) {

        ClientDisplay clientDisplay = null;
        switch (api) {
            case 0: {
                clientDisplay = ClientDisplay.PAGE_LOADING;
                break;
            }
            case 100: {
                clientDisplay = ClientDisplay.PAGE_OK;
                break;
            }
            case -12: {
                clientDisplay = ClientDisplay.PAGE_ERROR;
                break;
            }
            case -10000: {
                clientDisplay = ClientDisplay.PAGE_NOT_FOUND;
                break;
            }
            case -100: {
                clientDisplay = ClientDisplay.PAGE_ERROR;
                break;
            }
            case -1000: {
                clientDisplay = ClientDisplay.PAGE_ERROR;
                break;
            }
            case -100000: {
                clientDisplay = ClientDisplay.PAGE_ERROR;
                break;
            }
            case -1000000: {
                clientDisplay = ClientDisplay.PAGE_ERROR;
                break;
            }

        }
        return clientDisplay;
    }

    /**
     * Copies each map entry into the intent as a String extra. Pairing the i-th key with the i-th
     * value relies on keySet() and values() of an unmodified HashMap iterating in the same order.
     * Every value must be a String or the cast throws ClassCastException. A null map returns the
     * intent unchanged.
     */
    public Intent mapToBundleIntent(Intent intent, HashMap<String, Object> bundles) {
        if (bundles != null) {
            for (int i = 0; i < bundles.size(); i++) {
                // Both toArray calls rebuild full arrays on every iteration, so the cost grows
                // with the square of the map size; options maps are expected to be small.
                intent.putExtra((String) bundles.keySet().toArray()[i], (String) bundles.values().toArray()[i]);
            }
        }
        return intent;
    }

    /**
     * Bundle counterpart of mapToBundleIntent with the same pairing and String-value rule; used
     * for the bottom sheets that take arguments through newInstance.
     */
    public Bundle mapToBundle(HashMap<String, Object> bundles) {
        Bundle bundle = new Bundle();
        if (bundles != null) {
            for (int i = 0; i < bundles.size(); i++) {
                bundle.putString((String) bundles.keySet().toArray()[i], (String) bundles.values().toArray()[i]);
            }
        }
        return bundle;
    }

    /**
     * Interprets a server-described Click. An "activity" event returns an Intent for the named
     * screen, with the options map as String extras. A "dialog" event shows a bottom sheet
     * immediately and returns null. An "intent" event returns a view intent for the "url" option.
     * Unknown events or options, a null click and a null event all return null, so a null result
     * does not mean failure.
     */
    public Intent clickJsonIntent(Click click) {
        if (click != null) {
            if (click.getEvent() != null) {
                switch (click.getEvent()) {
                    case "activity": {
                        // getEventOption must be non-null whenever the event is one of the three
                        // handled kinds, because switching on a null String throws
                        // NullPointerException.
                        switch (click.getEventOption()) {
                            case "metal_act_android": {
                                return mapToBundleIntent(new Intent(context, MetalActivity.class), click.getOptions());
                            }
                            case "gifts_act_android": {
                                return mapToBundleIntent(new Intent(context, GiftsActivity.class), click.getOptions());
                            }
                            case "gift_cards_act_android": {
                                return mapToBundleIntent(new Intent(context, GiftCardsActivity.class), click.getOptions());
                            }
                            case "buy_gift_card_act_android": {
                                return mapToBundleIntent(new Intent(context, BuyGiftCardActivity.class), click.getOptions());
                            }
                            case "scan_act_android": {
                                return mapToBundleIntent(new Intent(context, ScanActivity.class), click.getOptions());
                            }
                            case "buy_charge_act_android": {
                                return mapToBundleIntent(new Intent(context, BuyChargeActivity.class), click.getOptions());
                            }
                            case "buy_internet_act_android": {
                                return mapToBundleIntent(new Intent(context, BuyInternetActivity.class), click.getOptions());
                            }
                            case "plans_act_android": {
                                return mapToBundleIntent(new Intent(context, PlansActivity.class), click.getOptions());
                            }
                            case "credit_cards_act_android": {
                                return mapToBundleIntent(new Intent(context, CreditCardsActivity.class), click.getOptions());
                            }
                            case "credit_card_act_android": {
                                return mapToBundleIntent(new Intent(context, CreditCardActivity.class), click.getOptions());
                            }
                            case "points_act_android": {
                                return mapToBundleIntent(new Intent(context, PointsActivity.class), click.getOptions());
                            }
                            case "challenges_act_android": {
                                return mapToBundleIntent(new Intent(context, ChallengesActivity.class), click.getOptions());
                            }
                            case "metal_receive_reqs_act_android": {
                                return mapToBundleIntent(new Intent(context, MetalReceiveReqsActivity.class), click.getOptions());
                            }
                            case "receive_physical_act_android": {
                                return mapToBundleIntent(new Intent(context, ReceivePhysicalActivity.class), click.getOptions());
                            }
                            case "manage_account_act_android": {
                                return mapToBundleIntent(new Intent(context, ManageBankingActivity.class), click.getOptions());
                            }
                            // Terms and about share one viewer screen; which page it shows depends
                            // only on the extras copied from the options map.
                            case "term_act_android":
                            case "about_act_android": {
                                return mapToBundleIntent(new Intent(context, HtmlViewerActivity.class), click.getOptions());
                            }
                            case "faq_act_android": {
                                return mapToBundleIntent(new Intent(context, FaqsActivity.class), click.getOptions());
                            }
                            case "webview_act_android": {
                                return mapToBundleIntent(new Intent(context, ItemActivity.class), click.getOptions());
                            }
                            case "payment_reqs_act_android": {
                                return mapToBundleIntent(new Intent(context, PaymentReqsActivity.class), click.getOptions());
                            }
                            case "bill_act_android": {
                                return mapToBundleIntent(new Intent(context, BillActivity.class), click.getOptions());
                            }
                            case "traffic_fines_plate_act_android": {
                                return mapToBundleIntent(new Intent(context, TrafficFinesPlateActivity.class), click.getOptions());
                            }
                            case "recent_violation_act_android": {
                                return mapToBundleIntent(new Intent(context, RecentViolationActivity.class), click.getOptions());
                            }
                            case "authenticate_act_android": {
                                return mapToBundleIntent(new Intent(context, AuthenticateActivity.class), click.getOptions());
                            }
                            case "casino_act_android": {
                                return mapToBundleIntent(new Intent(context, CasinoActivity.class), click.getOptions());
                            }
                            case "address_act_android": {
                                return mapToBundleIntent(new Intent(context, AddressActivity.class), click.getOptions());
                            }
                            case "club_act_android": {
                                return mapToBundleIntent(new Intent(context, ClubActivity.class), click.getOptions());
                            }

                        }
                        // Reached only when the option matched none of the activity cases;
                        // breaking here falls through to the final return null.
                        break;
                    }
                    // Dialogs are shown here as a side effect through the activity's support
                    // fragment manager, so context must be a FragmentActivity; nothing is returned
                    // for the caller to launch.
                    case "dialog": {
                        switch (click.getEventOption()) {
                            case "my_subset_code_dialog_android": {
                                MySubsetCodeBSFragment mySubsetCodeBSFragment = new MySubsetCodeBSFragment();
                                mySubsetCodeBSFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "");
                                break;
                            }
                            case "deposit_wallet_dialog_android": {
                                CreditBottomFragment bottomSheetDialog = new CreditBottomFragment(context, true);
                                bottomSheetDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "");
                                break;
                            }
                            case "social_dialog_android": {
                                SocialBSFragment bottomSheetFragment = SocialBSFragment.newInstance();
                                bottomSheetFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "Fragment_Bottom_Dialog");
                                break;
                            }
                            case "offline_card_dialog_android": {
                                // Only the offline-card and challenge-starter sheets receive the
                                // click options, converted to a Bundle by mapToBundle.
                                OfflineCardBSFragment offlineCardBSFragment = OfflineCardBSFragment.newInstance(mapToBundle(click.getOptions()));
                                offlineCardBSFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "Fragment_Bottom_Dialog");
                                break;
                            }
                            case "withdraw_wallet_dialog_android": {
                                CreditBottomFragment bottomSheetDialog = new CreditBottomFragment(context, false);
                                bottomSheetDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "");
                                break;
                            }
                            case "challenge_starter_dialog_android": {
                                ChallengeStartDoBSFragment challengeStartDoBSFragment = ChallengeStartDoBSFragment.newInstance(mapToBundle(click.getOptions()));
                                challengeStartDoBSFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "Fragment_Bottom_Dialog");
                                break;
                            }
                            case "gift_card_menu_dialog_android": {
                                GiftCardMenuBSFragment giftCardMenuBSFragment = new GiftCardMenuBSFragment();
                                giftCardMenuBSFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "");
                                break;
                            }
                            // This sheet is stored on MainActivity's public field so the activity
                            // can reach it later, which limits this option to a MainActivity
                            // context.
                            case "gift_card_use_dialog_android": {
                                ((MainActivity) context).giftCardUseBottomFragment = new GiftCardUseBSFragment();
                                ((MainActivity) context).giftCardUseBottomFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "");
                                break;
                            }
                        }
                        break;
                    }
                    // For "weburl_int_android" the options map must be present; containsKey is
                    // called without a null check.
                    case "intent": {
                        switch (click.getEventOption()) {
                            case "weburl_int_android": {
                                // The url value is cast to String and passed through
                                // openLinkIntent's validation, which shows its own toast and
                                // returns null for empty, placeholder or malformed URLs.
                                if (click.getOptions().containsKey("url")) {
                                    return openLinkIntent((String) click.getOptions().get("url"));
                                } else {
                                    Log.w("Debug <CodeCom.../>", "clickJsonIntent: url key not fount");
                                    // The toast is only shown for an Activity context, since the
                                    // call may come from a place with no visible screen.
                                    if (context instanceof Activity) {
                                        toast.toastError(context.getString(R.string.toast_url_parse));
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Non-launching twin of openLink. It runs the same three checks in the same order (empty,
     * {coming_soon}, isURL) and shows the same toasts, and returns an ACTION_VIEW intent only when
     * all pass. Every other path returns null, and it does not post to the UI thread.
     */
    public Intent openLinkIntent(String url) {
        if (text(url).isEmpty()) {
            toast.toastError(context.getString(R.string.toast_error_url));
        } else if (text(url).equals("{coming_soon}")) {
            toast.toastWarning(context.getString(R.string.toast_warm_coming));
        } else if (isURL(url)) {
            try {
                Intent instagram = new Intent(Intent.ACTION_VIEW);
                instagram.setData(Uri.parse(url));
                return instagram;
            } catch (Exception e) {
                e.printStackTrace();
                toast.toastError(context.getString(R.string.toast_error_url_2));
            }
        } else {
            toast.toastError(context.getString(R.string.toast_error_url_format));
        }
        return null;
    }

    /**
     * Launches whatever clickJsonIntent builds. For dialog events the sheet is already shown
     * inside clickJsonIntent and intent is null, so nothing more happens here.
     */
    public void clickJson(Click click) {
        Intent intent = clickJsonIntent(click);
        if (intent != null) {
            context.startActivity(intent);
            // The slide transition is applied only when the intent resolves to an activity; it
            // requires context to be an Activity.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            }
        }
    }

    /**
     * Recolours the mobile field as the user types. TextWatcher calls onTextChanged before
     * afterTextChanged for the same edit, so the later call decides the final colour: green once
     * the text reaches 11 characters, and colorFirst again after deleting below 11.
     */
    public void editTextMobileConfig(EditText etMobile) {
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() < 11) {
                    etMobile.setTextColor(context.getResources().getColor(R.color.colorFirst));
                } else {
                    etMobile.setTextColor(context.getResources().getColor(R.color.colorFirst));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    if (s.length() >= 11) {
                        etMobile.setTextColor(context.getResources().getColor(R.color.green));
                    }
                }

            }
        });
    }

    /**
     * Formats a gold amount whose base unit is the milligram. Amounts of 1,000,000 and above are
     * shown in kilograms and amounts of 1,000 and above in grams, each with at most three
     * decimals, before DigitConverter is applied. For example 1500 gives "1.5" with the gram
     * label, and 1234567 gives "1.235" with the kilogram label.
     */
    public String goldText(long goldValue) {
        DigitConverter digit = new DigitConverter();
        // DecimalFormat rounds half-even by default, and "#.###" drops trailing zeros, so 2000
        // becomes "2" rather than "2.000".
        DecimalFormat df = new DecimalFormat("#.###");
        String text;
        if (goldValue >= 1000000) {
            text = digit.convert(df.format((double) goldValue / 1000000)) + " " + context.getString(R.string.kilogram);
        } else if (goldValue >= 1000) {
            text = digit.convert(df.format((double) goldValue / 1000)) + " " + context.getString(R.string.gram);
        } else {
            text = digit.convert(String.valueOf(goldValue)) + " " + context.getString(R.string.milli_gram);
        }
        return text;
    }

    /**
     * Same thresholds as goldText, but returns the parts separately for custom layouts: index 0 is
     * the converted number, index 1 the short unit (kilo, gram or milli), and index 2 the caller's
     * suffix unchanged.
     */
    public String[] goldValueText(long goldValue, String suffix) {
        DigitConverter digit = new DigitConverter();
        DecimalFormat df = new DecimalFormat("#.###");
        String value, unit, sign = suffix;
        if (goldValue >= 1000000) {
            value = digit.convert(df.format((double) goldValue / 1000000));
            unit = context.getString(R.string.kilo);
        } else if (goldValue >= 1000) {
            value = digit.convert(df.format((double) goldValue / 1000));
            unit = context.getString(R.string.gram);
        } else {
            // A value below 1000 is a whole number, so formatting it with "#.###" prints plain
            // digits, such as 750 giving "750".
            value = digit.convert(df.format(goldValue));
            unit = context.getString(R.string.milli);
        }
        return new String[]{value, unit, sign};
    }

    /**
     * Splits a code into 4-2-rest groups, for example "12345678" to "1234-56-78". An empty result
     * of text() returns "". Any non-empty code shorter than six characters throws
     * StringIndexOutOfBoundsException.
     */
    public String codeFormatter(String code) {
        String text = text(code);
        if (text.isEmpty()) {
            return "";
        } else {
            return text.substring(0, 4) + "-" + text.substring(4, 6) + "-" + text.substring(6);
        }
    }

    /**
     * Refreshes the profile and gold-wallet fragments on the UI thread when the context is
     * MainActivity, and does nothing for other contexts. Both fragment fields must already be set,
     * and context must be an Activity because runOnUiThread is reached through the cast.
     */
    public void updateConfig() {
        ((Activity) context).runOnUiThread(() -> {
            if (context instanceof MainActivity) {
                ((MainActivity) context).profileFragment.onView();
                ((MainActivity) context).goldWalletFragment.onView();
            }
        });
    }

    public void exitApplication() {
        // killProcess on its own pid ends the app immediately, without running lifecycle
        // callbacks, so unsaved state is lost.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    /**
     * Drops the fractional part by cutting the decimal text at the dot, with no rounding: 1234.56
     * gives "1234" and -2.7 gives "-2".
     */
    public String removeFloat(double num) {
        String numText = String.valueOf(num);
        if (numText.contains(".")) {
            numText = numText.split("\\.")[0];
        }

        return numText;
    }

    /**
     * Clears the layout's error message after any edit to the field, so a validation error stays
     * visible only until the user changes the text.
     */
    public void material_edittext_error_clear_config(TextInputLayout materialTIL, TextInputEditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                materialTIL.setError(null);
            }
        });
    }

    /**
     * Makes the bracketed part of text clickable. The brackets are removed, the resulting string
     * is shown, and a click span plus an accent colour span are placed over the former bracket
     * contents. Clicking calls actionInterface. text must contain both '[' and ']' with '[' first,
     * or the span indices are invalid and setSpan throws.
     */
    public void clickablePartOfTV(TextView textView, String text, ActionInterface actionInterface) {

        // Positions are taken before the brackets are removed. Removing '[' shifts the closing
        // position left by one, which is why the spans end at end - 1. For "Tap [here] now", start
        // is 4 and end is 9; after removal the text is "Tap here now" and the span 4..8 covers
        // exactly "here".
        int start = text.indexOf("[");
        int end = text.indexOf("]");
        String txt = text.replace("[", "").replace("]", "");
        // LinkMovementMethod is what routes touches to ClickableSpan; without it the span would be
        // coloured but not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // BufferType.SPANNABLE makes getText return a Spannable, so the cast on the next line is
        // valid and spans can be added in place.
        textView.setText(txt, TextView.BufferType.SPANNABLE);
        Spannable spannableString = (Spannable) textView.getText();

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                actionInterface.actionFunction();

            }
        };
        spannableString.setSpan(clickableSpan1, start, end - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent)),
                start, end - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Renders a gift card into a binding. color picks the card background from three known values,
     * pattern shows or hides the pattern image, and type picks one of two layouts and fills that
     * layout's message, gold amount and code. Unrecognised values leave the related views as they
     * were, which matters when bindings are reused in a list.
     */
    public void giftCardMaker(ItemGiftCardBinding binding, String type, String pattern, String color, String gold, String message, String code) {
        // A separate instance is used only for the inherited copy helper in the click listeners
        // below.
        MainFunctions mainFunctions = new MainFunctions(context);
        if (color.equals(GiftCard.GIFT_CARD_COLOR_LIGHT)) {
            binding.card.setCardBackgroundColor(context.getResources().getColor(R.color.colorGiftCardLight));
        } else if (color.equals(GiftCard.GIFT_CARD_COLOR_BLACK)) {
            binding.card.setCardBackgroundColor(context.getResources().getColor(R.color.colorGiftCardDark));
        } else if (color.equals(GiftCard.GIFT_CARD_COLOR_GOLD)) {
            binding.card.setCardBackgroundColor(context.getResources().getColor(R.color.colorGiftCardGold));
        }

        if (pattern.equals(GiftCard.GIFT_CARD_PATTERN_NORMAL)) {
            binding.imgPattern.setVisibility(View.INVISIBLE);
        } else if (pattern.equals(GiftCard.GIFT_CARD_PATTERN_DOTS)) {
            binding.imgPattern.setVisibility(View.VISIBLE);
            binding.imgPattern.setImageResource(R.drawable.img_pattern_gold_circles);
        } else if (pattern.equals(GiftCard.GIFT_CARD_PATTERN_MODERN)) {
            binding.imgPattern.setVisibility(View.VISIBLE);
            binding.imgPattern.setImageResource(R.drawable.img_gold_pattern);
        }

        // The ribbon layout uses the views suffixed with 2; the balloon layout uses the unsuffixed
        // ones. Each branch hides the other layout with INVISIBLE, so both keep their space.
        if (type.equals(GiftCard.GIFT_CARD_DESIGN_RIBBON_GOLDEN)) {
            binding.consDesignRibbon.setVisibility(View.VISIBLE);
            binding.consDesignBalloon.setVisibility(View.INVISIBLE);

            binding.tvMessage2.setSelected(true);
            binding.tvMessage2.setText(message);
            // The gold value is shown with a literal "G" appended, for example "5" becomes "5G";
            // no conversion is applied.
            binding.tvGold2.setText(gold + "G");
            // An empty code shows a placeholder and hides the copy button. The listener is still
            // attached, but it cannot be clicked while the button is GONE.
            if (code.isEmpty()) {
                binding.tvCode2.setText(context.getString(R.string.gift_card_code_place));
                binding.btnCopy2.setVisibility(View.GONE);
            } else {
                binding.tvCode2.setText(code);
                binding.btnCopy2.setVisibility(View.VISIBLE);
            }
            binding.btnCopy2.setOnClickListener(v -> {
                mainFunctions.copy(code, context.getString(R.string.gift_card_code));
                toast.toastSuccess(context.getString(R.string.toast_success_copy));
            });

            // Black cards get white code text and every other colour gets black text, so the code
            // stays readable on the chosen background.
            if (color.equals(GiftCard.GIFT_CARD_COLOR_BLACK)) {
                binding.tvCode2.setTextColor(context.getResources().getColor(R.color.colorWhite));
            } else {
                binding.tvCode2.setTextColor(context.getResources().getColor(R.color.colorBlack));
            }
        } else if (type.equals(GiftCard.GIFT_CARD_DESIGN_BALLOONS_BLACK_GOLD)) {
            binding.consDesignRibbon.setVisibility(View.INVISIBLE);
            binding.consDesignBalloon.setVisibility(View.VISIBLE);

            binding.tvMessage.setSelected(true);
            binding.tvMessage.setText(message);
            binding.tvGold.setText(gold + "G");
            if (code.isEmpty()) {
                binding.tvCode.setText(context.getString(R.string.gift_card_code_place));
                binding.btnCopy.setVisibility(View.GONE);
            } else {
                binding.tvCode.setText(code);
                binding.btnCopy.setVisibility(View.VISIBLE);
            }
            binding.btnCopy.setOnClickListener(v -> {
                mainFunctions.copy(code, context.getString(R.string.gift_card_code));
                toast.toastSuccess(context.getString(R.string.toast_success_copy));
            });

            if (color.equals(GiftCard.GIFT_CARD_COLOR_BLACK)) {
                binding.tvCode.setTextColor(context.getResources().getColor(R.color.colorWhite));
            } else {
                binding.tvCode.setTextColor(context.getResources().getColor(R.color.colorBlack));
            }
        }
    }

    /**
     * Offers a chooser built from an ACTION_GET_CONTENT image intent, with an ACTION_PICK gallery
     * intent as an extra initial option. The result returns to the Activity's onActivityResult
     * under code. Any launch exception shows a long error toast.
     */
    public void selectPhotoFromGallery(int code) {
        try {
            Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
            galleryIntent.setType("image/*");
            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pickIntent.setType("image/*");
            Intent chooserIntent = Intent.createChooser(galleryIntent, context.getString(R.string.select_photo));
            // EXTRA_INITIAL_INTENTS adds the gallery picker as an extra entry alongside the apps
            // that answer GET_CONTENT.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{pickIntent});
            ((Activity) context).startActivityForResult(chooserIntent, code);
        } catch (Exception e) {
            e.printStackTrace();
            toast.toastErrorLong(context.getString(R.string.toast_exception_error));
        }
    }

    /**
     * With EXTRA_OUTPUT set, the camera writes the full-size photo to uri and the result intent
     * usually carries no image data. The uri must be writable by the camera app, for example a
     * FileProvider URI with write permission.
     */
    public void selectPhotoFromCamera(int code, Uri uri) {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            ((Activity) context).startActivityForResult(intent, code);
        } catch (Exception e) {
            e.printStackTrace();
            toast.toastErrorLong(context.getString(R.string.toast_exception_error));
        }
    }

    /**
     * Without EXTRA_OUTPUT the camera app returns only a small thumbnail bitmap in the result's
     * "data" extra.
     */
    public void selectPhotoFromCamera(int code) {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ((Activity) context).startActivityForResult(intent, code);
        } catch (Exception e) {
            e.printStackTrace();
            toast.toastErrorLong(context.getString(R.string.toast_exception_error));
        }
    }

    /**
     * Inserts a space before every fourth character after the first, for example
     * "1234567812345678" to "1234 5678 1234 5678". Any length works, and a trailing partial group
     * is kept as is.
     */
    public StringBuilder creditCardFormat(String cr) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < cr.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                stringBuilder.append(" ");
            }
            stringBuilder.append(cr.charAt(i));
        }

        return stringBuilder;
    }

    /**
     * Draws nothing; it locks the surface canvas, sets a mirror matrix and posts the canvas
     * straight back.
     */
    private void applyHorizontalFlip(SurfaceHolder surfaceHolder, SurfaceView surfaceView) {
        Matrix m = new Matrix();
        float viewWidth = surfaceView.getWidth() / 2f;
        float viewHeight = surfaceView.getHeight() / 2f;
        // postScale(-1, 1) about the centre mirrors horizontally: with width 1080 the pivot is
        // 540, so x=0 maps to 1080 and x=1080 maps to 0, while y is untouched.
        m.postScale(-1, 1, viewWidth, viewHeight);

        Surface surface = surfaceHolder.getSurface();

        // lockCanvas requires a valid surface, so the method returns early before the surface is
        // created or after it is destroyed.
        if (!surface.isValid()) {
            return;
        }

        Canvas canvas = surface.lockCanvas(null);
        canvas.setMatrix(m);
        surface.unlockCanvasAndPost(canvas);
    }

    /**
     * Spaces out a 16-character card number with one space between digits and two between groups
     * of four: "1234567812345678" becomes "1 2 3 4  5 6 7 8  1 2 3 4  5 6 7 8". Any other length
     * is returned untouched.
     */
    public String creditCardModernNumber(String number) {
        if (number.length() == 16) {
            String value = number.charAt(0) + " " + number.charAt(1) + " " + number.charAt(2) + " " + number.charAt(3) + "  " +
                    number.charAt(4) + " " + number.charAt(5) + " " + number.charAt(6) + " " + number.charAt(7) + "  " +
                    number.charAt(8) + " " + number.charAt(9) + " " + number.charAt(10) + " " + number.charAt(11) + "  " +
                    number.charAt(12) + " " + number.charAt(13) + " " + number.charAt(14) + " " + number.charAt(15);
            return value;
        } else {
            return number;
        }
    }

    public int getScreenHeight() {
        // Uses the system display metrics rather than the activity window, and subtracts a fixed
        // 200 pixels regardless of density.
        return Resources.getSystem().getDisplayMetrics().heightPixels - 200;
    }

    /**
     * Makes the view visible first so the 500 ms alpha animation from 0 to 1 is actually drawn.
     */
    public void fadeIn(View view) {
        view.setVisibility(View.VISIBLE);
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(500);
        view.startAnimation(anim);
    }

    /**
     * After the 500 ms fade the view is set INVISIBLE, not GONE, so it keeps its place in the
     * layout; the animation does not change the view's stored alpha.
     */
    public void fadeOut(View view) {
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500);
        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.INVISIBLE);
            }
        });
        view.startAnimation(anim);
    }

    /**
     * Half-fade variant: visible immediately and animated from alpha 0.5 to 1 over 500 ms.
     */
    public void fadeIn5(View view) {
        view.setVisibility(View.VISIBLE);
        Animation anim = new AlphaAnimation(0.5f, 1.0f);
        anim.setDuration(500);
        view.startAnimation(anim);
    }

    /**
     * Animates from 1 to 0.5 over 500 ms and then still hides the view with INVISIBLE, so the
     * half-transparent state is seen only during the animation.
     */
    public void fadeOut5(View view) {
        Animation anim = new AlphaAnimation(1.0f, 0.5f);
        anim.setDuration(500);
        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.INVISIBLE);
            }
        });
        view.startAnimation(anim);
    }

    /**
     * Extracts a 5-digit code from an SMS body. It keeps only ASCII digits, takes the first five,
     * and returns them only if exactly five were found, otherwise "". For example "code: 12-345,
     * ref 9" gives digits "123459", then "12345".
     */
    public String getCodeFromSMS(String msg) {
        String text = text(msg), code = "";
        if (!text.equals("")) {
            // The class [^0-9] removes every non-ASCII-digit character, including digits from
            // other scripts, so a message written with those digits yields "".
            code = text.replaceAll("[^0-9]", "");
            if (code.length() >= 5) {
                code = code.substring(0, 5);
            }
        }
        // The length check also rejects bodies with fewer than five digits, since the substring
        // above only shortens longer ones.
        if (isNumeric(code) && code.length() == 5) {
            return code;
        } else {
            return "";
        }
    }

    /**
     * Joins plate parts into one line. A car gives "right - middle motorRight left", which takes
     * motorRight as its fourth piece, and a motor gives "right - left". Any other machineType
     * gives "", and machineType must be non-null for the switch.
     */
    public String plateStringOneLine(String machineType, String carLeft, String carMiddle, String carRight, String motorRight) {
        String plateText = "";
        switch (machineType) {
            case "car": {
                plateText = carRight + " - " + carMiddle + " " + motorRight + " " + carLeft;
                break;
            }
            case "motor": {
                plateText = carRight + " - " + carLeft;
                break;
            }
        }

        return plateText;
    }

    /**
     * A fresh Gson per call with default settings, so null fields are omitted and HTML characters
     * are escaped.
     */
    @Override
    public String convertToJson(Object object) {
        return new GsonBuilder().create().toJson(object);
    }

    /**
     * Copies text as plain text labelled with the app name, then shows a success toast through a
     * new Toast wrapper rather than the toast field.
     */
    public void clipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(context.getString(R.string.app_name), text);
        clipboard.setPrimaryClip(clip);
        new Toast(context).toastSuccess(context.getString(R.string.toast_success_clipboard));

    }

    /**
     * Puts c before the character at index 0 and before every index that is a multiple of
     * distance, so the result always starts with c for non-empty input. For example distance 3,
     * "abcdef" and '-' give "-abc-def". A distance of 0 throws ArithmeticException from the
     * modulo.
     */
    public String insertCharacterForEveryNDistance(int distance, String str, char c) {
        StringBuilder sb = new StringBuilder();
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (i % distance == 0) {
                sb.append(c).append(chars[i]);
            } else {
                sb.append(chars[i]);
            }
        }
        return sb.toString();
    }

    /**
     * Colours a read-only plate card by its type key: each group of keys sets a fixed background
     * hex and dark or light plate text, and unknown keys fall back to the theme's plate colours.
     * It mirrors plateDesign, which takes MaskEditText fields instead of TextViews.
     */
    public void plateDesignSave(String type, CardView cardView, TextView title, ImageView iconCar, TextView left, TextView middle, TextView right) {
        // type must be non-null; switching on a null String throws NullPointerException before the
        // default branch is reached.
        switch (type) {
            case "D":
            case "S": {
                cardView.setCardBackgroundColor(Color.parseColor("#0da6d2"));
                title.setTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                left.setTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                middle.setTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                right.setTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                left.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                middle.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                right.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                iconCar.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorTextPlateDark)));
                break;
            }
            case "\u062a":
            case "\u0639":
            case "\u06a9": {
                cardView.setCardBackgroundColor(Color.parseColor("#fec520"));
                title.setTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                left.setTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                middle.setTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                right.setTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                left.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                middle.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                right.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                iconCar.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorTextPlateDark)));
                break;
            }
            case "\u062b": {
                cardView.setCardBackgroundColor(Color.parseColor("#10311e"));
                title.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                left.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                middle.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                right.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                left.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                middle.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                right.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                iconCar.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorTextPlateLight)));
                break;
            }
            case "\u0632":
            case "\u0641": {
                cardView.setCardBackgroundColor(Color.parseColor("#0f5baf"));
                title.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                left.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                middle.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                right.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                left.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                middle.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                right.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                iconCar.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorTextPlateLight)));
                break;
            }
            case "\u0634": {
                cardView.setCardBackgroundColor(Color.parseColor("#d4b485"));
                title.setTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                left.setTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                middle.setTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                right.setTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                left.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                middle.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                right.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                iconCar.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorTextPlateDark)));
                break;
            }
            case "\u067e": {
                cardView.setCardBackgroundColor(Color.parseColor("#025527"));
                title.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                left.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                middle.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                right.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                left.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                middle.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                right.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                iconCar.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorTextPlateLight)));
                break;
            }
            case "\u0627\u0644\u0641":
            case "\u062a\u0634\u0631\u06cc\u0641\u0627\u062a": {
                cardView.setCardBackgroundColor(Color.parseColor("#f5162b"));
                title.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                left.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                middle.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                right.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                left.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                middle.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                right.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                iconCar.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorTextPlateLight)));
                break;
            }
            // In the default style hints use the secondary text colour while entered text uses
            // colorTextPlate; the coloured styles use one colour for both.
            default: {
                cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorPlate));
                title.setTextColor(context.getResources().getColor(R.color.colorTextPlate));
                left.setTextColor(context.getResources().getColor(R.color.colorTextPlate));
                middle.setTextColor(context.getResources().getColor(R.color.colorTextPlate));
                right.setTextColor(context.getResources().getColor(R.color.colorTextPlate));
                left.setHintTextColor(context.getResources().getColor(R.color.colorTextSecondary));
                middle.setHintTextColor(context.getResources().getColor(R.color.colorTextSecondary));
                right.setHintTextColor(context.getResources().getColor(R.color.colorTextSecondary));
                iconCar.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorTextPlate)));
                break;
            }
        }
    }

    /**
     * Saves a new entry at the front of a stored list and keeps older entries except exact
     * duplicates of it, so re-saving moves an entry to the top instead of repeating it. A null
     * object or an unknown key does nothing, and object must match the key's type or the cast
     * throws.
     */
    public void doSave(Object object, String key) {
        PrefSharedManager prefSharedManager = new PrefSharedManager(context);
        if (object != null) {
            switch (key) {
                case "list_sakha_plate": {
                    Save save = (Save) object;
                    List<Save> extra = prefSharedManager.getSakhaPlateList();
                    List<Save> saves = new ArrayList<>();
                    saves.add(save);
                    for (int i = 0; i < extra.size(); i++) {
                        // An older entry is dropped only when both user and password equal the new
                        // one's. For example, stored (u1,p1),(u2,p2) plus new (u1,p1) gives
                        // [new,(u2,p2)], while new (u1,p9) gives [new,(u1,p1),(u2,p2)].
                        if (!save.getSekhaUser().equals(extra.get(i).getSekhaUser()))
                            saves.add(extra.get(i));
                        else if (!save.getSekhaPass().equals(extra.get(i).getSekhaPass()))
                            saves.add(extra.get(i));
                    }
                    prefSharedManager.setSakhaPlateList(saves);
                    break;
                }
                case "list_plate": {
                    Plate plate = (Plate) object;
                    List<Plate> extra = prefSharedManager.getPlateList();
                    List<Plate> plates = new ArrayList<>();
                    plates.add(plate);
                    for (int i = 0; i < extra.size(); i++) {
                        // Entries of another machine type are kept. Same-type entries are kept if
                        // any of their fields differ (left, middle, right and letter for cars;
                        // left and right for motors). For a machine type other than car or motor
                        // no old entry is carried over, so the list becomes just the new plate.
                        switch (plate.getMachineType()) {
                            case "car": {
                                if (!plate.getMachineType().equals(extra.get(i).getMachineType())) {
                                    plates.add(extra.get(i));
                                } else {
                                    if (!plate.getLeftCar().equals(extra.get(i).getLeftCar())) {
                                        plates.add(extra.get(i));
                                    } else {
                                        if (!plate.getMiddleCar().equals(extra.get(i).getMiddleCar())) {
                                            plates.add(extra.get(i));
                                        } else {
                                            if (!plate.getRightCar().equals(extra.get(i).getRightCar())) {
                                                plates.add(extra.get(i));
                                            } else {
                                                if (!plate.getAlphabetCar().equals(extra.get(i).getAlphabetCar())) {
                                                    plates.add(extra.get(i));
                                                }
                                            }
                                        }
                                    }
                                }
                                break;
                            }
                            case "motor": {
                                if (!plate.getMachineType().equals(extra.get(i).getMachineType())) {
                                    plates.add(extra.get(i));
                                } else {
                                    if (!plate.getLeftMotor().equals(extra.get(i).getLeftMotor())) {
                                        plates.add(extra.get(i));
                                    } else {
                                        if (!plate.getRightMotor().equals(extra.get(i).getRightMotor())) {
                                            plates.add(extra.get(i));
                                        }
                                    }
                                }
                                break;
                            }
                        }
                    }
                    prefSharedManager.setPlateList(plates);

                    break;
                }
            }
        }
    }

    /**
     * Builds the traffic-plate request from the static fields of TrafficFinesPlateActivity plus
     * the given code. Plate parts are filled only when the context is that activity and its
     * machine type is car or motor. The national code, mobile and machine type on the result are
     * read from the statics in every case.
     */
    public TrafficFine trafficPlateModel(String sakhaCode) {
        Plate plate = new Plate();

        String machineType = "";
        // For any other context machineType stays "", so neither switch case runs and the plate
        // carries no number parts.
        if (context instanceof TrafficFinesPlateActivity) {
            machineType = TrafficFinesPlateActivity.MACHINE_TYPE;
        }

        switch (machineType) {
            case "car": {
                plate.setLeftCar(TrafficFinesPlateActivity.PLATE_LEFT);
                plate.setMiddleCar(TrafficFinesPlateActivity.PLATE_MID);
                plate.setRightCar(TrafficFinesPlateActivity.PLATE_RIGHT);
                plate.setAlphabetCar(TrafficFinesPlateActivity.PLATE_ALPHABET);
                break;
            }
            case "motor": {
                plate.setLeftMotor(TrafficFinesPlateActivity.PLATE_LEFT);
                plate.setRightMotor(TrafficFinesPlateActivity.PLATE_RIGHT);
                break;
            }
        }
        plate.setMelliCode(TrafficFinesPlateActivity.SAKHA_MELLI_CODE);
        plate.setMobile(TrafficFinesPlateActivity.SAKHA_MOBILE);

        TrafficFine trafficFine = new TrafficFine();
        trafficFine.setMachineType(TrafficFinesPlateActivity.MACHINE_TYPE);
        trafficFine.setPlateObj(plate);
        // This kind string is the same key getHelpText recognises.
        trafficFine.setKind("traffic_plate");
        trafficFine.setOtpCode(sakhaCode);

        return trafficFine;
    }

    /**
     * Checks a 10-digit national code with its check digit. Digits are peeled from the right, so
     * y[0] is the last digit and y[9] the first. The first nine digits are weighted 10 down to 2
     * and summed, and the remainder mod 11 decides the expected last digit. Input that is not all
     * digits throws NumberFormatException.
     */
    public boolean validationNationalCode(String nationalCode) {
        //Validating NationalCode
        if (nationalCode.length() != 10) /*NationalCode must be 10 digits.*/
            return false; /*NationalCode not valid*/

        // Ten digits always fit in a long, and leading zeros are kept in effect because the loop
        // always extracts exactly ten digits.
        long ncn = Long.parseLong(nationalCode); /*NationalCode to be Number.*/
        byte[] y = new byte[10]; /*now will save each digit of National Code*/
        for (int i = 0; i < 10; i++) {
            y[i] = (byte) (ncn % 10);
            ncn = ncn / 10;
        }
        int sum = 0; /*will hold sum of all digits*/
        // Weights run from 10 on the first digit to 2 on the ninth. For "1234567891":
        // 1*10+2*9+3*8+4*7+5*6+6*5+7*4+8*3+9*2 = 210, and 210 mod 11 = 1.
        for (int i = 9; i > 0; i--) { /*Do mathematical operations.*/
            sum += y[i] * (i + 1);
        }
        int r = sum % 11; /*The remainder of sum divided by 11*/
        // With remainder 1 from the example, 1 < 2, so the last digit must equal 1, and
        // "1234567891" passes. A remainder of 2 or more would instead require 11 - r.
        if (r < 2) { /*if R less than 2*/
            return y[0] == r; /*return true if Y0 equal to R*/
        } else { /*if R >= 2*/
            return y[0] == (11 - r); /*return true if Y0 equal to (11 - R).*/
        }
    }

    /**
     * Editable counterpart of plateDesignSave, with the same type-to-colour mapping applied to
     * MaskEditText fields; changes to one mapping should be copied to the other to keep both
     * screens consistent.
     */
    public void plateDesign(String type, CardView cardView, TextView title, ImageView iconCar, MaskEditText left, MaskEditText middle, MaskEditText right) {
        switch (type) {
            case "D":
            case "S": {
                cardView.setCardBackgroundColor(Color.parseColor("#0da6d2"));
                title.setTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                left.setTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                middle.setTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                right.setTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                left.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                middle.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                right.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                iconCar.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorTextPlateDark)));
                break;
            }
            case "\u062a":
            case "\u0639":
            case "\u06a9": {
                cardView.setCardBackgroundColor(Color.parseColor("#fec520"));
                title.setTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                left.setTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                middle.setTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                right.setTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                left.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                middle.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                right.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                iconCar.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorTextPlateDark)));
                break;
            }
            case "\u062b": {
                cardView.setCardBackgroundColor(Color.parseColor("#10311e"));
                title.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                left.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                middle.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                right.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                left.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                middle.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                right.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                iconCar.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorTextPlateLight)));
                break;
            }
            case "\u0632":
            case "\u0641": {
                cardView.setCardBackgroundColor(Color.parseColor("#0f5baf"));
                title.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                left.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                middle.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                right.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                left.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                middle.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                right.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                iconCar.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorTextPlateLight)));
                break;
            }
            case "\u0634": {
                cardView.setCardBackgroundColor(Color.parseColor("#d4b485"));
                title.setTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                left.setTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                middle.setTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                right.setTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                left.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                middle.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                right.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateDark));
                iconCar.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorTextPlateDark)));
                break;
            }
            case "\u067e": {
                cardView.setCardBackgroundColor(Color.parseColor("#025527"));
                title.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                left.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                middle.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                right.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                left.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                middle.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                right.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                iconCar.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorTextPlateLight)));
                break;
            }
            case "\u0627\u0644\u0641":
            case "\u062a\u0634\u0631\u06cc\u0641\u0627\u062a": {
                cardView.setCardBackgroundColor(Color.parseColor("#f5162b"));
                title.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                left.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                middle.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                right.setTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                left.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                middle.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                right.setHintTextColor(context.getResources().getColor(R.color.colorTextPlateLight));
                iconCar.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorTextPlateLight)));
                break;
            }
            default: {
                cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorPlate));
                title.setTextColor(context.getResources().getColor(R.color.colorTextPlate));
                left.setTextColor(context.getResources().getColor(R.color.colorTextPlate));
                middle.setTextColor(context.getResources().getColor(R.color.colorTextPlate));
                right.setTextColor(context.getResources().getColor(R.color.colorTextPlate));
                left.setHintTextColor(context.getResources().getColor(R.color.colorTextSecondary));
                middle.setHintTextColor(context.getResources().getColor(R.color.colorTextSecondary));
                right.setHintTextColor(context.getResources().getColor(R.color.colorTextSecondary));
                iconCar.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorTextPlate)));
                break;
            }
        }
    }

    /**
     * Returns a watcher that moves focus forward on car plate input. Once the edited text's length
     * equals left's max ems, focus moves to middle if it is not full, otherwise to right if that
     * is not full. Max ems is used here as each field's length limit, so those values must match
     * the mask lengths.
     */
    public TextWatcher plateCarTextWatcher(MaskEditText left, MaskEditText middle, MaskEditText right) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is compared with left's limit whichever field the watcher is attached
                // to.
                if (s.length() == left.getMaxEms()) {
                    if (middle.getText().toString().length() != middle.getMaxEms()) {
                        middle.requestFocus();
                    } else if (right.getText().toString().length() != right.getMaxEms()) {
                        right.requestFocus();
                    }
                }
            }
        };
    }

    /**
     * Two-field version for motor plates: filling left to its max ems moves focus to right unless
     * right is already full.
     */
    public TextWatcher plateMotorTextWatcher(MaskEditText left, MaskEditText right) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == left.getMaxEms()) {
                    if (right.getText().toString().length() != right.getMaxEms()) {
                        right.requestFocus();
                    }
                }
            }
        };
    }

    /**
     * Returns help text only for the "traffic_plate" kind set by trafficPlateModel; every other
     * kind gives "", and kind must be non-null.
     */
    public String getHelpText(String kind) {
        String text = "";
        switch (kind) {
            case "traffic_plate": {
                text = context.getString(R.string.help_text_traffic_fines_plate);
                break;
            }
        }

        return text;
    }

    /**
     * Linear search for the first exact match, returning -1 when absent. An array element that is
     * null throws NullPointerException because equals is called on the element.
     */
    public int getPositionInArrString(String[] arr, String value) {
        int position = -1;
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].equals(value)) {
                position = i;
                break;
            }
        }

        return position;
    }

    /**
     * Writes the bitmap as JPEG quality 90 into a traffic-fines folder under the public Pictures
     * directory. Any failure, including missing storage permission, is only printed.
     */
    public void saveImageToExternalStorage(Bitmap finalBitmap) {
        String root = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).toString();
        File myDir = new File(root + "/traffic-fines");
        myDir.mkdirs();
        Random generator = new Random();
        int n = 10000;
        // The file name uses a random number from 0 to 9999, so names can repeat; an existing file
        // with that name is deleted first and then replaced.
        n = generator.nextInt(n);
        String fname = "Image-" + n + ".jpg";
        File file = new File(myDir, fname);
        if (file.exists())
            file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the night-mode bits are anything other than UI_MODE_NIGHT_YES, that is in
     * light or undefined mode, and false in dark mode.
     */
    public boolean currentTheme() {
        boolean currentNight = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES;
        return currentNight;
    }

    /**
     * Maps a reward type key to its localized unit label: price, point, gold or gold_gift. Unknown
     * keys give "", and type must be non-null.
     */
    public String rewardTypeToText(String type) {
        String text = "";
        switch (type) {
            case "price": {
                text = context.getString(R.string.toman);
                break;
            }
            case "point": {
                text = context.getString(R.string.point);
                break;
            }
            case "gold": {
                text = context.getString(R.string.gold);
                break;
            }
            case "gold_gift": {
                text = context.getString(R.string.gold_gift);
                break;
            }
        }
        return text;
    }

    /**
     * Builds a paginator: optional BACK, page 1, a window of middle pages with ETC markers where
     * pages are skipped, the last page, and optional NEXT. Each item carries the page number it
     * leads to. For 20 pages with page 10 selected: BACK 9, 1, ETC 7, 8–12, ETC 13, 20, NEXT 11.
     * One page or fewer yields just page 1.
     */
    public List<Paging> pagingList(int pageCount, int selectedPage) {
        List<Paging> items = new ArrayList<>();
        if (pageCount > 1) {
            if (selectedPage > 1) {
                int back = selectedPage - 1;
                items.add(new Paging(PageType.BACK, back));
            }

            int first = 1;
            items.add(new Paging(PageType.NUMBER, first));

            int start, end;
            // Up to 7 pages need no gaps: the window is 2 to pageCount-1. For 2 pages the window
            // is empty and the result is 1 and 2, plus BACK or NEXT.
            if (pageCount > 7) {
                // Selections up to 6 use the fixed window 2–7. For 20 pages with page 3 selected:
                // BACK 2, 1, 2–7, ETC 8, 20, NEXT 4.
                if (selectedPage > 6) {
                    if (selectedPage < pageCount - 5) {
                        start = selectedPage - 2;
                        end = selectedPage + 2;
                    } else {
                        // Near the end the window is pinned to the last six pages before the final
                        // one. For 20 pages with page 16 selected: ETC 13, then 14–19, then 20.
                        start = pageCount - 6;
                        end = pageCount - 1;
                    }
                } else {
                    start = 2;
                    end = 7;
                }
            } else {
                start = 2;
                end = pageCount - 1;
            }

            // An ETC item carries the page just outside the window, so tapping it steps one page
            // past the visible range.
            if (start > 2) {
                items.add(new Paging(PageType.ETC, start - 1));
            }

            for (int i = start; i <= end; i++) {
                items.add(new Paging(PageType.NUMBER, i));
            }

            if (end < pageCount - 1) {
                items.add(new Paging(PageType.ETC, end + 1));
            }

            int last = pageCount;
            items.add(new Paging(PageType.NUMBER, last));

            // NEXT is omitted on the last page, just as BACK is omitted on page 1.
            if (selectedPage < pageCount) {
                int next = selectedPage + 1;
                items.add(new Paging(PageType.NEXT, next));
            }
        } else {
            items.add(new Paging(PageType.NUMBER, 1));
        }

        return items;
    }

    /**
     * Resolves a colour resource and formats it as #RRGGBB with six zero-padded uppercase hex
     * digits, alpha removed; for example 0xFF0A0B0C gives "#0A0B0C".
     */
    public String getColorHex(int color) {
        return String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(context, color)));
    }

    /**
     * Uses Arrays.asList(...).contains, which compares with equals, so a null v matches a null
     * element instead of throwing.
     */
    public boolean arrayHas(String[] arr, String v) {
        boolean has = false;
        List<String> exist = Arrays.asList(arr);
        if (exist.contains(v)) {
            has = true;
        }
        return has;
    }
}
