package me.quaronia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.HashMap;
import java.util.function.Supplier;

import backend.State;
import me.quaronia.activity.AddressActivity;
import me.quaronia.activity.BuyChargeActivity;
import me.quaronia.activity.BuyGiftCardActivity;
import me.quaronia.activity.CreditCardActivity;
import me.quaronia.activity.FactorActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.activity.MetalActivity;
import me.quaronia.activity.MetalReceiveReqsActivity;
import me.quaronia.activity.ReceivePhysicalActivity;
import me.quaronia.bottom.ConfirmSellGoldBFragment;
import me.quaronia.bottom.PaymentWayFragment;
import me.quaronia.bottom.SelectCreditCardBSFragment;
import me.quaronia.builder.DigitConverter;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.model.Click;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs C1-C6: metal wallet and price, buy, sell, receive physical metal, delivery requests, paying with gold. */
@RunWith(RobolectricTestRunner.class)
public class MetalTest {
    @After
    public void close() {
        Host.close();
    }

    /** Text of a view on the screen, Persian digits read as ASCII. */
    static String text(View root, int id) {
        return new DigitConverter().EnglishDigit(((TextView) root.findViewById(id)).getText().toString());
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Sets the user's balances and waits until the main screen has fetched them. */
    static void balances(MainActivity main, String mobile, long gold, long silver, long price) {
        State.User u = Host.SERVER.user(mobile);
        u.gold = gold;
        u.silver = silver;
        u.price = price;
        // the main screen fetches balances every 30 s; fetch now instead of waiting
        main.API_Runner("min-data");
        Host.idleUntil(() -> new PrefSharedManager(main).getProfile().getPrice() == price
                && new PrefSharedManager(main).getProfile().getGold() == gold);
    }

    /** A bank card, added on the app's add-card screen: every payment asks to pick one. */
    static void addCard() {
        CreditCardActivity add = Host.start(CreditCardActivity.class);
        Host.type(add, R.id.etCardNumber, "6037991234567890");
        Host.click(add, R.id.btnPay);
        Host.idleUntil(add::isFinishing);
    }

    /** Taps a services-grid item as the grid does. */
    static <T extends Activity> T open(MainActivity main, String option, String... kv) {
        Click click = new Click();
        click.setEvent("activity");
        click.setEventOption(option);
        HashMap<String, Object> json = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) json.put(kv[i], kv[i + 1]);
        click.setOptions(json);
        new MainFunctions(main).clickJson(click);
        return Host.next(main);
    }

    @SuppressWarnings("unchecked")
    static <T extends DialogFragment> T sheet(FragmentActivity screen, Class<T> cls) {
        Fragment[] found = new Fragment[1];
        Host.idleUntil(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (cls.isInstance(f) && f.isResumed()) found[0] = f;
            return found[0] != null;
        });
        return (T) found[0];
    }

    static void tap(DialogFragment sheet, int id) {
        sheet.getDialog().findViewById(id).performClick();
    }

    /** Picks a way on the payment sheet (1 gateway, 2 or 4 wallet, 3 gold), pays and picks the card. */
    static void pay(FragmentActivity screen, int way) {
        PaymentWayFragment ways = sheet(screen, PaymentWayFragment.class);
        tap(ways, way == 1 ? R.id.consGateway : way == 3 ? R.id.consGold : R.id.consWallet);
        tap(ways, R.id.btnPay);
        SelectCreditCardBSFragment cards = sheet(screen, SelectCreditCardBSFragment.class);
        RecyclerView list = cards.getDialog().findViewById(R.id.recItems);
        Host.idleUntil(() -> list.getChildCount() > 1);
        list.getChildAt(0).findViewById(R.id.consCart).performClick();
    }

    /** The gateway page the screen opened, as the browser gets it. */
    static String gateway(Activity screen) throws IOException {
        Intent[] view = new Intent[1];
        Host.idleUntil(() -> (view[0] = Shadows.shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertTrue(view[0].getDataString().startsWith(Host.SERVER.url() + "gateway/"));
        return new OkHttpClient().newCall(new Request.Builder().url(view[0].getDataString()).build())
                .execute().body().string();
    }

    /** Picks the first row of a list dialog (provinces, cities) once it shows. */
    static void pickFirst(Supplier<Dialog> dialog) {
        Host.idleUntil(() -> dialog.get() != null && dialog.get().isShowing()
                && ((RecyclerView) dialog.get().findViewById(R.id.recItems)).getChildCount() > 0);
        ((RecyclerView) dialog.get().findViewById(R.id.recItems)).getChildAt(0).findViewById(R.id.consCity).performClick();
    }

    /** Province, city, address, postal code and receiver, then submit; the screen closes. */
    static void fillAddress(AddressActivity address) {
        Host.click(address, R.id.tvProvince);
        pickFirst(() -> address.dialogProvince);
        pickFirst(() -> address.dialogCities);
        Host.type(address, R.id.etPostalAddress, "خیابان آزادی پلاک ده");
        Host.type(address, R.id.etPostalCode, "1234567890");
        Host.type(address, R.id.etPlaque, "10");
        Host.type(address, R.id.etRecipientName, "سارا کریمی");
        Host.type(address, R.id.etRecipientPhone, "09127770005");
        Host.click(address, R.id.btnSubmit);
        Host.idleUntil(address::isFinishing);
    }

    @Test
    public void goldTabShowsBalancesAndPrice() {
        MainActivity main = Host.toMain("09127770001");
        Host.SERVER.user("09127770001").goldGift = 40;
        balances(main, "09127770001", 2500, 120_000, 0);
        main.bottomNavigation.setSelectedItemId(MainActivity.ID_GOLD);
        RecyclerView cards = main.findViewById(R.id.recWallet);
        Host.idleUntil(() -> cards.getChildCount() > 0 && text(cards.getChildAt(0), R.id.tvGold).startsWith("2.5 "));
        View gold = cards.getChildAt(0);
        assertEquals("8,625,000", text(gold, R.id.tvPrice));
        assertTrue(text(gold, R.id.tvGiftGold).startsWith("40 "));
        Host.idleUntil(() -> text(main, R.id.tvMetalPrice).equals("3,450,000"));
        cards.scrollToPosition(1);
        Host.idleUntil(() -> cards.findViewHolderForAdapterPosition(1) != null);
        View silver = cards.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(text(silver, R.id.tvGold).startsWith("120 "));
        assertEquals("5,400,000", text(silver, R.id.tvPrice));
    }

    @Test
    public void buyGoldFromWallet() {
        MainActivity main = Host.toMain("09127770002");
        addCard();
        balances(main, "09127770002", 0, 0, 10_000_000);
        MetalActivity buy = open(main, "metal_act_android", "type", "buy", "metal", "gold");
        Host.idleUntil(() -> text(buy, R.id.tvGoldPrice).equals("3,450,000"));
        Host.type(buy, R.id.etGold, "1");
        Host.idleUntil(() -> text(buy, R.id.btnPay).contains("3,484,500"));
        assertTrue(text(buy, R.id.tvCommission).startsWith("34,500"));
        Host.click(buy, R.id.btnPay);
        pay(buy, 2);
        assertTrue(Host.next(buy) instanceof FactorActivity);
        State.User u = Host.SERVER.user("09127770002");
        assertEquals(1000, u.gold);
        assertEquals(10_000_000 - 3_484_500, u.price);
    }

    @Test
    public void buyRefusesZeroAndGatewayStaysUnpaid() throws IOException {
        MainActivity main = Host.toMain("09127770003");
        addCard();
        balances(main, "09127770003", 0, 0, 1_000_000);
        MetalActivity buy = open(main, "metal_act_android", "type", "buy", "metal", "gold");
        Host.type(buy, R.id.etGold, "0");
        Host.idleUntil(() -> text(buy, R.id.btnPay).contains(" 0 "));
        Host.click(buy, R.id.btnPay);
        pay(buy, 2);
        Host.idleUntil(() -> "مقدار معتبر نیست".equals(ShadowToast.getTextOfLatestToast()));
        tap(sheet(buy, SelectCreditCardBSFragment.class), R.id.btnBack);
        // more than the wallet holds: wallet plus gateway, then the gateway alone
        Host.type(buy, R.id.etGold, "1");
        Host.idleUntil(() -> text(buy, R.id.btnPay).contains("3,484,500"));
        for (int way : new int[]{4, 1}) {
            Host.click(buy, R.id.btnPay);
            pay(buy, way);
            String page = gateway(buy);
            assertTrue(page.contains("خرید طلا") && page.contains("پرداخت نشده"));
        }
        State.User u = Host.SERVER.user("09127770003");
        assertEquals(0, u.gold);
        assertEquals(1_000_000, u.price);
    }

    @Test
    public void sellGoldCreditsWallet() {
        MainActivity main = Host.toMain("09127770004");
        balances(main, "09127770004", 2000, 0, 0);
        MetalActivity sell = open(main, "metal_act_android", "type", "sell", "metal", "gold");
        Host.type(sell, R.id.etGold, "5");
        Host.idleUntil(() -> text(sell, R.id.btnPay).contains("17,077,500"));
        Host.click(sell, R.id.btnPay);
        Host.idleUntil(() -> "موجودی طلا ندارید".equals(ShadowToast.getTextOfLatestToast()));
        Host.type(sell, R.id.etGold, "1");
        Host.idleUntil(() -> text(sell, R.id.btnPay).contains("3,415,500"));
        Host.click(sell, R.id.btnPay);
        ConfirmSellGoldBFragment confirm = sheet(sell, ConfirmSellGoldBFragment.class);
        assertTrue(text(confirm.getDialog().getWindow().getDecorView(), R.id.tvFinalPrice).startsWith("3,415,500"));
        tap(confirm, R.id.btnPay);
        assertTrue(Host.next(sell) instanceof FactorActivity);
        State.User u = Host.SERVER.user("09127770004");
        assertEquals(1000, u.gold);
        assertEquals(3_415_500, u.price);
    }

    @Test
    public void receivePhysicalGoldThenListed() {
        MainActivity main = Host.toMain("09127770005");
        addCard();
        balances(main, "09127770005", 5000, 0, 1_000_000);
        ReceivePhysicalActivity receive = open(main, "receive_physical_act_android", "metal", "gold");
        Host.type(receive, R.id.etMetal, "0.5");
        Host.idleUntil(() -> receive.findViewById(R.id.tvGrams).getVisibility() == View.VISIBLE);
        Host.click(receive, R.id.btnContinue);
        Host.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("1.0"));
        Host.type(receive, R.id.etMetal, "2");
        Host.idleUntil(() -> text(receive, R.id.tvPrice).startsWith("69,000"));
        Host.click(receive, R.id.btnContinue);
        fillAddress(Host.next(receive));
        assertTrue(text(receive, R.id.tvDelivery).contains("خیابان آزادی"));
        pay(receive, 2);
        assertTrue(Host.next(receive) instanceof FactorActivity);
        State.User u = Host.SERVER.user("09127770005");
        assertEquals(3000, u.gold);
        assertEquals(1_000_000 - 69_000, u.price);
        // C4: the gold tab's requests list shows it
        main.bottomNavigation.setSelectedItemId(MainActivity.ID_GOLD);
        Host.click(main, R.id.consReceive);
        MetalReceiveReqsActivity list = Host.next(main);
        RecyclerView rows = list.findViewById(R.id.recItems);
        Host.idleUntil(() -> rows.getChildCount() == 1);
        assertTrue(text(rows.getChildAt(0), R.id.tvGold).startsWith("2"));
    }

    @Test
    public void payTopUpWithGold() {
        MainActivity main = Host.toMain("09127770006");
        addCard();
        balances(main, "09127770006", 1000, 0, 0);
        BuyChargeActivity charge = open(main, "buy_charge_act_android");
        Host.click(charge, R.id.img_hamrah_card);
        Host.click(charge, R.id.editfield1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        Host.type(charge, R.id.editfield2, "09127770006");
        Host.click(charge, R.id.btnproduct_topup);
        Host.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_accept) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_accept).performClick();
        pay(charge, 3);
        assertTrue(Host.next(charge) instanceof FactorActivity);
        // 3 mg sell for 10,350 less 103 commission; the 10,000 top-up is paid from that
        State.User u = Host.SERVER.user("09127770006");
        assertEquals(997, u.gold);
        assertEquals(247, u.price);
    }

    @Test
    public void metalScreensOpenedFromElsewhere() {
        MainActivity main = Host.toMain("09127770007");
        // the gift card form's "buy gold" link
        BuyGiftCardActivity gift = Host.start(BuyGiftCardActivity.class);
        Host.click(gift, R.id.tvIncreaseWallet);
        MetalActivity buy = Host.next(gift);
        assertEquals(buy.getString(R.string.title_buy_gold), text(buy, R.id.tvTitle));
        Host.idleUntil(() -> buy.buyGoldFragment.isResumed());
        // the address form alone, from the services grid
        fillAddress(open(main, "address_act_android"));
        assertEquals("نشانی ثبت شد", ShadowToast.getTextOfLatestToast());
    }
}
