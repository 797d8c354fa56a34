/*
 * Declares a binding that holds a RatingItemViewModel and reserves one observable slot; the
 * concrete subclass implements setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.profile.viewModel.RatingItemViewModel;

public abstract class UserProfileBinding3 extends ViewDataBinding {

    /**
     * Fixed at 0 by the static block below.
     */
    public static final int ROOT_TAG;
    public RatingItemViewModel mViewModel;

    public UserProfileBinding3(Object obj, View view) {
        super(obj, view, 1);
    }

    static {
        ROOT_TAG = 0;
    }

    public abstract void setViewModel(@Nullable RatingItemViewModel ratingItemViewModel);
}
