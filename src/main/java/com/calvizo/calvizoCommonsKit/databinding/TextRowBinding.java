/*
 * Wraps a root ViewGroup, a child view and a text view, returning the root cast by variant.
 * Variant 0 gives a LinearLayout and any other value a ConstraintLayout.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

public final class TextRowBinding implements ViewBinding {

    // Which layout this binding wraps; decides the root view's type
    public final int variant;

    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final View view;

    @NonNull
    public final ZTextView viewThree;

    /**
     * The variant is stored without checking the root, so a LinearLayout root paired with a
     * nonzero variant throws ClassCastException in getRoot.
     */
    public TextRowBinding(@NonNull ViewGroup viewGroup, @NonNull View view, @NonNull ZTextView zTextView, int variant) {
        this.variant = variant;
        this.rootView = viewGroup;
        this.view = view;
        this.viewThree = zTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return (LinearLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }
}
