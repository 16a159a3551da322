/*
 * A WebView whose scrolling is shut off by overriding three scroll entry points to do nothing
 * while scrollEnabled is false. With the flag at its initial false, content can neither be
 * scrolled by touch, moved programmatically nor flung, so any part beyond the view's bounds stays
 * out of sight.
 */
package me.quaronia.builder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebView;

public class ScrollDisabledWebView extends WebView {


    public ScrollDisabledWebView(final Context context) {
        super(context);
        initView(context);
    }

    public ScrollDisabledWebView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(final Context context) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    private boolean scrollEnabled = false;

    @Override
    public boolean overScrollBy(final int deltaX, final int deltaY, final int scrollX, final int scrollY, final int scrollRangeX, final int scrollRangeY, final int maxOverScrollX, final int maxOverScrollY,
                                final boolean isTouchEvent) {
        // With scrollEnabled false the && short-circuits, super is never called, and false reports
        // that no overscroll happened.
        return scrollEnabled && super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public void scrollTo(final int x, final int y) {
        // Skipping super leaves the scroll position where it is for any caller of scrollTo.
        if (scrollEnabled) {
            super.scrollTo(x, y);
        }
    }

    @Override
    public void computeScroll() {
        // Skipping super.computeScroll stops fling and smooth-scroll animations from moving the
        // content.
        if (scrollEnabled) {
            super.computeScroll();
        }
    }
}
