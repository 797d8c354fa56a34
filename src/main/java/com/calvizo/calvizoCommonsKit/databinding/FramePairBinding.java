/*
 * Pairs a FrameLayout root with a second FrameLayout held in leftView; getRoot returns the root.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FramePairBinding implements ViewBinding {

    // Which layout this binding wraps
    public final int variant;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout leftView;

    /**
     * The variant is stored, but getRoot returns rootView for every value, so it does not change
     * the result; both FrameLayout arguments share a type and a swap compiles.
     */
    public FramePairBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, int variant) {
        this.variant = variant;
        this.rootView = frameLayout;
        this.leftView = frameLayout2;
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }
}
