/*
 * Holds the views of a ConstraintLayout-rooted layout with an action button, a Lottie animation
 * view, a title and a subtitle; getRoot returns the root.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class LottieButtonBinding implements ViewBinding {
    public final ZButton actionButton;
    public final ZLottieAnimationView animationView;
    public final ConstraintLayout rootView;
    public final ZTextView subtitleText;
    public final ZTextView titleText;

    /**
     * Arguments run root, button, animation, title, subtitle. The two text views share a type, so
     * a swapped pair would still type-check.
     */
    public LottieButtonBinding(ConstraintLayout constraintLayout, ZButton zButton, ZLottieAnimationView zLottieAnimationView, ZTextView zTextView, ZTextView zTextView2) {
        this.rootView = constraintLayout;
        this.actionButton = zButton;
        this.animationView = zLottieAnimationView;
        this.titleText = zTextView;
        this.subtitleText = zTextView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
