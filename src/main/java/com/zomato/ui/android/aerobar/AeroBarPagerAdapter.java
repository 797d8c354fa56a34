/*
 * Supplies ViewPager pages for a list of AeroBarData. Each page is an inflated layout_aerobar_item
 * view tagged with its position. A view already in the container with that tag is reused instead
 * of inflated again. Every instantiation binds the item through a new AeroBarView2 and returns the
 * view itself as the page key. getItemPosition reports POSITION_NONE, so each data-set change
 * makes the pager destroy and rebuild every page.
 */
package com.zomato.ui.android.aerobar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;

import java.util.ArrayList;

public final class AeroBarPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public Context context;
    public ArrayList<AeroBarData> items = new ArrayList<>();

    public AeroBarPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        // items is public and may be replaced with null from outside; the pager then shows no
        // pages.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view;
        final AeroBarData data = items.get(position);
        if (container.findViewWithTag(position) == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_aerobar_item, null);
            view.setTag(position);
            container.addView(view);

        } else {
            view = container.findViewWithTag(position);
        }
        AeroBarView2 aeroBarView = new AeroBarView2(view , getCount() > 1);
        aeroBarView.onItemSelected(data);
        return view;
    }

    @Override
    public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


}
