/*
 * Holds a list row that pairs a header, wrapped in its own view holder around the header_container
 * child, with a favorite toggle button, both resolved once at construction so binding code can use
 * them directly.
 */
package com.library.zomato.ordering.order.ordersummary.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.android.buttons.ZUKToggleButton;
import com.zomato.ui.android.nitro.header.mvvm.viewholder.HeaderViewHolder;

public final class HeaderFavoriteViewHolder extends RecyclerView.ViewHolder {
    public ZUKToggleButton favoriteToggle;
    public HeaderViewHolder headerContainer;

    public HeaderFavoriteViewHolder(View view) {
        super(view);
        this.headerContainer = new HeaderViewHolder(view.findViewById(R.id.header_container));
        this.favoriteToggle = (ZUKToggleButton) view.findViewById(R.id.toggle_button_favorite);
    }
}
