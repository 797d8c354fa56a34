/*
 * Names the views of two image-and-text layouts. Variant 0 has a LinearLayout root, stored in
 * linearView, with a nested LinearLayout, an ImageView and a text. Variant 1 has a
 * ConstraintLayout root, stored in firstView, with a second ConstraintLayout in imageView and a
 * LinearLayout in linearView. getRoot returns linearView for variant 0 and asks asConstraintLayout
 * for any other value.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ImageTextBinding2 implements ViewBinding {

    // Which layout this binding wraps; decides the root view's type
    public final int variant;

    @NonNull
    public final View firstView;

    @NonNull
    public final View imageView;

    @NonNull
    public final ViewGroup linearView;

    @NonNull
    public final ZTextView textView;

    /**
     * Variant 0: the root is the first argument and lands in linearView, while the nested
     * LinearLayout goes to firstView.
     */
    public ImageTextBinding2(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull ImageView imageView, @NonNull ZTextView zTextView) {
        this.variant = 0;
        this.linearView = linearLayout;
        this.firstView = linearLayout2;
        this.imageView = imageView;
        this.textView = zTextView;
    }

    @NonNull
    public ConstraintLayout asConstraintLayout() {
        // Reads firstView for variant 1 and linearView for any other value; on a variant-0 binding
        // linearView is a LinearLayout, so the cast throws ClassCastException.
        switch (this.variant) {
            case 1:
                return (ConstraintLayout) this.firstView;
            case 2:
                return (ConstraintLayout) this.linearView;
            default:
                return (ConstraintLayout) this.linearView;
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return (LinearLayout) this.linearView;
            case 1:
                return asConstraintLayout();
            case 2:
                return asConstraintLayout();
            default:
                return asConstraintLayout();
        }
    }

    /**
     * Variant 1: the root is the first argument and lands in firstView, while imageView holds the
     * second ConstraintLayout rather than an image.
     */
    public ImageTextBinding2(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull LinearLayout linearLayout, @NonNull ZTextView zTextView) {
        this.variant = 1;
        this.firstView = constraintLayout;
        this.imageView = constraintLayout2;
        this.linearView = linearLayout;
        this.textView = zTextView;
    }
}
