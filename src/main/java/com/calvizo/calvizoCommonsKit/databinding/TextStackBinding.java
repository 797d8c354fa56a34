/*
 * Holds the views of a ConstraintLayout-rooted layout: a LinearLayout container, four text views,
 * an icon image and a LinearLayout footer. getRoot returns the root.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

public final class TextStackBinding implements ViewBinding {
    public final LinearLayout container;
    public final ZTextView detailText;
    public final ImageView iconView;
    public final LinearLayout footer;
    public final ConstraintLayout rootView;
    public final ZTextView subtitleText;
    public final ZTextView titleText;
    public final ZTextView priceText;

    /**
     * The four text views arrive as title, subtitle, price, detail, and since they share a type
     * only position tells them apart. Of the two LinearLayouts, container is the second argument
     * and footer the last.
     */
    public TextStackBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, ZTextView zTextView, ZTextView zTextView2, ZTextView priceText, ZTextView detailText, ImageView imageView, LinearLayout linearLayout2) {
        this.rootView = constraintLayout;
        this.container = linearLayout;
        this.titleText = zTextView;
        this.subtitleText = zTextView2;
        this.priceText = priceText;
        this.detailText = detailText;
        this.iconView = imageView;
        this.footer = linearLayout2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
