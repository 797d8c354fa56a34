/*
 * Holds views for two layouts that share fields, told apart by variant. Both have a
 * ConstraintLayout root, a rounded image and a title text. The two divider fields hold different
 * kinds of view depending on the constructor, and getRoot returns rootView whatever the variant.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ImageTextBinding implements ViewBinding {
    public final View dividerBottom;
    public final View dividerTop;
    public final ZRoundedImageView imageView;
    public final ConstraintLayout rootView;
    public final int variant;
    public final ZTextView titleText;
    /**
     * In variant 0, dividerBottom receives a second text view and dividerTop a plain view. So
     * getViewImage here returns that text view.
     */
    public ImageTextBinding(ConstraintLayout constraintLayout, ZRoundedImageView zRoundedImageView, ZTextView zTextView, ZTextView zTextView2, View view) {
        this.variant = 0;
        this.rootView = constraintLayout;
        this.imageView = zRoundedImageView;
        this.titleText = zTextView;
        this.dividerBottom = zTextView2;
        this.dividerTop = view;
    }

    /** Variant 1 (the category card): the image's circle background view, stored as dividerBottom. */
    public final View getViewImage() {
        return this.dividerBottom;
    }

    @Override
    public final View getRoot() {
        // Both branches return rootView for every value of variant.
        int i = this.variant;
        if (i != 0) {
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

    /**
     * In variant 1, the third argument goes to dividerTop and the fifth to dividerBottom.
     */
    public ImageTextBinding(ConstraintLayout constraintLayout, ZRoundedImageView zRoundedImageView, View view, ZTextView zTextView, View view2) {
        this.variant = 1;
        this.rootView = constraintLayout;
        this.imageView = zRoundedImageView;
        this.dividerTop = view;
        this.titleText = zTextView;
        this.dividerBottom = view2;
    }
}
