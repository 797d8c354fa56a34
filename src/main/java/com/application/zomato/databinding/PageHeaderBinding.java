/*
 * Holds a tab layout and a no-swipe view pager for a page header, plus a PageHeaderViewModel that
 * concrete subclasses set through setViewModel. One observable field may be registered.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.android.tabs.customtablayout.ZIconFontTabLayout;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;

public abstract class PageHeaderBinding extends ViewDataBinding {
    
    public PageHeaderViewModel viewModel;
    
    public final ZIconFontTabLayout tabLayout;
    
    public final NoSwipeViewPager viewPager;
    
    public PageHeaderBinding(Object obj, View view, ZIconFontTabLayout tabLayout, NoSwipeViewPager viewPager) {
        super(obj, view, 1);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    
    public abstract void setViewModel(PageHeaderViewModel viewModel);
}
