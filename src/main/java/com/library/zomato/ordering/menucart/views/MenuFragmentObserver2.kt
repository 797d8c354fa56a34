/*
 * Routes LiveData emissions into MenuFragment actions, and one instance serves one stream, chosen
 * by type. Depending on type it refreshes the gold or submit section, turns an offer snackbar
 * action into a gold action with a formatted discount, forwards a string event, sets the toolbar
 * subtitle, or triggers a snippet update. Type 0 and type 2 ignore the emitted value, and the
 * other types cast it to the type they expect.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import androidx.lifecycle.Observer
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.helpers.GoldActionHandler
import com.library.zomato.ordering.menucart.gold.helpers.OfferCalculator
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.models.NotifyWhenResOpenData
import com.zomato.commons.events.EventMessage
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import kotlin.Pair

class MenuFragmentObserver2(val fragment: MenuFragment, val type: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(type){
            0 -> fragment.communicator.refreshGoldOrSubmitSection()
            1 -> {
                // The value must be a Pair, and its second element must be a non-null
                // OfferSnackBarData, because that cast below has no null check.
                val pair = t as Pair<*, *>
                val first = pair.first as ActionItemData?
                val offerData: BaseOfferData? = (pair.second as OfferSnackBarData).offerData
                val sharedModel = fragment.menuViewModel?.getSharedModel()
                // If the shared model, the action or the offer is missing, the emission is dropped
                // and no action runs.
                if (sharedModel != null && first != null && offerData != null) {
                    val context: Context? = fragment.context
                    val viewModel = fragment.menuViewModel
                    val resId = sharedModel.resId
                    val isLoggedIn = OrderSDK.getInstance().isLoggedIn()
                    val actionItemData = pair.first as ActionItemData?
                    val discount = OfferCalculator.calculateOfferDiscount(sharedModel.selectedItems, offerData)
                    val currency = fragment.menuViewModel?.getSharedModel()?.currency ?: ""
                    val formattedDiscount = MenuCartUIHelper.formatPrice(discount, currency, false, true)
                    val goldActionData = GoldActionData(actionItemData, 8, formattedDiscount)
                    GoldActionHandler.handleAction(
                        context,
                        viewModel,
                        GoldActionWithTrackingData(resId, isLoggedIn, goldActionData)
                    )
                }
            }
            2 -> MenuFragment.handleStringEvent(fragment)
            // t must be a non-null TextData here.
            3 -> fragment.communicator.setToolbarSubtitle(t as TextData)
            else -> {
                // A value that is not an EventMessage throws, while a message whose data is not
                // NotifyWhenResOpenData is ignored.
                val data = (t as EventMessage).data as? NotifyWhenResOpenData
                if (data != null) {
                    fragment.rvInteraction?.triggerSnippetUpdateAction(data.action, data.oldSnippetId)
                }
            }
        }
    }
}
