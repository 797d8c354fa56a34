/*
 * One LiveData observer for MenuFragment streams, where kind picks the handler. Kind 0 binds gold
 * data and posts a UI update, and kind 1 opens login. Kind 2 reopens the menu for a saved cart as
 * a bottom sheet and finishes the current activity. Kind 3 closes the overlay, and any other kind
 * shows an action button.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import androidx.lifecycle.Observer
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.loginless.UserLoggedInAction
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.commons.common.Event
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.aerobar.AeroBarManager
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.zdatakit.utils.AppIntentUtils

internal class MenuFragmentLiveDataObserver(val fragment: MenuFragment, val kind: Int): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val it = value as GoldElementData?
                with(fragment) {
                    // The UiUpdateRunnable with kind 2 runs later from menuFab's message queue,
                    // while the snack bar binding and the delayed transition on bottomContainer
                    // run right away.
                    menuFab.post(UiUpdateRunnable(fragment, 2, it))
                    goldSnackBar?.bind(it)
                    androidx.transition.TransitionManager.beginDelayedTransition(bottomContainer, null)
                }
            }
            1 -> {
                val it = value as Void?
                fragment.activity?.let {
                    OrderUtils.launchLoginForAction(it, UserLoggedInAction.CUSTOM)
                }
            }

            2 -> {
                val it = value as Void?
                if (AppIntentUtils.isActivityGone(fragment.activity)) {
                    return
                }

                val context = fragment.context ?: return

                // With multi-cart enabled, the lookup uses the restaurant id plus the cart
                // identifier, and a missing resId gives null. Otherwise only the cart identifier
                // is used.
                val savedCart = if (AeroBarManager.isMultiCartEnabled()) {
                    fragment.menuViewModel?.menuRepository?.resId?.let { resId ->
                        ZUtilKT.findSavedCartForRes(
                            resId,
                            fragment.menuViewModel?.menuRepository?.cartIdentifier
                        )
                    }
                } else {
                    ZUtilKT.findSavedCart(fragment.menuViewModel?.menuRepository?.cartIdentifier)
                }

                if (savedCart == null) {
                    // A missing cart is logged with the current time, and the current screen stays
                    // open.
                    CrashReporter.logMessage("Saved Cart was null" + System.currentTimeMillis())
                    return
                }

                Bundle().run {
                    putInt("res_id", savedCart.resId)
                    putBoolean("IS_BOTTOM_SHEET_MODE", true)
                    putString("delivery_mode", savedCart.orderType?.deliveryModePickup)
                    // Opens the saved cart's restaurant menu in bottom-sheet mode, with the
                    // delivery mode taken from the cart's order type, or null when the cart has
                    // none.
                    OrderSDK.openMenu(savedCart.resId, context, this, null, "")
                }
                fragment.activity?.finish()
            }

            3 -> {
                val it = value as Event<*>?
                fragment.communicator.closeOverlay()
            }
            else -> {
                // A null value is passed on unchanged.
                val it = value as ButtonData?
                fragment.communicator.showActionButton(it)
            }
        }
    }
}
