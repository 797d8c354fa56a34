/*
 * Full location-row listener for the cart. Checkbox taps, location taps and action clicks go to
 * the view model. Animation state is kept in the view model's featureFlags map, and errors go to
 * the crash reporter. A bottom checkbox tap first updates the checkbox state, then runs the
 * checkbox's own click action, then logs the click.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartLocationViewHolder
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

class CartLocationSelectionListener(private val fragment: BaseCartFragment) : CartLocationViewHolder.CartLocationListener {

    override fun onBottomCheckBoxClick(data: ImageTextCheckBox3Data?) {
        // A null data still reaches onCheckBoxChanged. The click action and the tracking call are
        // skipped only where their own null checks fail.
        fragment.viewModel?.onCheckBoxChanged(data, true)
        data?.checkBoxData?.clickActionData?.run {
            fragment.viewModel?.handleActionItem(this, null)
        }
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(data)

    }

    override fun onActionClick(data: ActionItemData?) {
        data?.let { fragment.viewModel?.handleActionItem(it, null) }
                ?: fragment.viewModel?.onChangeLocationClicked()

    }

    override fun onSecondaryActionClick(data: ActionItemData?) {
        // Unlike onActionClick, a null action is passed straight on with no change-location
        // fallback.
        fragment.viewModel?.handleActionItem(data, null)
    }

    override fun onCheckBoxAnimated(s: String?) {
        fragment.viewModel?.run {
            s?.run { featureFlags[this] = false }
        }
    }

    override fun hasAnimationPlayed(checkBoxId: String?): Boolean {
        // Reports whether the view model sees the item as visible. Without a view model it reports
        // false.
        return fragment.viewModel?.isItemVisible(checkBoxId) ?: false
    }

    override fun onCartLocationClick(data: CartLocationData?) {
       fragment.viewModel?.onCheckBoxChanged(data, true)
    }

    override fun onError(e: Exception?) {
        e?.let { CrashReporter.logException(it) }
    }
}
