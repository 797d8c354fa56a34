/*
 * Holder that only wraps a view, for rows needing no binding or listeners.
 */
package com.library.zomato.ordering.order.address.ui.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BareViewHolder extends RecyclerView.ViewHolder {

    public BareViewHolder(View view) {
        super(view);
    }
}
