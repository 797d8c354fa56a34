/*
 * Holds views for two layouts that share fields, told apart by variant. Which view counts as the
 * root depends on the variant.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.container.StickyContainer;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class StickyOverlayBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final View footerView;
    public final ViewGroup rootView;
    public final View stickyContainer;
    public final int variant;

    /**
     * In variant 0, rootView is the ConstraintLayout, stickyContainer holds a rounded image and
     * footerView a text view.
     */
    public StickyOverlayBinding(ConstraintLayout constraintLayout, ZRoundedImageView zRoundedImageView, LinearLayout linearLayout, ZTextView zTextView) {
        this.variant = 0;
        this.rootView = constraintLayout;
        this.stickyContainer = zRoundedImageView;
        this.contentLayout = linearLayout;
        this.footerView = zTextView;
    }

    /**
     * In variant 1, the first LinearLayout goes to contentLayout, which getRoot returns. rootView
     * holds the second LinearLayout, and stickyContainer a StickyContainer.
     */
    public StickyOverlayBinding(LinearLayout linearLayout, LinearLayout linearLayout2, StickyContainer stickyContainer2, LinearLayout linearLayout3) {
        this.variant = 1;
        this.contentLayout = linearLayout;
        this.rootView = linearLayout2;
        this.stickyContainer = stickyContainer2;
        this.footerView = linearLayout3;
    }

    @Override
    public final View getRoot() {
        // Variant 0 returns rootView cast to ConstraintLayout; any other variant returns
        // contentLayout.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.rootView;
            default:
                return this.contentLayout;
        }
    }
}
