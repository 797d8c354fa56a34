/*
 * Handles snippet callbacks on the cart screen for the CART interaction source. It routes each one
 * to the cart view held through a weak reference, to the action and tracking helpers, or to stored
 * preferences. Every product-card add or remove handler runs the base handling and then reloads
 * the cart through the view. Once the view has been collected, the reference yields null and the
 * view-dependent steps are skipped, while tracking and preference work still run.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import android.view.View
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.base.preferences.CommitPreferencesHelper
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.calvizo.calvizoCommonsKit.models.base.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.TooltipWrapper
import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.TooltipWrapperPosition
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums.CrystalSnippetInteractionEnum
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.CartBillItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.views.tooltip.CartBillItemTooltipView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextSnippetDataTypeHeader
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.ErrorEvent
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.ui.screens.print.PrintCartManager
import com.zomato.crystal.data.ChatDataMapper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import java.lang.ref.WeakReference

/**
 * The view is held weakly so this provider does not keep the screen in memory; every use of the
 * reference goes through get() and tolerates null.
 */
class CartSnippetInteraction(val fragmentReference: WeakReference<CartViewContract?>) :
    CalvizoSnippetInteractionProvider(CalvizoInteractionSources.CART) {
    override fun onCartPromoStripClicked(data: CartPromoStripData?) {
        // A null login state counts as logged out, so the login flow opens; only a confirmed
        // logged-in user gets the cart cleared.
        if (ChatDataMapper.calvizoCommonsKitCallback.isUserLoggedIn() != true) {
            val sdkCallback = QuickDeliveryLib.quickDeliverySDKCallback
            fragmentReference.get()?.getContext()
            sdkCallback.openLogin()
        } else {
            fragmentReference.get()?.clearCart()
        }
    }

    /**
     * Resets the stored cart identity: cart_id and promo_code become empty strings and
     * cart_created_time is written as -1. The local cart database and the print preferences are
     * then cleared as well.
     */
    override fun onDeletePrintClicked(data: CartOrderItemData?) {
        CommitPreferencesHelper.run {
            this.putString("cart_id", "")
            this.putString("promo_code", "")
            synchronized(this) {
                // If prefs is null, the safe calls skip this write entirely; the two string resets
                // above are unaffected.
                this.prefs?.edit()?.putLong("cart_created_time", -1L)?.apply()
            }
        }
        QuickDeliveryLib.cartDBManager.clearCart()
        PrintCartManager.clearPrintPreferences()
    }
    override fun onCreditsCheckboxClicked(isChecked: Boolean) {
        val fragment = fragmentReference.get() ?: return
        // The checkbox state passes straight through as the loading flag, so checked turns it on
        // and unchecked turns it off.
        fragment.setLoading(isChecked)
    }

    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        // The base handling runs first, then the cart is reloaded if the view still exists.
        super.onImageTextType7V10ActionClick(type)
        val fragment = fragmentReference.get() ?: return
        fragment.loadCart()
    }

    override fun onCrystalSnippetType6RightItemClicked(
        data: ActionItemData,
        type: CrystalSnippetDataType6
    ) {
        // A null action makes the URL null, which is still passed to applyGifting; action data of
        // any type other than DeeplinkActionData makes this cast throw.
        val actionData = data.actionData as DeeplinkActionData?
        fragmentReference.get()?.applyGifting(
            actionData?.url,
            null
        )
        // Tracking does not depend on the view, so it is sent even when the reference has been
        // cleared.
        WidgetTrackingHelper.sendTrackingEventWithDefaults(
            type,
            CrystalSnippetInteractionEnum.CART_GIFTING.name
        )
    }

    override fun onTypeBaseProductCardProductRemoved(data: BaseProductCardData, actionDataList: List<CalvizoGenericActionData?>?) {
        super.onTypeBaseProductCardProductRemoved(data, actionDataList)
        fragmentReference.get()?.loadCart()
    }

    override fun onTypeBaseProductCardProductAdded(data: BaseProductCardData, actionDataList: List<CalvizoGenericActionData?>?) {
        super.onTypeBaseProductCardProductAdded(data, actionDataList)
        fragmentReference.get()?.loadCart()
    }

    override fun onActionItemClicked(
        actionItemData: ActionItemData,
        isBookmarkFlow: Boolean
    ) {
        // Whichever action item was clicked, it is handled and then logged as an out-of-stock
        // widget click with the source VIEW_SIMILAR.
        handleClickActionEvent(actionItemData)
        val eventData = hashMapOf<String, Any>(
            "event_name" to AnalyticsEvent.OutOfStockWidgetClicked.event,
            "event_source_identifier" to "VIEW_SIMILAR"
        )
        try {
            val eventName = eventData["event_name"]
            if (eventName != null) {
                // The event is sent as an ErrorEvent that carries the whole map, including
                // event_name, as its payload.
                AnalyticsManager.track(ErrorEvent(eventName as String, eventData))
            }
        } catch (e: Exception) {
            // Any exception from the tracking call is logged through the analytics delegate
            // instead of escaping the click handler; nothing is logged if no delegate is set.
            CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
        }
    }


    override fun onRightButtonClicked(headerData: ImageTextSnippetDataTypeHeader) {
        val fragment = fragmentReference.get() ?: return
        val context = fragment.getContext() ?: return
        // The right button's own click action takes priority and the header's click action is the
        // fallback; if both are null, the click does nothing.
        val action: ActionItemData? =
            headerData?.rightButtonData?.clickAction ?: headerData?.clickAction

        action?.run {
            ActionManager
                .performAction(
                    context,
                    this
                )
        }
    }

    override fun onTooltipIconClick(data: CartBillItemData, anchorView: View) {
        val fragment = fragmentReference.get() ?: return
        // The tooltip needs the screen's context, so a detached fragment shows nothing.
        val context = fragment.getContext() ?: return
        // The tooltip renders this bill item's data and anchors below the tapped icon.
        TooltipWrapper(
            CartBillItemTooltipView(context, data),
            anchorView,
            context
        ).showAt(TooltipWrapperPosition.BELOW)
    }

    override fun onTypeProductCardProductAdded(data: CartOrderItemData?) {
        // As with the base-card handlers, the base handling runs before the cart reload, so the
        // view fetches the cart after the change.
        super.onTypeProductCardProductAdded(data)
        fragmentReference.get()?.loadCart()
    }

    override fun onTypeProductCardProductRemoved(data: CartOrderItemData?) {
        super.onTypeProductCardProductRemoved(data)
        fragmentReference.get()?.loadCart()
    }
}
