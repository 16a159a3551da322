/*
 * Covers the game wheels, club, challenges, gifts, points history, plans and referral code against
 * the stub server. Each test uses its own mobile, and most seed the user's state on the server
 * through main(), which closes every screen, edits the State.User and logs back in with the PIN.
 * Assertions compare what the screens show with the balances the server holds, reading numbers in
 * either digit set. A media-info provider set before each test and Host.close after it keep sound
 * and screens from one test out of the next.
 */
package me.quaronia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;

import backend.State;

import me.quaronia.activity.ClubActivity;
import me.quaronia.activity.FactorActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.activity.MetalActivity;
import me.quaronia.bottom.MySubsetCodeBSFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Game, club, challenges, gifts, points, plans, referral code. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyTest {
    /** The device plays the win sound; here every sound lasts a second. */
    @Before
    public void sounds() {
        // Every source gets a 1000 ms duration and no preparation delay, so the shadow player has
        // known media to play the win sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void close() {
        Host.close();
    }

    @Test
    public void homeWheelSpinsToTheServersPrizeThenShowsPlanCountDown() {
        String mobile = "09125550001";
        // Seconds, the unit of planStart and planExpire.
        long now = System.currentTimeMillis() / 1000;
        // Plan 1 started a minute ago and ends in three days, so a plan period is running.
        MainActivity main = main(mobile, plan -> {
            plan.plan = State.plan(1);
            plan.planStart = now - 60;
            plan.planExpire = now + 3 * 86400;
        });
        State.User u = Host.SERVER.user(mobile);
        View start = main.findViewById(R.id.btnCasino);
        Host.idleUntil(start::isShown);
        // Balances before the spin, in the order gold, silver, price, point, so each gain is a
        // difference.
        long[] before = {u.gold, u.silver, u.price, u.point};
        start.performClick();
        // String.valueOf because there may be no toast yet, and then the text is null.
        Host.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("تبریک"));
        // The slice left at the top is the prize's position.
        int slot = Math.round((-main.findViewById(R.id.wheel).getRotation() - 30) / 60);
        Object[] prize = State.GAME_WHEEL[slot];
        long value = ((Number) prize[2]).longValue();
        long[] gain = {u.gold - before[0], u.silver - before[1], u.price - before[2], u.point - before[3]};
        // A coin prize counts as points; the empty slot credits nothing.
        int kind = java.util.Arrays.asList("gold", "silver", "price", "point", "coin").indexOf(prize[1]);
        for (int i = 0; i < 4; i++) assertEquals(i == Math.min(kind, 3) ? value : 0, gain[i]);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(" " + value + " "));
        // Waits until the main screen's point and price views show the server's new balances.
        Host.idleUntil(() -> number(main, R.id.tvPoint) == u.point && number(main, R.id.tvPrice) == u.price);
        assertTrue(main.findViewById(R.id.consCount).isShown());
        // Played in this plan period: the count-down to the plan's end instead of the button.
        MainActivity again = reopen();
        Host.idleUntil(() -> again.findViewById(R.id.consCount).isShown());
        assertFalse(again.findViewById(R.id.btnCasino).isShown());
    }

    @Test
    public void chanceWheelCreditsItsItemThenWaitsForTheCooldown() {
        String mobile = "09125550002";
        MainActivity main = Host.toMain(mobile);
        State.User u = Host.SERVER.user(mobile);
        Activity casino = Host.next(Host.tap(main, "activity", "casino_act_android"));
        View wheel = casino.findViewById(R.id.lwv);
        Host.idleUntil(wheel::isShown);
        long price = u.price, point = u.point;
        Host.click(casino, R.id.btnCasino);
        // The gift text changes only after the server answers the spin.
        Host.idleUntil(() -> Host.text(casino, R.id.tvGift).startsWith("تبریک"));
        // The same slot reading as on the home wheel.
        Object[] prize = State.CHANCE_WHEEL[Math.round((-wheel.getRotation() - 30) / 60)];
        long value = ((Number) prize[2]).longValue();
        assertEquals(prize[1].equals("price") ? value : 0, u.price - price);
        assertEquals(prize[1].equals("point") ? value : 0, u.point - point);
        assertEquals(value, number(casino, R.id.tvGift));
        Host.click(casino, R.id.btnCasino);
        // A second spin within the cooldown is refused with a toast, and the button stays shown.
        Host.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("ساعت دیگر"));
        assertTrue(casino.findViewById(R.id.btnCasino).isShown());
        // Only the first prize was credited: the totals are the ones from before plus value.
        assertEquals(price + point, u.price + u.point - value);
    }

    @Test
    public void coinsTurnIntoTomanFromTheMinimumOnly() {
        String mobile = "09125550003";
        // 60 points is below the conversion minimum, so the points screen refuses with a toast.
        MainActivity main = main(mobile, u -> u.point = 60);
        Host.idleUntil(() -> number(main, R.id.tvPoint) == 60);
        Activity points = Host.next(click(main, R.id.consPoint));
        Host.click(points, R.id.cons_2);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("برای تبدیل حداقل"));
        // main() closes the open screens before the server state changes to 150 points.
        MainActivity again = main(mobile, u -> u.point = 150);
        Host.idleUntil(() -> number(again, R.id.tvPoint) == 150);
        Activity exchange = Host.next(click(again, R.id.consPoint));
        Host.click(exchange, R.id.cons_2);
        Host.dialog(R.id.btn1).findViewById(R.id.btn1).performClick();
        Activity factor = Host.next(exchange);
        assertTrue(factor instanceof FactorActivity);
        State.User u = Host.SERVER.user(mobile);
        // 150 points became 1500 in the wallet and no points were left, a rate of 10 per point.
        assertEquals(1500, u.price);
        assertEquals(0, u.point);
    }

    @Test
    public void clubConvertsPointsFromExactlyTheMinimum() {
        String mobile = "09125550011";
        // Exactly 100 points, the minimum: the conversion is accepted and gives 1000.
        MainActivity main = main(mobile, u -> u.point = 100);
        ClubActivity club = Host.next(Host.tap(main, "activity", "club_act_android"));
        Host.click(club, R.id.btnConvCoin);
        // convertClubFragment appears only after the button's click, so the wait is needed before
        // its view is read.
        Host.idleUntil(() -> club.convertClubFragment.getView() != null);
        club.convertClubFragment.getView().findViewById(R.id.btnConfirm).performClick();
        assertTrue(Host.next(club) instanceof FactorActivity);
        State.User u = Host.SERVER.user(mobile);
        assertEquals(1000, u.price);
        assertEquals(0, u.point);
    }

    @Test
    public void clubShowsReferralsAndMovesGiftGold() {
        String mobile = "09125550004";
        MainActivity main = main(mobile, u -> {
            u.goldGift = 30;
            u.subsets = 3;
            u.subsetsConfirmed = 2;
        });
        ClubActivity club = Host.next(Host.tap(main, "activity", "club_act_android"));
        assertEquals("3", Host.text(club, R.id.tvSubset));
        assertEquals("2", Host.text(club, R.id.tvSubsetConfirm));
        assertEquals(30, number(club, R.id.tvGold));
        Host.click(club, R.id.btnConvGold);
        Host.idleUntil(() -> club.convertClubFragment.getView() != null);
        club.convertClubFragment.getView().findViewById(R.id.btnConfirm).performClick();
        // The dialog goes away once the conversion finishes, so the server state is read only
        // after that.
        Host.idleUntil(() -> club.convertClubFragment.getDialog() == null);
        State.User u = Host.SERVER.user(mobile);
        // All 30 of the gift gold moved into gold, and none stayed behind.
        assertEquals(30, u.gold);
        assertEquals(0, u.goldGift);
    }

    @Test
    public void challengeButtonRecordsItAndRunsItsClick() {
        String mobile = "09125550005";
        MainActivity main = Host.toMain(mobile);
        Activity challenges = Host.next(Host.tap(main, "activity", "challenges_act_android"));
        RecyclerView list = challenges.findViewById(R.id.recItems);
        assertEquals("اولین خرید طلا", Host.text(row(list, 0), R.id.tvTitle));
        // The challenge's action runs its click, which opens MetalActivity with the metal extra
        // set to gold.
        row(list, 0).findViewById(R.id.btnAction).performClick();
        Activity metal = Host.next(challenges);
        assertTrue(metal instanceof MetalActivity);
        assertEquals("gold", metal.getIntent().getStringExtra("metal"));
        State.User u = Host.SERVER.user(mobile);
        // The server gives 50 points for the challenge, possibly after the new screen opens, hence
        // the wait.
        Host.idleUntil(() -> u.point == 50);
    }

    @Test
    public void productsArePaidInTheirCurrencyWhileAvailable() {
        String mobile = "09125550006";
        MainActivity main = main(mobile, u -> u.point = 600);
        Activity gifts = Host.next(Host.tap(main, "activity", "gifts_act_android"));
        RecyclerView list = gifts.findViewById(R.id.recItems);
        // The third product is not available, so its button is hidden.
        assertFalse(row(list, 2).findViewById(R.id.btnAction).isShown());
        row(list, 0).findViewById(R.id.btnAction).performClick();
        Host.dialog(R.id.btnPositive).findViewById(R.id.btnPositive).performClick();
        Host.idleUntil(gifts::isFinishing);
        // 600 points less the first product's price leaves 100.
        assertEquals(100, Host.SERVER.user(mobile).point);
    }

    @Test
    public void pointsHistoryPageByPage() {
        String mobile = "09125550007";
        MainActivity main = main(mobile, u -> {
            // 30 history rows, more than one page holds.
            for (int i = 1; i <= 30; i++)
                u.points.add(java.util.Map.of("id", i, "type_name", "row " + i, "kind", 1, "point", i, "date", "", "hour", ""));
        });
        Activity points = Host.next(click(main.gameFragment.getView(), R.id.consPoint, main));
        RecyclerView rows = points.findViewById(R.id.recItems), pages = points.findViewById(R.id.recPaging);
        Host.idleUntil(() -> rows.isShown() && pages.getChildCount() > 1);
        // The first page's size; fewer than 30, so a second page exists.
        int perPage = rows.getAdapter().getItemCount();
        assertTrue(perPage < 30);
        assertEquals("row 1", Host.text(rows.getChildAt(0), R.id.tvType));
        pages.getChildAt(1).findViewById(R.id.consItem).performClick();
        Host.idleUntil(() -> ("row " + (perPage + 1)).equals(Host.text(rows.getChildAt(0), R.id.tvType)));
        // The point column shows the seeded point, which equals the row number.
        assertEquals(String.valueOf(perPage + 1), Host.text(rows.getChildAt(0), R.id.tvNum));
    }

    @Test
    public void planBoughtFromTheWalletOrOpenedAtTheGateway() {
        String mobile = "09125550008";
        MainActivity main = main(mobile, u -> {
            u.price = 300_000;
            // Every payment asks for a saved card, so one is seeded.
            u.cards.add(java.util.Map.of("id", 1, "card_number", "6037990000000001", "bank_name", "ملی",
                    "bank_logo", "", "name", "Sara"));
        });
        Activity plans = Host.next(click(main.gameFragment.getView(), R.id.tvPlan, main));
        pay(plans, 1, R.id.consWallet);
        Activity factor = Host.next(plans);
        State.User u = Host.SERVER.user(mobile);
        // 300,000 less the 200,000 plan leaves 100,000; row 1 is plan id 2, running for at least
        // 29 more days.
        assertEquals(100_000, u.price);
        assertEquals(2, u.plan.get("id"));
        assertTrue(u.planExpire > System.currentTimeMillis() / 1000 + 29 * 86400);
        Host.click(factor, R.id.btnBack);
        // Back from the receipt ends the plans screen, and the main screen fetches the new wallet.
        Host.idleUntil(() -> plans.isFinishing() && number(main, R.id.tvPrice) == 100_000);
        // Next time in: the plan's count-down, and its renewal offered.
        MainActivity again = reopen();
        Activity renew = Host.next(click(again.gameFragment.getView(), R.id.tvPlan, again));
        Host.idleUntil(() -> renew.findViewById(R.id.formCountDowns).isShown());
        // With a plan running, the confirm button offers renewal.
        assertEquals(renew.getString(R.string.renew), Host.text(renew, R.id.btnConfirm));
        pay(renew, 0, R.id.consGateway);
        assertTrue(Host.started(renew).getDataString().startsWith(Host.SERVER.url() + "gateway/"));
        // Opening the gateway changes nothing until it is paid: the wallet and plan stay as they
        // were.
        assertEquals(100_000, u.price);
        assertEquals(2, u.plan.get("id"));
    }

    @Test
    public void planPaidWithWalletAndGatewayOrWithGold() throws IOException {
        String mobile = "09125550010";
        MainActivity main = main(mobile, u -> {
            u.price = 50_000;
            u.gold = 1000;
            u.cards.add(java.util.Map.of("id", 1, "card_number", "6037990000000001", "bank_name", "ملی",
                    "bank_logo", "", "name", "Sara"));
        });
        Activity plans = Host.next(click(main.gameFragment.getView(), R.id.tvPlan, main));
        // more than the wallet holds: the gateway tops the wallet up by the difference
        pay(plans, 1, R.id.consWallet);
        // The 200,000 plan less the 50,000 wallet leaves 150,000 for the gateway.
        assertTrue(Host.gateway(plans).contains("مبلغ: 150000 "));
        // with gold: 59 mg sold for 201,515, then the plan bought from the wallet
        pay(plans, 1, R.id.consGold);
        Host.next(plans);
        State.User u = Host.SERVER.user(mobile);
        assertEquals(2, u.plan.get("id"));
        assertEquals(941, u.gold);
        // 1000 − 59 = 941 mg of gold; 50,000 + 201,515 − 200,000 = 51,515 in the wallet.
        assertEquals(51_515, u.price);
    }

    @Test
    public void referralCodeShownAndShared() {
        String mobile = "09125550009";
        MainActivity main = Host.toMain(mobile);
        Host.tap(main, "dialog", "my_subset_code_dialog_android");
        // The code is read from the server, which is the source the sheet should show.
        String code = Host.SERVER.user(mobile).subsetCode;
        View sheet = Host.sheet(main, MySubsetCodeBSFragment.class).getView();
        assertEquals(code, Host.text(sheet, R.id.tvCode));
        sheet.findViewById(R.id.btnConfirm).performClick();
        // The confirm button starts a chooser, which wraps the share intent in EXTRA_INTENT.
        Intent share = Shadows.shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(code));
    }

    /** A user with this state, back on the main screen as the returning user opens the app. */
    private static MainActivity main(String mobile, java.util.function.Consumer<State.User> state) {
        // Registers the user on first use only; later calls reuse the saved login and PIN.
        if (Host.SERVER.user(mobile) == null) Host.toMain(mobile);
        // changed with no screen open, so no server thread reads a list while it changes
        Host.close();
        // Applied between sessions, so the reopened main screen fetches the new state on its first
        // load.
        state.accept(Host.SERVER.user(mobile));
        return reopen();
    }

    /** Picks the plan in that row, confirms and pays the way chosen with a card. */
    private static void pay(Activity plans, int row, int way) {
        RecyclerView list = plans.findViewById(R.id.recPlan);
        row(list, row).findViewById(R.id.consItem).performClick();
        Host.click(plans, R.id.btnConfirm);
        // Host.pay picks the way on the payment sheet, pays and chooses the first card.
        Host.pay(plans, way);
    }

    /** The row at that place of a shown list, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // The adapter may be set only after the data arrives, so the wait needs both conditions.
        Host.idleUntil(() -> list.isShown() && list.getAdapter() != null);
        list.scrollToPosition(position);
        // The holder is null until the scrolled row has been laid out and bound.
        Host.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Activity click(Activity screen, int id) {
        // Returns the screen so the call can feed Host.next.
        Host.click(screen, id);
        return screen;
    }

    private static Activity click(View view, int id, Activity screen) {
        view.findViewById(id).performClick();
        return screen;
    }

    /** Opens the app again as the returning user: PIN, then the main screen. */
    private static MainActivity reopen() {
        // For a user already logged in, the launcher leads to the PIN screen; the PIN 1234 was set
        // at first login by toMain.
        Activity pin = Host.next(Host.launch());
        Host.type(pin, R.id.pin, "1234");
        return (MainActivity) Host.next(pin);
    }

    /** The number a text shows, read in either digit set. */
    private static long number(Activity screen, int id) {
        // The leading "0" lets a view with no digits read as 0 instead of throwing.
        return Long.parseLong("0" + Host.number(Host.text(screen, id)));
    }
}
