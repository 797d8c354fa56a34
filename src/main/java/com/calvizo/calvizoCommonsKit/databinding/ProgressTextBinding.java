/*
 * Holds the views of a ConstraintLayout-rooted layout. These are header and footer sections, a
 * divider, title and subtitle, a progress bar, price and action text, and a rounded image. getRoot
 * returns the root.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ProgressTextBinding implements ViewBinding {
    public final View divider;
    public final ZRoundedImageView imageView;
    public final ZTextView actionText;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout footerLayout;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootView;
    public final ZTextView subtitleText;
    public final ZTextView titleText;
    public final ZTextView priceText;

    /**
     * The three ConstraintLayouts come first, in the order root, header, footer. The text views
     * are told apart only by position: title and subtitle, then after the progress bar, price and
     * action. Call sites must keep this order.
     */
    public ProgressTextBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, View view, ZTextView zTextView, ZTextView zTextView2, ProgressBar progressBar2, ZTextView priceText, ZTextView actionText, ZRoundedImageView imageView) {
        this.rootView = constraintLayout;
        this.headerLayout = constraintLayout2;
        this.footerLayout = constraintLayout3;
        this.divider = view;
        this.titleText = zTextView;
        this.subtitleText = zTextView2;
        this.progressBar = progressBar2;
        this.priceText = priceText;
        this.actionText = actionText;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
