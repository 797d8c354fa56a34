/*
 * Abstract binding base for an overlay layout with a FrameLayout and a toro video Container. It
 * holds a RecyclerOverlayCallbacks model, which a concrete subclass sets through setViewModel and
 * uses to feed those views.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.simpleRvActivity.RecyclerOverlayCallbacks;
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container;

public abstract class OverlayContainerBinding extends ViewDataBinding {
    public final FrameLayout overlayFrame;
    public final Container toroContainer;
    public RecyclerOverlayCallbacks mViewModel;

    public OverlayContainerBinding(Object _bindingComponent, View _root, FrameLayout overlayFrame, Container toroContainer) {
        // One local field slot, which is the slot 0 that a subclass uses to register the view
        // model for property changes.
        super(_bindingComponent, _root, 1);
        this.overlayFrame = overlayFrame;
        this.toroContainer = toroContainer;
    }

    public abstract void setViewModel(RecyclerOverlayCallbacks viewModel);
}
