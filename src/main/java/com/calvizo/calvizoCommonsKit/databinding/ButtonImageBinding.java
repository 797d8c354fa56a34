/*
 * Holds the views of one ConstraintLayout-rooted layout: a button, a title, a rounded image and
 * two LinearLayouts. getRoot returns the root.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ButtonImageBinding implements ViewBinding {
    public final ZButton button;
    public final LinearLayout container;
    public final LinearLayout footer;
    public final ZRoundedImageView imageView;
    public final ConstraintLayout rootView;
    public final ZTextView titleText;

    /**
     * Arguments do not follow field order. The first LinearLayout is container, the text comes
     * before the image, and the last LinearLayout is footer.
     */
    public ButtonImageBinding(ConstraintLayout constraintLayout, ZButton zButton, LinearLayout linearLayout, ZTextView zTextView, ZRoundedImageView zRoundedImageView, LinearLayout linearLayout2) {
        this.rootView = constraintLayout;
        this.button = zButton;
        this.container = linearLayout;
        this.titleText = zTextView;
        this.imageView = zRoundedImageView;
        this.footer = linearLayout2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
