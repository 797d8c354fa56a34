/*
 * Abstract binding holding a WideButton.WideButtonViewModel; a concrete subclass applies it in
 * setWideButtonViewModel, and the 1 passed to the base is its single observable field.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.buttons.WideButton;

public abstract class WideButtonBaseBinding extends ViewDataBinding {
    public static final int layoutId;
    public WideButton.WideButtonViewModel viewModel;

    static {
        layoutId = 0;
    }

    public abstract void setWideButtonViewModel(WideButton.WideButtonViewModel wideButtonViewModel);

    public WideButtonBaseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
    }
}
