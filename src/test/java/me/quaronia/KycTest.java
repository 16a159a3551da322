/*
 * Drives the identity-verification wizard end to end against the stub server through Host. Each
 * test logs in its own mobile, opens AuthenticateActivity from the services grid and lets
 * walkToPay step through the personal, documents, address, optional bank-card and video pages.
 * Camera, gallery and recorder answers are delivered through the shadow activity. The static fee
 * in State.authenticatePrice decides the path: the tests pass 5 steps with no fee and 6 with one,
 * and only the 6-step path has the bank-card page. Assertions check both the screen's level label
 * and the auth map the server stored.
 */
package me.quaronia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import com.google.android.material.textfield.TextInputLayout;

import backend.State;
import me.quaronia.activity.AuthenticateActivity;
import me.quaronia.activity.FactorActivity;
import me.quaronia.fragments.authenticate.AuthAddressFragment;
import me.quaronia.fragments.authenticate.AuthBankCardFragment;
import me.quaronia.fragments.authenticate.AuthDocsFragment;
import me.quaronia.fragments.authenticate.AuthPayFragment;
import me.quaronia.fragments.authenticate.AuthPersonalFragment;
import me.quaronia.fragments.authenticate.AuthVideoFragment;
import me.quaronia.fragments.authenticate.AuthWaitingFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** The KYC wizard, opened from the services grid. */
@RunWith(RobolectricTestRunner.class)
public class KycTest {
    @After
    public void close() {
        // State is static and shared by every test, so a fee left from one test would change the
        // step count the next test's walkToPay expects.
        State.authenticatePrice = 0;
        // Destroys every activity the test started, so their timers stop before the next test.
        Host.close();
    }

    @Test
    public void wizardFromGridItemToWaitingPage() throws Exception {
        // A mobile of its own per test keeps the server-side user of another test out of this one.
        AuthenticateActivity kyc = open("09129990001");
        walkToPay(kyc, "09129990001", 5);
        // With no fee, Confirm on the pay page submits, and the waiting page follows.
        Host.click(kyc, R.id.btnConfirm);
        Host.sheet(kyc, AuthWaitingFragment.class);
        assertEquals(kyc.getString(R.string.status_auth_check), Host.text(kyc, R.id.tvLevel));
        // Read straight from the stub server, so these check what the app really sent: the
        // certificate typed in walkToPay and the city id the tests expect for the first city row.
        Map<String, Object> auth = Host.SERVER.user("09129990001").auth;
        assertEquals("waiting", auth.get("level"));
        assertEquals(1, auth.get("status"));
        assertEquals(0, auth.get("payed"));
        assertEquals("123456", auth.get("certificate_number"));
        assertEquals(101, auth.get("city_id"));
        // Each photo and the video must point under the server's uploads path, so all four were
        // uploaded before the final submit.
        for (String f : new String[]{"melli_card_front_img", "melli_card_back_img", "certificate_img", "auth_video"})
            assertTrue(f, ((String) auth.get(f)).startsWith(Host.SERVER.url() + "uploads/"));
    }

    /** An empty certificate number is refused; with a fee the unpaid gateway keeps the data from being sent. */
    @Test
    public void refusesEmptyFieldAndUnpaidFee() throws Exception {
        // Set before open so the wizard sees the fee from its first page; close puts it back to 0.
        State.authenticatePrice = 50_000;
        AuthenticateActivity kyc = open("09129990002");
        // Continuing with the certificate field empty sets et_error_null on it, and the server
        // level staying personal shows nothing was sent.
        Host.click(kyc, R.id.btnPay);
        assertEquals(kyc.getString(R.string.et_error_null), ((TextView) kyc.findViewById(R.id.etCertificate)).getError().toString());
        Map<String, Object> auth = Host.SERVER.user("09129990002").auth;
        assertEquals("personal", auth.get("level"));

        walkToPay(kyc, "09129990002", 6);
        // started waits for an ACTION_VIEW intent in particular, since the screen may start other
        // intents first.
        Host.click(kyc, R.id.btnPayment);
        Intent gateway = Host.started(kyc, Intent.ACTION_VIEW);
        // The fee is stored as the user's first payment; its id forms the gateway path and status
        // 0 leaves it unpaid.
        Map<String, Object> fee = Host.SERVER.user("09129990002").payments.get(0);
        assertEquals(Host.SERVER.url() + "gateway/" + fee.get("id"), gateway.getDataString());
        assertEquals(50_000L, fee.get("amount"));
        assertEquals(0, fee.get("status"));
        // the gateway's link back opens the receipt with that payment, unpaid
        String page = new String(new URL(gateway.getDataString()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // Takes the first href with the app's scheme from the page.
        Matcher back = Pattern.compile("href=\"(quaronia://[^\"]+)\"").matcher(page);
        assertTrue(back.find());
        // CATEGORY_BROWSABLE with MATCH_DEFAULT_ONLY resolves the link through the manifest's
        // filters as a browser's link would; the resolved class is then set so Host.start can
        // build it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(back.group(1))).addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityInfo receipt = kyc.getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
        FactorActivity factor = Host.start(link.setClassName(receipt.packageName, receipt.name));
        assertEquals("50000", Host.number(Host.text(factor, R.id.tvPrice)));
        assertEquals("هزینه احراز هویت", Host.text(factor, R.id.tvKindTitle));
        assertEquals(factor.getString(R.string.title_factor_un_success), Host.text(factor, R.id.tvTitle));
        // The fee is still unpaid, so Confirm is refused with toast_first_pay and the server keeps
        // level pay with payed 0.
        Host.click(kyc, R.id.btnConfirm);
        assertEquals(kyc.getString(R.string.toast_first_pay), ShadowToast.getTextOfLatestToast());
        assertEquals("pay", auth.get("level"));
        assertEquals(0, auth.get("payed"));
    }

    private static AuthenticateActivity open(String mobile) {
        // toMain logs in, filling the identity form for a new user; tap runs the grid click; next
        // waits for the activity that click starts and builds it.
        AuthenticateActivity kyc = Host.next(Host.tap(Host.toMain(mobile), "activity", "authenticate_act_android"));
        Host.sheet(kyc, AuthPersonalFragment.class);
        return kyc;
    }

    /** Personal data, the three card photos, the address, the bank card when there is a fee, and the video. */
    private static void walkToPay(AuthenticateActivity kyc, String mobile, int steps) throws Exception {
        // Granted up front so the permission checks of the camera and video steps succeed.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Every page's label is built by level() from the same resources, so the check holds in
        // any locale.
        assertEquals(level(kyc, 1, steps), Host.text(kyc, R.id.tvLevel));
        Host.type(kyc, R.id.etCertificate, "123456");
        Host.click(kyc, R.id.btnPay);

        Host.sheet(kyc, AuthDocsFragment.class);
        assertEquals(level(kyc, 2, steps), Host.text(kyc, R.id.tvLevel));
        Host.click(kyc, R.id.imgDocsFront);
        // The picker dialog is found by its camera option; the capture intent it leads to is then
        // read from the shadow.
        Host.dialog(R.id.consCamera).findViewById(R.id.consCamera).performClick();
        IntentForResult camera = Shadows.shadowOf(kyc).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The app hands cameraUri to the camera; a real PNG is written where that file would be,
        // in external Pictures, named by the URI's last segment.
        File shot = image(new File(kyc.getExternalFilesDir("Pictures"), kyc.cameraUri.getLastPathSegment()));
        // Without --add-opens java.base/java.io Robolectric cannot close a provider's descriptor.
        Shadows.shadowOf(kyc.getContentResolver()).registerInputStreamSupplier(kyc.cameraUri, () -> {
            try {
                return new FileInputStream(shot);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        // A camera writing to its output URI returns no data, hence null; the wait ends once the
        // upload has set a file id.
        Shadows.shadowOf(kyc).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Host.idleUntil(() -> kyc.auth.idCardFrontFileId != null);
        // The back and certificate photos come from the gallery: each result carries a file URI of
        // its own PNG, and the wait checks the matching file id.
        for (int id : new int[]{R.id.imgDocsBehind, R.id.imgDocsCertificate}) {
            Host.click(kyc, id);
            Host.dialog(R.id.consGallery).findViewById(R.id.consGallery).performClick();
            IntentForResult gallery = Shadows.shadowOf(kyc).getNextStartedActivityForResult();
            File picked = image(new File(kyc.getCacheDir(), "picked" + id + ".png"));
            Shadows.shadowOf(kyc).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            Host.idleUntil(() -> (id == R.id.imgDocsBehind ? kyc.auth.idCardBackFileId : kyc.auth.certificateFileId) != null);
        }
        Host.click(kyc, R.id.btnPay);

        Host.sheet(kyc, AuthAddressFragment.class);
        assertEquals(level(kyc, 3, steps), Host.text(kyc, R.id.tvLevel));
        Host.type(kyc, R.id.etPostalAddress, "خیابان آزادی، پلاک ۱۲");
        Host.type(kyc, R.id.etPostalCode, "1234567890");
        // no province or city chosen yet: the step is refused
        Host.click(kyc, R.id.btnPay);
        // String.valueOf keeps a null error from throwing, so a missing error fails as a mismatch.
        assertEquals(kyc.getString(R.string.et_error_null), String.valueOf(((TextInputLayout) kyc.findViewById(R.id.provinceField)).getError()));
        Host.click(kyc, R.id.tvProvince);
        // Suppliers are used because the province and city dialogs are assigned only after the
        // taps; picking the first province opens the cities list.
        Host.pick(() -> kyc.dialogProvince);
        Host.pick(() -> kyc.dialogCities);
        Host.click(kyc, R.id.btnPay);

        if (steps == 6) {
            Host.sheet(kyc, AuthBankCardFragment.class);
            assertEquals(level(kyc, 4, steps), Host.text(kyc, R.id.tvLevel));
            Host.type(kyc, R.id.etCard, "6037991234567890");
            Host.click(kyc, R.id.btnPay);
        }

        Host.sheet(kyc, AuthVideoFragment.class);
        // The video is always one before the last step: 4 of 5, or 5 of 6.
        assertEquals(level(kyc, steps - 1, steps), Host.text(kyc, R.id.tvLevel));
        Host.click(kyc, R.id.btnRecord);
        IntentForResult recorder = Shadows.shadowOf(kyc).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, recorder.intent.getAction());
        File video = new File(kyc.getCacheDir(), "recorded.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        // A tiny file stands as the recording and comes back as the result's data URI.
        Shadows.shadowOf(kyc).receiveResult(recorder.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));

        Host.sheet(kyc, AuthPayFragment.class);
        assertEquals(level(kyc, steps, steps), Host.text(kyc, R.id.tvLevel));
        Map<String, Object> auth = Host.SERVER.user(mobile).auth;
        // The server level has reached pay, so every earlier step was saved.
        assertEquals("pay", auth.get("level"));
    }

    private static String level(Activity a, int n, int of) {
        // For example level(a, 2, 5) gives the level string, " 2 ", the of string, " 5".
        return a.getString(R.string.level) + " " + n + " " + a.getString(R.string.of) + " " + of;
    }

    /** A small real PNG, as a camera or gallery would give. */
    private static File image(File file) throws Exception {
        // The directory may not exist yet; ImageIO then writes a blank 64×40 RGB PNG, which gives
        // the app real image data to decode.
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }
}
