/*
 * Maps a BType123Data widget to exactly one cart order row. The row holds the product's details, a
 * stepper showing its quantity, and a delete action that opens the widget's deeplink. The stored
 * print_id preference chooses between two modes. With no positive print_id, the stepper can change
 * the cart. Otherwise the row has no click action and marks the stepper as hideable. Corner radii
 * and highlight come from snippetConfig when it is present.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.base.preferences.CommitPreferencesHelper
import com.calvizo.calvizoCommonsKit.models.OrderItem
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemData
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppState
import com.daldelia.quickdelivery.ui.widgets.BType123Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.utils.toCartItem
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.stepper.StepperState

/**
 * Expects model.data to be a BType123Data or null; a different type makes the cast throw.
 */
class CartItemTransformer: WidgetRvMapper<BaseWidgetData> {

    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        // A null data or product still yields one row, with every product-derived field null.
        val product = (model.data as BType123Data?)?.product
        // Wrapped in a list of one, since a mapper must return a list of rows.
        return arrayListOf(
            CartOrderItemData(
                orderItem = OrderItem(
                    product?.name,
                    product?.productId,
                    product?.quantity,
                    product?.mrp?.toDouble(),
                    product?.price,
                    product?.imageUrl?.let { ImageData(it) },
                    product?.unit,
                    product?.inventory,
                    null,
                    product?.cta
                ),
                stepperData = StepperData(
                    size = "small",
                    count = product?.quantity,
                    activeState = StepperState.EnabledState
                ),
                // The stepper only acts on the cart when no print id is stored
                clickAction = if (CommitPreferencesHelper.getInt("print_id") <= 0) {
                    // Carries the product as a cart item for the current merchant; the product id
                    // falls back to 0 when it is missing.
                    ActionItemData(
                        null,
                        product?.toCartItem(HostAppState.getMerchantId()),
                        (model.data as BType123Data?)?.product?.productId ?: 0
                    )
                } else {
                    // Here print_id is positive, so canHideStepper below becomes true; both read
                    // the same preference, so a row never has a click action and a hideable
                    // stepper together.
                    null
                },
                productId = product?.productId,
                deleteAction = ActionItemData(
                    actionData = CalvizoDeeplinkActionData(deeplink = (model.data as BType123Data?)?.deeplink)
                ),
                canHideStepper = CommitPreferencesHelper.getInt("print_id") > 0
            ).also {
                // Set on every row, whether or not snippetConfig exists.
                it.shouldRemoveStateListAnimator = true
                (model.data as BType123Data?)?.snippetConfig.let { snippetConfig ->
                    if (snippetConfig != null) {
                        // Applied only when snippetConfig is non-null; otherwise the row keeps its
                        // default radii and highlight.
                        it.topRadius = snippetConfig.topRadius
                        it.bottomRadius = snippetConfig.bottomradius
                        it.highlightData = snippetConfig.highlightData
                    }
                }
            }
        )
    }
}
