/*
 * Robolectric tests pay for mobile top-ups, internet packages and bills, from the wallet or
 * through a gateway, and feed scanned codes to ScanActivity. They check invoice dialogs, receipts
 * and the server user's wallet. Each test takes one of the four mobile numbers below, gets a bank
 * card and a wallet balance from mainWithWallet, and opens a screen with Host.tap. It finishes
 * with pay, which accepts the invoice dialog before Host.pay picks the way. A wallet payment
 * lowers the balance and opens a FactorActivity receipt. A gateway payment starts a view of a
 * server URL under gateway/ and leaves the balance as it was.
 */
package me.quaronia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.IOException;

import me.quaronia.activity.BillActivity;
import me.quaronia.activity.BuyChargeActivity;
import me.quaronia.activity.BuyInternetActivity;
import me.quaronia.activity.FactorActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.activity.ScanActivity;
import me.quaronia.bottom.SelectCreditCardBSFragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Mobile top-up, internet package, bills, the barcode scanner. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {
    /**
     * One mobile per test, so each test works on its own server user.
     */
    static final String TOPUP = "09127130001", NET = "09127130002", BILL = "09127130003", SCAN = "09127130004";

    @After
    public void close() {
        // This runs after every test, failed ones included, to close what Host opened.
        Host.close();
    }

    /** A main screen whose user has a bank card and this wallet balance (toman). */
    static MainActivity mainWithWallet(String mobile, long price) {
        MainActivity main = Host.toMain(mobile);
        Host.addCard("6104331234567890");
        // Gold stays at 0; only the wallet, the fourth argument, is funded.
        Host.fund(main, mobile, 0, price);
        return main;
    }

    /** Accepts the invoice dialog, picks a way in the payment sheet and the bank card. */
    static void pay(Activity screen, int way) {
        // The invoice is accepted first, and the payment sheet and card choice follow it.
        Host.dialog(R.id.btn_accept).findViewById(R.id.btn_accept).performClick();
        Host.pay(screen, way);
    }

    /** Waits for the invoice dialog. */
    static void invoice() {
        // Host.dialog waits for a dialog that holds btn_accept. Nothing is clicked, so the caller
        // can read its fields.
        Host.dialog(R.id.btn_accept);
    }

    static String dialogText(int id) {
        // This reads the text of the view with this id inside whichever open dialog Host.dialog
        // finds holding it.
        return ((TextView) Host.dialog(id).findViewById(id)).getText().toString();
    }

    @Test
    public void topUpFromWalletOrGateway() throws IOException {
        MainActivity main = mainWithWallet(TOPUP, 50000);
        BuyChargeActivity buy = Host.next(Host.tap(main, "activity", "buy_charge_act_android"));
        // The mobile field starts filled with the number that is logged in.
        assertEquals(TOPUP, Host.text(buy, R.id.editfield2));
        Host.click(buy, R.id.img_hamrah_card);
        Host.click(buy, R.id.editfield1);
        ((AlertDialog) Host.dialog(androidx.appcompat.R.id.select_dialog_listview)).getListView().performItemClick(null, 3, 3);
        Host.click(buy, R.id.btnproduct_topup);
        // The invoice's desk7 field carries the total: 10,000 for item 3 of the amount list.
        assertEquals("10000", Host.number(dialogText(R.id.desk7)));
        pay(buy, R.id.consWallet);
        FactorActivity factor = Host.next(buy);
        assertEquals("10000", Host.number(Host.text(factor, R.id.tvPrice)));
        // 50,000 − 10,000 leaves 40,000 in the wallet.
        assertEquals(40000, Host.SERVER.user(TOPUP).price);
        // Closing the card sheet returns to the form for the next attempt.
        Host.sheet(buy, SelectCreditCardBSFragment.class).requireDialog().findViewById(R.id.btnBack).performClick();

        Host.click(buy, R.id.btnproduct_topup);
        pay(buy, R.id.consGateway);
        assertTrue(Host.started(buy).getDataString().startsWith(Host.SERVER.url() + "gateway/"));
        // The gateway way starts the server's gateway page, and the wallet stays at 40,000 while
        // that page is unpaid.
        assertEquals(40000, Host.SERVER.user(TOPUP).price);

        // more than the wallet holds: the gateway tops the wallet up by the difference
        Host.fund(main, TOPUP, 0, 5000);
        Host.click(buy, R.id.editfield1);
        ((AlertDialog) Host.dialog(androidx.appcompat.R.id.select_dialog_listview)).getListView().performItemClick(null, 4, 4);
        // Item 4 of the amount list is the 15,000 amount that the gateway page then shows.
        Host.click(buy, R.id.btnproduct_topup);
        pay(buy, R.id.consWallet);
        assertTrue(Host.gateway(buy).contains("مبلغ: 15000 "));

        // A 7-digit mobile is refused with a toast asking for 11 digits.
        Host.type(buy, R.id.editfield2, "0912345");
        Host.click(buy, R.id.btnproduct_topup);
        Host.idleUntil(() -> "شماره موبایل شما باید 11 رقم باشد".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The rows of the internet page the pager shows. */
    static RecyclerView shownPage(BuyInternetActivity net) {
        ViewPager pager = net.findViewById(R.id.pager);
        // The tag has the ViewPager fragment adapter's android:switcher:<pager id>:<position>
        // form. The page fragment is added later, so the lookup is retried before its view is
        // read.
        Host.idleUntil(() -> net.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + pager.getCurrentItem()) != null);
        RecyclerView rows = net.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + pager.getCurrentItem())
                .getView().findViewById(R.id.recyclerview_all_internet);
        // Rows bind only once the package list has arrived.
        Host.idleUntil(() -> rows.getChildCount() > 0);
        return rows;
    }

    @Test
    public void internetTabsShowTheirOperatorAndPackageIsBought() {
        MainActivity main = mainWithWallet(NET, 30000);
        BuyInternetActivity net = Host.next(Host.tap(main, "activity", "buy_internet_act_android"));
        // Waiting for the pager adapter means the operator tabs and their pages are set up.
        Host.idleUntil(() -> ((ViewPager) net.findViewById(R.id.pager)).getAdapter() != null);
        assertEquals("رایتل", Host.text(net, R.id.tv1));
        // The default tab's first package is priced 10,800.
        assertEquals("10800", Host.number(Host.text(shownPage(net).getChildAt(0), R.id.title7)));
        Host.click(net, R.id.cardView11);
        // Switching tabs changes the page, and each row's title names the operator of the selected
        // tab.
        assertEquals("اینترنت " + Host.text(net, R.id.tv3), Host.text(shownPage(net).getChildAt(0), R.id.title));
        assertEquals("9000", Host.number(Host.text(shownPage(net).getChildAt(0), R.id.title7)));
        Host.click(net, R.id.cardView10);
        RecyclerView rows = shownPage(net);
        assertEquals("اینترنت " + Host.text(net, R.id.tv2), Host.text(rows.getChildAt(0), R.id.title));
        assertEquals("9900", Host.number(Host.text(rows.getChildAt(0), R.id.title7)));

        // Buying the first 9,900 package asks for a mobile in a dialog, then shows the invoice.
        rows.getChildAt(0).findViewById(R.id.form2_pay).performClick();
        ((TextView) Host.dialog(R.id.input_mobile).findViewById(R.id.input_mobile)).setText(NET);
        Host.dialog(R.id.btn_accept).findViewById(R.id.btn_accept).performClick();
        assertEquals("9900", Host.number(dialogText(R.id.desk7)));
        pay(net, R.id.consWallet);
        FactorActivity factor = Host.next(net);
        assertEquals("9900", Host.number(Host.text(factor, R.id.tvPrice)));
        // 30,000 − 9,900 = 20,100.
        assertEquals(20100, Host.SERVER.user(NET).price);
    }

    static void checkBill(BillActivity bill, String billId, String payId) {
        Host.type(bill, R.id.etBillKey, billId);
        Host.type(bill, R.id.etBillPay, payId);
        // Confirming sends both ids. The answer arrives either as the invoice dialog or as a
        // toast.
        Host.click(bill, R.id.btnConfirm);
    }

    @Test
    public void billPaidFromWalletOnceOrByGateway() {
        MainActivity main = mainWithWallet(BILL, 50000);
        BillActivity bill = Host.next(Host.tap(main, "activity", "bill_act_android"));
        assertEquals(BILL, Host.text(bill, R.id.etMobile));
        checkBill(bill, "1234567812", "12000123");
        invoice();
        assertEquals("آب", dialogText(R.id.tvMobileDesc));
        // The server reports the bill as water with an amount of 12,000.
        assertEquals("12000", Host.number(dialogText(R.id.desk7)));
        pay(bill, R.id.consWallet);
        FactorActivity factor = Host.next(bill);
        assertEquals("12000", Host.number(Host.text(factor, R.id.tvPrice)));
        // 50,000 − 12,000 = 38,000.
        assertEquals(38000, Host.SERVER.user(BILL).price);
        Host.sheet(bill, SelectCreditCardBSFragment.class).requireDialog().findViewById(R.id.btnBack).performClick();

        checkBill(bill, "1234567812", "12000123");
        // The same ids a second time are refused as already paid.
        Host.idleUntil(() -> "این قبض قبلا پرداخت شده است".equals(ShadowToast.getTextOfLatestToast()));

        // With the wallet emptied, accepting the 5,000 invoice goes straight to the gateway, with
        // no payment sheet.
        Host.SERVER.user(BILL).price = 0;
        checkBill(bill, "1234567822", "5000123");
        Host.idleUntil(() -> "5000".equals(Host.number(dialogText(R.id.desk7))));
        Host.dialog(R.id.btn_accept).findViewById(R.id.btn_accept).performClick();
        assertTrue(Host.started(bill).getDataString().startsWith(Host.SERVER.url() + "gateway/"));
    }

    static ScanActivity scan(Activity from, String code) {
        ScanActivity scan = Host.next(from);
        // handleResult gets a CODE_128 result the way a camera read would deliver it, and the
        // scanner must finish after each code.
        scan.handleResult(new Result(code, null, null, BarcodeFormat.CODE_128));
        assertTrue(scan.isFinishing());
        return scan;
    }

    @Test
    public void scannedCodesOpenBillOrFollowTheirBranch() {
        MainActivity main = Host.toMain(SCAN);
        // The camera permission is granted before the scanner is opened.
        Shadows.shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BillActivity bill = Host.next(scan(Host.tap(main, "activity", "scan_act_android"), "0001234567812" + "0000012000123"));
        // The 26 digits split into two 13-digit halves, and BillActivity opens with the first half
        // as the bill id.
        assertEquals("0001234567812", Host.text(bill, R.id.etBillKey));
        Host.click(bill, R.id.btnConfirm);
        invoice();
        // Confirming the scanned ids gives the same 12,000 invoice as the typed ids in the bill
        // test.
        assertEquals("12000", Host.number(dialogText(R.id.desk7)));

        scan(Host.tap(main, "activity", "scan_act_android"), "6037991234567890");
        // A 16-digit card number leads to a toast saying that money transfer is turned off.
        Host.idleUntil(() -> "انتقال وجه فعلا غیر فعال می باشد".equals(ShadowToast.getTextOfLatestToast()));
        scan(Host.tap(main, "activity", "scan_act_android"), "hello");
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Text that matches no branch is copied to the clipboard.
        assertEquals("hello", clip.getPrimaryClip().getItemAt(0).getText().toString());

        Host.click(bill, R.id.btnQrCode);
        scan(bill, "hello");
        // The bill screen's own scan button expects a bill code, so plain text is refused with a
        // toast.
        Host.idleUntil(() -> "بارکد مورد نظر حاوی شناسه پرداخت و شناسه قبض نمی باشد".equals(ShadowToast.getTextOfLatestToast()));
    }
}
