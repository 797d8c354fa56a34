/*
 * Builds the order details section as four label-value rows, always in this order: order id,
 * payment, delivery address and placed time, all read from BType211Data. The companion's
 * buildTextRenderer gives every row the same look: a grey label over a black value with
 * qd_margin_8 margins on all four sides. Each row can also take an optional icon to the right of
 * the value and an identification id.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.application.zomato.R
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.orderdetails.BType211Data
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import java.util.Locale

class OrderDetailsTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData>? {
        // Only the order id row gets an identification id and an icon; the other rows pass null
        // for both. The placed time is lowercased with the device's default locale, so case
        // mapping follows that locale. Null data leaves every value null, while the labels still
        // show.
        return listOf(
            buildTextRenderer("Order id", (model.data as BType211Data?)?.orderId, identificationId = "order_snippet_id", iconData = IconData(code = "e959")),
            buildTextRenderer("Payment", (model.data as BType211Data?)?.paymentInfo, null),
            buildTextRenderer("Deliver to", (model.data as BType211Data?)?.orderDeliverAddress, null),
            buildTextRenderer("Order placed", (model.data as BType211Data?)?.orderPlacedTime?.lowercase(Locale.getDefault()), null)
        )
    }

    companion object {
        /**
         * title is the label and value is the text shown below it. iconData is drawn to the right
         * of the value, not the label. identificationId goes into IdentificationData with a null
         * second field, so rows built with a null id carry an empty identification.
         */
        fun buildTextRenderer(title: String?, value: String?, identificationId: String?, iconData: IconData? = null): ZTextViewItemRendererData {
            return ZTextViewItemRendererData(
                textViewItemData = ZTextViewItemData(
                    text = TextData(title, ColorData(type = "grey", tint = "600"), TextSizeData("medium", "400"))
                ),
                subtitleTextViewItemData = ZTextViewItemData(
                    text = TextData(value, ColorData(type = "black", tint = "400"), TextSizeData("medium", "300")),
                    drawableRight = iconData,
                    layoutConfigData = LayoutConfigData(
                        marginTop = R.dimen.qd_margin_8,
                        marginBottom = R.dimen.qd_margin_8,
                        marginStart = R.dimen.qd_margin_8,
                        marginEnd = R.dimen.qd_margin_8
                    )
                ),
                identificationData = IdentificationData(identificationId, null)
            )
        }
    }
}
