// Stand-in for the ExpandableLayout library (not served by any registry here): a FrameLayout that
// starts collapsed; collapsed it is gone, expanded it shows its content, without animation.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    private boolean expanded;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expanded = true;
        setVisibility(VISIBLE);
    }

    public void collapse() {
        expanded = false;
        setVisibility(GONE);
    }

    public void setExpanded(boolean expand, boolean animate) {
        if (expand)
            expand();
        else
            collapse();
    }
}
