/*
 * Handles action and back events for SaveAddressFragment, with the constructor's kind choosing
 * which. Kind 0 passes action items to the fragment. Any other kind, while the fragment is added,
 * hides the keyboard and asks the communicator to go back.
 */
package com.library.zomato.ordering.order.address.v2.views

import androidx.lifecycle.Observer
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData

class SaveAddressActionObserver(val fragment: SaveAddressFragment, val kind: Int) :
    Observer<Any?> {
    /**
     *
     * Handling: -
     * 0: Click action, except form field updates
     * else: Back click
     */
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val action = t as ActionItemData?
                if (action != null && action.actionType != "update_form_field") {
                    fragment.handleActionItem(action)
                }
            }
            else -> {
                if (fragment.isAdded) {
                    KeyboardPaddingHelper.hideKeyboard(fragment.activity)
                    fragment.communicator.onBackRequested()
                }
            }
        }
    }
}
