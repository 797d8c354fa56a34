/*
 * Names the views of two card layouts. Both share a ConstraintLayout root, an inner
 * ConstraintLayout container, a ZButton, a rounded image, and title, subtitle and titleButton
 * texts. The remaining fields are typed View because their contents differ between variants.
 * Variant 0 fills end with a Guideline, rightIcon with an icon-font view, and endMargin and
 * startMargin with ZTextViews. Variant 1 fills end and rightIcon with plain views and the two
 * margin fields with Barriers. getRoot returns rootView for every variant.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ZButtonCardBinding implements ViewBinding {

    // Which layout this binding wraps
    public final int variant;

    @NonNull
    public final ZButton button;

    @NonNull
    public final ConstraintLayout container;

    /**
     * A Guideline in variant 0, a plain View in variant 1.
     */
    @NonNull
    public final View end;

    /**
     * A ZTextView in variant 0 and a Barrier in variant 1; check variant before casting.
     */
    @NonNull
    public final View endMargin;

    @NonNull
    public final ZRoundedImageView image;

    @NonNull
    public final View rightIcon;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View startMargin;

    @NonNull
    public final ZTextView subtitle;

    @NonNull
    public final ZTextView title;

    @NonNull
    public final ZTextView titleButton;

    /**
     * Variant 0 argument order: root, guideline, container, image, button, icon-font view, then
     * five texts that fill title, subtitle, titleButton, endMargin and startMargin in that order.
     */
    public ZButtonCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline, @NonNull ConstraintLayout constraintLayout2, @NonNull ZRoundedImageView zRoundedImageView, @NonNull ZButton zButton, @NonNull ZIconFontTextView zIconFontTextView, @NonNull ZTextView zTextView, @NonNull ZTextView zTextView2, @NonNull ZTextView zTextView3, @NonNull ZTextView zTextView4, @NonNull ZTextView zTextView5) {
        this.variant = 0;
        this.rootView = constraintLayout;
        this.end = guideline;
        this.container = constraintLayout2;
        this.image = zRoundedImageView;
        this.button = zButton;
        this.rightIcon = zIconFontTextView;
        this.title = zTextView;
        this.subtitle = zTextView2;
        this.titleButton = zTextView3;
        this.endMargin = zTextView4;
        this.startMargin = zTextView5;
    }

    @Override
    @NonNull
    public View getRoot() {
        ConstraintLayout constraintLayout;
        // Both branches pick the same field, so the variant has no effect on the result.
        switch (this.variant) {
            case 0:
                constraintLayout = this.rootView;
                break;
            default:
                constraintLayout = this.rootView;
                break;
        }
        return constraintLayout;
    }

    /**
     * Variant 1 argument order differs from variant 0: button comes before container, title before
     * image, and the two Barriers sit eighth and last.
     */
    public ZButtonCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull ZButton zButton, @NonNull ConstraintLayout constraintLayout2, @NonNull ZTextView zTextView, @NonNull ZRoundedImageView zRoundedImageView, @NonNull View view2, @NonNull Barrier barrier, @NonNull ZTextView zTextView2, @NonNull ZTextView zTextView3, @NonNull Barrier barrier2) {
        this.variant = 1;
        this.rootView = constraintLayout;
        this.end = view;
        this.button = zButton;
        this.container = constraintLayout2;
        this.title = zTextView;
        this.image = zRoundedImageView;
        this.rightIcon = view2;
        this.endMargin = barrier;
        this.subtitle = zTextView2;
        this.titleButton = zTextView3;
        this.startMargin = barrier2;
    }
}
