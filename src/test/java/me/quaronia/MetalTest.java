/*
 * Robolectric tests drive the app's gold and silver screens and then check both the text shown and
 * the gold and wallet fields of the server user in Host.SERVER. Each test logs in its own mobile
 * number with Host.toMain and seeds gold in milligrams and the wallet with Host.fund. It then
 * opens a screen through Host.tap or a view click and waits with Host.idleUntil for answers that
 * arrive later, before asserting. The expected figures fit a gold price of 3,450,000 per gram plus
 * a 1% commission rounded down: 1.001 g costs 3,453,450 plus a 34,534 commission, 3,487,984 in
 * all. fillAddress and switchUnits are step helpers used by several tests.
 */
package me.quaronia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;

import backend.State;
import me.quaronia.activity.AddressActivity;
import me.quaronia.activity.BuyChargeActivity;
import me.quaronia.activity.BuyGiftCardActivity;
import me.quaronia.activity.FactorActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.activity.MetalActivity;
import me.quaronia.activity.MetalReceiveReqsActivity;
import me.quaronia.activity.ReceivePhysicalActivity;
import me.quaronia.bottom.ConfirmSellGoldBFragment;
import me.quaronia.bottom.MetalListBSFragment;
import me.quaronia.bottom.SelectCreditCardBSFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Metal wallet and price, buy, sell, receive physical metal, delivery requests, paying with gold. */
@RunWith(RobolectricTestRunner.class)
public class MetalTest {
    @After
    public void close() {
        Host.close();
    }

    /** Province, city, address, postal code and receiver, then submit; the screen closes. */
    static void fillAddress(AddressActivity address) {
        // Host.pick takes suppliers, so address.dialogProvince is read when the province is
        // picked, and address.dialogCities only after that pick.
        Host.click(address, R.id.tvProvince);
        Host.pick(() -> address.dialogProvince);
        Host.pick(() -> address.dialogCities);
        Host.type(address, R.id.etPostalAddress, "خیابان آزادی پلاک ده");
        Host.type(address, R.id.etPostalCode, "1234567890");
        Host.type(address, R.id.etPlaque, "10");
        Host.type(address, R.id.etRecipientName, "سارا کریمی");
        Host.type(address, R.id.etRecipientPhone, "09127770005");
        Host.click(address, R.id.btnSubmit);
        // Submitting finishes the form once the address is accepted. Waiting on isFinishing keeps
        // callers from reading the previous screen too early.
        Host.idleUntil(address::isFinishing);
    }

    @Test
    public void goldTabShowsBalancesAndPrice() {
        MainActivity main = Host.toMain("09127770001");
        // Gift gold and silver have no Host.fund argument, so they are written straight into the
        // server user.
        Host.SERVER.user("09127770001").goldGift = 40;
        Host.SERVER.user("09127770001").silver = 120_000;
        // Gold is in milligrams: 2500 shows as 2.5 g, and at 3,450,000 per gram the card's value
        // is 2.5 × 3,450,000 = 8,625,000.
        Host.fund(main, "09127770001", 2500, 0);
        main.bottomNavigation.setSelectedItemId(MainActivity.ID_GOLD);
        RecyclerView cards = main.findViewById(R.id.recWallet);
        // The first card can bind before the balance arrives, so the wait checks its text and not
        // only that a child exists.
        Host.idleUntil(() -> cards.getChildCount() > 0 && Host.text(cards.getChildAt(0), R.id.tvGold).startsWith("2.5 "));
        View gold = cards.getChildAt(0);
        assertEquals("8,625,000", Host.text(gold, R.id.tvPrice));
        assertTrue(Host.text(gold, R.id.tvGiftGold).startsWith("40 "));
        // tvMetalPrice is the per-gram gold price on the tab, the base of every amount in these
        // tests.
        Host.idleUntil(() -> Host.text(main, R.id.tvMetalPrice).equals("3,450,000"));
        // The silver card starts off screen. Its holder at position 1 stays null until scrolling
        // lets the RecyclerView bind it.
        cards.scrollToPosition(1);
        Host.idleUntil(() -> cards.findViewHolderForAdapterPosition(1) != null);
        View silver = cards.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(Host.text(silver, R.id.tvGold).startsWith("120 "));
        // 120,000 mg is 120 g, so 5,400,000 means 45,000 per gram of silver.
        assertEquals("5,400,000", Host.text(silver, R.id.tvPrice));

        // The metal list closes when a rotation re-creates it without its prices.
        Host.click(main, R.id.consBuy);
        // Host.sheet waits for the list sheet that the buy tile opens, so the re-creation happens
        // while it is showing.
        Host.sheet(main, MetalListBSFragment.class);
        Host.recreate(main, MetalListBSFragment.class);
    }

    /** Types a lone point, then picks milligrams and grams again. */
    private static void switchUnits(MetalActivity screen) {
        Host.type(screen, R.id.etGold, ".");
        AutoCompleteTextView unit = screen.findViewById(R.id.tvUnit);
        // The unit dropdown's listener is called directly with positions 1 and then 0, with no
        // popup or views. This ends with the screen back on grams.
        unit.getOnItemClickListener().onItemClick(null, null, 1, 1);
        unit.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    @Test
    public void buyGoldFromWallet() {
        MainActivity main = Host.toMain("09127770002");
        Host.addCard("6037991234567890");
        Host.fund(main, "09127770002", 0, 10_000_000);
        // Host.tap opens MetalActivity in buy mode for gold, and Host.next returns the activity
        // that was started.
        MetalActivity buy = Host.next(Host.tap(main, "activity", "metal_act_android", "type", "buy", "metal", "gold"));
        Host.idleUntil(() -> Host.text(buy, R.id.tvGoldPrice).equals("3,450,000"));
        // 1.001 g gives 1.001 × 3,450,000 = 3,453,450, a commission of 34,534 (1% rounded down),
        // and 3,487,984 on the pay button.
        Host.type(buy, R.id.etGold, "1.001");
        Host.idleUntil(() -> Host.text(buy, R.id.btnPay).contains("3,487,984"));
        assertTrue(Host.text(buy, R.id.tvCommission).startsWith("34,534"));
        Host.click(buy, R.id.btnPay);
        // The wallet holds 10,000,000 and covers the total, so no gateway is involved and a
        // FactorActivity receipt follows.
        Host.pay(buy, R.id.consWallet);
        assertTrue(Host.next(buy) instanceof FactorActivity);
        State.User u = Host.SERVER.user("09127770002");
        // Bought gold is stored in milligrams, so 1.001 g becomes 1001.
        assertEquals(1001, u.gold);
        assertEquals(10_000_000 - 3_487_984, u.price);
    }

    @Test
    public void buyRefusesZeroAndGatewayStaysUnpaid() throws IOException {
        MainActivity main = Host.toMain("09127770003");
        Host.addCard("6037991234567890");
        Host.fund(main, "09127770003", 0, 1_000_000);
        MetalActivity buy = Host.next(Host.tap(main, "activity", "metal_act_android", "type", "buy", "metal", "gold"));
        // a lone point counts as nothing, also when the unit changes
        switchUnits(buy);
        // Zero still reaches the payment sheet. The refusal comes only after a way to pay is
        // chosen.
        Host.type(buy, R.id.etGold, "0");
        Host.idleUntil(() -> Host.text(buy, R.id.btnPay).contains(" 0 "));
        Host.click(buy, R.id.btnPay);
        Host.pay(buy, R.id.consWallet);
        Host.idleUntil(() -> "مقدار معتبر نیست".equals(ShadowToast.getTextOfLatestToast()));
        // Backing out of the card sheet closes it, so the next pay click can open it again.
        Host.sheet(buy, SelectCreditCardBSFragment.class).requireDialog().findViewById(R.id.btnBack).performClick();
        // more than the wallet holds: the gateway tops the wallet up by the difference, or buys it all
        Host.type(buy, R.id.etGold, "1");
        // 1 g costs 3,450,000 + 34,500 = 3,484,500, which is more than the 1,000,000 in the
        // wallet.
        Host.idleUntil(() -> Host.text(buy, R.id.btnPay).contains("3,484,500"));
        for (int way : new int[]{R.id.consWallet, R.id.consGateway}) {
            Host.click(buy, R.id.btnPay);
            Host.pay(buy, way);
            String page = Host.gateway(buy);
            // The wallet way asks the gateway for 3,484,500 − 1,000,000 = 2,484,500. The gateway
            // way shows the whole gold purchase. Both pages stay unpaid.
            assertTrue(page.contains(way == R.id.consWallet ? "مبلغ: 2484500 " : "خرید طلا") && page.contains("پرداخت نشده"));
        }
        State.User u = Host.SERVER.user("09127770003");
        // Unpaid gateway pages change nothing on the server: no gold is added and the wallet keeps
        // its 1,000,000.
        assertEquals(0, u.gold);
        assertEquals(1_000_000, u.price);
    }

    @Test
    public void sellGoldCreditsWallet() {
        MainActivity main = Host.toMain("09127770004");
        Host.fund(main, "09127770004", 2000, 0);
        MetalActivity sell = Host.next(Host.tap(main, "activity", "metal_act_android", "type", "sell", "metal", "gold"));
        switchUnits(sell);
        // 5 g would pay 17,250,000 − 172,500 = 17,077,500, but only 2000 mg are held, so the click
        // is refused with a toast.
        Host.type(sell, R.id.etGold, "5");
        Host.idleUntil(() -> Host.text(sell, R.id.btnPay).contains("17,077,500"));
        Host.click(sell, R.id.btnPay);
        Host.idleUntil(() -> "موجودی طلا ندارید".equals(ShadowToast.getTextOfLatestToast()));
        Host.type(sell, R.id.etGold, "1.001");
        // Selling 1.001 g pays 3,453,450 less the 34,534 commission, which is 3,418,916.
        Host.idleUntil(() -> Host.text(sell, R.id.btnPay).contains("3,418,916"));
        Host.click(sell, R.id.btnPay);
        // A sale goes through a confirmation sheet instead of the payment sheet, and its final
        // price matches the pay button.
        ConfirmSellGoldBFragment confirm = Host.sheet(sell, ConfirmSellGoldBFragment.class);
        assertTrue(Host.text(confirm.getView(), R.id.tvFinalPrice).startsWith("3,418,916"));
        confirm.getView().findViewById(R.id.btnPay).performClick();
        assertTrue(Host.next(sell) instanceof FactorActivity);
        State.User u = Host.SERVER.user("09127770004");
        // 2000 − 1001 leaves 999 mg, and the proceeds land in the empty wallet.
        assertEquals(999, u.gold);
        assertEquals(3_418_916, u.price);
    }

    @Test
    public void receivePhysicalGoldThenListed() {
        MainActivity main = Host.toMain("09127770005");
        Host.addCard("6037991234567890");
        Host.fund(main, "09127770005", 5000, 1_000_000);
        ReceivePhysicalActivity receive = Host.next(Host.tap(main, "activity", "receive_physical_act_android", "metal", "gold"));
        Host.type(receive, R.id.etMetal, "0.5");
        Host.idleUntil(() -> receive.findViewById(R.id.tvGrams).getVisibility() == View.VISIBLE);
        Host.click(receive, R.id.btnContinue);
        // 0.5 g shows the grams line, but Continue is refused with a toast that mentions 1.0.
        // String.valueOf turns a missing toast into "null", so the wait does not throw before a
        // toast exists.
        Host.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("1.0"));
        Host.type(receive, R.id.etMetal, "1.001");
        // The fee for 1.001 g is 34,534, the same 1% of 3,453,450 as the buy commission.
        Host.idleUntil(() -> Host.text(receive, R.id.tvPrice).startsWith("34,534"));
        Host.click(receive, R.id.btnContinue);
        // Continue opens the address form. Once that form closes, the delivery line shows the
        // street typed into it.
        fillAddress(Host.next(receive));
        assertTrue(Host.text(receive, R.id.tvDelivery).contains("خیابان آزادی"));
        Host.pay(receive, R.id.consWallet);
        assertTrue(Host.next(receive) instanceof FactorActivity);
        State.User u = Host.SERVER.user("09127770005");
        // 5000 − 1001 = 3999 mg remain. The wallet pays only the 34,534 fee, not the value of the
        // metal.
        assertEquals(3999, u.gold);
        assertEquals(1_000_000 - 34_534, u.price);
        // the gold tab's requests list shows it
        main.bottomNavigation.setSelectedItemId(MainActivity.ID_GOLD);
        Host.click(main, R.id.consReceive);
        MetalReceiveReqsActivity list = Host.next(main);
        RecyclerView rows = list.findViewById(R.id.recItems);
        // Exactly one request row appears: the delivery just paid for.
        Host.idleUntil(() -> rows.getChildCount() == 1);
        assertTrue(Host.text(rows.getChildAt(0), R.id.tvGold).startsWith("1.001"));
    }

    @Test
    public void payTopUpWithGold() {
        MainActivity main = Host.toMain("09127770006");
        Host.addCard("6037991234567890");
        Host.fund(main, "09127770006", 1000, 0);
        BuyChargeActivity charge = Host.next(Host.tap(main, "activity", "buy_charge_act_android"));
        Host.click(charge, R.id.img_hamrah_card);
        Host.click(charge, R.id.editfield1);
        ((AlertDialog) Host.dialog(androidx.appcompat.R.id.select_dialog_listview)).getListView().performItemClick(null, 3, 3);
        Host.type(charge, R.id.editfield2, "09127770006");
        Host.click(charge, R.id.btnproduct_topup);
        // The invoice dialog is accepted before the payment sheet is used.
        Host.dialog(R.id.btn_accept).findViewById(R.id.btn_accept).performClick();
        // consGold pays by selling gold from the balance instead of using the wallet or a card.
        Host.pay(charge, R.id.consGold);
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
        // The gift card form's link opens MetalActivity with the buy-gold title.
        assertEquals(buy.getString(R.string.title_buy_gold), Host.text(buy, R.id.tvTitle));
        // The title alone does not show that the buy fragment inside has reached the resumed
        // state, so the test waits for it.
        Host.idleUntil(() -> buy.buyGoldFragment.isResumed());
        // the address form alone, from the services grid
        fillAddress(Host.next(Host.tap(main, "activity", "address_act_android")));
        // The confirmation toast is shown when the form is used alone, with no purchase after it.
        assertEquals("نشانی ثبت شد", ShadowToast.getTextOfLatestToast());
    }
}
