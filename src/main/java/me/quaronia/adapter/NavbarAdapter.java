/*
 * Feeds a ListView-style navigation menu from two parallel arrays, with one title and one drawable
 * resource per row, and recycles row views where it can.
 */
package me.quaronia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import me.quaronia.R;

public class NavbarAdapter extends BaseAdapter {

    private Context context;
    private String[] titles;
    private int[] images;
    private LayoutInflater mInflaer;

    public NavbarAdapter(Context context, int[] images, String[] titles) {
        mInflaer = LayoutInflater.from(context);
        this.context = context;
        this.images = images;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The row count comes from titles alone, so images must be at least as long or getView
        // throws ArrayIndexOutOfBoundsException.
        return titles.length;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A recycled row is reused when one is given; only a fresh row is inflated, and it is
        // inflated with no parent attached.
        if (view == null)
            view = mInflaer.inflate(R.layout.list_items, null);

        TextView text = (TextView) view.findViewById(R.id.list_text);
        ImageView image = (ImageView) view.findViewById(R.id.list_image);

        text.setText(titles[i]);
        image.setImageResource(images[i]);
        return view;
    }

}
