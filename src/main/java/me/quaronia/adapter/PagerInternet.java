/*
 * Supplies the operator tabs of an internet-package pager and builds each tab's fragment with the
 * same context and InternetModel.
 */
package me.quaronia.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import me.quaronia.fragments.Internet_HamrahAval;
import me.quaronia.fragments.Internet_Irancell;
import me.quaronia.fragments.Internet_Rightel;
import me.quaronia.model.InternetModel;

public class PagerInternet extends FragmentPagerAdapter {

    private int tabCount;
    private Context context;
    private InternetModel model;

    public PagerInternet(FragmentManager fm, Context context, int tabCount, InternetModel model) {
        super(fm);
        this.context = context;
        this.tabCount = tabCount;
        this.model = model;
    }

    @Override
    public Fragment getItem(int i) {
        // The tab order is fixed: 0, 1 and 2 map to the three fragments and any other index
        // returns null, so tabCount must not exceed 3.
        switch (i) {
            case 0:
                return new Internet_Rightel(context, model);
            case 1:
                return new Internet_HamrahAval(context, model);
            case 2:
                return new Internet_Irancell(context, model);
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // The count comes from the constructor, not from the cases in the switch.
        return tabCount;
    }

}
