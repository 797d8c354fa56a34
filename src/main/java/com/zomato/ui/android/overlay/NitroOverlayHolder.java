package com.zomato.ui.android.overlay;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;

public final class NitroOverlayHolder extends BindingViewHolder {
    public NitroOverlay overlayView;

    public NitroOverlayHolder(Context context) {
        // Size type 3 is the default when none is given.
        this(context, 3);
    }

    @Override // com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
    public final void setData(Object obj) {
        NitroOverlay nitroOverlay;
        // Null items and anything that is not NitroOverlayData are ignored, leaving the overlay
        // unchanged.
        if (obj != null && (obj instanceof NitroOverlayData) && (nitroOverlay = this.overlayView) != null) {
            nitroOverlay.setItem((NitroOverlayData) obj);
        }
    }

    public NitroOverlayHolder(Context context, int sizeType) {
        // The overlay is the itemView itself, so the cast below always holds.
        super(new NitroOverlay(context, sizeType), null);
        this.overlayView = (NitroOverlay) this.itemView;
        // -1 is MATCH_PARENT and -2 WRAP_CONTENT: full list width, height sized to the content.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
        this.overlayView.setLayoutParams(layoutParams);
    }
}
