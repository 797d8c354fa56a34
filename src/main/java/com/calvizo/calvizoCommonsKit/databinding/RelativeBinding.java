/*
 * Names the views of two layouts that share a ConstraintLayout root, a second ConstraintLayout, a
 * rounded icon and a title. They differ in greyOverlay, an ImageView in variant 1 and a
 * RelativeLayout in variant 0. They also differ in argument order: variant 1 takes the overlay
 * second, while variant 0 takes the title second and the overlay last. The variant does not change
 * getRoot, which returns rootView in every case.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class RelativeBinding implements ViewBinding {

    // Which layout this binding wraps
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed View since it holds an ImageView or a RelativeLayout depending on the constructor.
     */
    @NonNull
    public final View greyOverlay;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ZRoundedImageView leftIcon;

    @NonNull
    public final ZTextView title;

    /**
     * Variant 1 argument order: root, overlay image, container, icon, title.
     */
    public RelativeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout2, @NonNull ZRoundedImageView zRoundedImageView, @NonNull ZTextView zTextView) {
        this.variant = 1;
        this.rootView = constraintLayout;
        this.greyOverlay = imageView;
        this.containerLayout = constraintLayout2;
        this.leftIcon = zRoundedImageView;
        this.title = zTextView;
    }

    @NonNull
    public ConstraintLayout asConstraintLayout() {
        // Both branches return the same field; no cast is needed, since rootView is already a
        // ConstraintLayout.
        switch (this.variant) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return asConstraintLayout();
            default:
                return asConstraintLayout();
        }
    }

    /**
     * Variant 0 argument order: root, title, container, icon, overlay layout; the first and third
     * arguments share a type, so swapping root and container still compiles.
     */
    public RelativeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ZTextView zTextView, @NonNull ConstraintLayout constraintLayout2, @NonNull ZRoundedImageView zRoundedImageView, @NonNull RelativeLayout relativeLayout) {
        this.variant = 0;
        this.rootView = constraintLayout;
        this.title = zTextView;
        this.containerLayout = constraintLayout2;
        this.leftIcon = zRoundedImageView;
        this.greyOverlay = relativeLayout;
    }
}
