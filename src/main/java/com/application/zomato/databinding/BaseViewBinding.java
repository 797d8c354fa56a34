/*
 * Abstract data-binding base whose static bind helpers attach an existing view as the
 * restaurant_item layout, using the default component when none is passed.
 */
package com.application.zomato.databinding;

import androidx.databinding.DataBindingUtil;
import com.application.zomato.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding {
    public static final int layoutId;

    static {
        layoutId = 0;
    }

    public BaseViewBinding(Object obj, View view) {
        super(obj, view, 0);
    }

    public static BaseViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The library's result is cast to this type, so the binding class registered for
     * restaurant_item must extend this class or a ClassCastException is thrown.
     */
    public static BaseViewBinding bind(View view, Object component) {
        return (BaseViewBinding) ViewDataBinding.bind(component, view, R.layout.restaurant_item);
    }
}
