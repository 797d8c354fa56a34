/*
 * Binds a ConstraintLayout root holding an inner container and two text views for a title and a
 * subtitle; getRoot returns the outer layout.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ZTextView subtitleText;
    @NonNull
    public final ZTextView titleText;

    /**
     * Both ConstraintLayouts and both ZTextViews share types, so the root must come before the
     * container and the title before the subtitle.
     */
    public TwoTextBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ZTextView zTextView, @NonNull ZTextView zTextView2) {
        this.rootView = constraintLayout;
        this.container = constraintLayout2;
        this.titleText = zTextView;
        this.subtitleText = zTextView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
