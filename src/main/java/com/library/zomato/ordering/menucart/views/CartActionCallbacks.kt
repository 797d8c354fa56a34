/*
 * Forwards clicks from the cart's on-time or free-delivery row to the owning BaseCartFragment.
 * Suffix actions go to the fragment's view model, and popup requests go to the fragment's
 * showDeliveryFeaturePopup.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.DELIVERY_FEATURE_SNIPPET_TYPE
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data

class CartActionCallbacks(
    private val fragment: BaseCartFragment
) : CartOnTimeOrFreeViewHolder.CartOnTimeOrFreeClickListener {
    override fun onSuffixActionClicked(actionItem: ActionItemData?) {
        // When the fragment has no view model, the action is dropped; the second argument is
        // always null.
        fragment.viewModel?.handleActionItem(actionItem, null)
    }

    override fun onDeliveryFeaturePopupRequested(
        isDark: Boolean, leftMargin: Double, text: String?,
        popupObject: PopupObject?, snippetType: DELIVERY_FEATURE_SNIPPET_TYPE?
    ) {
        // All five arguments are passed through unchanged and in the same order.
        fragment.showDeliveryFeaturePopup(isDark, leftMargin, text, popupObject, snippetType)
    }

    override fun onV2ImageTextSnippetType63Clicked(v2imageTextSnippetType63Data: V2ImageTextSnippetType63Data?) {

    }

}
