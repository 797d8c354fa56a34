/*
 * Groups a FrameLayout root, an inner FrameLayout container and two nested bindings,
 * ContentBinding and FramePairBinding. A caller can then reach the child layouts' views through
 * one object.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameCompositeBinding implements ViewBinding {

    @NonNull
    public final ContentBinding inner;

    @NonNull
    public final FramePairBinding pairRef;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    /**
     * Arguments are the root, then the container, then the two nested bindings; getRoot returns
     * only the first, and both FrameLayouts share a type, so swapping them still compiles.
     */
    public FrameCompositeBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull ContentBinding contentBinding, @NonNull FramePairBinding framePairBinding) {
        this.rootView = frameLayout;
        this.container = frameLayout2;
        this.inner = contentBinding;
        this.pairRef = framePairBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
