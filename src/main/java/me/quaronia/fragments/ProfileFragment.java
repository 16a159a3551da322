/*
 * Builds the profile screen: it inflates the view binding, creates helper objects from the
 * attached context, wires the header buttons and seven menu rows, then fills the views from the
 * profile stored in shared preferences. itemConfig gives each row its title, icon and tap action,
 * and most of those actions open an activity or a bottom sheet through the context. The context
 * field is set in onAttach and must be set before onCreateView runs, since every helper and every
 * row relies on it. Several handlers cast it to MainActivity or FragmentActivity, so the host must
 * be one. onView and onResult are public and post their work to the UI thread.
 */
package me.quaronia.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.sangcomz.fishbun.FishBunCreator;

import me.quaronia.R;
import me.quaronia.activity.FaqsActivity;
import me.quaronia.activity.HtmlViewerActivity;
import me.quaronia.activity.MainActivity;
import me.quaronia.activity.PasswordActivity;
import me.quaronia.bottom.CreditBottomFragment;
import me.quaronia.bottom.SocialBSFragment;
import me.quaronia.builder.Dialogs;
import me.quaronia.builder.ImageService;
import me.quaronia.builder.MainFunctions;
import me.quaronia.builder.PrefSharedManager;
import me.quaronia.builder.Toast;
import me.quaronia.databinding.FragmentProfileBinding;
import me.quaronia.model.ApiJS;
import me.quaronia.model.Auth;
import me.quaronia.model.Profile;

public class ProfileFragment extends Fragment {

    /**
     * Replaced on each onResult call with code 100 and holds the last auth sheet shown.
     */
    public AuthDialogFragment authDialogFragment;
    private FragmentProfileBinding binding;
    /**
     * Cached by onView on each run from the stored profile.
     */
    private Profile profile;
    private Context context;
    private MainFunctions mainFunctions;
    private Dialogs dialog;
    private FishBunCreator imageSelector;
    PrefSharedManager prefshreManager;
    Toast toast;

    /**
     * Built once in onCreateView and reused by every tap on the exit row.
     */
    private MaterialAlertDialogBuilder exitDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the helpers, listeners and activity casts used later.
        this.context = context;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment manager attaches the root itself, so attaching here would add it twice.
        binding = FragmentProfileBinding.inflate(inflater, container, false);

        dialog = new Dialogs(context);
        mainFunctions = new MainFunctions(context);
        prefshreManager = new PrefSharedManager(context);
        toast = new Toast(context);

        // The picker configuration is built once; tapping the profile image starts it.
        imageSelector = mainFunctions.selectPhotoLibConfig();

        exitDialog = dialog.dialog_exit_account();


        binding.btnQrCode.setOnClickListener(v -> {
            // Reads the stored profile at tap time rather than the cached field, so the QR dialog
            // gets the latest saved subset code.
            Profile profile = prefshreManager.getProfile();
            ((MainActivity)context).dialog.myQrcodeDL(profile.getSubsetCode());
        });

        binding.consPoint.setOnClickListener(v -> {

        });


        binding.imgProfile.setOnClickListener(v -> {
            imageSelector.startAlbum();
        });


        // Each id must name an included row that contains a consItem view, or itemConfig throws on
        // the null lookup.
        itemConfig(R.id.itemEdit);
        itemConfig(R.id.itemPass);
        itemConfig(R.id.itemFaqs);
        itemConfig(R.id.itemContact);
        itemConfig(R.id.itemTerms);
        itemConfig(R.id.itemAbout);
        itemConfig(R.id.itemExit);

        // Runs after the binding exists; on the main thread runOnUiThread executes the block at
        // once, so the views are filled before the root is returned.
        onView();

        return binding.getRoot();
    }


    /**
     * Looks up the included row by id, finds its clickable consItem container, then picks the
     * title, icon and action by matching the id against the seven row ids. An id outside those
     * gets neither a title nor a listener.
     */
    private void itemConfig(int view) {
        View root_view = binding.getRoot().findViewById(view);

        ConstraintLayout consItem = root_view.findViewById(R.id.consItem);

        if (view == R.id.itemEdit) {
            mainFunctions.socialButtonCreator(root_view, context.getString(R.string.edit_profile), R.drawable.ic_edit_profile);
            consItem.setOnClickListener(v -> {
                dialog.dialog_name_edit();

            });
        } else if (view == R.id.itemPass) {
            mainFunctions.socialButtonCreator(root_view, context.getString(R.string.edit_password), R.drawable.ic_lock_edit);
            consItem.setOnClickListener(v -> {
                Intent intent = new Intent(context, PasswordActivity.class);
                // These extra keys must match the ones PasswordActivity reads.
                intent.putExtra("isNew", false);
                intent.putExtra("isProfile", true);
                context.startActivity(intent);
                ((MainActivity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            });

        } else if (view == R.id.itemFaqs) {
            mainFunctions.socialButtonCreator(root_view, context.getString(R.string.faqs), R.drawable.ic_help);
            consItem.setOnClickListener(v -> {
                context.startActivity(new Intent(context, FaqsActivity.class));
                ((MainActivity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            });

        } else if (view == R.id.itemContact) {
            mainFunctions.socialButtonCreator(root_view, context.getString(R.string.contact), R.drawable.ic_video_edit);
            consItem.setOnClickListener(v -> {
                SocialBSFragment socialBSFragment = SocialBSFragment.newInstance();
                socialBSFragment.setArguments(context);
                socialBSFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "Fragment_Bottom_Dialog");

            });

        } else if (view == R.id.itemTerms) {
            mainFunctions.socialButtonCreator(root_view, context.getString(R.string.terms), R.drawable.ic_bank);
            consItem.setOnClickListener(v -> {
                Intent intent = new Intent(context, HtmlViewerActivity.class);
                intent.putExtra("name", context.getString(R.string.terms));
                // Terms and about share HtmlViewerActivity and differ only in the title passed as
                // name and the key passed as config.
                intent.putExtra("config", "term_html");

                context.startActivity(intent);
                ((MainActivity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            });

        } else if (view == R.id.itemAbout) {
            mainFunctions.socialButtonCreator(root_view, context.getString(R.string.about), R.drawable.ic_name_edit);
            consItem.setOnClickListener(v -> {
                Intent intent = new Intent(context, HtmlViewerActivity.class);
                intent.putExtra("name", context.getString(R.string.about));
                intent.putExtra("config", "app_about_default_html");

                context.startActivity(intent);
                ((MainActivity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            });

        } else if (view == R.id.itemExit) {
            ImageView imgIcon = root_view.findViewById(R.id.imgIcon);
            TextView tvTitle = root_view.findViewById(R.id.tvTitle);

            // The exit row alone gets the error colour on its icon, its icon background and its
            // title, and this is applied before socialButtonCreator sets the text and icon.
            imgIcon.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorError)));
            imgIcon.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorError)));
            tvTitle.setTextColor(context.getResources().getColor(R.color.colorError));

            mainFunctions.socialButtonCreator(root_view, context.getString(R.string.exit_account), R.drawable.ic_exit_profiile);
            consItem.setOnClickListener(v -> {
                exitDialog.show();
            });

        }

    }


    /**
     * Reloads the profile from preferences and writes mobile, wallet, points, subsets, name and
     * image into the binding, so calling it again refreshes the screen.
     */
    public void onView() {

        ((Activity) context).runOnUiThread(() -> {
            PrefSharedManager sharedManager = new PrefSharedManager(context);
            profile = sharedManager.getProfile();

            binding.tvMobile.setText(profile.getMobile());
            binding.tvWallet.setText(profile.getPrice() + " " + context.getString(R.string.vahed_mali));
            binding.tvPoint.setText(profile.getPoint() + " " + context.getString(R.string.point));

            // Both counts zero shows only the total, such as 0 followed by the person_counter
            // string; otherwise confirmed comes before total, so 2 confirmed of 5 shows 2, the of
            // string, 5, then person_counter.
            if (profile.subsets == 0 && profile.subsetsConfirmedCount == 0) {
                binding.tvSubset.setText(profile.subsets + " " + context.getString(R.string.person_counter));
            } else {
                binding.tvSubset.setText(profile.subsetsConfirmedCount + " " + context.getString(R.string.of) + " " + profile.subsets + " " + context.getString(R.string.person_counter));
            }
            // A name that is empty after mainFunctions.text falls back to a fixed placeholder
            // label.
            if (mainFunctions.text(profile.getName()).isEmpty()) {
                binding.tvName.setText("بدون نام");
            } else {
                binding.tvName.setText(profile.getName());
            }



            // With no image path, the view keeps whatever the layout already shows. Otherwise
            // loadImgPrev appends the path to the image base URL, or shows the default when empty.
            if (profile.getImg() != null) {
                ImageService.loadImgPrev(profile.getImg(), binding.imgProfile, R.drawable.user);
            }



            // Set again on each onView call, replacing the previous listener; the credit sheet
            // gets the context and true.
            binding.consWallet.setOnClickListener(v -> {
                CreditBottomFragment creditBtnSheet = new CreditBottomFragment(context, true);
                creditBtnSheet.show(((FragmentActivity) context).getSupportFragmentManager(), "Add_Inventory_Bottom_Sheet_Fragmnet");
            });

        });


    }


    /**
     * Only code 100 is handled, and any other code is ignored. The result is cast to Auth, so a
     * result of another type throws ClassCastException on the UI thread.
     */
    public void onResult(int code, ApiJS apiJS) {
        ((Activity) context).runOnUiThread(() -> {
            if (code == 100) {
                Auth auth = (Auth) apiJS.getResult();

                authDialogFragment = AuthDialogFragment.newInstance(auth);
                // Uses the same tag as the contact sheet opened from the menu.
                authDialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "Fragment_Bottom_Dialog");

            }
        });

    }

}
