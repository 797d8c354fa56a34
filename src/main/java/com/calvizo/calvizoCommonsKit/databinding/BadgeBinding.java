/*
 * Holds direct references to the views of one of two badge layouts, so callers reach them by field
 * instead of repeated lookups. The variant field records which constructor ran. Variant 1 is the
 * ConstraintLayout form, built from a Guideline, a ShimmerView and a nested
 * AutoSwitchCategoryCardBinding. Variant 0 is the LinearLayout form, built by bind from an
 * inflated view. getRoot casts rootView according to variant. The image and text getters cast the
 * shared fields to the variant-0 view types, so they only work on a variant-0 binding.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.utils.ViewFinder;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;

public final class BadgeBinding implements ViewBinding {

    // Which layout this binding wraps; decides the root view's type
    public final int variant;

    /**
     * Variant 1 stores the Guideline here; variant 0 stores the fourth constructor argument, which
     * bind passes as the same LinearLayout as the root.
     */
    @NonNull
    public final View badge;

    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final View shimmer;

    /**
     * Typed Object because variant 1 stores a nested binding here rather than a view; variant 0
     * stores the ZTextView.
     */
    @NonNull
    public final Object split;

    /**
     * Variant 1 constructor: the nested card binding goes into split and the Guideline into badge,
     * so getBadgeText throws ClassCastException on this variant.
     */
    public BadgeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline, @NonNull ShimmerView shimmerView, @NonNull AutoSwitchCategoryCardBinding autoSwitchCategoryCardBinding) {
        this.variant = 1;
        this.rootView = constraintLayout;
        this.badge = guideline;
        this.shimmer = shimmerView;
        this.split = autoSwitchCategoryCardBinding;
    }

    @NonNull
    public static BadgeBinding bind(@NonNull View view) {
        // id follows the lookup in progress, so the exception names the first missing view; if the
        // image is found but the text is not, id has already moved to badge_text.
        int id = R.id.badge_image;
        ZRoundedImageView zRoundedImageView = (ZRoundedImageView) ViewFinder.findChildViewById(R.id.badge_image, view);
        if (zRoundedImageView != null) {
            id = R.id.badge_text;
            ZTextView zTextView = (ZTextView) ViewFinder.findChildViewById(R.id.badge_text, view);
            if (zTextView != null) {
                // The root is cast without a check, so a bound view that is not a LinearLayout
                // throws ClassCastException here; the same LinearLayout is then passed twice, as
                // root and as badge.
                LinearLayout linearLayout = (LinearLayout) view;
                return new BadgeBinding(linearLayout, zRoundedImageView, zTextView, linearLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /** Variant 0: the badge container (the root), which carries the badge background. */
    @NonNull
    public View getGuideline() {
        return this.badge;
    }

    /** Variant 0: the badge image. */
    @NonNull
    public ZRoundedImageView getBadgeImage() {
        return (ZRoundedImageView) this.shimmer;
    }

    /** Variant 0: the badge text. */
    @NonNull
    public ZTextView getBadgeText() {
        return (ZTextView) this.split;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Only variant 0 holds a LinearLayout root; 1 and every other value take the
        // ConstraintLayout cast.
        switch (this.variant) {
            case 0:
                return (LinearLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    /**
     * Variant 0 constructor, used by bind; the root and badge arguments may be the same view.
     */
    public BadgeBinding(@NonNull LinearLayout linearLayout, @NonNull ZRoundedImageView zRoundedImageView, @NonNull ZTextView zTextView, @NonNull LinearLayout linearLayout2) {
        this.variant = 0;
        this.rootView = linearLayout;
        this.shimmer = zRoundedImageView;
        this.split = zTextView;
        this.badge = linearLayout2;
    }
}
