/*
 * Declares a binding with no view references, only a bindable ProfileItem assigned through an
 * abstract setter.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.profile.viewModel.ProfileItem;

public abstract class ProfileItemBinding2 extends ViewDataBinding {

    @Bindable
    public ProfileItem viewModel;
    public abstract void setViewModel(@Nullable ProfileItem viewModel);

    public ProfileItemBinding2(Object _bindingComponent, View _root) {
        // The local field count of 0 means no observable model is registered here.
        super(_bindingComponent, _root, 0);
    }
}
