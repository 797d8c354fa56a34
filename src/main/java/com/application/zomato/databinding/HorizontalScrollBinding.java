/*
 * Abstract binding that holds a HorizontalScrollView and a ReviewTagsPillViewModel with one
 * observable slot; subclasses implement setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.viewmodel.ReviewTagsPillViewModel;

public abstract class HorizontalScrollBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public ReviewTagsPillViewModel viewModel;
    public final HorizontalScrollView scrollView;

    static {
        DEFAULT_VALUE = 0;
    }

    public HorizontalScrollBinding(Object _bindingComponent, View _root, HorizontalScrollView scrollView2) {
        super(_bindingComponent, _root, 1);
        this.scrollView = scrollView2;
    }

    public abstract void setViewModel(ReviewTagsPillViewModel reviewTagsPillViewModel);
}
