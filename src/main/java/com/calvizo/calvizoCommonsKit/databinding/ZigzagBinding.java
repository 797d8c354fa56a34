/*
 * Holds two ZigzagView instances, a root and a child stored as rightZigzag; getRoot returns the
 * root.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calvizo.calvizoCommonsKit.ui.customviews.zigzagview.ZigzagView;

public final class ZigzagBinding implements ViewBinding {

    @NonNull
    public final ZigzagView rootView;

    @NonNull
    public final ZigzagView rightZigzag;

    /**
     * Both arguments share a type, so swapping them still compiles; the first becomes the root.
     */
    public ZigzagBinding(@NonNull ZigzagView zigzagView, @NonNull ZigzagView zigzagView2) {
        this.rootView = zigzagView;
        this.rightZigzag = zigzagView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
