package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

public final class TwoTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ZTextView subtitle;

    @NonNull
    public final ZTextView title;

    /**
     * Arguments go root, title, subtitle. Swapping the two text views still compiles but binds
     * each text to the wrong view.
     */
    public TwoTextBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ZTextView zTextView, @NonNull ZTextView zTextView2) {
        this.rootView = constraintLayout;
        this.title = zTextView;
        this.subtitle = zTextView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
