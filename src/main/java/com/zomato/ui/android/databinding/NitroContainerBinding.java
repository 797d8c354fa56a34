/*
 * Declares the binding base for a layout with a RelativeLayout root, a FrameLayout and an
 * ImageView, holding a NitroItemData view model that concrete subclasses bind through
 * setViewModel.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.photo.NitroItemData;

public abstract class NitroContainerBinding extends ViewDataBinding {
    public static final int INITIAL_STATE;

    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView image;

    static {
        INITIAL_STATE = 0;
    }

    public NitroContainerBinding(Object _bindingComponent, View _root,
                                 RelativeLayout root, FrameLayout frame, ImageView image) {
        // The 1 reserves one observable local field for change tracking.
        super(_bindingComponent, _root, 1);
        this.root = root;
        this.frame = frame;
        this.image = image;

    }

    @Nullable
    public NitroItemData viewModel;


    public abstract void setViewModel(@Nullable NitroItemData ViewModel);
}
