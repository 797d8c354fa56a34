package com.library.zomato.ordering.order.menucustomization.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a group header (item_header_layout); the nitro section header binds its title and
 * subtitle.
 */
public final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
    public final com.zomato.ui.android.nitro.header.mvvm.viewholder.SectionHeaderViewHolder headerView;

    public SectionHeaderViewHolder(View itemView) {
        super(itemView);
        headerView = new com.zomato.ui.android.nitro.header.mvvm.viewholder.SectionHeaderViewHolder(itemView);
    }
}
