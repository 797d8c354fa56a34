/*
 * Abstract data-binding base that keeps two views handed in at construction and an untyped mObject
 * slot, passing n to ViewDataBinding as its observable-field count.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {
    public final View mFirstView;
    public final View mSecondView;
    public Object mObject;

    public ContentBinding(final Object o, final View view, final int n, final View mFirstView, final View mSecondView) {
        super(o, view, n);
        this.mFirstView = mFirstView;
        this.mSecondView = mSecondView;
    }
}
