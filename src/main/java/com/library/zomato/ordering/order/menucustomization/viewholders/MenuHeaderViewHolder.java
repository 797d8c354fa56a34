package com.library.zomato.ordering.order.menucustomization.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Holder of the top row (menu_custom_header): the name of the item being customised.
 */
public final class MenuHeaderViewHolder extends RecyclerView.ViewHolder {
    public final ZTextView titleView;

    public MenuHeaderViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.menu_custom_header_title);
    }
}
