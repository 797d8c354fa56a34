/*
 * Abstract data-binding base with no view fields. It reserves one observed slot for the
 * SubzoneExpertItemViewModel that a subclass assigns in setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.profile.viewModel.SubzoneExpertItemViewModel;

public abstract class ProfileViewModelBinding extends ViewDataBinding {
    public static final int bindingFlag = 0;
    public SubzoneExpertItemViewModel mViewModel;

    public ProfileViewModelBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 1);
    }

    public abstract void setViewModel(SubzoneExpertItemViewModel subzoneExpertItemViewModel);
}
