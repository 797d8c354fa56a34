/*
 * Holds a list row whose only bound widget is a call button, looked up once when the row view is
 * created so binding code can reuse it.
 */
package com.library.zomato.ordering.order.ordersummary.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;

public final class CallRestaurantViewHolder extends RecyclerView.ViewHolder {
    public ZButton callRestaurantButton;

    public CallRestaurantViewHolder(View view) {
        super(view);
        this.callRestaurantButton = (ZButton) view.findViewById(R.id.text_button_call_restaurant);
    }
}
