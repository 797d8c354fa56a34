package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of small two-view bindings. The views are typed View so layouts with different widgets
 * share it; subclasses cast them back. The bound variable is kept in mObject.
 */
public abstract class ReviewBindingBase extends ViewDataBinding {

    public final View mFirstView;
    public final View mSecondView;
    public Object mObject;

    public ReviewBindingBase(Object bindingComponent, View root, int localFieldCount, View firstView, View secondView) {
        super(bindingComponent, root, localFieldCount);
        this.mFirstView = firstView;
        this.mSecondView = secondView;
    }
}
