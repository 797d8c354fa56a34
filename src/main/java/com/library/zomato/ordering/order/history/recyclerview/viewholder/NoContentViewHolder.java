package com.library.zomato.ordering.order.history.recyclerview.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener;

/**
 * Holder of the order history empty state: the overlay itself is the item view.
 */
public class NoContentViewHolder extends RecyclerView.ViewHolder {

    public final NitroOverlay overlay;
    /** The refresh listener of the bound empty state, or null. */
    public RefreshClickListener listener;

    public NoContentViewHolder(NitroOverlay overlay) {
        super(overlay);
        this.overlay = overlay;
    }
}
