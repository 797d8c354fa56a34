/*
 * Abstract view binding for a pager of editorial reviews. It holds two icon font views, a page
 * indicator and a pager view taken from the inflated layout, plus a view model field. A subclass
 * receives the view model through setViewModel and binds it to those views.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialReviewViewModel2;
import com.library.zomato.ordering.login.ViewPagerIndicator;
import com.zomato.ui.android.zViewPager.NoSwipeViewPager;
import com.zomato.ui.atomiclib.atom.IconFont;

public abstract class EditorialReviewPagerBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public EditorialReviewViewModel2 mViewModel;
    public final IconFont firstIcon;
    public final IconFont secondIcon;
    public final ViewPagerIndicator indicator;
    public final NoSwipeViewPager pager;

    public EditorialReviewPagerBinding(Object _bindingComponent, View _root, IconFont firstIcon, IconFont secondIcon, ViewPagerIndicator indicator, NoSwipeViewPager pager) {
        // Passing 1 gives the base class a single local observable field slot; the view references
        // are stored in the order the caller supplies them.
        super(_bindingComponent, _root, 1);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.indicator = indicator;
        this.pager = pager;
    }

    public abstract void setViewModel(EditorialReviewViewModel2 editorialReviewViewModel2);

}
