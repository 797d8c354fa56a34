/*
 * Receives events from the address-sharing info snippet in AddressAdapter and keeps two
 * SharedPrefs counters. Each impression adds one to the impression count. A top-right tap whose
 * click action type is "dismiss" removes the snippet's row from the adapter and adds one to the
 * dismiss count. Taps on the body or the cross button and deeplinks do nothing.
 */
package com.library.zomato.ordering.order.address.ui;

import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33;
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetType33Interaction;

import com.library.zomato.ordering.order.address.ui.viewholder.BareViewHolder;

public final class AddressInfoSnippetInteraction implements ImageTextSnippetType33Interaction {
    public final AddressAdapter adapter;
    /**
     * Used only to find the snippet's current position at dismiss time, because that position can
     * change after binding.
     */
    public final BareViewHolder addressViewHolder;

    @Override
    public final void onImageTextSnippetType33Clicked(ImageTextSnippetDataType33 imageTextSnippetDataType33) {
    }

    @Override
    public final void onImageTextSnippetType33CrossButtonClicked(ImageTextSnippetDataType33 imageTextSnippetDataType33) {
    }

    @Override
    public final void fireDeeplink(String deeplink) {
    }

    public AddressInfoSnippetInteraction(AddressAdapter addressAdapter, BareViewHolder bareViewHolder) {
        this.adapter = addressAdapter;
        this.addressViewHolder = bareViewHolder;
    }

    @Override
    public final void onImageTextSnippetType33Impression(ImageTextSnippetDataType33 imageTextSnippetDataType33) {
        // SharedPrefs.putInt takes the value first and the key second; the count starts at 0, so
        // the first impression stores 1.
        SharedPrefs.putInt(SharedPrefs.getInt("address_sharing_info_impression_count", 0) + 1, "address_sharing_info_impression_count");
    }

    @Override
    public final void onImageTextSnippetType33TopRightButtonClicked(ImageTextSnippetDataType33 imageTextSnippetDataType33) {
        // Each link in the chain is checked for null, so a snippet without a top-right icon, click
        // action or action type ignores the tap.
        if (imageTextSnippetDataType33.getTopRightIcon() != null && imageTextSnippetDataType33.getTopRightIcon().getClickAction() != null && imageTextSnippetDataType33.getTopRightIcon().getClickAction().getActionType() != null) {
            String actionType = imageTextSnippetDataType33.getTopRightIcon().getClickAction().getActionType();
            actionType.getClass();
            if (actionType.equals("dismiss")) {
                int position = this.addressViewHolder.getAdapterPosition();
                // A negative position from getAdapterPosition() skips the removal, but the dismiss is still counted
                // below.
                if (position >= 0) {
                    this.adapter.items.remove(position);
                    // The item is removed from the list before notifyItemRemoved(position) runs, so both see the
                    // same position.
                    this.adapter.notifyItemRemoved(position);
                }
                SharedPrefs.putInt(SharedPrefs.getInt("address_sharing_info_user_dismiss_count", 0) + 1, "address_sharing_info_user_dismiss_count");
            }
        }
    }
}
