/*
 * Abstract data-binding base with no view fields. It reserves one observed slot for the
 * BookmarkViewModel that a subclass assigns through setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.viewmodel.BookmarkViewModel;

public abstract class NewRestaurantBinding extends ViewDataBinding {
    public static final int bindingFlag = 0;
    public BookmarkViewModel mViewModel;

    public NewRestaurantBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 1);
    }

    public abstract void setViewModel(BookmarkViewModel bookmarkViewModel);
}
