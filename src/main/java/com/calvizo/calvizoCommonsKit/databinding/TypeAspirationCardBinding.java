/*
 * Carries the aspiration card's views as typed, final fields: image and ETA row, name and variant,
 * two free text lines, offer and out-of-stock tags, a nested badge binding and a BStepper. The
 * caller finds each view and passes it in. The constructor stores every reference as given without
 * checks.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.BStepper;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Views of the aspiration card layout; TypeAspirationCardView looks them up and builds this by
 * hand.
 */
public final class TypeAspirationCardBinding implements ViewBinding {

    /**
     * Public as well as returned by getRoot, so callers can reach the root either way.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ZTextView eta;

    @NonNull
    public final Group etaGroup;

    @NonNull
    public final ZRoundedImageView image;

    @NonNull
    public final ImageView imageEta;

    /**
     * A nested binding for the included badge, so its views are reached through its own fields
     * rather than directly from this card.
     */
    @NonNull
    public final BadgeBinding includePrimaryBadge;

    @NonNull
    public final BStepper stepper;

    @NonNull
    public final ZTextView name;

    @NonNull
    public final ZTextView offerTag;

    @NonNull
    public final ZTextView outOfStockTag;

    @NonNull
    public final ZTextView text1;

    @NonNull
    public final ZTextView text2;

    @NonNull
    public final ZTextView variant;

    /**
     * Seven ZTextView parameters appear in this list, so a mix-up between any two of them compiles
     * and binds the wrong text view.
     */
    public TypeAspirationCardBinding(@NonNull ConstraintLayout rootView, @NonNull ZTextView eta, @NonNull Group etaGroup,
            @NonNull ZRoundedImageView image, @NonNull ImageView imageEta, @NonNull BadgeBinding includePrimaryBadge,
            @NonNull BStepper stepper, @NonNull ZTextView name, @NonNull ZTextView offerTag,
            @NonNull ZTextView outOfStockTag, @NonNull ZTextView text1, @NonNull ZTextView text2,
            @NonNull ZTextView variant) {
        this.rootView = rootView;
        this.eta = eta;
        this.etaGroup = etaGroup;
        this.image = image;
        this.imageEta = imageEta;
        this.includePrimaryBadge = includePrimaryBadge;
        this.stepper = stepper;
        this.name = name;
        this.offerTag = offerTag;
        this.outOfStockTag = outOfStockTag;
        this.text1 = text1;
        this.text2 = text2;
        this.variant = variant;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
