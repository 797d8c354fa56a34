package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Single-layout binding with a ConstraintLayout root.
 */
public final class ConstraintPairBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ZTextView titleText;

    /**
     * The root and secondLayout are both ConstraintLayout. The root is the first argument, and
     * swapping the two still compiles.
     */
    public ConstraintPairBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ZTextView zTextView) {
        this.rootLayout = constraintLayout;
        this.secondLayout = constraintLayout2;
        this.titleText = zTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
