/*
 * Lists order items in the platform's single-text row layout. The parent adapter does the row
 * inflation and reuse, and this class only replaces the row text.
 */
package com.library.zomato.ordering.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.library.zomato.ordering.data.OrderItem;

import java.util.ArrayList;

/**
 * Lists the items of an order in a dialog, one row per item: "quantity x name".
 */
public class DetailedOrderItemAdapter extends ArrayAdapter<OrderItem> {

    public DetailedOrderItemAdapter(Context context, ArrayList<OrderItem> items) {
        super(context, android.R.layout.simple_list_item_1, android.R.id.text1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        OrderItem item = getItem(position);
        TextView text = view.findViewById(android.R.id.text1);
        if (item != null && text != null) {
            // Replaces the text the parent wrote. Quantity 2 and name "Dal" give "2 x Dal". A null
            // item or a missing text view keeps the parent's default text.
            text.setText(item.getQuantity() + " x " + item.getItem_name());
        }
        return view;
    }
}
