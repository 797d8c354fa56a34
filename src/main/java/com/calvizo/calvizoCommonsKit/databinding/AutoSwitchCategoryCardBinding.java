/*
 * Holds views for two layouts that share field names, told apart by variant. The first constructor
 * sets variant 0 with a LinearLayout root. The second takes its variant from the caller with a
 * ConstraintLayout root. getRoot casts the root according to variant, so the variant must match
 * the constructor used.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchCategoryCard.AutoSwitchCategoryCardSnippetType;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;

public final class AutoSwitchCategoryCardBinding implements ViewBinding {
    /**
     * Typed as ViewGroup so it can hold either root type.
     */
    public final ViewGroup rootView;
    public final View animationView;
    public final View contentLayout;
    public final int variant;
    public final View lottieView;
    public final View snippet;

    public AutoSwitchCategoryCardBinding(LinearLayout linearLayout, AutoSwitchCategoryCardSnippetType autoSwitchCategoryCardSnippetType, ZLottieAnimationView zLottieAnimationView, ZLottieAnimationView zLottieAnimationView2, LinearLayout linearLayout2) {
        // Here snippet gets the snippet view, lottieView and animationView the two Lottie views,
        // and contentLayout the inner LinearLayout.
        this.variant = 0;
        this.rootView = linearLayout;
        this.snippet = autoSwitchCategoryCardSnippetType;
        this.lottieView = zLottieAnimationView;
        this.animationView = zLottieAnimationView2;
        this.contentLayout = linearLayout2;
    }

    @Override
    public final View getRoot() {
        int i = this.variant;
        // Variant 0 returns the root as a LinearLayout; every other value, through either switch,
        // returns it as a ConstraintLayout.
        if (i == 0) {
            return (LinearLayout) this.rootView;
        }
        if (i == 1) {
            switch (i) {
                case 0:
                default:
                    return (ConstraintLayout) this.rootView;
                case 1:
                    return (ConstraintLayout) this.rootView;
            }
        } else {
            switch (i) {
                case 0:
                default:
                    return (ConstraintLayout) this.rootView;
                case 1:
                    return (ConstraintLayout) this.rootView;
            }
        }
    }

    public AutoSwitchCategoryCardBinding(ConstraintLayout constraintLayout, View view, View view2, View view3, View view4, int i) {
        this.variant = i;
        this.rootView = constraintLayout;
        // Argument order differs from the first constructor: contentLayout comes first and snippet
        // second.
        this.contentLayout = view;
        this.snippet = view2;
        this.lottieView = view3;
        this.animationView = view4;
    }
}
