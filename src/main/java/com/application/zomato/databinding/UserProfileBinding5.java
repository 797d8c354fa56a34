/*
 * Abstract binding base that holds a FeedListHost and one observation slot; subclasses implement
 * setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.profile.viewModel.interfaces.FeedListHost;

public abstract class UserProfileBinding5 extends ViewDataBinding {

    public FeedListHost viewModel;

    public UserProfileBinding5(
        Object bindingComponent,
        View root) {
        super(bindingComponent, root, 1);
    }

    public abstract void setViewModel(FeedListHost item);
}
