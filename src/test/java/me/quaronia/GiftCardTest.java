/*
 * Exercises the gift card flow under Robolectric: making a card from gold, the minimum amount,
 * redeeming a card once, listing made cards and the menu's entries. makeCard drives the buy screen
 * and design sheet and returns the share sheet. redeem fills the use sheet's code and confirms.
 * Balances are funded through Host.fund and checked on Host.SERVER in milligrams.
 */
package me.quaronia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import me.quaronia.activity.BuyGiftCardActivity;
import me.quaronia.activity.GiftCardsActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.bottom.GiftCardCelebrateBSFragment;
import me.quaronia.bottom.GiftCardDesignBSFragment;
import me.quaronia.bottom.GiftCardMenuBSFragment;
import me.quaronia.bottom.GiftCardShareBSFragment;
import me.quaronia.bottom.GiftCardUseBSFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Gift cards. */
@RunWith(RobolectricTestRunner.class)
public class GiftCardTest {
    /**
     * Separate numbers keep the redeem and list tests on their own server users. MAKER is shared
     * by two tests, and both fund it first.
     */
    static final String MAKER = "09127120002", REDEEMER = "09127120003", LISTER = "09127120004";

    @After
    public void close() {
        Host.close();
    }

    /**
     * Clicks a view inside a bottom sheet's own view tree.
     */
    static void click(Fragment sheet, int id) {
        sheet.getView().findViewById(id).performClick();
    }

    /** From the grid: amount in grams and a message, then the sheet's choices; returns the share sheet. */
    static GiftCardShareBSFragment makeCard(MainActivity main, String grams, int... choices) {
        // Host.tap finds the main grid item by type and key, here the buy-card activity.
        BuyGiftCardActivity buy = Host.next(Host.tap(main, "activity", "buy_gift_card_act_android"));
        Host.type(buy, R.id.etGold, grams);
        Host.type(buy, R.id.etMessage, "Happy birthday");
        Host.click(buy, R.id.btnPay);
        GiftCardDesignBSFragment design = Host.sheet(buy, GiftCardDesignBSFragment.class);
        // Design choices are optional; with none, the sheet's defaults are confirmed.
        for (int id : choices) click(design, id);
        click(design, R.id.btnConfirm);
        return Host.sheet(buy, GiftCardShareBSFragment.class);
    }

    @Test
    public void makeCardDebitsGoldAndSharesItsCode() {
        MainActivity main = Host.toMain(MAKER);
        Host.fund(main, MAKER, 2000, 0);
        GiftCardShareBSFragment share = makeCard(main, "1.001", R.id.cardColorGold, R.id.cardDesign1, R.id.cardPattern3);
        // Gold counts milligrams: 2000 funded minus 1.001 g, which is 1001, leaves 999.
        assertEquals(999, Host.SERVER.user(MAKER).gold);
        assertEquals("Happy birthday", Host.text(share.getView(), R.id.tvMessage2));
        // The amount is shown in grams with a G suffix, and the card code also starts with G.
        assertEquals("1.001G", Host.text(share.getView(), R.id.tvGold2));
        String code = Host.text(share.getView(), R.id.tvCode2);
        assertTrue(code.startsWith("G"));
        // Sharing must start a chooser whose wrapped send intent carries the code in its text.
        click(share, R.id.btnConfirm);
        Intent chooser = Shadows.shadowOf(share.getActivity()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }

    @Test
    public void cardBelowMinimumIsRefused() {
        MainActivity main = Host.toMain(MAKER);
        Host.fund(main, MAKER, 2000, 0);
        BuyGiftCardActivity buy = Host.next(Host.tap(main, "activity", "buy_gift_card_act_android"));
        // 0.009 g is 9 mg, below the 0.01 g minimum named in the toast, so nothing is debited.
        Host.type(buy, R.id.etGold, "0.009");
        Host.type(buy, R.id.etMessage, "Hi");
        Host.click(buy, R.id.btnPay);
        Host.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(buy.getString(R.string.toast_error_min_gold_gift_card).replace("{x}", "0.01"), ShadowToast.getTextOfLatestToast());
        assertEquals(2000, Host.SERVER.user(MAKER).gold);
    }

    @Test
    public void redeemCreditsGoldOnce() {
        MainActivity main = Host.toMain(REDEEMER);
        Host.fund(main, REDEEMER, 1000, 0);
        // 0.2 g taken from 1000 mg leaves 800; redeeming by the same user then puts the 200 back.
        String code = Host.text(makeCard(main, "0.2").getView(), R.id.tvCode);
        assertEquals(800, Host.SERVER.user(REDEEMER).gold);
        GiftCardUseBSFragment use = Host.sheet(Host.tap(main, "dialog", "gift_card_use_dialog_android"), GiftCardUseBSFragment.class);
        // A valid code opens the celebrate sheet showing that code.
        redeem(use, code);
        assertEquals(code, Host.text(Host.sheet(main, GiftCardCelebrateBSFragment.class).getView(), R.id.tvCode));
        assertEquals(1000, Host.SERVER.user(REDEEMER).gold);
        use = Host.sheet(Host.tap(main, "dialog", "gift_card_use_dialog_android"), GiftCardUseBSFragment.class);
        // A used code is refused, and so is a code the server never issued; both leave gold at
        // 1000.
        redeem(use, code);
        Host.idleUntil(() -> "این کارت هدیه قبلا استفاده شده است".equals(ShadowToast.getTextOfLatestToast()));
        // The same use sheet is reused after a refusal for the next code.
        redeem(use, "G000000000");
        Host.idleUntil(() -> "کد کارت هدیه معتبر نیست".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1000, Host.SERVER.user(REDEEMER).gold);
    }

    /**
     * Types into the use sheet's code field and confirms.
     */
    static void redeem(GiftCardUseBSFragment use, String code) {
        ((TextView) use.getView().findViewById(R.id.etCode)).setText(code);
        click(use, R.id.btnConfirm);
    }

    @Test
    public void listShowsCardsMadeAndSharesOne() {
        MainActivity main = Host.toMain(LISTER);
        Host.fund(main, LISTER, 1000, 0);
        String code = Host.text(makeCard(main, "0.1").getView(), R.id.tvCode);
        GiftCardsActivity list = Host.next(Host.tap(main, "activity", "gift_cards_act_android"));
        RecyclerView rec = list.findViewById(R.id.recItems);
        // The list loads asynchronously; LISTER made one card, so one row is expected.
        Host.idleUntil(() -> rec.getChildCount() == 1);
        assertEquals(code, Host.text(rec.getChildAt(0), R.id.tvCode));
        // Tapping a row opens the share sheet for that card.
        rec.getChildAt(0).findViewById(R.id.consItem).performClick();
        assertEquals(code, Host.text(Host.sheet(list, GiftCardShareBSFragment.class).getView(), R.id.tvCode));
    }

    @Test
    public void menuOpensItsEntries() {
        MainActivity main = Host.toMain("09127120001");
        click(Host.sheet(Host.tap(main, "dialog", "gift_card_menu_dialog_android"), GiftCardMenuBSFragment.class), R.id.consReceive);
        // Receive only shows the coming-soon toast and leaves the menu sheet open, so the next
        // click reuses it without tapping again.
        assertEquals(main.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());
        // Make card and list cards each open their activity, while the gift card entry opens the
        // use sheet with its code field visible.
        click(Host.sheet(main, GiftCardMenuBSFragment.class), R.id.consMakeCard);
        assertTrue(Host.next(main) instanceof BuyGiftCardActivity);
        click(Host.sheet(Host.tap(main, "dialog", "gift_card_menu_dialog_android"), GiftCardMenuBSFragment.class), R.id.consListCards);
        assertTrue(Host.next(main) instanceof GiftCardsActivity);
        click(Host.sheet(Host.tap(main, "dialog", "gift_card_menu_dialog_android"), GiftCardMenuBSFragment.class), R.id.consGiftCard);
        assertEquals(View.VISIBLE, Host.sheet(main, GiftCardUseBSFragment.class).getView().findViewById(R.id.etCode).getVisibility());
    }
}
