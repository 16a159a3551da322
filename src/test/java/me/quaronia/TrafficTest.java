/*
 * Drives the traffic fine screens from the main screen: the plate sheet, the owner sheet, the OTP
 * sheet, then a result, not-found or credit sheet. Balances on Host.SERVER are read before and
 * after each inquiry. Within a test, carPlate or motorPlate runs before owner, since each step
 * waits for the sheet the previous one leaves open. Each test signs in with its own mobile number,
 * so the price it sets and reads belongs to that user alone.
 */
package me.quaronia;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import me.quaronia.activity.BillActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.activity.RecentViolationActivity;
import me.quaronia.activity.TrafficFinesPlateActivity;
import me.quaronia.activity.TrafficItemsActivity;
import me.quaronia.bottom.car.HelpBottomFragment;
import me.quaronia.bottom.car.PlateAlphabetBottomFragment;
import me.quaronia.bottom.car.TrafficCreditFragment;
import me.quaronia.bottom.car.TrafficNotFoundFragment;
import me.quaronia.bottom.car.TrafficOTPFragment;
import me.quaronia.fragments.car.TrafficFinesPlateFragment;
import me.quaronia.fragments.car.TrafficResultFragment;
import me.quaronia.fragments.car.TrafficSakhaPlateFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Traffic fines by plate, inquiry credit, past inquiries. The stand-in draws fines from
 * the plate text: 11-پ-111-11 has one (1,500,000 rial, with images), motorcycle 123-45678 one
 * (600,000 rial), motorcycle 333-33333 none.
 */
@RunWith(RobolectricTestRunner.class)
public class TrafficTest {
    /**
     * Mobile typed as the owner's, and the same key under which owner reads back the last code
     * sent.
     */
    private static final String OWNER = "09351234567";

    @After
    public void close() {
        Host.close();
    }

    /** Types a car plate, drags the letter wheel one step on (from ب to پ) and confirms. */
    private static void carPlate(TrafficFinesPlateActivity screen, String left, String middle, String right) {
        // The plate sheet is awaited before typing, as the three fields belong to it.
        Host.sheet(screen, TrafficFinesPlateFragment.class);
        Host.type(screen, R.id.etLeft, left);
        Host.type(screen, R.id.etMiddle, middle);
        Host.type(screen, R.id.etRight, right);
        Host.click(screen, R.id.tvAlphabet);
        PlateAlphabetBottomFragment letters = Host.sheet(screen, PlateAlphabetBottomFragment.class);
        NumberPicker wheel = letters.getView().findViewById(R.id.wheelPicker);
        // The wheel must first settle on index 1, the letter the Javadoc starts from; the scroll
        // below is measured from that position.
        Host.idleUntil(() -> wheel.getValue() == 1);
        // A negative dy scrolls the picker content upward by a third of its height, which is the
        // one-step move the Javadoc describes.
        wheel.scrollBy(0, -wheel.getHeight() / 3);
        letters.dismiss();
        Host.click(screen, R.id.btnTraffic);
    }

    /**
     * imgMotor switches the plate sheet to its two motorcycle fields before they are typed into
     * and confirmed.
     */
    private static void motorPlate(TrafficFinesPlateActivity screen, String left, String right) {
        Host.sheet(screen, TrafficFinesPlateFragment.class);
        Host.click(screen, R.id.imgMotor);
        Host.type(screen, R.id.etLeftMotor, left);
        Host.type(screen, R.id.etRightMotor, right);
        Host.click(screen, R.id.btnTraffic);
    }

    /** The owner's page, then the OTP the stand-in sent to the owner, typed. */
    private static void owner(TrafficFinesPlateActivity screen) {
        Host.sheet(screen, TrafficSakhaPlateFragment.class);
        Host.type(screen, R.id.etMelliCode, "0499370899");
        Host.type(screen, R.id.etMobile, OWNER);
        Host.click(screen, R.id.btnTraffic);
        // Only the text is set and no confirm is clicked; the tests that follow still expect a
        // result or not-found sheet, so entering the code alone carries the flow on.
        TrafficOTPFragment otp = Host.sheet(screen, TrafficOTPFragment.class);
        ((TextView) otp.getView().findViewById(R.id.etOTP)).setText(Host.SERVER.lastCode(OWNER));
    }

    @Test
    public void plateInquiryWithOwnerOtpListsFinesAndPays() {
        String mobile = "09120140001";
        // Taps the main screen's item keyed by this activity name and takes the screen it starts.
        TrafficFinesPlateActivity screen = Host.next(Host.tap(Host.toMain(mobile), "activity", "traffic_fines_plate_act_android"));
        // a double tap on help shows the sheet once
        Host.click(screen, R.id.btnQues);
        Host.click(screen, R.id.btnQues);
        // dismissNow closes the help sheet at once, so it is gone before the plate sheet is
        // sought.
        Host.sheet(screen, HelpBottomFragment.class).dismissNow();
        // The user's price on the server seeds the wallet with 20,000 before the inquiry.
        Host.SERVER.user(mobile).price = 20_000;
        carPlate(screen, "11", "111", "11");
        owner(screen);
        View result = Host.sheet(screen, TrafficResultFragment.class).getView();
        // From 20,000 down to 15,000: one plate inquiry costs 5,000.
        assertEquals(15_000, Host.SERVER.user(mobile).price);
        // The single fine's amount, with thousands separators and the rial label.
        assertEquals("1,500,000 ریال", Host.text(result, R.id.tvPrice));
        RecyclerView list = result.findViewById(R.id.recTraffic);
        assertEquals(1, list.getAdapter().getItemCount());

        // findViewByPosition returns only laid-out rows; row 0 is laid out since the list holds
        // one item.
        View row = list.getLayoutManager().findViewByPosition(0);
        row.findViewById(R.id.btnImage).performClick();
        // The image dialog is found by a view it contains; both cards are visible because this
        // fine comes with images.
        Dialog images = Host.dialog(R.id.imgPlate);
        assertEquals(View.VISIBLE, images.findViewById(R.id.cardPlate).getVisibility());
        assertEquals(View.VISIBLE, images.findViewById(R.id.cardVehicle).getVisibility());
        images.findViewById(R.id.btnCancel).performClick();

        // Pay on the row opens a bill dialog, found by its copy button, and that dialog's own pay
        // button starts BillActivity with both keys filled in.
        row.findViewById(R.id.btnPay).performClick();
        Host.dialog(R.id.btnCopyBill).findViewById(R.id.btnPay).performClick();
        BillActivity bill = Host.next(screen);
        assertEquals("161641405896", Host.text(bill, R.id.etBillKey));
        assertEquals("150059727", Host.text(bill, R.id.etBillPay));

        // A rotation closes the sheets it re-creates (help, plate letters), as they come back without their state.
        Host.click(screen, R.id.btnQues);
        Host.sheet(screen, HelpBottomFragment.class);
        // The re-created activity is returned, and every later step uses it, not the old screen.
        TrafficFinesPlateActivity turned = Host.recreate(screen, HelpBottomFragment.class);
        // Unlike the help sheet, the plate sheet is expected again after the rotation.
        Host.sheet(turned, TrafficFinesPlateFragment.class);
        Host.click(turned, R.id.tvAlphabet);
        Host.sheet(turned, PlateAlphabetBottomFragment.class);
        Host.recreate(turned, PlateAlphabetBottomFragment.class);
    }

    @Test
    public void incompletePlateRefusedMotorcycleWithoutFinesThenShortWallet() {
        String mobile = "09120140002";
        TrafficFinesPlateActivity screen = Host.next(Host.tap(Host.toMain(mobile), "activity", "traffic_fines_plate_act_android"));
        // 5,000 is exactly one inquiry's price, so a single inquiry empties the wallet.
        Host.SERVER.user(mobile).price = 5_000;
        Host.sheet(screen, TrafficFinesPlateFragment.class);
        // Only two of the three car parts are typed and no letter is chosen, so confirm is refused
        // with the unknown-plate toast.
        Host.type(screen, R.id.etLeft, "22");
        Host.type(screen, R.id.etMiddle, "22");
        Host.click(screen, R.id.btnTraffic);
        assertEquals(screen.getString(R.string.toast_unknown_plate), ShadowToast.getTextOfLatestToast());

        motorPlate(screen, "333", "33333");
        owner(screen);
        TrafficNotFoundFragment none = Host.sheet(screen, TrafficNotFoundFragment.class);
        // The whole 5,000 is charged even though no fine was found.
        assertEquals(0, Host.SERVER.user(mobile).price);

        // Again with the saved plate and owner: the wallet is now short of the price.
        none.getView().findViewById(R.id.btnConfirm).performClick();
        Host.sheet(screen, TrafficFinesPlateFragment.class);
        Host.click(screen, R.id.btnTraffic);
        Host.sheet(screen, TrafficSakhaPlateFragment.class);
        Host.click(screen, R.id.btnTraffic);
        // With 0 left and an inquiry costing 5,000, the flow stops at the credit sheet.
        Host.sheet(screen, TrafficCreditFragment.class);
        // Showing the credit sheet charges nothing.
        assertEquals(0, Host.SERVER.user(mobile).price);
    }

    @Test
    public void creditSheetBuysInquiriesThroughGateway() {
        String mobile = "09120140003";
        MainActivity main = Host.toMain(mobile);
        // A saved card is added first so there is one to choose in Host.card below.
        Host.addCard("6104331234567890");
        TrafficFinesPlateActivity screen = Host.next(Host.tap(main, "activity", "traffic_fines_plate_act_android"));
        Host.sheet(screen, TrafficFinesPlateFragment.class);
        Host.click(screen, R.id.btnIncrease);
        View credit = Host.sheet(screen, TrafficCreditFragment.class).getView();
        assertEquals("2", Host.text(credit, R.id.tvCount)); // the least count whose price reaches the minimum payment
        // One more than the starting 2 gives 3 inquiries; at 5,000 each that is the 15,000 the
        // payment records.
        credit.findViewById(R.id.btnAdd).performClick();
        credit.findViewById(R.id.btnConfirm).performClick();
        Host.card(screen);
        Intent gateway = Host.started(screen);
        Map<String, Object> payment = Host.SERVER.user(mobile).payments.get(0);
        // The payment map holds price as a Long, hence 15_000L; a boxed Integer would not equal
        // it.
        assertEquals(15_000L, payment.get("price"));
        assertEquals(0, payment.get("status"));
        // The started intent opens the server's base URL plus gateway/ and the new payment's id.
        assertEquals(Host.SERVER.url() + "gateway/" + payment.get("id"), gateway.getDataString());
    }

    @Test
    public void pastInquiriesOpenOneResult() {
        String mobile = "09120140004";
        MainActivity main = Host.toMain(mobile);
        TrafficFinesPlateActivity screen = Host.next(Host.tap(main, "activity", "traffic_fines_plate_act_android"));
        // Enough for one 5,000 inquiry.
        Host.SERVER.user(mobile).price = 20_000;
        motorPlate(screen, "123", "45678");
        owner(screen);
        Host.sheet(screen, TrafficResultFragment.class);
        // Finishing the fines screen leaves the main screen on top for the next tap.
        screen.finish();

        RecentViolationActivity recent = Host.next(Host.tap(main, "activity", "recent_violation_act_android"));
        RecyclerView list = recent.findViewById(R.id.recItem);
        // Waits for the one past inquiry made above to be listed.
        Host.idleUntil(() -> list.getChildCount() == 1);
        // The motorcycle plate is shown as its right part, a dash, then its left part.
        assertEquals("45678 - 123", Host.text(list.getChildAt(0), R.id.tvTag));
        assertEquals("600,000 ریال", Host.text(list.getChildAt(0), R.id.tvPrice));
        list.getChildAt(0).findViewById(R.id.btnViolate).performClick();
        // btnViolate opens that past inquiry in TrafficItemsActivity, whose result sheet repeats
        // the same total and fine count.
        TrafficItemsActivity items = Host.next(recent);
        View result = Host.sheet(items, TrafficResultFragment.class).getView();
        assertEquals("600,000 ریال", Host.text(result, R.id.tvPrice));
        assertEquals(1, ((RecyclerView) result.findViewById(R.id.recTraffic)).getAdapter().getItemCount());
    }
}
