/*
 * Abstract binding base that holds a PhotoItemViewModel for an item layout and has no views of its
 * own; subclasses apply the model through setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.profile.viewModel.PhotoItemViewModel;

public abstract class ProfileBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public PhotoItemViewModel mViewModel;

    public ProfileBinding(Object _bindingComponent, View _root) {
        // Keeps one observable slot for the view model registration.
        super(_bindingComponent, _root, 1);
    }

    public abstract void setViewModel(PhotoItemViewModel viewModel);
}
