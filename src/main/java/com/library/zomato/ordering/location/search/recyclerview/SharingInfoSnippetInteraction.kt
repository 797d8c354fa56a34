/*
 * Handles the sharing info snippet's events in the location search list. Impressions and top-right
 * dismiss taps are counted in shared preferences and reported to the adapter's listener. A dismiss
 * also removes the row from the adapter. Clicks, cross button taps and deep links are ignored.
 */
package com.library.zomato.ordering.location.search.recyclerview

import com.library.zomato.ordering.location.search.recyclerview.data.ImageTextSnippetDataType33ItemData
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetType33Interaction

class SharingInfoSnippetInteraction(
    val adapter: LocationSearchAdapter,
    val holder: BindingViewHolder<ImageTextSnippetDataType33ItemData, SharingInfoSnippetBinder>
) : ImageTextSnippetType33Interaction {
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        // No-op
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        // No-op
    }

    override fun fireDeeplink(deeplink: String?) {
        // No-op
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        // The count is read, incremented by one and written back; with no stored value it starts
        // from 0, so the first impression stores 1.
        val count = SharedPrefs.getInt("address_sharing_info_impression_count", 0) + 1
        SharedPrefs.putInt(count, "address_sharing_info_impression_count")
        adapter.listener?.onSharingInfoShown()
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        if (data.topRightIcon?.clickAction?.actionType == "dismiss") {
            // A negative adapterPosition means the holder has no position, and then no row is
            // removed, although the listener call and the count below still run.
            val pos = holder.adapterPosition.takeIf { it >= 0 }
            pos?.let {
                adapter.items.removeAt(it)
                adapter.notifyItemRemoved(it)
            }
            adapter.listener?.onSharingInfoDismissed()
            val count = SharedPrefs.getInt("address_sharing_info_user_dismiss_count", 0) + 1
            SharedPrefs.putInt(count, "address_sharing_info_user_dismiss_count")
        }
    }
}
