/*
 * Declares a binding that follows an ExpandableState through its viewInterface field, with one
 * observable local slot (the 1 passed to super). setViewModel simply forwards to the subclass's
 * setViewInterface.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSeparatorBinding extends ViewDataBinding {

    public com.zomato.ui.android.viewInterface.ExpandableState viewInterface;


    public BaseSeparatorBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
    }

    public abstract void setViewInterface(com.zomato.ui.android.viewInterface.ExpandableState ViewInterface);

    /** Sets the state the separator follows; the same variable as {@link #setViewInterface}. */
    public void setViewModel(com.zomato.ui.android.viewInterface.ExpandableState viewModel) {
        setViewInterface(viewModel);
    }
}
