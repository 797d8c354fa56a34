package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holder for a shimmer placeholder whose root is also its only named view. variant tells which
 * layout the shimmer came from; the inflating caller passes it in.
 */
public final class ShimmerLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout shimmerLayout;

    public final int variant;

    public ShimmerLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout shimmerLayout, int variant) {
        this.rootView = rootView;
        this.shimmerLayout = shimmerLayout;
        this.variant = variant;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
