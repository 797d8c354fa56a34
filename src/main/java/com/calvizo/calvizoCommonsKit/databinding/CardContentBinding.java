/*
 * Holds a ConstraintLayout root with one text view and one LinearLayout container; getRoot returns
 * the root.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

public final class CardContentBinding implements ViewBinding {
    public final LinearLayout container;
    public final ConstraintLayout rootView;
    public final ZTextView textView;

    /**
     * The text view is passed before the container, the reverse of field order.
     */
    public CardContentBinding(ConstraintLayout constraintLayout, ZTextView zTextView, LinearLayout linearLayout) {
        this.rootView = constraintLayout;
        this.textView = zTextView;
        this.container = linearLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
