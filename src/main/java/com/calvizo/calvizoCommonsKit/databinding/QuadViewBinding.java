/*
 * Wraps a root ViewGroup and three child views for two layouts. The root is cast by variant: 0
 * gives a ConstraintLayout, any other value a LinearLayout.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class QuadViewBinding implements ViewBinding {

    // Which layout this binding wraps; decides the root view's type
    public final int variant;

    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final View viewOne;

    @NonNull
    public final View viewThree;

    @NonNull
    public final View viewTwo;

    @Override
    @NonNull
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.rootView;
            default:
                return (LinearLayout) this.rootView;
        }
    }

    /**
     * Children are stored in argument order as viewOne, viewTwo and viewThree; the variant must
     * match the root's class, or getRoot throws ClassCastException.
     */
    public QuadViewBinding(@NonNull ViewGroup viewGroup, @NonNull View view, @NonNull View view2, @NonNull View view3, int variant) {
        this.variant = variant;
        this.rootView = viewGroup;
        this.viewOne = view;
        this.viewTwo = view2;
        this.viewThree = view3;
    }
}
