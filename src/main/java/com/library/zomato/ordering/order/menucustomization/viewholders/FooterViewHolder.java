package com.library.zomato.ordering.order.menucustomization.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of the empty spacer at the end of the customisation list; nothing is bound to it.
 */
public final class FooterViewHolder extends RecyclerView.ViewHolder {

    public FooterViewHolder(View itemView) {
        super(itemView);
    }
}
