/*
 * Robolectric tests cover the profile tab and what is reached from it, from the toolbar and from
 * the drawer. These include editing the name, uploading a photo, the referral QR code, the FAQ,
 * HTML pages taken from State.CONFIG, support links, sharing and rating, web items and the drawer
 * menu. Most tests start from profile, which opens MainActivity on the profile tab and checks the
 * mobile shown, and then tap rows through row. Screens the app starts are caught with Host.next or
 * Host.started and checked by their intents or contents. Later answers are awaited with
 * Host.idleUntil. decode reads QR codes back with ZXing, so the drawn and the shared images are
 * compared with the user's subsetCode.
 */
package me.quaronia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ImageView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import backend.State;
import me.quaronia.activity.FaqsActivity;
import me.quaronia.activity.HtmlViewerActivity;
import me.quaronia.activity.ItemActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.bottom.CreditBottomFragment;
import me.quaronia.bottom.SocialBSFragment;
import me.quaronia.builder.PrefSharedManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** Profile, photo, QR code, FAQ, HTML pages, support, share and rate, web items, drawer. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @After
    public void close() {
        // This runs after every test, failed ones included, to close what Host opened.
        Host.close();
    }

    /** The profile tab; an empty name is refused, a new one is stored and shown with the balances the answer holds. */
    @Test
    public void profileShowsAccountAndEditsName() {
        MainActivity main = profile("09126160001");
        State.User user = Host.SERVER.user("09126160001");
        // The subset counter reads 0 for this user.
        assertEquals("0 " + main.getString(R.string.person_counter), text(main, R.id.tvSubset));
        // These are set after the first load, so the 25000 and 7 checked later can only come from
        // the server's answer after the edit.
        user.price = 25_000;
        user.point = 7;

        row(main, R.id.itemEdit);
        Dialog edit = Host.dialog(R.id.etFName);
        TextView first = edit.findViewById(R.id.etFName);
        first.setText("");
        edit.findViewById(R.id.btn_accept).performClick();
        // An empty first name keeps the dialog open and puts the error on the field.
        assertTrue(edit.isShowing());
        assertEquals("این فیلد نمی تواند خالی باشد", first.getError().toString());

        first.setText("Mina");
        ((TextView) edit.findViewById(R.id.etLName)).setText("Rahimi");
        edit.findViewById(R.id.btn_accept).performClick();
        // The new name is sent to the server and shown once the answer arrives.
        Host.idleUntil(() -> text(main, R.id.tvName).equals("Mina Rahimi"));
        assertEquals("Mina", user.fname);
        assertEquals("25000 " + main.getString(R.string.vahed_mali), text(main, R.id.tvWallet));
        assertEquals("7 " + main.getString(R.string.point), text(main, R.id.tvPoint));
        assertEquals(main.getString(R.string.toast_profile_updated), ShadowToast.getTextOfLatestToast());
    }

    /** The picker's image is cropped, sent with the V1 upload and shown from the stored file. */
    @Test
    public void photoFromPickerIsUploadedAndShown() throws Exception {
        MainActivity main = profile("09126160002");
        State.User user = Host.SERVER.user("09126160002");
        ImageView photo = main.profileFragment.getView().findViewById(R.id.imgProfile);
        photo.performClick();
        IntentForResult album = Shadows.shadowOf(main).getNextStartedActivityForResult();
        // Tapping the photo starts an activity for result with request code 1002. Host.start then
        // launches that activity from the same intent.
        assertEquals(1002, album.requestCode);
        Activity picker = Host.start(album.intent);
        IntentForResult gallery = Shadows.shadowOf(picker).getNextStartedActivityForResult();
        // That activity in turn asks for content with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        File picked = new File(main.getCacheDir(), "me.png");
        // A real 300 by 240 PNG in the cache directory is what the gallery returns.
        ImageIO.write(new BufferedImage(300, 240, BufferedImage.TYPE_INT_RGB), "png", picked);
        // Returning RESULT_OK with the file URI makes the picker finish.
        Shadows.shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(picker.isFinishing());
        // Robolectric does not pass results between activities, so the picker's result is handed
        // to main by hand.
        Shadows.shadowOf(main).receiveResult(album.intent, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());

        // The upload sets the server user's img to the stored file name.
        Host.idleUntil(() -> !user.img.isEmpty());
        BufferedImage stored = ImageIO.read(new URL(Host.SERVER.url() + "uploads/" + user.img));
        assertEquals(200, stored.getWidth());
        // The stored file is 200 by 200, cropped from the 300 by 240 pick.
        assertEquals(200, stored.getHeight());
        // The profile is read again and the photo comes from the stored file, not the placeholder resource.
        Host.idleUntil(() -> user.img.equals(new PrefSharedManager(main).getProfile().getImg())
                && !Shadows.shadowOf(((BitmapDrawable) photo.getDrawable()).getBitmap()).getDescription().contains("resource"));
    }

    /** The QR dialog draws the referral code and shares it as a PNG through the FileProvider. */
    @Test
    public void qrCodeShowsAndSharesReferralCode() throws Exception {
        MainActivity main = profile("09126160003");
        // subsetCode is the referral code the QR image must encode.
        String code = Host.SERVER.user("09126160003").subsetCode;
        main.profileFragment.getView().findViewById(R.id.btnQrCode).performClick();
        Dialog qr = Host.dialog(R.id.imageView22);
        assertTrue(qr.isShowing());
        Bitmap drawn = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.imageView22)).getDrawable()).getBitmap();
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        // The bitmap's pixels go through decode, which must read back the same code.
        assertEquals(code, decode(drawn.getWidth(), drawn.getHeight(), pixels));

        // btn1 shares the image: a chooser wraps an ACTION_SEND that carries the PNG's
        // FileProvider URI.
        qr.findViewById(R.id.btn1).performClick();
        Intent chooser = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://me.quaronia.fileprovider/images/image.png", uri.toString());
        assertEquals("image/png", share.getType());
        // Read through the provider and left open: closing its descriptor needs --add-opens java.base/java.io.
        BufferedImage png = ImageIO.read(main.getContentResolver().openInputStream(uri));
        // The shared file decodes to the same code, so it is the drawn QR written out as a PNG.
        assertEquals(code, decode(png.getWidth(), png.getHeight(), png.getRGB(0, 0, png.getWidth(), png.getHeight(), null, 0, png.getWidth())));
    }

    /** The FAQ lists its questions; a tap opens an answer and a second tap closes it. */
    @Test
    public void faqAnswersExpandAndCollapse() {
        MainActivity main = profile("09126160004");
        row(main, R.id.itemFaqs);
        FaqsActivity faq = Host.next(main);
        RecyclerView list = faq.findViewById(R.id.rec);
        // The FAQ adapter holds 20 entries.
        assertEquals(20, list.getAdapter().getItemCount());
        list.measure(0, 0);
        // Robolectric draws no frames, so measuring and laying out by hand makes the RecyclerView
        // bind holders for the top rows read below.
        list.layout(0, 0, 1000, 2000);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View answer = first.findViewById(R.id.expandable_layout);
        assertEquals(View.GONE, answer.getVisibility());
        first.findViewById(R.id.consItem).performClick();
        // Each tap on consItem toggles the answer's visibility.
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals(faq.getString(R.string.faq_desc_1), Host.text(first, R.id.tvFaq));
        first.findViewById(R.id.consItem).performClick();
        assertEquals(View.GONE, answer.getVisibility());
        // Position 5 shows faq_desc_6, because the answer strings are numbered from 1.
        assertEquals(faq.getString(R.string.faq_desc_6), Host.text(list.findViewHolderForAdapterPosition(5).itemView, R.id.tvFaq));
    }

    /** Terms, about, subsets help and withdraw help show the stand-in's HTML; an unknown key shows not found. */
    @Test
    public void htmlPagesShowAppConfig() {
        MainActivity main = profile("09126160005");
        row(main, R.id.itemTerms);
        // Each page must contain the CONFIG HTML stored under its key.
        assertTrue(html(main).contains(State.CONFIG.get("term_html")));
        row(main, R.id.itemAbout);
        assertTrue(html(main).contains(State.CONFIG.get("app_about_default_html")));

        Activity club = Host.next(Host.tap(main, "activity", "club_act_android"));
        Host.click(club, R.id.btnHelp);
        assertTrue(html(club).contains(State.CONFIG.get("subsets_help_html")));
        // The club help and the withdraw sheet's help open the same viewer, each with its own key.
        Host.sheet(Host.tap(main, "dialog", "withdraw_wallet_dialog_android"), CreditBottomFragment.class).getView().findViewById(R.id.tvHelp).performClick();
        assertTrue(html(main).contains(State.CONFIG.get("withdraw_help_html")));

        HtmlViewerActivity unknown = Host.next(Host.tap(main, "activity", "about_act_android", "name", "?", "config", "no_such_html"));
        // An unknown config key shows notFoundView and leaves the WebView invisible.
        Host.idleUntil(() -> unknown.findViewById(R.id.notFoundView).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, unknown.findViewById(R.id.web).getVisibility());
    }

    /** The support sheet dials the support number and opens the channel and the website. */
    @Test
    public void supportSheetOpensSettingsLinks() {
        MainActivity main = profile("09126160006");
        // The entries line up with tiles: a tel: URI for the phone tile, then the channel and site
        // URLs on the server.
        String[] expected = {"tel:02191000000", Host.SERVER.url() + "channel", Host.SERVER.url()};
        int[] tiles = {R.id.consTel, R.id.consInstagram, R.id.consWeb};
        for (int i = 0; i < tiles.length; i++) {
            // The sheet goes away after each tile, so the row is tapped again on every round.
            row(main, R.id.itemContact);
            SocialBSFragment sheet = Host.sheet(main, SocialBSFragment.class);
            sheet.getView().findViewById(tiles[i]).performClick();
            Intent opened = Host.started(main);
            // Only the phone tile dials; the other two view a URL.
            assertEquals(i == 0 ? Intent.ACTION_DIAL : Intent.ACTION_VIEW, opened.getAction());
            assertEquals(expected[i], opened.getDataString());
            // Waiting until the sheet is removed keeps the next round from finding this one.
            Host.idleUntil(() -> !sheet.isAdded());
        }
    }

    /** The toolbar shares the app's links with the referral code and rates it in the market. */
    @Test
    public void toolbarSharesAndRatesApp() {
        MainActivity main = Host.toMain("09126160007");
        Host.click(main, R.id.btn_share);
        Intent chooser = Host.started(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(Host.SERVER.url()));
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=me.quaronia"));
        // The share text carries the server URL and the store link, and ends with the user's
        // referral code.
        assertTrue(text, text.endsWith(Host.SERVER.user("09126160007").subsetCode));
        Host.click(main, R.id.btn_star);
        // The star button opens the app's page in the market.
        assertEquals("market://details?id=me.quaronia", Host.started(main).getDataString());
    }

    /** A web page grid item opens ItemActivity on its link; a web link item opens the browser. */
    @Test
    public void webItemsOpenPageAndBrowser() {
        MainActivity main = Host.toMain("09126160008");
        String link = Host.SERVER.url() + "news";
        // A webview item opens ItemActivity with the given title and loads the link into its
        // WebView.
        ItemActivity page = Host.next(Host.tap(main, "activity", "webview_act_android", "title", "News", "link", link));
        assertEquals("News", Host.text(page, R.id.tvTitle));
        assertEquals(link, Shadows.shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
        // A weburl intent item opens the browser on the link with ACTION_VIEW instead.
        Host.tap(main, "intent", "weburl_int_android", "url", link);
        Intent browser = Host.started(main);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(link, browser.getDataString());
    }

    /** The navigation drawer opens each of its entries. */
    @Test
    public void drawerOpensEachEntry() {
        MainActivity main = Host.toMain("09126160009");
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        Host.click(main, R.id.btn_menu);
        // The drawer slides in from the end side, and settle steps it until it is open.
        settle(drawer, true);
        ListView menu = main.findViewById(R.id.listView);
        // There are eight entries. Positions 1 to 7 are clicked below; position 0 is not.
        assertEquals(8, menu.getCount());

        // In order, the clicks open the about page, the support sheet, the market rating, the
        // channel, the FAQ, the terms, and the exit dialog that holds btnResend.
        menu.performItemClick(null, 1, 0);
        assertTrue(html(main).contains(State.CONFIG.get("app_about_default_html")));
        menu.performItemClick(null, 2, 0);
        Host.sheet(main, SocialBSFragment.class).dismiss();
        menu.performItemClick(null, 3, 0);
        assertEquals("market://details?id=me.quaronia", Host.started(main).getDataString());
        menu.performItemClick(null, 4, 0);
        assertEquals(Host.SERVER.url() + "channel", Host.started(main).getDataString());
        menu.performItemClick(null, 5, 0);
        assertTrue(Host.next(main) instanceof FaqsActivity);
        menu.performItemClick(null, 6, 0);
        assertTrue(html(main).contains(State.CONFIG.get("term_html")));
        menu.performItemClick(null, 7, 0);
        Dialog exit = Host.dialog(R.id.btnResend);
        assertTrue(exit.isShowing());
        assertNotNull(exit.findViewById(R.id.btnResend));
        // After the exit entry, the drawer must end up closed.
        settle(drawer, false);
    }

    private static String decode(int width, int height, int[] argb) throws Exception {
        // RGBLuminanceSource turns the ARGB pixels into luminance and HybridBinarizer turns that
        // into black and white. QRCodeReader returns the encoded text, or throws if it finds no
        // code.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, argb)))).getText();
    }

    /** Main screen on the profile tab. */
    private static MainActivity profile(String mobile) {
        MainActivity main = Host.toMain(mobile);
        main.bottomNavigation.setSelectedItemId(MainActivity.ID_PROFILE);
        // Selecting the profile item must make frmProfile visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.frmProfile).getVisibility());
        assertEquals(mobile, text(main, R.id.tvMobile));
        return main;
    }

    /** The HTML the viewer opened from this screen shows, once loaded. */
    private static String html(Activity from) {
        HtmlViewerActivity page = Host.next(from);
        ShadowWebView web = Shadows.shadowOf((WebView) page.findViewById(R.id.web));
        // The viewer loads the page with loadDataWithBaseURL. The wait also needs the WebView made
        // visible, since the not-found case keeps it invisible.
        Host.idleUntil(() -> web.getLastLoadDataWithBaseURL() != null && page.findViewById(R.id.web).getVisibility() == View.VISIBLE);
        return web.getLastLoadDataWithBaseURL().data;
    }

    /** Waits for the drawer to slide; a frame's draw pass moves it, and Robolectric draws no frames. */
    private static void settle(DrawerLayout drawer, boolean open) {
        Host.idleUntil(() -> {
            // Each poll calls computeScroll to advance the drawer's slide by one step.
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.END) == open;
        });
    }

    /** Taps a row of the profile list. */
    private static void row(MainActivity main, int id) {
        // Each profile row wraps a consItem view, and that view takes the click.
        main.profileFragment.getView().findViewById(id).findViewById(R.id.consItem).performClick();
    }

    /** Text of a view on the profile tab. */
    private static String text(MainActivity main, int id) {
        // Ids are looked up only inside the profile fragment's view.
        return Host.text(main.profileFragment.getView(), id);
    }
}
