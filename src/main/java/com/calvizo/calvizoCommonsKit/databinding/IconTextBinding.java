/*
 * Holds views for two layouts that share fields, told apart by variant. Variant 0 pairs a
 * ConstraintLayout action view with an icon-font view. Variant 1 uses a button as the action view
 * and a plain text view as iconText. Both roots are ConstraintLayouts, and getRoot returns
 * rootView for every variant.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class IconTextBinding implements ViewBinding {
    /**
     * Typed as View so it can hold variant 0's ConstraintLayout or variant 1's button.
     */
    public final View actionView;
    /**
     * Holds a ZIconFontTextView in variant 0 and a ZTextView in variant 1.
     */
    public final androidx.appcompat.widget.AppCompatTextView iconText;
    public final ConstraintLayout rootView;
    public final ZTextView subtitleText;
    public final ZTextView titleText;
    public final int variant;

    public IconTextBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ZIconFontTextView zIconFontTextView, ZTextView zTextView, ZTextView zTextView2) {
        this.variant = 0;
        this.rootView = constraintLayout;
        this.actionView = constraintLayout2;
        this.iconText = zIconFontTextView;
        this.titleText = zTextView;
        this.subtitleText = zTextView2;
    }

    /**
     * Arguments run root, title, button, subtitle, then the text view stored as iconText.
     */
    public IconTextBinding(ConstraintLayout constraintLayout, ZTextView zTextView, ZButton zButton, ZTextView zTextView2, ZTextView zTextView3) {
        this.variant = 1;
        this.rootView = constraintLayout;
        this.titleText = zTextView;
        this.actionView = zButton;
        this.subtitleText = zTextView2;
        this.iconText = zTextView3;
    }

    @Override
    public final View getRoot() {
        int i = this.variant;
        if (i == 0) {
            switch (i) {
                case 0:
                default:
                    return this.rootView;
                case 1:
                    return this.rootView;
            }
        } else {
            switch (i) {
                case 0:
                default:
                    return this.rootView;
                case 1:
                    return this.rootView;
            }
        }
    }
}
