/*
 * Signs in with a distinct mobile number per test and drives the main screen's services tab,
 * top-up and withdraw sheets, payments list, bank card screens, banking hub and offline card
 * sheet. Results are checked through Host.SERVER, toasts, started intents and the clipboard. The
 * package-private static helpers find list rows by their text. row binds every adapter position
 * into a fresh holder instead of reading on-screen children, so rows outside the visible area are
 * searched as well.
 */
package me.quaronia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import me.quaronia.activity.AddInventoryBottomSheetFragmnet;
import me.quaronia.activity.CreditCardActivity;
import me.quaronia.activity.CreditCardsActivity;
import me.quaronia.activity.FactorActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.activity.ManageBankingActivity;
import me.quaronia.activity.MetalActivity;
import me.quaronia.activity.PaymentReqsActivity;
import me.quaronia.bottom.ChallengeStartDoBSFragment;
import me.quaronia.bottom.CreditBottomFragment;
import me.quaronia.bottom.SelectCreditCardBSFragment;
import me.quaronia.bottom.OfflineCardBSFragment;
import me.quaronia.builder.DigitConverter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Services grid, wallet top-up and withdraw, payments, bank cards, banking, offline card. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @After
    public void close() {
        Host.close();
    }

    /** The row of a list that shows this text, bound by the list's own adapter. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, String text) {
        // The adapter's holder type is unknown here, hence the unchecked cast to a plain
        // ViewHolder adapter.
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = list.getAdapter();
        for (int i = 0; i < a.getItemCount(); i++) {
            // A new holder per position, bound by the adapter itself; the holder is never attached
            // to the list, and the view type is asked per position so mixed layouts bind
            // correctly.
            RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches text that contains the search, ignoring case, so a shorter
            // text may match a longer label; the first matching position wins.
            h.itemView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return h.itemView;
        }
        // No position matched, so the test fails with the text searched.
        throw new AssertionError("no row " + text);
    }

    static void tap(RecyclerView list, String text, int id) {
        // The click lands on the detached bound copy, which still runs the listener the adapter
        // set for that position.
        row(list, text).findViewById(id).performClick();
    }

    /** The services tab with its grid loaded. */
    static View services(MainActivity main) {
        // Selecting the tab shows the services fragment; its grid adapter is set later, hence the
        // wait on recItems.
        main.bottomNavigation.setSelectedItemId(MainActivity.ID_SERVICES);
        View v = main.servicesFragment.getView();
        Host.idleUntil(() -> ((RecyclerView) v.findViewById(R.id.recItems)).getAdapter() != null);
        return v;
    }

    /** Taps a grid item, or a group and then an item of it. */
    static void tapItem(MainActivity main, String... path) {
        View v = services(main);
        tap(v.findViewById(R.id.recItems), path[0], R.id.consItem);
        // A group label opens a second grid, recItems2, which is then searched for the item label.
        if (path.length > 1) tap(v.findViewById(R.id.recItems2), path[1], R.id.consItem);
    }

    @Test
    public void servicesGridBannersAndGroups() {
        MainActivity main = Host.toMain("09124440001");
        View v = services(main);
        ViewPager slider = v.findViewById(R.id.slider);
        // The slider holds two banners; the one at index 1 is built with instantiateItem outside
        // any layout and clicked.
        assertEquals(2, slider.getAdapter().getCount());
        View banner = (View) slider.getAdapter().instantiateItem(slider, 1);
        banner.findViewById(R.id.consSlide).performClick();
        assertTrue(Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith("TrafficFinesPlateActivity"));

        tapItem(main, "خرید طلا");
        // getNextStartedActivity removes each intent from the queue, so every tap below reads only
        // its own.
        Intent metal = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MetalActivity.class.getName(), metal.getComponent().getClassName());
        assertEquals("gold", metal.getStringExtra("metal"));

        tapItem(main, "وب‌سایت");
        Intent web = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The website item opens a VIEW intent on the server's base URL.
        assertEquals(Host.SERVER.url(), web.getDataString());

        tapItem(main, "افزایش موجودی");
        Host.sheet(main, CreditBottomFragment.class);

        tapItem(main, "خودرو");
        // A group item shows the sub-item panel with the group's title and its two items;
        // tvSubBack hides the panel and shows the main grid again.
        assertEquals(View.VISIBLE, v.findViewById(R.id.linearSubItems).getVisibility());
        assertEquals("خودرو", Host.text(v, R.id.tvSubGroup));
        assertEquals(2, ((RecyclerView) v.findViewById(R.id.recItems2)).getAdapter().getItemCount());
        v.findViewById(R.id.tvSubBack).performClick();
        assertEquals(View.GONE, v.findViewById(R.id.linearSubItems).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.recItems).getVisibility());
    }

    @Test
    public void topUpOpensUnpaidGateway() throws Exception {
        String mobile = "09124440002";
        MainActivity main = Host.toMain(mobile);
        Host.addCard("6104331234567890");
        tapItem(main, "افزایش موجودی");
        View top = Host.sheet(main, CreditBottomFragment.class).getView();
        ((TextView) top.findViewById(R.id.etCustomPrice)).setText("5000");
        top.findViewById(R.id.btnConfirm).performClick();
        assertTrue(Host.number(ShadowToast.getTextOfLatestToast()).startsWith("10000"));

        // tv50 picks the preset 50,000, the amount the gateway page is expected to show.
        top.findViewById(R.id.tv50).performClick();
        top.findViewById(R.id.btnConfirm).performClick();
        Host.card(main);
        String page = Host.gateway(main);
        assertTrue(page.contains("50000") && page.contains("پرداخت نشده"));
        // The page shows the unpaid label and the wallet stays at 0, as nothing completes the
        // payment.
        assertEquals(0, Host.SERVER.user(mobile).price);

        // A rotation closes the sheets it re-creates, as they come back without their state.
        tapItem(main, "افزایش موجودی");
        Host.sheet(main, CreditBottomFragment.class);
        // The re-created main screen is returned and used below, where the sheet is opened anew.
        MainActivity turned = Host.recreate(main, CreditBottomFragment.class);
        tapItem(turned, "افزایش موجودی");
        top = Host.sheet(turned, CreditBottomFragment.class).getView();
        top.findViewById(R.id.tv50).performClick();
        top.findViewById(R.id.btnConfirm).performClick();
        // With a saved card, confirming the amount leads to the card choice sheet.
        Host.sheet(turned, SelectCreditCardBSFragment.class);
        Host.recreate(turned, SelectCreditCardBSFragment.class);
    }

    @Test
    public void withdrawDebitsWalletAndShowsInPayments() {
        String mobile = "09124440003";
        MainActivity main = Host.toMain(mobile);
        Host.addCard("6037991234567890");
        // Host.fund brings the wallet to 80,000 first.
        Host.fund(main, mobile, 0, 80000);
        tapItem(main, "برداشت");
        View sheet = Host.sheet(main, CreditBottomFragment.class).getView();
        // tv20 picks 20,000, so the balance goes from 80,000 to 60,000 once the confirm dialog's
        // positive button is pressed.
        sheet.findViewById(R.id.tv20).performClick();
        sheet.findViewById(R.id.btnConfirm).performClick();
        Host.card(main);
        Host.dialog(R.id.btnPositive).findViewById(R.id.btnPositive).performClick();
        Host.idleUntil(() -> Host.SERVER.user(mobile).price == 60000);

        main.bottomNavigation.setSelectedItemId(MainActivity.ID_WALLET);
        main.API_Runner("payments"); // as the main screen's 30 s timer does
        RecyclerView payments = main.walletFragment.getView().findViewById(R.id.recItems);
        Host.idleUntil(() -> payments.getAdapter() != null);
        // The label is passed through the same DigitConverter used for the list, so the search
        // text matches the row as shown.
        tap(payments, new DigitConverter().convert("برداشت از کیف پول"), R.id.consItem);
        FactorActivity factor = Host.next(main);
        // The factor shows the 20,000 withdrawn, a zero wage and the wallet as the gate; code and
        // time are checked only to be non-empty.
        assertEquals("20000", Host.number(Host.text(factor, R.id.tvPrice)));
        assertEquals("0", Host.number(Host.text(factor, R.id.tvDescWage)));
        assertEquals("کیف پول", Host.text(factor, R.id.tvDescGate));
        assertTrue(Host.number(Host.text(factor, R.id.tvDescCode)).length() > 0);
        assertTrue(Host.text(factor, R.id.tvDescTime).length() > 0);
    }

    @Test
    public void bankCardAddedListedAndDeleted() {
        MainActivity main = Host.toMain("09124440004");
        tapItem(main, "حساب بانکی", "کارت‌های بانکی");
        CreditCardsActivity list = Host.next(main);
        // The empty view shows no card is saved at the start.
        Host.idleUntil(() -> list.findViewById(R.id.notFoundView).getVisibility() == View.VISIBLE);
        Host.click(list, R.id.btnAdd);
        CreditCardActivity add = Host.next(list);
        Host.type(add, R.id.etCardNumber, "6037991234567890");
        // The bank name comes from the typed card number, before anything is saved.
        assertEquals("بانک ملی", Host.text(add, R.id.tvBankName));
        Host.click(add, R.id.btnPay);
        // Saving finishes the add screen.
        Host.idleUntil(add::isFinishing);

        // back on the list, which reloads when it resumes
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        RecyclerView cards = list.findViewById(R.id.recItems);
        // Two items are expected once the card is added; the one tapped below is found by its
        // holder's name text.
        Host.idleUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);
        tap(cards, "Sara Karimi", R.id.consCart);
        // Confirming the delete dialog brings the empty view back.
        Host.dialog(R.id.btnPositive).findViewById(R.id.btnPositive).performClick();
        Host.idleUntil(() -> list.findViewById(R.id.notFoundView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void bankingHubWithdrawsAndListsRequest() {
        String mobile = "09124440005";
        MainActivity main = Host.toMain(mobile);
        Host.addCard("6221061234567890");
        Host.fund(main, mobile, 0, 70000);
        tapItem(main, "حساب بانکی", "مدیریت حساب");
        ManageBankingActivity bank = Host.next(main);
        // The 70,000 balance must be shown before any withdraw.
        Host.idleUntil(() -> Host.number(Host.text(bank, R.id.textView54)).equals("70000"));
        Host.click(bank, R.id.cons_3);
        View sheet = Host.sheet(bank, AddInventoryBottomSheetFragmnet.class).getView();
        // an amount beyond int range is refused
        ((TextView) sheet.findViewById(R.id.textView20)).setText("99999999999");
        sheet.findViewById(R.id.button2).performClick();
        // peekNextStartedActivity leaves the queue as it is; null shows the card list was not
        // started for the out-of-range amount.
        assertNull(Shadows.shadowOf(bank).peekNextStartedActivity());
        // textView18 picks a preset amount: from 70,000 down to 20,000 makes 50,000, the amount
        // the request row shows.
        sheet.findViewById(R.id.textView18).performClick();
        sheet.findViewById(R.id.button2).performClick();
        CreditCardsActivity cards = Host.next(bank);
        RecyclerView list = cards.findViewById(R.id.recItems);
        Host.idleUntil(() -> list.getAdapter() != null);
        tap(list, "Sara Karimi", R.id.consCart);
        Host.dialog(R.id.btnPositive).findViewById(R.id.btnPositive).performClick();
        Host.idleUntil(() -> Host.SERVER.user(mobile).price == 20000);

        Host.click(bank, R.id.cons_4);
        PaymentReqsActivity reqs = Host.next(bank);
        RecyclerView rows = reqs.findViewById(R.id.recItems);
        Host.idleUntil(() -> rows.getAdapter() != null);
        // The request row is found by its status text, the string status_pay_req_0.
        View req = row(rows, reqs.getString(R.string.status_pay_req_0));
        assertEquals("50000", Host.number(Host.text(req, R.id.tvGold)));

        // The withdraw sheet closes when a rotation re-creates it without its balance.
        Host.click(bank, R.id.cons_3);
        Host.sheet(bank, AddInventoryBottomSheetFragmnet.class);
        // The rotation is expected to close this sheet, as the comment above says.
        Host.recreate(bank, AddInventoryBottomSheetFragmnet.class);
    }

    @Test
    public void offlineCardCopiesNumberAndSheba() {
        MainActivity main = Host.toMain("09124440006");
        tapItem(main, "حساب بانکی", "کارت به کارت");
        View card = Host.sheet(main, OfflineCardBSFragment.class).getView();
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each tap replaces the primary clip, so each check reads item 0 of the latest clip.
        card.findViewById(R.id.tvCardNum).performClick();
        assertEquals("6037990000000000", clip.getPrimaryClip().getItemAt(0).getText().toString());
        card.findViewById(R.id.tvSheba).performClick();
        assertEquals("IR000170000000000000000000", clip.getPrimaryClip().getItemAt(0).getText().toString());

        card.findViewById(R.id.btnConfirm).performClick();
        // Confirm on the card sheet opens the code sheet; the wait below passes once that sheet
        // has left the fragment manager after the code is confirmed.
        View code = Host.sheet(main, ChallengeStartDoBSFragment.class).getView();
        ((TextView) code.findViewById(R.id.etCode)).setText("123456");
        code.findViewById(R.id.btnConfirm).performClick();
        Host.idleUntil(() -> main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ChallengeStartDoBSFragment));
    }
}
