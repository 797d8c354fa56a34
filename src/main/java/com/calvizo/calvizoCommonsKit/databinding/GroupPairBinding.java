/*
 * Wraps a root ViewGroup and two child views for three layouts: variant 0 has a ConstraintLayout
 * root, variants 1 and 2 a LinearLayout root. The four-argument constructor takes the variant from
 * the caller; the three-argument one fixes variant 2. getRoot picks asConstraintLayout or
 * asLinearLayout from the variant. Each of those casts rootView whichever of its own branches
 * runs.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

public final class GroupPairBinding implements ViewBinding {

    // Which layout this binding wraps; decides the root view's type
    public final int variant;

    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    public GroupPairBinding(@NonNull ViewGroup viewGroup, @NonNull View view, @NonNull View view2, int variant) {
        this.variant = variant;
        this.rootView = viewGroup;
        this.firstView = view;
        this.secondView = view2;
    }

    /**
     * Both branches cast the same field, so calling this on a ConstraintLayout-rooted binding
     * throws ClassCastException.
     */
    @NonNull
    public LinearLayout asLinearLayout() {
        switch (this.variant) {
            case 1:
                return (LinearLayout) this.rootView;
            default:
                return (LinearLayout) this.rootView;
        }
    }

    /**
     * Throws ClassCastException when the root is a LinearLayout, as in variants 1 and 2.
     */
    @NonNull
    public ConstraintLayout asConstraintLayout() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        // Variants 1 and 2 go to the LinearLayout cast; 0 and any value outside 0 to 2 go to the
        // ConstraintLayout cast, so such a variant must come with a ConstraintLayout root.
        switch (this.variant) {
            case 0:
                return asConstraintLayout();
            case 1:
                return asLinearLayout();
            case 2:
                return asLinearLayout();
            default:
                return asConstraintLayout();
        }
    }

    /**
     * Variant 2: secondView gets the nested LinearLayout and firstView the text view, the reverse of
     * the argument order.
     */
    public GroupPairBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull ZTextView zTextView) {
        this.variant = 2;
        this.rootView = linearLayout;
        this.secondView = linearLayout2;
        this.firstView = zTextView;
    }
}
