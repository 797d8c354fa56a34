/*
 * Handles taps on the cart button strip. A checkout tap records a strip-click analytics event,
 * then opens the cart deeplink through ActionManager and passes the tap on to the optional
 * listener. The other two callbacks do nothing.
 */
package com.daldelia.quickdelivery.ui.utils

import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.ErrorEvent
import com.daldelia.blinkitanalytics.screen.entrysource.EntrySourceDefaults
import com.daldelia.quickdelivery.base.CartActionListener
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.action.ActionManager
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.GenericCartButton

class CartStripClickListener(
    private val fragment: Fragment,
    private val listener: CartActionListener?
) : GenericCartButton.CartButtonListener {
    override fun onCheckoutClicked() {
        val data = hashMapOf("event_name" to AnalyticsEvent.CartFooterStripClicked.event)
        // Any exception from resetting the entry source or from tracking is logged through the
        // analytics delegate, so the deeplink below still opens.
        try {
            // The entry source goes back to its defaults before the cart deeplink opens below.
            EntrySourceDefaults.defaultEntrySource = EntrySourceDefaults.createDefaultEntrySource()
            data["event_name"]?.let { AnalyticsManager.track(ErrorEvent(it, data)) }
        } catch (e: Exception) {
            CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
        }

        // When the fragment has no context, neither the deeplink nor the listener callback runs.
        fragment.context?.run {
            ActionManager.performAction(this, ActionItemData(actionData = CalvizoDeeplinkActionData("daldelia://cart")))
            listener?.onCheckoutClicked()
        }
    }

    override fun onDisabledCheckoutClicked() {
    }

    override fun onPaymentClicked() {
    }
}
