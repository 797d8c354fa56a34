/*
 * Abstract binding with no view fields that holds only a SeparatorViewModel reference; the
 * constructor reserves one observable slot, and a subclass implements setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.profile.viewModel.SeparatorViewModel;

public abstract class UserProfileBinding extends ViewDataBinding {

	public static final int NO_ID = 0;

	public SeparatorViewModel viewModel;

	public UserProfileBinding(Object _bindingComponent, View _root) {
		super(_bindingComponent, _root, 1);
	}

	public abstract void setViewModel(SeparatorViewModel viewModel);
}
