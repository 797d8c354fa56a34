package com.library.zomato.ordering.order.address.ui.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.gold.newgold.cart.views.ViewClickDispatcher;
import com.application.zomato.genericHeaderFragmentComponents.ActionClickListener;
import com.library.zomato.ordering.menucart.views.MenuCartClickDispatcher;
import com.library.zomato.ordering.order.address.ui.AddressAdapter.AddressAdapterCallback;
import com.library.zomato.ordering.order.address.ui.items.UserAddressItem;
import com.zomato.ui.android.nitro.tablecell.ZListItem;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

public final class UserAddressViewHolder extends RecyclerView.ViewHolder {

    public ZListItem addressListItem;
    public ZIconFontTextView shareButton;
    public LinearLayout rightContainer;
    public UserAddressItem addressItem = null;

    /**
     * Finds the row's views and attaches three click listeners that report to the adapter
     * callback. The layout must contain all three ids, or the casts and calls below fail.
     */
    public UserAddressViewHolder(View view, final AddressAdapterCallback clickCallback) {
        super(view);
        addressListItem = (ZListItem) view.findViewById(R.id.zli_user_address);
        shareButton = (ZIconFontTextView) view.findViewById(R.id.btn_share);
        rightContainer = (LinearLayout) view.findViewById(R.id.right_container);
        // Each listener is stored on itemData, and refreshView follows every change so the list
        // item is refreshed from that data. Keep a listener and its refresh together when
        // reordering.
        addressListItem.listItemData.setProceedOnClickListener(new ViewClickDispatcher(this, 29, clickCallback));
        addressListItem.refreshView();
        addressListItem.listItemData.setShareBtnClickListener(new MenuCartClickDispatcher(this, 3, clickCallback));
        addressListItem.refreshView();
        addressListItem.listItemData.setBottomButtonClickListener(new ActionClickListener(this, 24, clickCallback));
        addressListItem.refreshView();
    }
}
