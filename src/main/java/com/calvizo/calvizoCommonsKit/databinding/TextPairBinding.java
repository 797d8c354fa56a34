/*
 * Holds a LinearLayout root, a start icon and two text views, all fixed at construction; getRoot
 * returns the root.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class TextPairBinding implements ViewBinding {

    @NonNull
    public final ZRoundedImageView imgStartIcon;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ZTextView textTitle;

    @NonNull
    public final ZTextView textTitle2;

    /**
     * The first ZTextView argument becomes textTitle and the second textTitle2; both share a type,
     * so swapping them at a call site still compiles.
     */
    public TextPairBinding(@NonNull LinearLayout linearLayout, @NonNull ZRoundedImageView zRoundedImageView, @NonNull ZTextView zTextView, @NonNull ZTextView zTextView2) {
        this.rootView = linearLayout;
        this.imgStartIcon = zRoundedImageView;
        this.textTitle = zTextView;
        this.textTitle2 = zTextView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
