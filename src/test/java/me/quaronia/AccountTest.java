/*
 * Drives the account screens under Robolectric against Host's fake server. It covers start-up
 * routing, SMS login, referral codes, PIN setup and unlock, fingerprint unlock, the identity form,
 * log-out and exit. Each test that logs in uses its own mobile number, so no two tests share a
 * server-side user. Tests reach screens through Host helpers and read results back from both the
 * UI and Host.SERVER. Tests that change the static State fields put them back in a finally block,
 * and @After calls Host.close after every test.
 */
package me.quaronia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import backend.State;
import me.quaronia.activity.LoginActivity;
import me.quaronia.activity.LoginInfoActivity;
import me.quaronia.activity.LoginVerifyActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.activity.PasswordActivity;
import me.quaronia.activity.SplashActivity;
import me.quaronia.builder.PrefSharedManager;

import java.security.Permission;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** Start, log in, referral code, PIN, fingerprint, identity, log out, exit. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @After
    public void close() {
        Host.close();
    }

    @Test
    public void startOpensLoginWhenLoggedOut() {
        // With nothing saved, the splash must route straight to the login screen.
        Activity splash = Host.launch();
        assertTrue(splash instanceof SplashActivity);
        assertEquals("1.0.0", Host.text(splash, R.id.version));
        assertTrue(Host.next(splash) instanceof LoginActivity);
    }

    @Test
    public void startShowsNetworkStatusAndUpdateDialogs() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so the online state can be restored after the offline
        // case.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the splash shows the server error dialog instead of moving on.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(app.getString(R.string.server_err), splashDialogText(R.id.tvTitle));
        Shadows.shadowOf(cm).setActiveNetworkInfo(online);
        // State fields are static and shared by every test in the JVM, hence the finally block
        // restoring them.
        try {
            // systemStatus 0 gives the service-disabled dialog and -1 the repair dialog. Only 1
            // lets start-up continue to the update check.
            State.systemStatus = 0;
            assertEquals(app.getString(R.string.dialog_service_disable_title), splashDialogText(R.id.tvTitle));
            State.systemStatus = -1;
            assertEquals(app.getString(R.string.dialog_service_repair_title), splashDialogText(R.id.tvTitle));
            State.systemStatus = 1;
            // versionCode 2 with updateType 2 yields the required-update dialog checked below.
            State.versionCode = 2;
            State.updateType = 2;
            // A required update on no market offers only to close.
            assertEquals(app.getString(R.string.close), splashDialogText(R.id.btnRetry));
            // Backing out of an optional update goes on to the login.
            State.updateType = 1;
            // Clears dialogs recorded from earlier launches before the next lookup.
            ShadowDialog.reset();
            Activity splash = Host.launch();
            // The dialog is located through its R.id.btn_retry2 view, and cancelling it is the
            // back-out path.
            Host.dialog(R.id.btn_retry2).cancel();
            assertTrue(Host.next(splash) instanceof LoginActivity);
        } finally {
            State.systemStatus = 1;
            State.versionCode = 1;
            State.updateType = 0;
        }
    }

    /**
     * Launches a fresh splash and finds the dialog holding id. It asserts that no activity was
     * started behind that dialog, then returns that view's text. Callers set State and the network
     * first.
     */
    private static String splashDialogText(int id) {
        ShadowDialog.reset();
        Activity splash = Host.launch();
        Dialog shown = Host.dialog(id);
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
        return ((TextView) shown.findViewById(id)).getText().toString();
    }

    @Test
    public void loginWithSmsCode() {
        LoginActivity login = Host.next(Host.launch());
        // Only the nine digits after 09 are typed, yet the verify screen receives the full
        // eleven-digit 09123456789.
        LoginVerifyActivity verify = askCode(login, "123456789");
        assertEquals("09123456789", verify.getIntent().getStringExtra("mobile"));
        // Types the code Host.SERVER last issued for this number.
        Host.type(verify, R.id.pinView, Host.SERVER.lastCode("09123456789"));
        PasswordActivity pin = Host.next(verify);
        // isNew is true because this number has never set a PIN.
        assertTrue(pin.getIntent().getBooleanExtra("isNew", false));
        // back from the PIN closes the login screen, so it is not left under the app
        pin.onBackPressed();
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginRefusesInvalidMobileAndWrongCode() {
        LoginActivity login = Host.start(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        // Five digits is too short for a mobile, so login must refuse with the phone error on the
        // field.
        Host.type(login, R.id.etMobile, "12345");
        Host.click(login, R.id.btnLogin);
        assertEquals(login.getString(R.string.et_error_phone), ((EditText) login.findViewById(R.id.etMobile)).getError());
        LoginVerifyActivity verify = askCode(login, "120000002");
        String code = Host.SERVER.lastCode("09120000002");
        // Picks whichever of 11111 or 22222 differs from the real code, so the typed code is
        // always wrong.
        Host.type(verify, R.id.pinView, code.equals("11111") ? "22222" : "11111");
        // Waits for the wrong-code toast; after it, no next screen may have started.
        Host.idleUntil(() -> "کد ورود اشتباه است".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Shadows.shadowOf(verify).getNextStartedActivity());
    }

    /** Ticks the terms box, types the mobile after "09" and asks for the SMS code. */
    private static LoginVerifyActivity askCode(LoginActivity login, String mobile) {
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        Host.type(login, R.id.etMobile, mobile);
        Host.click(login, R.id.btnLogin);
        return Host.next(login);
    }

    @Test
    public void referralCodeIsCheckedSentAndCredited() {
        LoginActivity login = Host.next(Host.launch());
        // After this number asks for a code, the server knows the user and its referral code. The
        // started verify screen is consumed and the test stays on login.
        askCode(login, "120000003");
        String presenterCode = Host.SERVER.user("09120000003").subsetCode;

        Host.click(login, R.id.linearSubset);
        DialogFragment sheet = Host.sheet(login, DialogFragment.class);
        ((EditText) sheet.getDialog().findViewById(R.id.etCode)).setText("NOCODE");
        sheet.getDialog().findViewById(R.id.btnConfirm).performClick();
        Host.idleUntil(() -> "کد معرف معتبر نیست".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sheet.getDialog().isShowing());
        ((EditText) sheet.getDialog().findViewById(R.id.etCode)).setText(presenterCode);
        sheet.getDialog().findViewById(R.id.btnConfirm).performClick();
        // A valid code closes the sheet and shows the close button on the login screen.
        Host.idleUntil(() -> login.findViewById(R.id.btnClose).getVisibility() == View.VISIBLE && !sheet.isAdded());

        LoginVerifyActivity verify = askCode(login, "120000004");
        assertEquals(presenterCode, verify.getIntent().getStringExtra("subset"));
        // Finishing verification is what credits the referral, leaving the new user's goldGift at
        // 10.
        Host.type(verify, R.id.pinView, Host.SERVER.lastCode("09120000004"));
        Host.next(verify);
        assertEquals(10, Host.SERVER.user("09120000004").goldGift);
    }

    @Test
    public void startWithoutPinAsksForNewPinThenIdentity() {
        LoginVerifyActivity verify = askCode(Host.next(Host.launch()), "120000005");
        Host.type(verify, R.id.pinView, Host.SERVER.lastCode("09120000005"));
        Host.next(verify);
        // Closing here leaves the user logged in but without a PIN.
        Host.close();

        // The relaunch must skip login and ask for a new PIN.
        PasswordActivity pin = Host.next(Host.launch());
        assertTrue(pin.getIntent().getBooleanExtra("isNew", false));
        // Four digits complete the PIN, which is saved on the server before the identity form
        // opens.
        Host.type(pin, R.id.pin, "4321");
        LoginInfoActivity info = Host.next(pin);
        assertEquals("4321", Host.SERVER.user("09120000005").pin);

        Host.type(info, R.id.etLName, "Karimi");
        Host.type(info, R.id.etCode, "0499370899");
        Host.type(info, R.id.tvGender, info.getString(R.string.gender_man));
        // The date picker's positive button accepts its preset date. The label must then read
        // year/month/day, with a year from 1300 to 1499 and a one- or two-digit month and day.
        Host.click(info, R.id.tvDate);
        ((android.app.AlertDialog) Host.dialog(android.R.id.button1)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idleUntil(() -> Host.text(info, R.id.tvDate).matches("1[34]\\d\\d/\\d{1,2}/\\d{1,2}"));
        // First name is still empty, so confirm must flag etFName and stay on this screen.
        Host.click(info, R.id.btnConfirm);
        assertEquals(info.getString(R.string.et_error_null), ((EditText) info.findViewById(R.id.etFName)).getError());
        assertNull(Shadows.shadowOf(info).getNextStartedActivity());
        Host.type(info, R.id.etFName, "Reza");
        Host.click(info, R.id.btnConfirm);
        // With every field filled, the form opens MainActivity and the server marks the user
        // canUse 1.
        assertTrue(Host.next(info) instanceof MainActivity);
        assertEquals(1, Host.SERVER.user("09120000005").canUse);
    }

    @Test
    public void unlockWithPinWrongPinAndForgetPin() {
        // toMain leaves a user with a PIN, so after close the relaunch asks to unlock rather than
        // set a PIN, and isNew is absent.
        Host.toMain("09120000006");
        Host.close();
        PasswordActivity pin = Host.next(Host.launch());
        assertFalse(pin.getIntent().hasExtra("isNew"));
        // 9999 is refused with a toast and no screen opens.
        Host.type(pin, R.id.pin, "9999");
        Host.idleUntil(() -> "رمز وارد شده اشتباه است".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Shadows.shadowOf(pin).getNextStartedActivity());
        // Forget sends a new PIN by SMS; typing the server's last code as the PIN then unlocks to
        // main.
        Host.click(pin, R.id.tvForget);
        Host.idleUntil(() -> "رمز جدید برای شما پیامک شد".equals(ShadowToast.getTextOfLatestToast()));
        Host.type(pin, R.id.pin, Host.SERVER.lastCode("09120000006"));
        assertTrue(Host.next(pin) instanceof MainActivity);
    }

    @Test
    public void unlockWithFingerprint() {
        Host.toMain("09120000007");
        Host.close();
        // The server user needs a fingerprint value before the relaunch. The shadowed sensor must
        // also report strong biometrics for the icon to start a prompt.
        Host.SERVER.user("09120000007").fingerPrint = "finger-7";
        BiometricManager biometric = RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class);
        ShadowBiometricManager sensor = Shadow.extract(biometric);
        sensor.setCanAuthenticate(true);
        sensor.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        PasswordActivity pin = Host.next(Host.launch());
        Host.click(pin, R.id.imgFingerPrint);
        // The prompt appears asynchronously, so the test waits until Robolectric has one.
        Host.idleUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // The sensor accepts the finger, as the device would.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertTrue(Host.next(pin) instanceof MainActivity);
    }

    @Test
    public void logOutClearsBothStoresAndReturnsToLogin() {
        MainActivity main = Host.toMain("09120000008");
        // Before log-out, the data store holds this user's mobile.
        assertEquals("09120000008", new DataModel(main, false).getMOBILE());
        // The exit item is an included row whose clickable view is consItem.
        main.findViewById(R.id.itemExit).findViewById(R.id.consItem).performClick();
        ((AlertDialog) Host.dialog(android.R.id.button1)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming log-out opens the splash. Both stores must then be cleared: PrefSharedManager
        // reports not logged in and DataModel's token is empty.
        Activity splash = Host.next(main);
        assertFalse(new PrefSharedManager(main).isLogin());
        assertEquals("", new DataModel(main, false).getTOKEN());
        // With no login saved, the splash goes on to the login screen.
        assertTrue(Host.next(splash) instanceof LoginActivity);
        // one splash only, so back from the login leaves the app
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void exitDialogEndsTheApp() {
        MainActivity main = Host.toMain("09120000009");
        // Back on main asks to exit through a dialog whose exit button is R.id.btnResend.
        main.onBackPressed();
        Dialog exit = Host.dialog(R.id.btnResend);
        // A one-element array lets the anonymous class record the exit code.
        int[] status = {0};
        // Replaces the security manager so System.exit throws instead of ending the test JVM. The
        // empty checkPermission lets every other call through, including resetting it to null
        // below.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            exit.findViewById(R.id.btnResend).performClick();
        } catch (SecurityException exited) {
            // System.exit reached: the process would end here
        } finally {
            // Restored even when the click fails, so later tests run without the exit interceptor.
            System.setSecurityManager(null);
        }
        // The dialog must exit with status 1, kill its own process and finish main.
        assertEquals(1, status[0]);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(main.isFinishing());
    }
}
