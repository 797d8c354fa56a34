/*
 * Declares a binding for the item_nitrotextview layout, holding a NitroTextViewViewModel item that
 * subclasses set through setItem.
 */
package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

import com.zomato.ui.android.nitro.item_nitrotextview.NitroTextViewViewModel;

public abstract class NitroTextViewBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public NitroTextViewViewModel item;


    public NitroTextViewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
    }

    public abstract void setItem(NitroTextViewViewModel Item);

    public static NitroTextViewBinding bind(View view) {
        // Binds a view that is already inflated, using the default component and the
        // item_nitrotextview layout id, then casts the result to this type.
        return (NitroTextViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_nitrotextview);
    }
}
