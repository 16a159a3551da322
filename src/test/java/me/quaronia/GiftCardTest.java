package me.quaronia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import me.quaronia.activity.BuyGiftCardActivity;
import me.quaronia.activity.GiftCardsActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.bottom.GiftCardCelebrateBSFragment;
import me.quaronia.bottom.GiftCardDesignBSFragment;
import me.quaronia.bottom.GiftCardMenuBSFragment;
import me.quaronia.bottom.GiftCardShareBSFragment;
import me.quaronia.bottom.GiftCardUseBSFragment;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.model.Click;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Jobs D1-D4: gift cards. */
@RunWith(RobolectricTestRunner.class)
public class GiftCardTest {
    static final String MAKER = "09127120002", REDEEMER = "09127120003", LISTER = "09127120004";

    @After
    public void close() {
        Host.close();
    }

    /** A tap on a services-grid item with this click. */
    static void tap(Activity screen, String event, String option) {
        Click click = new Click();
        click.setEvent(event);
        click.setEventOption(option);
        click.setOptions(new HashMap<>());
        new MainFunctions(screen).clickJson(click);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(FragmentActivity screen, Class<T> cls) {
        Fragment[] found = new Fragment[1];
        Host.idleUntil(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (cls.isInstance(f) && f.isResumed()) found[0] = f;
            return found[0] != null;
        });
        return (T) found[0];
    }

    static void click(Fragment sheet, int id) {
        sheet.getView().findViewById(id).performClick();
    }

    /** Gives the user this gold (mg) on the backend and lets the app read its profile again. */
    static void setGold(MainActivity main, String mobile, long gold) {
        Host.SERVER.user(mobile).gold = gold;
        main.API_Runner("my-profile");
        Host.idleUntil(() -> new PrefSharedManager(main).getProfile().getGold() == gold);
    }

    /** From the grid: amount in grams and a message, then the sheet's choices; returns the share sheet. */
    static GiftCardShareBSFragment makeCard(MainActivity main, String grams, int... choices) {
        tap(main, "activity", "buy_gift_card_act_android");
        BuyGiftCardActivity buy = Host.next(main);
        Host.type(buy, R.id.etGold, grams);
        Host.type(buy, R.id.etMessage, "Happy birthday");
        Host.click(buy, R.id.btnPay);
        GiftCardDesignBSFragment design = shown(buy, GiftCardDesignBSFragment.class);
        for (int id : choices) click(design, id);
        click(design, R.id.btnConfirm);
        return shown(buy, GiftCardShareBSFragment.class);
    }

    static String text(Fragment sheet, int id) {
        return ((TextView) sheet.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void makeCardDebitsGoldAndSharesItsCode() {
        MainActivity main = Host.toMain(MAKER);
        setGold(main, MAKER, 2000);
        GiftCardShareBSFragment share = makeCard(main, "0.5", R.id.cardColorGold, R.id.cardDesign1, R.id.cardPattern3);
        assertEquals(1500, Host.SERVER.user(MAKER).gold);
        assertEquals("Happy birthday", text(share, R.id.tvMessage2));
        assertEquals("0.5G", text(share, R.id.tvGold2));
        String code = text(share, R.id.tvCode2);
        assertTrue(code.startsWith("G"));
        click(share, R.id.btnConfirm);
        Intent chooser = Shadows.shadowOf(share.getActivity()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }

    @Test
    public void cardBelowMinimumIsRefused() {
        MainActivity main = Host.toMain(MAKER);
        setGold(main, MAKER, 2000);
        tap(main, "activity", "buy_gift_card_act_android");
        BuyGiftCardActivity buy = Host.next(main);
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
        setGold(main, REDEEMER, 1000);
        String code = text(makeCard(main, "0.2"), R.id.tvCode);
        assertEquals(800, Host.SERVER.user(REDEEMER).gold);
        tap(main, "dialog", "gift_card_use_dialog_android");
        GiftCardUseBSFragment use = shown(main, GiftCardUseBSFragment.class);
        redeem(use, code);
        assertEquals(code, text(shown(main, GiftCardCelebrateBSFragment.class), R.id.tvCode));
        assertEquals(1000, Host.SERVER.user(REDEEMER).gold);
        tap(main, "dialog", "gift_card_use_dialog_android");
        use = shown(main, GiftCardUseBSFragment.class);
        redeem(use, code);
        Host.idleUntil(() -> "این کارت هدیه قبلا استفاده شده است".equals(ShadowToast.getTextOfLatestToast()));
        redeem(use, "G000000000");
        Host.idleUntil(() -> "کد کارت هدیه معتبر نیست".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1000, Host.SERVER.user(REDEEMER).gold);
    }

    static void redeem(GiftCardUseBSFragment use, String code) {
        ((TextView) use.getView().findViewById(R.id.etCode)).setText(code);
        click(use, R.id.btnConfirm);
    }

    @Test
    public void listShowsCardsMadeAndSharesOne() {
        MainActivity main = Host.toMain(LISTER);
        setGold(main, LISTER, 1000);
        String code = text(makeCard(main, "0.1"), R.id.tvCode);
        tap(main, "activity", "gift_cards_act_android");
        GiftCardsActivity list = Host.next(main);
        RecyclerView rec = list.findViewById(R.id.recItems);
        Host.idleUntil(() -> rec.getChildCount() == 1);
        assertEquals(code, ((TextView) rec.getChildAt(0).findViewById(R.id.tvCode)).getText().toString());
        rec.getChildAt(0).findViewById(R.id.consItem).performClick();
        assertEquals(code, text(shown(list, GiftCardShareBSFragment.class), R.id.tvCode));
    }

    @Test
    public void menuOpensItsEntries() {
        MainActivity main = Host.toMain("09127120001");
        tap(main, "dialog", "gift_card_menu_dialog_android");
        click(shown(main, GiftCardMenuBSFragment.class), R.id.consReceive);
        assertEquals(main.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());
        click(shown(main, GiftCardMenuBSFragment.class), R.id.consMakeCard);
        assertTrue(Host.next(main) instanceof BuyGiftCardActivity);
        tap(main, "dialog", "gift_card_menu_dialog_android");
        click(shown(main, GiftCardMenuBSFragment.class), R.id.consListCards);
        assertTrue(Host.next(main) instanceof GiftCardsActivity);
        tap(main, "dialog", "gift_card_menu_dialog_android");
        click(shown(main, GiftCardMenuBSFragment.class), R.id.consGiftCard);
        assertEquals(View.VISIBLE, shown(main, GiftCardUseBSFragment.class).getView().findViewById(R.id.etCode).getVisibility());
    }
}
