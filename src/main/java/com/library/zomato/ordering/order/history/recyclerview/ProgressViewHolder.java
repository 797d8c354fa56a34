package com.library.zomato.ordering.order.history.recyclerview;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for the progress item of the order history list.
 */
public final class ProgressViewHolder extends RecyclerView.ViewHolder {

    /**
     * Instantiate a new ProgressViewHolder
     * @param layout inflated layout for the viewHolder
     */
    public ProgressViewHolder(LinearLayout layout) {
        // The adapter builds this container in code for view type 3.
        super(layout);
    }
}
