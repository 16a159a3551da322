package me.quaronia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import me.quaronia.activity.LoginActivity;
import me.quaronia.activity.LoginVerifyActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.activity.PasswordActivity;
import me.quaronia.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Jobs A1-A7: start, log in, PIN. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @After
    public void close() {
        Host.close();
    }

    @Test
    public void startOpensLoginWhenLoggedOut() {
        Activity splash = Host.launch();
        assertTrue(splash instanceof SplashActivity);
        assertTrue(Host.next(splash) instanceof LoginActivity);
    }

    @Test
    public void loginWithSmsCode() {
        LoginActivity login = Host.start(LoginActivity.class);
        ((android.widget.EditText) login.findViewById(R.id.etMobile)).setText("123456789");
        ((android.widget.CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        LoginVerifyActivity verify = Host.next(login);
        assertEquals("09123456789", verify.getIntent().getStringExtra("mobile"));
        ((android.widget.EditText) verify.findViewById(R.id.pinView)).setText(Host.SERVER.lastCode("09123456789"));
        PasswordActivity pin = Host.next(verify);
        assertTrue(pin.getIntent().getBooleanExtra("isNew", false));
    }

    @Test
    public void newUserReachesMainScreenAfterPinAndIdentity() {
        assertTrue(Host.toMain("09120000001") instanceof MainActivity);
    }
}
