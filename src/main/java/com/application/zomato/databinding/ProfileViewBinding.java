/*
 * Abstract base for a data binding that holds a BlogItemViewModel in mViewModel; subclasses
 * implement setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.profile.viewModel.BlogItemViewModel;

public abstract class ProfileViewBinding extends ViewDataBinding {
    public static final int viewModelId = 0;
    public BlogItemViewModel mViewModel;

    public abstract void setViewModel(@Nullable BlogItemViewModel blogItemViewModel);

    public ProfileViewBinding(Object object, View view) {
        // The 1 tells ViewDataBinding how many observable fields it tracks.
        super(object, view, 1);
    }
}
