/*
 * Builds click handlers chosen by a string name. The share handler sends a plain-text ACTION_SEND
 * intent through a chooser, using the Context given to the constructor.
 */
package me.quaronia.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import me.quaronia.DataModel;

public class ClickListener extends View {

    Context mContext;

    public ClickListener(Context context) {
        super(context);
        this.mContext = context;
    }

    public OnClickListener onClickListener(String v) {

        // The download link is read from this DataModel when the button is clicked, not when the
        // listener is built.
        DataModel dm = new DataModel(mContext, false);

        // A null v throws NullPointerException, and a name matching no case returns null. The
        // empty name gets a listener that does nothing.
        switch (v) {
            case "MAIN_ACTIVITY_BTN_SHARE":
                return view -> {
                    String downloadUrl = dm.getDownloadLink();
                    String msg = "دریافت آنی خلافی خودروی خود با قابلیت پرداخت همزمان قبض خلافی!\n " +
                            "کلیک از جزئیات تخلفات خودروی خودتون شامل: تاریخ تخلف , نوع تخلف, شهر , محل تخلف , مبلغ جریمه و توضیحات علت جریمه آگاهی پیدا کنید و هر کدوم رو که خواستید پرداخت کنید! یعنی استعلام خلافی ماشین راحت تر از همیشه\n"+downloadUrl+"/";

                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "به اشتراک گذاری");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, msg);

                    mContext.startActivity(Intent.createChooser(sharingIntent, "به اشتراک گذاری"));
                };

            case "":
                return view -> {

                };


        }

        return null;
    }
}
