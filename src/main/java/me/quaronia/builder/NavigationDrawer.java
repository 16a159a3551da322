/*
 * Builds the side drawer. The constructor looks up the profile views inside llDrawer, fills them
 * from the stored Profile, and attaches llDrawer as the ListView header. It then installs an
 * adapter of menu icons and strings and a click listener. A click is routed by list position to an
 * activity, bottom sheet, link or dialog, and then the drawer closes. context must be the hosting
 * activity: the QR button and the exit item cast it to MainActivity, and the social item casts it
 * to FragmentActivity.
 */
package me.quaronia.builder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.mikhaellopez.circularimageview.CircularImageView;

import me.quaronia.R;
import me.quaronia.activity.FaqsActivity;
import me.quaronia.activity.HtmlViewerActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.adapter.NavbarAdapter;
import me.quaronia.bottom.SocialBSFragment;
import me.quaronia.model.Profile;

public class NavigationDrawer {
    Context context;
    DrawerLayout mDrawerLayout;
    PrefSharedManager sharedManager;
    MainFunctions functions;
    DigitConverter converter;
    Toast toast;

    TextView tvName, tvMobile, tvWallet, tvPoint;
    ImageButton btnQrCode;
    CircularImageView imgProfile;

    @SuppressLint("NewApi")
    public NavigationDrawer(Context context, ListView mDrawerList, ViewGroup llDrawer, DrawerLayout mDrawerLayout) {
        this.context = context;
        this.mDrawerLayout = mDrawerLayout;
        sharedManager = new PrefSharedManager(context);
        functions = new MainFunctions(context);
        converter = new DigitConverter();
        toast = new Toast(context);

        tvName = llDrawer.findViewById(R.id.tvName);
        tvMobile = llDrawer.findViewById(R.id.tvMobile);
        tvWallet = llDrawer.findViewById(R.id.tvWallet);
        tvPoint = llDrawer.findViewById(R.id.tvPoint);
        btnQrCode = llDrawer.findViewById(R.id.btnQrCode);
        imgProfile = llDrawer.findViewById(R.id.imgProfile);

        setData();


        // Adding llDrawer as a non-selectable header shifts every adapter row by one. The header
        // is position 0 and the first menu row is position 1, so selectitem's cases start at 1.
        mDrawerList.addHeaderView(llDrawer, null, false);

        // The seven entries line up by index with cases 1 to 7 of selectitem. Adding or reordering
        // a menu item means changing this array, the string array and the switch together.
        int[] myImageList = new int[]{R.mipmap.ic_about, R.mipmap.ic_call,
                R.mipmap.ic_star_unfill, R.mipmap.ic_instagram, R.mipmap.ic_help, R.mipmap.ic_lock,
                R.mipmap.ic_exit};

        String[] content = context.getResources().getStringArray(R.array.navmenu_items_string);

        NavbarAdapter adapter = new NavbarAdapter(context, myImageList, content);

        mDrawerList.setAdapter(adapter);

        mDrawerList.setOnItemClickListener(
                new NavigationDrawer.DrawerItemClickListener());
    }

    /**
     * The drawer is attached at Gravity.END, so it opens from the end edge, which is the right in
     * left-to-right layouts.
     */
    public void OpenDrawer() {
        mDrawerLayout.openDrawer(Gravity.END);
    }

    /**
     * Reads the Profile from PrefSharedManager and writes it into the header views. It can be
     * called again to refresh them, and each call replaces the QR button's listener. The name is
     * only set when functions.text of the joined first and last names is non-blank after trimming;
     * otherwise the layout's text stays.
     */
    @SuppressLint("SetTextI18n")
    public void setData() {
        Profile user = sharedManager.getProfile();
        String name = user.getfNAme()+" "+user.getlNAme();

        if (!functions.text(name).trim().isEmpty())
            tvName.setText(name);

        tvMobile.setText(converter.convert(user.getMobile()));
        // Shows the converted price followed by a space and the R.string.vahed_mali label.
        tvWallet.setText(converter.convert(String.valueOf(user.getPrice())) + " " + context.getString(R.string.vahed_mali));
        tvPoint.setText(converter.convert(String.valueOf(user.getPoint())));

        // An empty path shows R.drawable.user directly. Otherwise the same drawable is the loading
        // and error image.
        if (user.getImg().isEmpty())
            imgProfile.setImageResource(R.drawable.user);
        else
            ImageService.loadImgPrev(user.getImg(), imgProfile, R.drawable.user);


        // The lambda captures the profile read by this call, so the QR dialog shows that call's
        // subset code.
        btnQrCode.setOnClickListener(view -> {
            MainActivity mainActivity = (MainActivity) context;
            mainActivity.dialog.myQrcodeDL(user.getSubsetCode());
        });
    }

    public class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            selectitem(position);
        }

        /* The click listener for ListView in the navigation drawer */

        private void selectitem(int position) {
            // position counts the header, so 0 matches no case. Unmatched positions still reach
            // closeDrawers below.
            switch (position) {
                case 1:
                    Intent aboutIntent = new Intent(context, HtmlViewerActivity.class);
                    aboutIntent.putExtra("name",context.getString(R.string.about));
                    aboutIntent.putExtra("config","app_about_default_html");
                    context.startActivity(aboutIntent);
                    break;
                case 2:
                    SocialBSFragment bottomSheetDialogFragment = SocialBSFragment.newInstance();
                    bottomSheetDialogFragment.setArguments(context);
                    bottomSheetDialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(),
                            "Fragment_Bottom_Dialog");
                    break;
                case 3:
                    MainFunctions functions = new MainFunctions(context);
                    functions.rateMarketIntent();
                    break;
                case 4:
                    MainFunctions mainFunctions = new MainFunctions(context);
                    mainFunctions.openLink(sharedManager.getSetting().socialTelegram);
                    break;
                case 5:
                    context.startActivity(new Intent(context, FaqsActivity.class));
                    break;
                case 6:
                    Intent termIntent = new Intent(context, HtmlViewerActivity.class);
                    termIntent.putExtra("name",context.getString(R.string.terms));
                    termIntent.putExtra("config","term_html");
                    context.startActivity(termIntent);
                    break;
                case 7:
                    MainActivity mainActivity = (MainActivity) context;
                    mainActivity.exitDialog();
                    break;
            }
            // Runs after every click, so the drawer closes even when the item starts an activity
            // or shows a dialog.
            mDrawerLayout.closeDrawers();
        }
    }
}
