package me.quaronia.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages fade as they leave the centre: fully shown at 0, gone at one page's width away.
 */
public class FadeOutTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(-position * page.getWidth());
        page.setAlpha(1 - Math.abs(position));
    }
}
