// Stand-in for the ShowCaseView library (not served by any registry here): told when a guide
// closes, with the view it pointed at.
package smartdevelop.ir.eram.showcaseviewlib.listener;

import android.view.View;

public interface GuideListener {
    void onDismiss(View view);
}
