/*
 * Abstract data binding base that keeps the component it was built with in a public field and
 * tracks no observable local fields.
 */
package com.zomato.ui.lib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BindingBase extends ViewDataBinding {
    public final androidx.databinding.DataBindingComponent bindingComponent;

    public BindingBase(Object component, View view, androidx.databinding.DataBindingComponent bindingComponent2) {
        super(component, view, 0);
        this.bindingComponent = bindingComponent2;
    }
}
