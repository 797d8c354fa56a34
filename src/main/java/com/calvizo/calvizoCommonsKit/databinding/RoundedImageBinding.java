/*
 * Holds a ConstraintLayout root and the single rounded image inside it; getRoot returns the root.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

public final class RoundedImageBinding implements ViewBinding {
    public final ZRoundedImageView imageView;
    public final ConstraintLayout rootView;

    public RoundedImageBinding(ConstraintLayout constraintLayout, ZRoundedImageView zRoundedImageView) {
        this.rootView = constraintLayout;
        this.imageView = zRoundedImageView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
