/*
 * Abstract binding for the separator list item; it holds the SeparatorViewModel that a subclass
 * applies in setViewModel.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

import com.zomato.ui.android.recyclerViews.universalRV.viewmodels.SeparatorViewModel;

public abstract class SeparatorBaseBinding extends ViewDataBinding {
    public static final int layoutId;
    public SeparatorViewModel viewModel;

    static {
        layoutId = 0;
    }

    public abstract void setViewModel(SeparatorViewModel separatorViewModel);

    public SeparatorBaseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
    }

    /**
     * Binds an already inflated item_uv_separator view with the default component; the result is
     * cast, so a different binding type for that view fails the cast.
     */
    public static SeparatorBaseBinding bind(View view) {
        return (SeparatorBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_uv_separator);
    }
}
