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
    public final ConstraintLayout buttonContainer;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ZTextView title;

    /**
     * The root and buttonContainer are both ConstraintLayout. The root is the first argument, and
     * swapping the two still compiles.
     */
    public ConstraintPairBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ZTextView zTextView) {
        this.rootView = constraintLayout;
        this.buttonContainer = constraintLayout2;
        this.title = zTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
