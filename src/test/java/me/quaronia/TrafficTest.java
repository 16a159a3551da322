package me.quaronia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import me.quaronia.activity.BillActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.activity.TrafficFinesPlateActivity;
import me.quaronia.bottom.car.PlateAlphabetBottomFragment;
import me.quaronia.bottom.car.TrafficOTPFragment;
import me.quaronia.builder.MainFunctions;
import me.quaronia.fragments.car.TrafficFinesPlateFragment;
import me.quaronia.fragments.car.TrafficResultFragment;
import me.quaronia.fragments.car.TrafficSakhaPlateFragment;
import me.quaronia.model.Click;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs F1-F3: traffic fines by plate, inquiry credit, past inquiries. */
@RunWith(RobolectricTestRunner.class)
public class TrafficTest {
    private static final String OWNER = "09351234567";

    @After
    public void close() {
        Host.close();
    }

    /** A tap on the services grid item with this option. */
    private static <T extends Activity> T open(String mobile, String option) {
        MainActivity main = Host.toMain(mobile);
        Click click = new Click();
        click.setEvent("activity");
        click.setEventOption(option);
        click.setOptions(new HashMap<>());
        new MainFunctions(main).clickJson(click);
        return Host.next(main);
    }

    private static <T extends Fragment> T shown(FragmentActivity screen, Class<T> cls) {
        Fragment[] found = new Fragment[1];
        Host.idleUntil(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (cls.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return cls.cast(found[0]);
    }

    /** Car plate left-letter-middle-right, the letter picked one step on from the one shown. */
    private static void carPlate(TrafficFinesPlateActivity screen, String left, String middle, String right) {
        TrafficFinesPlateFragment plate = shown(screen, TrafficFinesPlateFragment.class);
        Host.type(screen, R.id.etLeft, left);
        Host.type(screen, R.id.etMiddle, middle);
        Host.type(screen, R.id.etRight, right);
        Host.click(screen, R.id.tvAlphabet);
        PlateAlphabetBottomFragment letters = shown(screen, PlateAlphabetBottomFragment.class);
        android.widget.NumberPicker wheel = letters.getView().findViewById(R.id.wheelPicker);
        Host.idleUntil(() -> wheel.getValue() == 1);
        wheel.scrollBy(0, -wheel.getHeight() / 3);
        letters.dismiss();
        Host.click(screen, R.id.btnTraffic);
    }

    @Test
    public void plateInquiryWithOwnerOtpListsFinesAndPays() {
        String mobile = "09120140001";
        TrafficFinesPlateActivity screen = open(mobile, "traffic_fines_plate_act_android");
        Host.SERVER.user(mobile).price = 20_000;
        carPlate(screen, "11", "111", "11");
        TrafficSakhaPlateFragment owner = shown(screen, TrafficSakhaPlateFragment.class);
        Host.type(screen, R.id.etMelliCode, "0499370899");
        Host.type(screen, R.id.etMobile, OWNER);
        Host.click(screen, R.id.btnTraffic);
        TrafficOTPFragment otp = shown(screen, TrafficOTPFragment.class);
        ((TextView) otp.getView().findViewById(R.id.etOTP)).setText(Host.SERVER.lastCode(OWNER));
        TrafficResultFragment result = shown(screen, TrafficResultFragment.class);
        assertEquals(15_000, Host.SERVER.user(mobile).price);
        RecyclerView list = result.getView().findViewById(R.id.recTraffic);
        assertEquals(1, list.getAdapter().getItemCount());
        System.out.println("DBG total=" + ((TextView) result.getView().findViewById(R.id.tvPrice)).getText());
        View row = list.getLayoutManager().findViewByPosition(0);
        row.findViewById(R.id.btnImage).performClick();
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.imgPlate) != null);
        Dialog images = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, images.findViewById(R.id.cardVehicle).getVisibility());
        images.findViewById(R.id.btnCancel).performClick();
        row.findViewById(R.id.btnPay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPay).performClick();
        BillActivity bill = Host.next(screen);
        assertEquals("161641405896", ((TextView) bill.findViewById(R.id.etBillKey)).getText().toString());
        assertEquals("150059727", ((TextView) bill.findViewById(R.id.etBillPay)).getText().toString());
    }
}
