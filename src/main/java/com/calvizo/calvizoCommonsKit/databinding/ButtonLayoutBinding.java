package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZButton;

/**
 * A button row of the crystal type-2 snippet. Row 1 holds a spacer and a single button; row 2 (the
 * multi-button row) is held by its root only, its buttons being looked up by id.
 */
public final class ButtonLayoutBinding implements ViewBinding {
    /** 1 for the single-button row, 2 for the multi-button row. */
    public final int variant;

    @NonNull
    public final LinearLayout rootView;

    @Nullable
    public final ZButton onlyButton;

    @Nullable
    public final Space spaceView;

    public ButtonLayoutBinding(@NonNull LinearLayout rootView, @NonNull ZButton onlyButton, @NonNull Space spaceView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.onlyButton = onlyButton;
        this.spaceView = spaceView;
    }

    public ButtonLayoutBinding(@NonNull LinearLayout rootView) {
        this.variant = 2;
        this.rootView = rootView;
        this.onlyButton = null;
        this.spaceView = null;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
