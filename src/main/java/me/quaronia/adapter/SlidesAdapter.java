/*
 * Supplies ViewPager pages for slides. Each image is loaded as a GIF or as a still image through
 * ImageService, and an optional description is shown. A tap on the page passes the slide's click
 * value to MainFunctions.clickJson. Each page root is added to the container and returned as the
 * key, so isViewFromObject matches by equality and destroyItem removes that same view.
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
import me.quaronia.builder.Toast;
import me.quaronia.databinding.ItemSlideBinding;
import me.quaronia.model.Slide;

public class SlidesAdapter extends PagerAdapter {

    /**
     * Overwritten on every instantiateItem, so it refers to the latest page only. Click listeners
     * use the slide captured in each call instead.
     */
    private ItemSlideBinding binding;
    private final Context context;
    private final List<Slide> slides;
    private final Toast toast;
    private final MainFunctions functions;

    @Override
    public int getCount() {
        return slides.size();
    }

    public SlidesAdapter(Context context, List<Slide> slides) {
        this.context = context;
        this.slides = slides;
        toast = new Toast(context);
        functions = new MainFunctions(context);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, final int position) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ItemSlideBinding.inflate(inflater, container, false);

        Slide slide = slides.get(position);

        // Any path containing ".gif" anywhere, such as "a.gif?x=1", goes to the GIF loader, which
        // also needs the context. slide.img must not be null.
        if (slide.img.contains(".gif")) {
            ImageService.loadGif(context, slide.img, binding.imgSlide);
        } else {
            ImageService.loadImg(slide.img, binding.imgSlide);
        }

        // The description shows only when functions.text(desc) is non-empty. INVISIBLE keeps its
        // layout space when it is hidden.
        if (!functions.text(slide.desc).isEmpty()) {
            binding.tvDesc.setVisibility(View.VISIBLE);
            binding.tvDesc.setText(slide.desc);
        } else {
            binding.tvDesc.setVisibility(View.INVISIBLE);
        }

        // Each page's listener captures its own slide, so a tap sends that page's click value.
        binding.consSlide.setOnClickListener(view -> {
            functions.clickJson(slide.click);
        });

        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
