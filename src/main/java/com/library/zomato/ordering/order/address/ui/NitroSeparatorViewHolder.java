/*
 * Holds a NitroZSeparator as the item view for AddressAdapter's separator rows (view type 4),
 * which bind no data.
 */
package com.library.zomato.ordering.order.address.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

public final class NitroSeparatorViewHolder extends RecyclerView.ViewHolder {
    public NitroSeparatorViewHolder(NitroZSeparator nitroZSeparator) {
        super(nitroZSeparator);
    }
}
