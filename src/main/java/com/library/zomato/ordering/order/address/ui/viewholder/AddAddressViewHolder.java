/*
 * Holds the add-an-address row: a tap on its button opens the add-address flow. The callback must
 * be a UserAddressesActivity, because it is cast when the button is tapped.
 */
package com.library.zomato.ordering.order.address.ui.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.library.zomato.ordering.order.address.ui.AddressAdapter.AddressAdapterCallback;
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity;

public final class AddAddressViewHolder extends RecyclerView.ViewHolder {

    public static final int ADD_ADDRESS_TYPE;

    static {
        ADD_ADDRESS_TYPE = 0;
    }

    public AddAddressViewHolder(View view, final AddressAdapterCallback clickCallback) {
        super(view);
        view.findViewById(R.id.zav_add_an_address).setOnClickListener(v -> ((UserAddressesActivity) clickCallback).openAddAddress());
    }
}
