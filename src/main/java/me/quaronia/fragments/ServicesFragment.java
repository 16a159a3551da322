/*
 * Shows the services home screen: a grid of main items inside a draggable bottom sheet, an
 * auto-advancing banner slider, and a drill-down into sub-item lists with a back button.
 * onCreateView asks MainActivity to run the "main-page" request. The result arrives in onResult,
 * which parses banners and items, fills the views and picks one of four screen states through
 * formRunner. Dragging the sheet resizes the app bar and can launch ScanActivity through
 * openCamera, which a flag keeps from firing twice. setSubList and the back button share a stack
 * of earlier titles and lists, and all of them need binding from onCreateView.
 */
package me.quaronia.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Stack;
import java.util.TimerTask;

import me.quaronia.R;
import me.quaronia.activity.MainActivity;
import me.quaronia.activity.ScanActivity;
import me.quaronia.adapter.GenericTypeAdapter;
import me.quaronia.adapter.MainItemAdapter;
import me.quaronia.adapter.SlidesAdapter;
import me.quaronia.builder.MainFunctions;
import me.quaronia.databinding.FragmentServicesBinding;
import me.quaronia.enums.ClientDisplay;
import me.quaronia.model.ApiJS;
import me.quaronia.model.MainItem;
import me.quaronia.model.Slide;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServicesFragment extends Fragment {

    /**
     * Seconds between automatic slide changes; it is multiplied by 1000 wherever it is posted, so
     * 7 gives a 7000 ms delay.
     */
    private static final int INTRO_SLIDER_DELAY_SECOND = 7;

    private FragmentServicesBinding binding;
    private BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    private Context context;
    /**
     * Set by openCamera when it launches the scanner and cleared 3000 ms later, so repeated
     * onSlide calls in that window start only one ScanActivity.
     */
    boolean openCamera = false;
    /**
     * Each entry pairs a sub-group title with the item list shown before it. setSubList pushes and
     * the back button pops, so the depth equals the number of levels drilled into.
     */
    private Stack<Pair> previousLists = new Stack<>();
    private MainFunctions functions;

    public static ServicesFragment newInstance() {
        return new ServicesFragment();
    }

    /**
     * This is an overload, not the framework's setArguments(Bundle): it keeps only the context and
     * ignores the bundle, and onAttach overwrites the context anyway.
     */
    public void setArguments(Context context, Bundle arguments) {
        this.context = context;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentServicesBinding.inflate(inflater, container, false);

        functions = new MainFunctions(this.context);
        ((MainActivity) context).API_Runner("main-page");

        binding.recItems2.setLayoutManager(new GridLayoutManager(context, 4));

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);
        // Starts collapsed and not hideable. With fitToContents false, the peek height set below
        // decides the collapsed position instead of the content height.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setFitToContents(false);
        bottomSheetBehavior.setHideable(false);

        // Heights are zero until layout, so the peek height is computed on the first global layout
        // pass, and the listener removes itself so this runs once.
        binding.coordinatorLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int appBarHeight = binding.appBarLayout.getHeight();
                        int coordinatorHeight = binding.coordinatorLayout.getHeight();
                        // The peek fills everything below the app bar: a 1600 px coordinator with
                        // a 400 px app bar gives a 1200 px peek.
                        int peekHeight = coordinatorHeight - appBarHeight;

                        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);
                        bottomSheetBehavior.setPeekHeight(peekHeight);
                        // Hideable becomes true here, so the sheet can be dragged below its peek,
                        // where BottomSheetBehavior reports a negative slideOffset to onSlide.
                        bottomSheetBehavior.setHideable(true);

                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                        binding.coordinatorLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });

        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                int coordinatorHeight = binding.coordinatorLayout.getHeight();
                // The app bar shrinks as the sheet opens and grows when it is dragged below the
                // peek: with a 300 px dimension, offset 0.5 gives 150 px and offset -0.9 gives 570
                // px.
                int originalAppBarHeight = (int) (getResources().getDimensionPixelSize(R.dimen.original_appbar_height) * (1 - slideOffset));

                // Continuing the example, 570 px beats 0.8 × 700 = 560 px in a 700 px coordinator,
                // so the scanner opens. At an offset of 0 or above, the height never exceeds the
                // 300 px dimension.
                if (originalAppBarHeight > coordinatorHeight * 0.8) {
                    openCamera();
                }

                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();
                params.height = originalAppBarHeight;
                binding.appBarLayout.setLayoutParams(params);
            }
        });

        binding.consBarcode.setOnClickListener(v -> {
            openCamera();
        });

        // Steps one level back by restoring the popped title and list into recItems2. Once the
        // stack is empty, it hides the sub panel and shows the top-level grid again.
        binding.tvSubBack.setOnClickListener(v -> {
            if (!previousLists.isEmpty()) {
                Pair list = previousLists.pop();
                binding.tvSubGroup.setText((String) list.first);
                binding.recItems2.setAdapter(new MainItemAdapter(context, (List<MainItem>) list.second));
                if (previousLists.isEmpty()) {
                    binding.linearSubItems.setVisibility(View.GONE);
                    binding.recItems.setVisibility(View.VISIBLE);
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cancels the slider's pending auto-advance; handler stays null if slidesConfig never ran.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    public void openCamera() {
        if (!openCamera) {
            openCamera = true;

            Intent i = new Intent(context, ScanActivity.class);
            i.putExtra("witch", 0);
            startActivity(i);
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

            // Collapses the sheet one second after launch, undoing the drag that triggered the
            // scan.
            new Handler().postDelayed(new TimerTask() {
                @Override
                public void run() {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }, 1000);

            // Clears the guard after three seconds, so a later drag or click can launch the
            // scanner again.
            new Handler().postDelayed(new TimerTask() {
                @Override
                public void run() {
                    openCamera = false;
                }
            }, 3000);
        }
    }

    /**
     * Saves the current title together with firstLevelItem, the list to restore on back. It then
     * shows subItems under item.name and hides the top-level grid. Each call pushes one entry, so
     * calling it from a sub list adds a level.
     */
    public void setSubList(MainItem item, List<MainItem> firstLevelItem, List<MainItem> subItems) {
        previousLists.push(new Pair(binding.tvSubGroup.getText().toString(), firstLevelItem));
        binding.tvSubGroup.setText(item.name);
        binding.recItems2.setAdapter(new MainItemAdapter(context, subItems));

        binding.linearSubItems.setVisibility(View.VISIBLE);
        binding.recItems.setVisibility(View.GONE);
    }

    /**
     * All handling runs on the main thread through runOnUiThread, whatever thread delivers the
     * result. Only code 100 is parsed; every other code, including -100000 on its own branch, goes
     * straight to apiCodeToClient.
     */
    public void onResult(int apiCode, ApiJS apiJS) {
        ((Activity) context).runOnUiThread(() -> {

            if (apiCode != -100000) {
                switch (apiCode) {
                    case 100:
                        try {
                            JSONObject resultObject = (JSONObject) apiJS.getResult();
                            JSONArray bannerArray = resultObject.getJSONArray("banners");
                            JSONArray itemsArray = resultObject.getJSONArray("main_items");

                            List<Slide> slideList = (List<Slide>) GenericTypeAdapter.jsonToModel(bannerArray.toString(),
                                    Slide.class, new TypeToken<List<Slide>>() {
                                    }.getType());

                            List<MainItem> mainItemList = (List<MainItem>) GenericTypeAdapter.jsonToModel(itemsArray.toString(),
                                    MainItem.class, new TypeToken<List<MainItem>>() {
                                    }.getType());

                            // Both lists must be non-empty. If either is empty, the state comes
                            // from apiCodeToClient(-10000) and the grid and slider are left
                            // untouched.
                            if (slideList.size() != 0 && mainItemList.size() != 0) {
                                binding.recItems.setLayoutManager(new GridLayoutManager(context, 4));
                                binding.recItems.setAdapter(new MainItemAdapter(context, mainItemList));

                                slidesConfig(slideList);
                                formRunner(functions.apiCodeToClient(100));
                            } else
                                formRunner(functions.apiCodeToClient(-10000));
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A missing banners or main_items key, a result that is not a
                            // JSONObject, or a parse failure all end in apiCodeToClient(-100).
                            formRunner(functions.apiCodeToClient(-100));
                        }
                        break;
                    default:
                        formRunner(functions.apiCodeToClient(apiCode));
                }
            } else
                formRunner(functions.apiCodeToClient(-100000));
        });
    }

    Handler handler;
    Runnable runnable;

    /**
     * Fills the slider and indicator, then schedules a forward step. The page listener reschedules
     * after every selection, so each page change restarts the 7 s timer. A null or empty list does
     * nothing.
     */
    public void slidesConfig(List<Slide> slideList) {
        if (slideList != null && slideList.size() > 0) {
            handler = new Handler();
            binding.slider.setAdapter(new SlidesAdapter(context, slideList));
            binding.indicator.setViewPager(binding.slider);
            runner_config(true);
            handler.postDelayed(runnable, INTRO_SLIDER_DELAY_SECOND * 1000);

            int[] prevPos = {0}; // Use an array to keep track of the previous position
            binding.slider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    handler.removeCallbacks(runnable);
                    // Direction follows the last move. With 5 pages, a jump from 0 to 4 sets
                    // backward, and 4 to 0 keeps forward, which is what the forward wrap produces.
                    // Any other move goes forward only if the index grew.
                    if (prevPos[0] == 0 && position == binding.slider.getAdapter().getCount() - 1)
                        runner_config(false);
                    else if (prevPos[0] == binding.slider.getAdapter().getCount() - 1 && position == 0)
                        runner_config(true);
                    else
                        runner_config(position > prevPos[0]);
                    handler.postDelayed(runnable, INTRO_SLIDER_DELAY_SECOND * 1000);
                    prevPos[0] = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * Replaces runnable with a one-step move that wraps at the ends: forward from the last page
     * goes to 0, and backward from 0 goes to count - 1. The old runnable must be removed from
     * handler first, as onPageSelected does.
     */
    private void runner_config(boolean next) {
        if (next)
            runnable = () -> {
                int countItem = binding.slider.getCurrentItem();
                countItem = countItem == binding.slider.getAdapter().getCount() - 1 ? 0 : countItem + 1;
                binding.slider.setCurrentItem(countItem, true);
            };
        else
            runnable = () -> {
                int countItem = binding.slider.getCurrentItem();
                countItem = countItem == 0 ? binding.slider.getAdapter().getCount() - 1 : countItem - 1;
                binding.slider.setCurrentItem(countItem, true);
            };
    }

    /**
     * Shows exactly one of the shimmer, content, error and not-found views and sets the rest to
     * INVISIBLE, which keeps their layout space. Any other enum value changes nothing.
     */
    public void formRunner(ClientDisplay clientDisplay) {
        switch (clientDisplay) {
            case PAGE_ERROR:
                binding.shimmerLayout.setVisibility(View.INVISIBLE);
                binding.consData.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.VISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);

                // Retry switches to loading and repeats the "main-page" request, whose result
                // again lands in onResult.
                binding.errorView.btnRetry.setOnClickListener(v -> {
                    formRunner(ClientDisplay.PAGE_LOADING);
                    ((MainActivity) context).API_Runner("main-page");
                });
                break;

            case PAGE_NOT_FOUND:
                binding.shimmerLayout.setVisibility(View.INVISIBLE);
                binding.consData.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.VISIBLE);
                break;

            case PAGE_LOADING:
                binding.shimmerLayout.setVisibility(View.VISIBLE);
                binding.consData.setVisibility(View.INVISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);
                break;

            case PAGE_OK:
                binding.shimmerLayout.setVisibility(View.INVISIBLE);
                binding.consData.setVisibility(View.VISIBLE);
                binding.errorView.getRoot().setVisibility(View.INVISIBLE);
                binding.notFoundView.getRoot().setVisibility(View.INVISIBLE);
                break;
        }
    }
}
