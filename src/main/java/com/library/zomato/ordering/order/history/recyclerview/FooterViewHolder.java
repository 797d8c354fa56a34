package com.library.zomato.ordering.order.history.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for the footer progress item.
 */
public final class FooterViewHolder extends RecyclerView.ViewHolder {

    /**
     * Instantiate a new FooterViewHolder.
     *
     * @param rootView inflated footer view
     */
    public FooterViewHolder(View rootView) {
        // Created for view type 1 from progress_footer; the adapter binds nothing to it.
        super(rootView);
    }
}
