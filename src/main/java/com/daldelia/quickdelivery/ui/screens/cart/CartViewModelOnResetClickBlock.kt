/*
 * Handles a reset on the tip snippet by sending a TIP_REMOVED tracking event for that snippet and
 * then setting the tip to zero.
 */
package com.daldelia.quickdelivery.ui.screens.cart

import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums.CartTipInteractionEnum
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipSnippetData

internal suspend fun CartViewModel.onResetClickBlock(cartTipSnippetData: CartTipSnippetData) {
    WidgetTrackingHelper.sendTrackingEventWithDefaults(
        cartTipSnippetData,
        CartTipInteractionEnum.TIP_REMOVED.name
    )
    // The reset is done by adding a tip of 0.0, after the tracking event has been sent.
    addTip(0.0)
}
