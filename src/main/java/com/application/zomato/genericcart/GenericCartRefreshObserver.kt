/*
 * For kinds 0 to 2 this calls the owner as a function with the value; otherwise it handles an
 * EventMessage for GenericCartFragment. That path stops unless the fragment is added and its
 * activity exists and is neither finishing nor destroyed. A RefreshGenericCartAction payload
 * gathers its sub carts' selected ticket item data into the view model's "order" request parameter
 * and refreshes payment info. A RefreshGenericCartData payload goes to updateRefreshData.
 */
package com.application.zomato.genericcart

import androidx.lifecycle.Observer
import com.library.zomato.ordering.utils.RefreshGenericCartAction
import com.library.zomato.ordering.utils.RefreshGenericCartData
import com.zomato.commons.events.EventMessage

class GenericCartRefreshObserver(
    private val owner: Any,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (owner as (Any?) -> kotlin.Unit)(value)
            1 -> (owner as (Any?) -> kotlin.Unit)(value)
            2 -> (owner as (Any?) -> kotlin.Unit)(value)
            else -> {
                val self = owner as GenericCartFragment
                val message = value as EventMessage
                val fragment = self.takeIf { it.isAdded } ?: return
                (fragment.activity ?: return).takeIf { !it.isFinishing && !it.isDestroyed } ?: return
                val refreshGenericCartAction = message.data as? RefreshGenericCartAction
                if (refreshGenericCartAction != null) {
                    val model = self.viewModel
                    // Collect the selected ticket items of every sub cart for the request body
                    val list = ArrayList<Any>()
                    refreshGenericCartAction.subCartMap?.entries?.forEach { entry ->
                        val requestBodyData = entry.value.requestBodyData
                        // Sub carts whose body is null or another RefreshGenericCartData type are
                        // skipped.
                        if (requestBodyData is RefreshGenericCartData.SelectedTicketItemsData) {
                            list.add(requestBodyData)
                        }
                    }
                    // This replaces any earlier "order" entry; a null or empty subCartMap still
                    // sets an empty list, and the refresh runs without ticket items.
                    model.requestParams["order"] = list
                    model.refreshPaymentInfo(true)
                }
                // This check is independent of the one above. A RefreshGenericCartData payload
                // goes to updateRefreshData instead.
                val refreshData = message.data as? RefreshGenericCartData
                if (refreshData != null) {
                    self.viewModel.updateRefreshData(refreshData, null, 0, true, "")
                }
            }
        }
    }
}
