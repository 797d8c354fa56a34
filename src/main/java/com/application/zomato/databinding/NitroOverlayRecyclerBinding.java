/*
 * Abstract base binding holding a NitroOverlay and a RecyclerView, plus an OverlayViewModel field
 * for subclasses to fill; super receives 1 as its observed local field count, and layoutIndex is
 * fixed at 0 in a static block.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.tabbed.ui.viewmodel.OverlayViewModel;
import com.zomato.ui.android.overlay.NitroOverlay;

public abstract class NitroOverlayRecyclerBinding extends ViewDataBinding {
    public static final int layoutIndex;

    public final NitroOverlay overlay;
    public final RecyclerView recyclerView;
    public OverlayViewModel viewModel;

    static {
        layoutIndex = 0;
    }

    public NitroOverlayRecyclerBinding(Object obj, View view, NitroOverlay nitroOverlay, RecyclerView recyclerView) {
        super(obj, view, 1);
        this.overlay = nitroOverlay;
        this.recyclerView = recyclerView;
    }
}
