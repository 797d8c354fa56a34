/*
 * Holds the views of one of two row layouts behind one set of field names. Variant 0 stores a
 * LinearLayout root with two ZButtons, an ImageView and two texts. Variant 1 stores a plain View
 * root with a FrameLayout, a ZRoundedImageView and three texts. As a result, the same field holds
 * different view types depending on which constructor ran.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class ButtonRowBinding implements ViewBinding {

    // Which layout this binding wraps; decides the root view's type
    public final int variant;

    @NonNull
    public final View rootView;

    /**
     * Typed View because variant 1 places a FrameLayout here rather than a button; check variant
     * before casting.
     */
    @NonNull
    public final View primaryButton;

    @NonNull
    public final View secondaryButton;

    @NonNull
    public final ZTextView titleText;

    @NonNull
    public final ZTextView subtitleText;

    /**
     * An ImageView in variant 0, the third ZTextView in variant 1.
     */
    @NonNull
    public final View iconView;

    public ButtonRowBinding(@NonNull LinearLayout linearLayout, @NonNull ZButton zButton, @NonNull ZButton zButton2, @NonNull ImageView imageView, @NonNull ZTextView zTextView, @NonNull ZTextView zTextView2) {
        this.variant = 0;
        this.rootView = linearLayout;
        this.primaryButton = zButton;
        this.secondaryButton = zButton2;
        this.iconView = imageView;
        this.titleText = zTextView;
        this.subtitleText = zTextView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Both branches return the same object; the variant-0 cast cannot fail, since that
        // constructor only accepts a LinearLayout root.
        switch (this.variant) {
            case 0:
                return (LinearLayout) this.rootView;
            default:
                return this.rootView;
        }
    }

    /**
     * Variant 1 constructor: the third text goes to iconView, and the rounded image to
     * secondaryButton.
     */
    public ButtonRowBinding(@NonNull View view, @NonNull FrameLayout frameLayout, @NonNull ZRoundedImageView zRoundedImageView, @NonNull ZTextView zTextView, @NonNull ZTextView zTextView2, @NonNull ZTextView zTextView3) {
        this.variant = 1;
        this.rootView = view;
        this.primaryButton = frameLayout;
        this.secondaryButton = zRoundedImageView;
        this.titleText = zTextView;
        this.subtitleText = zTextView2;
        this.iconView = zTextView3;
    }
}
