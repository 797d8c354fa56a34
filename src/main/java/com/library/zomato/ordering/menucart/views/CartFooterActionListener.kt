/*
 * Maps the personal-details section's callbacks onto cart view model calls, and each one is
 * skipped while the fragment's view model is null.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPersonalDetailsViewHolder.CartPersonalDetailsClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartFooterActionListener(private val fragment: BaseCartFragment) : CartPersonalDetailsClickListener {

    /**
     * Ordering for someone else goes to the view model's change-phone handler.
     */
    override fun onOrderForSomeoneElse() {
        fragment.viewModel?.onChangePhoneClicked()
    }

    /**
     * Verifying the primary number goes to onPhoneNoChangeClicked, not onChangePhoneClicked.
     */
    override fun onVerifyPrimaryNumber() {
        fragment.viewModel?.onPhoneNoChangeClicked()
    }

    override fun onActionItemClicked(actionItemData: ActionItemData?) {
        fragment.viewModel?.handleActionItem(actionItemData)
    }
}
