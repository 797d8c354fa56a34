/*
 * Holds the fourteen views of a card layout, taken once in the constructor so callers reach them
 * by field instead of by ID lookups. The root is a ConstraintLayout that getRoot returns
 * unchanged. The rest are two other ConstraintLayouts, two LinearLayouts, two ZButtons, two ZTags,
 * three ZTextViews, an icon-font view and a rounded image.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class OrderCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout cardContainer;

    @NonNull
    public final ZTag filledTagText;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final ZButton footerTooltip;

    @NonNull
    public final LinearLayout linear;

    @NonNull
    public final ZButton primaryButton;

    @NonNull
    public final ZIconFontTextView priceToggleButton;

    @NonNull
    public final ZTextView priceToggleTextView;

    @NonNull
    public final ZRoundedImageView rightIcon;

    /**
     * The first constructor argument; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ZTextView subtitle;

    @NonNull
    public final ZTextView title;

    /**
     * The second ConstraintLayout argument, separate from rootView (the first) and cardContainer
     * (the last ConstraintLayout).
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ZTag tag;

    /**
     * Arguments do not follow field order. The first ZButton becomes footerTooltip and the second
     * primaryButton. The ZTextViews fill priceToggleTextView, subtitle and title in that order,
     * and the ZTags fill tag, then filledTagText. Several arguments share a type, so a swap at a
     * call site still compiles and silently crosses fields.
     */
    public OrderCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull ZButton zButton, @NonNull LinearLayout linearLayout2, @NonNull ConstraintLayout constraintLayout2, @NonNull ZIconFontTextView zIconFontTextView, @NonNull ZRoundedImageView zRoundedImageView, @NonNull ZButton zButton2, @NonNull ZTextView zTextView, @NonNull ZTag zTag, @NonNull ZTextView zTextView2, @NonNull ZTextView zTextView3, @NonNull ConstraintLayout constraintLayout3, @NonNull ZTag zTag2) {
        this.rootView = constraintLayout;
        this.linear = linearLayout;
        this.footerTooltip = zButton;
        this.footerContainer = linearLayout2;
        this.content = constraintLayout2;
        this.priceToggleButton = zIconFontTextView;
        this.rightIcon = zRoundedImageView;
        this.primaryButton = zButton2;
        this.priceToggleTextView = zTextView;
        this.tag = zTag;
        this.subtitle = zTextView2;
        this.title = zTextView3;
        this.cardContainer = constraintLayout3;
        this.filledTagText = zTag2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
