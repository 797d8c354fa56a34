/*
 * Keeps typed references to a FrameLayout root that holds a rounded image, a separator and a
 * touch-intercepting list, so screen code can reach each view directly; getRoot returns the frame
 * for attaching.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;

public final class ImageRecyclerBinding implements ViewBinding {
    @NonNull
    public final ZRoundedImageView imageView;
    @NonNull
    public final ZTouchInterceptRecyclerView recyclerView;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ZSeparator separator;

    /**
     * The order here is root, image, separator, list, which differs from the field order, so
     * callers must pass views in this sequence.
     */
    public ImageRecyclerBinding(@NonNull FrameLayout frameLayout, @NonNull ZRoundedImageView zRoundedImageView, @NonNull ZSeparator zSeparator, @NonNull ZTouchInterceptRecyclerView zTouchInterceptRecyclerView) {
        this.rootView = frameLayout;
        this.imageView = zRoundedImageView;
        this.separator = zSeparator;
        this.recyclerView = zTouchInterceptRecyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
