/*
 * Abstract data-binding base that holds one loader button view. The three-argument constructor
 * stores the button and registers no observable fields, while the other constructor leaves the
 * button unset.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;

public abstract class ButtonWithLoaderBinding extends ViewDataBinding {

    /**
     * Declared as Object, so callers must cast it back to ZButtonWithLoader before using it.
     */
    public Object loaderButton;

    public ButtonWithLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public ButtonWithLoaderBinding(Object _bindingComponent, View _root, ZButtonWithLoader loaderButton) {
        super(_bindingComponent, _root, 0);
        this.loaderButton = loaderButton;
    }
}
