/*
 * RecyclerView holder whose item view is a NitroOverlay built in the constructor. setData passes
 * NitroOverlayData items to the overlay's setItem and ignores any other object.
 */
package com.zomato.ui.android.overlay;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.android.zcommons.overlay.NitroOverlayData;
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder;

public final class NitroOverlayHolder extends BindingViewHolder {
    public NitroOverlay overlayView;

    public NitroOverlayHolder(Context context) {
        // The one-argument form uses size type 3.
        this(context, 3);
    }

    @Override // com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
    public final void setData(Object obj) {
        NitroOverlay nitroOverlay;
        // Null, non-overlay data or a null overlay view leaves the row unchanged.
        if (obj != null && (obj instanceof NitroOverlayData) && (nitroOverlay = this.overlayView) != null) {
            nitroOverlay.setItem((NitroOverlayData) obj);
        }
    }

    public NitroOverlayHolder(Context context, int sizeType) {
        super(new NitroOverlay(context, sizeType), null);
        // itemView is the NitroOverlay just passed to super, so this cast cannot fail.
        this.overlayView = (NitroOverlay) this.itemView;
        // Full list width, height sized to the content.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        this.overlayView.setLayoutParams(layoutParams);
    }
}
