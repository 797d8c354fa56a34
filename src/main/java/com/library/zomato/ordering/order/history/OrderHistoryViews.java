/*
 * Finds the list and its empty-state container in a root view, choosing between two layouts' view
 * ids by type. It wraps the container in EmptyStateViews.
 */
package com.library.zomato.ordering.order.history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.android.emptyStates.EmptyStateViews;

/**
 * Holds the recycler view and the empty state views of the order history screen.
 */
public final class OrderHistoryViews {

    public RecyclerView recyclerView;

    public EmptyStateViews emptyStatesView;

    public OrderHistoryViews(View view, int type) {
        // Only type 1 reads the photo_recylerview and overlay_viewholder ids; any other value, for
        // example 0 or 2, reads the history layout's ids.
        if (type == 1) {
            recyclerView = (RecyclerView) view.findViewById(R.id.photo_recylerview);
            emptyStatesView = new EmptyStateViews(view.findViewById(R.id.overlay_viewholder));
        } else {
            recyclerView = (RecyclerView) view.findViewById(R.id.history_recycler_view);
            emptyStatesView = new EmptyStateViews(view.findViewById(R.id.history_no_data_container));
        }
    }
}
