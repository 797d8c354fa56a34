/*
 * Abstract data-binding base that holds a root view and an untyped mData payload, with three
 * constructors for different layouts.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZButton;

public abstract class GenericViewBinding extends ViewDataBinding {

    public Object mData;
    public final View rootView;

    /**
     * Leaves mData null and lets the caller choose how many observed fields to reserve.
     */
    public GenericViewBinding(Object _bindingComponent, View _root, int _localFieldCount, View rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
    }

    /**
     * This constructor and the next both store a view in mData and reserve no observed fields. The
     * next one takes the LinearLayout first and the ZButton second.
     */
    public GenericViewBinding(Object _bindingComponent, View _root, View rootView, View data) {
        super(_bindingComponent, _root, 0);
        this.rootView = rootView;
        this.mData = data;
    }

    public GenericViewBinding(Object _bindingComponent, View _root, LinearLayout data, ZButton rootView) {
        super(_bindingComponent, _root, 0);
        this.mData = data;
        this.rootView = rootView;
    }
}
