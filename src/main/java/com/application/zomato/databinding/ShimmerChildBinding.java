/*
 * Abstract binding base that only holds the shimmer child view, passing 0 to the superclass as its
 * count of observed local fields.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.molecules.ShimmerChildView;

public abstract class ShimmerChildBinding extends ViewDataBinding {
    public final ShimmerChildView shimmerView;

    public ShimmerChildBinding(Object bindingComponent, View view, ShimmerChildView shimmerChildView) {
        super(bindingComponent, view, 0);
        this.shimmerView = shimmerChildView;
    }
}
