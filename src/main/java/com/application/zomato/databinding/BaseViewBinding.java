package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding {
    public static final int layoutId;

    static {
        layoutId = 0;
    }

    public BaseViewBinding(Object obj, View view) {
        // 0 observable slots: this layout watches nothing.
        super(obj, view, 0);
    }
}
