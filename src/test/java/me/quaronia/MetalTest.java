package me.quaronia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import backend.State;
import me.quaronia.activity.CreditCardActivity;
import me.quaronia.activity.FactorActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.activity.MetalActivity;
import me.quaronia.bottom.PaymentWayFragment;
import me.quaronia.bottom.SelectCreditCardBSFragment;
import me.quaronia.builder.DigitConverter;
import me.quaronia.builder.MainFunctions;
import me.quaronia.model.Click;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Jobs C1-C6: buy, sell and receive gold or silver, delivery requests, metal wallet, paying with gold. */
@RunWith(RobolectricTestRunner.class)
public class MetalTest {
    @After
    public void close() {
        Host.close();
    }

    /** Text of a view with Persian digits read as ASCII. */
    static String text(View root, int id) {
        return new DigitConverter().EnglishDigit(((TextView) root.findViewById(id)).getText().toString());
    }

    static State.User user(MainActivity main, String mobile, long gold, long silver, long price) {
        State.User u = Host.SERVER.user(mobile);
        u.gold = gold;
        u.silver = silver;
        u.price = price;
        // the main screen refreshes the balances every 30 s; ask now rather than wait
        main.API_Runner("min-data");
        return u;
    }

    /** A bank card of the user, added on the app's add-card screen (payments ask to pick one). */
    static void addCard() {
        CreditCardActivity add = Host.start(CreditCardActivity.class);
        Host.type(add, R.id.etCardNumber, "6037991234567890");
        Host.click(add, R.id.btnPay);
        Host.idleUntil(add::isFinishing);
    }

    /** Taps a services-grid item as the grid does. */
    static <T extends android.app.Activity> T open(MainActivity main, String option, String... kv) {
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

    /** Picks a way on the payment sheet, pays, and picks the first bank card. */
    static void pay(FragmentActivity screen, int way) {
        PaymentWayFragment ways = sheet(screen, PaymentWayFragment.class);
        tap(ways, way == 1 ? R.id.consGateway : way == 3 ? R.id.consGold : R.id.consWallet);
        tap(ways, R.id.btnPay);
        SelectCreditCardBSFragment cards = sheet(screen, SelectCreditCardBSFragment.class);
        RecyclerView list = cards.getDialog().findViewById(R.id.recItems);
        Host.idleUntil(() -> list.getChildCount() > 1);
        list.getChildAt(0).findViewById(R.id.consCart).performClick();
    }

    @Test
    public void buyGoldFromWallet() {
        MainActivity main = Host.toMain("09127770002");
        addCard();
        user(main, "09127770002", 0, 0, 10_000_000);
        Host.idleUntil(() -> text(main.getWindow().getDecorView(), R.id.tvPrice).equals("10,000,000"));
        MetalActivity buy = open(main, "metal_act_android", "type", "buy", "metal", "gold");
        Host.type(buy, R.id.etGold, "1");
        Host.idleUntil(() -> text(buy.getWindow().getDecorView(), R.id.btnPay).contains("3,484,500"));
        assertTrue(text(buy.getWindow().getDecorView(), R.id.tvCommission).startsWith("34,500"));
        Host.click(buy, R.id.btnPay);
        pay(buy, 2);
        assertTrue(Host.next(buy) instanceof FactorActivity);
        State.User u = Host.SERVER.user("09127770002");
        assertEquals(1000, u.gold);
        assertEquals(10_000_000 - 3_484_500, u.price);
    }

    /** The gateway page the screen opened, as the browser gets it. */
    static String gateway(android.app.Activity screen) throws java.io.IOException {
        android.content.Intent[] view = new android.content.Intent[1];
        Host.idleUntil(() -> (view[0] = Shadows.shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(android.content.Intent.ACTION_VIEW, view[0].getAction());
        assertTrue(view[0].getDataString().startsWith(Host.SERVER.url() + "gateway/"));
        return new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(view[0].getDataString()).build())
                .execute().body().string();
    }

    @Test
    public void buyRefusesZeroAndGatewayStaysUnpaid() throws Exception {
        MainActivity main = Host.toMain("09127770003");
        addCard();
        user(main, "09127770003", 0, 0, 1_000_000);
        Host.idleUntil(() -> text(main.getWindow().getDecorView(), R.id.tvPrice).equals("1,000,000"));
        MetalActivity buy = open(main, "metal_act_android", "type", "buy", "metal", "gold");
        Host.type(buy, R.id.etGold, "0");
        Host.idleUntil(() -> text(buy.getWindow().getDecorView(), R.id.btnPay).contains(" 0 "));
        Host.click(buy, R.id.btnPay);
        pay(buy, 2);
        Host.idleUntil(() -> "مقدار معتبر نیست".equals(ShadowToast.getTextOfLatestToast()));
        tap(sheet(buy, SelectCreditCardBSFragment.class), R.id.btnBack);
        // more than the wallet holds: wallet plus gateway, then the gateway alone
        Host.type(buy, R.id.etGold, "1");
        Host.idleUntil(() -> text(buy.getWindow().getDecorView(), R.id.btnPay).contains("3,484,500"));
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
    public void goldTabShowsBalancesAndPrice() {
        MainActivity main = Host.toMain("09127770001");
        State.User u = user(main, "09127770001", 2500, 120_000, 0);
        u.goldGift = 40;
        main.bottomNavigation.setSelectedItemId(MainActivity.ID_GOLD);
        RecyclerView cards = main.findViewById(R.id.recWallet);
        Host.idleUntil(() -> cards.getChildCount() > 0 && text(cards.getChildAt(0), R.id.tvGold).startsWith("2.5"));
        View gold = cards.getChildAt(0);
        assertEquals("8,625,000", text(gold, R.id.tvPrice));
        assertTrue(text(gold, R.id.tvGiftGold).startsWith("40 "));
        assertEquals("3,450,000", text(main.getWindow().getDecorView(), R.id.tvMetalPrice));
        cards.scrollToPosition(1);
        Host.idleUntil(() -> cards.findViewHolderForAdapterPosition(1) != null);
        View silver = cards.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(text(silver, R.id.tvGold).startsWith("120 "));
        assertEquals("5,400,000", text(silver, R.id.tvPrice));
    }
}
