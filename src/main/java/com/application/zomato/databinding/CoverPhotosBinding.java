/*
 * Declares the binding for a cover photos layout, with a frame, an overlay, a recycler view and a
 * button, plus a bindable CoverPhotosViewModel set through an abstract setter.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.user.cover.viewmodel.CoverPhotosViewModel;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButton;

public abstract class CoverPhotosBinding extends ViewDataBinding {

    @Bindable
    public CoverPhotosViewModel viewModel;
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final NitroOverlay overlay;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ZButton button;
    /**
     * Abstract, so this class itself never assigns viewModel.
     */
    public abstract void setViewModel(@Nullable CoverPhotosViewModel viewModel);

    public CoverPhotosBinding(Object _bindingComponent, View _root,
        FrameLayout frameLayout,
        NitroOverlay overlay,
        RecyclerView recyclerView,
        ZButton button) {
        // A local field count of 1 reserves one observable slot, through which a registered model
        // can report property changes to the binding.
        super(_bindingComponent, _root, 1);
        this.frameLayout = frameLayout;
        this.overlay = overlay;
        this.recyclerView = recyclerView;
        this.button = button;
    }
}
