/*
 * Abstract base binding holding a ZIconFontTabLayout and a NoSwipeViewPager plus a
 * DailyAndTextMenuViewModel field; super receives 2 as the count of observed local fields, and
 * subclasses supply setTabViewModel to set the model.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.activities.dailytextmenu.DailyAndTextMenuViewModel;
import com.zomato.ui.android.tabs.customtablayout.ZIconFontTabLayout;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;

public abstract class TabbedViewPagerBinding extends ViewDataBinding {
    public final ZIconFontTabLayout tabLayout;
    public final NoSwipeViewPager viewPager;
    public DailyAndTextMenuViewModel vm;

    public TabbedViewPagerBinding(Object obj, View view, ZIconFontTabLayout tabLayout, NoSwipeViewPager viewPager) {
        super(obj, view, 2);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setTabViewModel(DailyAndTextMenuViewModel dailyAndTextMenuViewModel);
}
