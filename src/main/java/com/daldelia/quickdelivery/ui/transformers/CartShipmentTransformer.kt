/*
 * Turns one cart-shipment widget model into a single list row. The title becomes large dark-grey
 * text and the two headers become a smaller grey subtitle. The icon URI and any radius and
 * highlight settings pass through unchanged. A missing model payload does not throw; it yields a
 * row with empty texts.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment.CartShipmentData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType114Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

class CartShipmentTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<CartShipmentData> {
        // The nullable cast lets a null payload through, so every field read below uses safe calls
        // and falls back to null text instead of failing.
        val cartShipmentData = (model.data as BType114Data?)
        val mainData = ZTextData.create(
            textSize = 55,
            textData = TextData(cartShipmentData?.title),
            colorRes = R.color.sushi_grey_900
        )
        val shipmentsData = ZTextData.create(
            textSize = 21, textData = TextData(
                when {
                    // When both headers are present they are joined with no separator: left "2
                    // items" and right "1 shipment" give "2 items1 shipment". If only one is
                    // present, that one is used. If neither is, the subtitle text is null.
                    cartShipmentData?.leftHeader != null && cartShipmentData.rightHeader != null -> {
                        cartShipmentData.leftHeader + "" + cartShipmentData.rightHeader
                    }
                    cartShipmentData?.leftHeader != null -> cartShipmentData.leftHeader
                    else -> cartShipmentData?.rightHeader
                }
            ),
            colorRes = R.color.sushi_grey_600
        )

        return mutableListOf(
            CartShipmentData(
                title = mainData,
                subtitle = shipmentsData,
                imageUrl = cartShipmentData?.shipmentIconUri,
            ).apply {
                // The corner radii and highlight are set only when a snippet config exists;
                // otherwise the values CartShipmentData starts with are kept.
                cartShipmentData?.snippetConfig?.let {
                    topRadius = it.topRadius
                    bottomRadius = it.bottomradius
                    highlightData = it.highlightData
                }
            }
        )

    }
}
