/*
 * Abstract binding base with no views or variables; subclasses supply refreshBindings to update
 * the layout.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleViewBinding extends ViewDataBinding {

    public SimpleViewBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 1);
    }

    public abstract void refreshBindings();
}
