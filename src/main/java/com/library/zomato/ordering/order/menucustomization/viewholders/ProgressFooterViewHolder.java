package com.library.zomato.ordering.order.menucustomization.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a list's loading footer (progress_footer); nothing is bound to it.
 */
public final class ProgressFooterViewHolder extends RecyclerView.ViewHolder {

    public ProgressFooterViewHolder(View itemView) {
        super(itemView);
    }
}
