/*
 * Supplies ViewPager pages for a list of slides. It inflates one page per position, loads its
 * image through ImageService and shows an optional description box. The page root is added to the
 * container and also returned as the page's key object. That is why isViewFromObject compares the
 * view with the object, and destroyItem removes the key by casting it back to View.
 */
package me.quaronia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import me.quaronia.builder.ImageService;
import me.quaronia.builder.MainFunctions;
import me.quaronia.databinding.ItemSakhaSlideBinding;
import me.quaronia.model.Slide;

public class SakhaSliderAdapter extends PagerAdapter {

    /**
     * Refers only to the most recently inflated page, because each instantiateItem overwrites it.
     */
    ItemSakhaSlideBinding binding;
    private final Context context;
    private final List<Slide> slides;
    private MainFunctions functions;

    @Override
    public int getCount() {
        return slides.size();
    }

    public SakhaSliderAdapter(Context context, List<Slide> slides) {
        this.context = context;
        this.slides = slides;
        functions = new MainFunctions(context);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, final int position) {
        Slide slide = slides.get(position);
        binding = ItemSakhaSlideBinding.inflate(LayoutInflater.from(context), container, false);

        // The image is loaded through ImageService.loadImg for every slide, with no GIF branch.
        ImageService.loadImg(slide.img, binding.imgSlide);

        // The box is shown only when functions.text(desc) gives a non-empty string. Otherwise
        // INVISIBLE hides it but keeps its layout space.
        if (!functions.text(slide.desc).equals("")) {
            binding.tvDesc.setText(slide.desc);
            binding.frmDesc.setVisibility(View.VISIBLE);
        } else {
            binding.frmDesc.setVisibility(View.INVISIBLE);
        }

        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
