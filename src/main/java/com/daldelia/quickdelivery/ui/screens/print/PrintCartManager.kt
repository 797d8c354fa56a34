/*
 * Keeps one print job as the cart's only item and mirrors its settings in two stores.
 * CommitPreferencesHelper is written on the calling thread, and the preferences database is
 * written from an IO coroutine. clearPrintPreferences removes exactly the keys that addToCart
 * writes in both stores. addToCart calls it first, so no value from an earlier job survives.
 * showPopUpOnProductCard asks the user to confirm discarding the cart and passes the dialog's
 * action to ActionManager.
 */
package com.daldelia.quickdelivery.ui.screens.print

import androidx.fragment.app.FragmentManager
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.PrintDiscardData
import com.calvizo.calvizoCommonsKit.base.preferences.CommitPreferencesHelper
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoDialogFragment
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoGenericDialogData
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoPopupData
import com.calvizo.calvizoCommonsKit.ui.popup.BottomShowcaseData
import com.calvizo.calvizoCommonsKit.utils.CartActionType
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.service.database.cart.CartActionItem
import com.daldelia.quickdelivery.service.database.preferences.PreferencesItem
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object PrintCartManager {

    fun addToCart(
        cartActionItem: CartActionItem,
        printId: Int,
        pageCount: Int,
        orientationSelection: String,
        colorSelection: String,
        sideSelection: String
    ) {
        // Clearing first leaves the new print item as the only cart entry.
        QuickDeliveryLib.cartDBManager.clearCart()
        clearPrintPreferences()
        QuickDeliveryLib.cartDBManager.addItemsToCart(
            arrayListOf(cartActionItem)
        )
        CommitPreferencesHelper.apply {
            // putInt takes the value before the key, while putString takes the key first.
            // pageCount is stored here under quantity, while the product's quantity goes to
            // page_count in the database.
            putInt(printId, "print_id")
            putString("orientation", orientationSelection)
            putString("color_selection", colorSelection)
            putInt(pageCount, "quantity")
            putString("side_selection", sideSelection)
        }

        // Persist the print job details in the preferences database
        CoroutineScope(Dispatchers.IO).launch {
            // The launch is neither kept nor awaited, so addToCart returns before these writes
            // finish. Each nullable product field is skipped when it is null.
            cartActionItem.product?.quantity?.let {
                QuickDeliveryLib.preferencesDBManager.putInt(
                    it.toInt(), "page_count")
            }
            cartActionItem.product?.imageUrl?.let {
                QuickDeliveryLib.preferencesDBManager.preferencesDao.insertItem(PreferencesItem("storage_url", it))
            }
            cartActionItem.product?.productId?.let {
                QuickDeliveryLib.preferencesDBManager.putInt(
                    it.toInt(), "product_id")
            }
            // created_at holds whole seconds. For example, 12345678 ms becomes "12345" after
            // integer division by 1000.
            QuickDeliveryLib.preferencesDBManager.preferencesDao.insertItem(
                PreferencesItem("created_at", (System.currentTimeMillis() / 1000).toString())
            )
            // print_id ends up in both stores: the helper on the calling thread, the database
            // here.
            QuickDeliveryLib.preferencesDBManager.putInt(printId, "print_id")
        }
    }

    /**
     * The database keys match the five written in addToCart's coroutine, and the helper keys match
     * its five puts. A key added there must also be removed here, or it leaks into the next job.
     */
    fun clearPrintPreferences() {
        QuickDeliveryLib.preferencesDBManager.removeItem("page_count")
        QuickDeliveryLib.preferencesDBManager.removeItem("storage_url")
        QuickDeliveryLib.preferencesDBManager.removeItem("product_id")
        QuickDeliveryLib.preferencesDBManager.removeItem("created_at")
        QuickDeliveryLib.preferencesDBManager.removeItem("print_id")
        CommitPreferencesHelper.apply {
            remove("print_id")
            remove("color_selection")
            remove("side_selection")
            remove("quantity")
            remove("orientation")
        }
    }

    /**
     * Builds a two-button confirmation dialog. Only the yes button carries an action, a
     * PrintDiscardData wrapping type and data; the no button has none. The trailing callback
     * forwards whatever action data the dialog delivers to ActionManager.performAction.
     */
    fun showPopUpOnProductCard(fragmentManager: FragmentManager, type: CartActionType, data: ActionItemData?) {
        CalvizoDialogFragment.show(
            BottomShowcaseData.fromDialogData(
                CalvizoGenericDialogData(
                    null,
                    null,
                    CalvizoPopupData(
                        null,
                        CalvizoPopupData.PopupTextObject(
                            text = ResourceHelper.getString(R.string.qd_discard_cart_title)
                        ),
                        CalvizoPopupData.PopupTextObject(
                            text = ResourceHelper.getString(R.string.qd_discard_cart_text),
                            textAlign = "center"
                        ),
                        CalvizoPopupData.PopupButtonListHolder(
                            null,
                            "horizontal",
                            17,
                            listOf(
                                CalvizoPopupData.PopupButton(
                                    action = CalvizoGenericActionData(
                                        data = PrintDiscardData(
                                            type = type,
                                            data = data
                                        )
                                    ),
                                    text = ResourceHelper.getString(R.string.qd_yes)
                                ),
                                CalvizoPopupData.PopupButton(
                                    text = ResourceHelper.getString(R.string.qd_no)
                                )
                            )
                        ),
                        true,
                        false
                    )
                )
            ),
            fragmentManager
        ) { context, actionData ->
            ActionManager.performAction(
                context = context,
                calvizoGenericActionData = actionData,
            )
        }
    }
}
