/*
 * Abstract binding base for an expert detail screen. It keeps the ExpertDetailVM supplied through
 * the subclass's setViewModel and reserves one observable local-field slot.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.expertDetail.viewModel.ExpertDetailVM;

public abstract class ExpertDetailBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public ExpertDetailVM mViewModel;

    public ExpertDetailBinding(
            Object _bindingComponent,
            View _root) {
        super(_bindingComponent, _root, 1);
    }

    public abstract void setViewModel(ExpertDetailVM viewModel);

}
