/*
 * Abstract binding holding three buttons and three plain views as final public fields, with a
 * static inflate that creates the binding for layout_text_button_snippet_type_5 using the default
 * component.
 */
package com.zomato.ui.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

import com.zomato.ui.atomiclib.atom.ZButton;

public abstract class TripleButtonBinding extends ViewDataBinding {
    public static final int ZERO;
    public final ZButton firstButton;
    public final View firstView;
    public final ZButton secondButton;
    public final View secondView;
    public final ZButton thirdButton;
    public final View thirdView;

    static {
        ZERO = 0;
    }

    /**
     * Buttons are assigned first and plain views after, matching the parameter order; no
     * observable local fields are tracked.
     */
    public TripleButtonBinding(Object component, View view, ZButton firstButton2, ZButton secondButton2, ZButton thirdButton2, View firstView2, View secondView2, View thirdView2) {
        super(component, view, 0);
        this.firstButton = firstButton2;
        this.secondButton = secondButton2;
        this.thirdButton = thirdButton2;
        this.firstView = firstView2;
        this.secondView = secondView2;
        this.thirdView = thirdView2;
    }

    public static TripleButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic return type of inflateInternal is inferred as TripleButtonBinding, so a
        // layout mapped to another binding type fails here with ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_text_button_snippet_type_5, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
