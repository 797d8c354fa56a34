/*
 * Abstract base binding with one observed local field and an abstract refresh that subclasses
 * implement.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyActionBinding extends ViewDataBinding {
    public EmptyActionBinding(Object obj, View view) {
        super(obj, view, 1);
    }

    public abstract void refresh();
}
