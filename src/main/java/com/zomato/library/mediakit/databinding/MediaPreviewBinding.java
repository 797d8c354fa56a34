/*
 * Abstract binding for the media preview screen. It exposes the action button, overlay and
 * recycler view, and holds the MediaPreviewViewModel that the concrete subclass receives through
 * setViewModel.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.library.mediakit.photos.photos.viewmodel.MediaPreviewViewModel;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZUKButton;

public abstract class MediaPreviewBinding extends ViewDataBinding {

    public MediaPreviewViewModel mViewModel;
    public final ZUKButton actionButton;
    public final NitroOverlay overlay;
    public final RecyclerView recyclerView;

    public MediaPreviewBinding(Object _bindingComponent, View _root, ZUKButton actionButton, NitroOverlay overlay, RecyclerView recyclerView) {
        // Reserves two observable slots; MediaPreviewBindingImpl uses slot 0 for the overlay
        // LiveData and slot 1 for the view model.
        super(_bindingComponent, _root, 2);
        this.actionButton = actionButton;
        this.overlay = overlay;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(MediaPreviewViewModel mediaPreviewViewModel);
}
