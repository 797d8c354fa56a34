/*
 * Names the views of two card layouts. Variant 0 keeps its LinearLayout root in rootView, with a
 * CheckBox, a FrameLayout, an ImageView, a text and a second LinearLayout. Variant 1 keeps its
 * ConstraintLayout root in ctaContainer, with a second ConstraintLayout, a ZLottieAnimationView, a
 * ZRoundedImageView, a text, and a LinearLayout in rootView. getRoot therefore reads rootView for
 * variant 0 and ctaContainer for any other value.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class LottieCardBinding implements ViewBinding {

    // Which layout this binding wraps; decides the root view's type
    public final int variant;

    /**
     * The root only in variant 0; in variant 1 it holds the last constructor argument, a child
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View checkClick;

    /**
     * The root in variant 1; in variant 0 it holds a child LinearLayout, the last constructor
     * argument.
     */
    @NonNull
    public final ViewGroup ctaContainer;

    /**
     * A FrameLayout in variant 0, the Lottie animation view in variant 1.
     */
    @NonNull
    public final View icon;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ZTextView text;

    public LottieCardBinding(@NonNull LinearLayout linearLayout, @NonNull CheckBox checkBox, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ZTextView zTextView, @NonNull LinearLayout linearLayout2) {
        this.variant = 0;
        this.rootView = linearLayout;
        this.checkClick = checkBox;
        this.icon = frameLayout;
        this.image = imageView;
        this.text = zTextView;
        this.ctaContainer = linearLayout2;
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return this.rootView;
            default:
                // The cast cannot fail for variant 1, whose constructor stores a ConstraintLayout
                // in ctaContainer.
                return (ConstraintLayout) this.ctaContainer;
        }
    }

    public LottieCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ZLottieAnimationView zLottieAnimationView, @NonNull ZRoundedImageView zRoundedImageView, @NonNull ZTextView zTextView, @NonNull LinearLayout linearLayout) {
        this.variant = 1;
        this.ctaContainer = constraintLayout;
        this.checkClick = constraintLayout2;
        this.icon = zLottieAnimationView;
        this.image = zRoundedImageView;
        this.text = zTextView;
        this.rootView = linearLayout;
    }
}
