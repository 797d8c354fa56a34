/*
 * Wraps a layout whose root holds a close-button view, recording the root's layout type in variant
 * so getRoot can cast it. bind looks up the closeButton child and builds a variant-1 binding over
 * a FrameLayout root. The public constructor lets other callers pass 0 for a LinearLayout root or
 * any other value for a FlexboxLayout root.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.google.android.flexbox.FlexboxLayout;
import com.library.zomato.ordering.utils.ViewFinder;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

public final class CloseButtonBinding implements ViewBinding {

    // Which layout this binding wraps; decides the root view's type
    public final int variant;

    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final View closeButton;

    /**
     * The close view comes before the root in the argument list, the reverse of the field order.
     */
    public CloseButtonBinding(int variant, @NonNull View view, @NonNull ViewGroup viewGroup) {
        this.variant = variant;
        this.rootView = viewGroup;
        this.closeButton = view;
    }

    @NonNull
    public static CloseButtonBinding bind(@NonNull View view) {
        ZIconFontTextView zIconFontTextView = (ZIconFontTextView) ViewFinder.findChildViewById(R.id.closeButton, view);
        if (zIconFontTextView != null) {
            // Casting the root to FrameLayout throws ClassCastException if bind is given a view of
            // another type.
            return new CloseButtonBinding(1, zIconFontTextView, (FrameLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.closeButton)));
    }

    @Override
    @NonNull
    public View getRoot() {
        // The cast must match what the caller stored; a variant that disagrees with the root's
        // class throws ClassCastException here, not at construction.
        switch (this.variant) {
            case 0:
                return (LinearLayout) this.rootView;
            case 1:
                return (FrameLayout) this.rootView;
            default:
                return (FlexboxLayout) this.rootView;
        }
    }
}
