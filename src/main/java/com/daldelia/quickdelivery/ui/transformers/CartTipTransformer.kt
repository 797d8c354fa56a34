/*
 * Builds a single tip snippet for the recycler list from a cart-tip widget model. It makes one
 * pill for each preset tip amount in BType121Data, then adds a custom-amount pill with an input
 * field. It puts those pills, the titles, the selected total and the toast texts into one
 * CartTipSnippetData. The preset pills and the custom pill use one index sequence, and that index
 * also picks each pill's image from TipImages.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipPopupData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipSnippetData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType121Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztiptagview.TipLimitData
import com.zomato.ui.lib.data.ztiptagview.ZCustomTipButtonData
import com.zomato.ui.lib.data.ztiptagview.ZTipInputTextData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

class CartTipTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        // Null data gives a snippet with null texts and only the custom pill. Data of any other
        // type makes this cast throw.
        val type121Data = model.data as BType121Data?
        val baseAmount = type121Data?.selectedAmount?.takeIf { it != 0.0 } ?: Double.NaN

        val items = ArrayList<ZTipPillViewData>()

        // Each pill's index is also its image index, so with four image URLs at most three preset
        // amounts leave a slot for the custom pill.
        type121Data?.tipAmounts?.forEachIndexed { index, amount ->
            items.add(
                ZTipPillViewData(
                    isSelected = false,
                    text = "₹$amount",
                    amount = amount.toDouble(),
                    imageData = ImageData(TipImages.imageUrls[index]),
                    viewindex = index,
                    currency = "₹",
                )
            )
        }

        // The custom pill takes the next index: after three presets it gets index 3 and the fourth
        // image.
        val sizeOfPill = items.size

        // The custom pill keeps selectedAmount as it is, including null or zero, unlike the total
        // above. Its input field carries minimumAmount, with insuffientAmountToast as the error
        // text.
        items.add(
            ZTipPillViewData(
                isSelected = false,
                text = "Custom",
                amount = type121Data?.selectedAmount,
                imageData = ImageData(TipImages.imageUrls[sizeOfPill]),
                textfield = ZTipInputTextData(
                    rightButton = ZCustomTipButtonData().apply {
                        text = "Add"
                        type = "text"
                        size = "small"
                    },
                    minTipLimitData = TipLimitData(
                        amount = type121Data?.minimumAmount,
                        errorText = TextData(type121Data?.insuffientAmountToast)
                    )
                ),
                viewindex = sizeOfPill
            )
        )

        return mutableListOf(
            CartTipSnippetData(
                title = TextData(type121Data?.title),
                subtitle = TextData(type121Data?.subtitle),
                subtitle2 = null,
                total = baseAmount,
                tipAmounts = type121Data?.tipAmounts,
                currency = "₹",
                currencySuffix = false,
                cartTipPopupData = CartTipPopupData().apply {
                    setTitle(type121Data?.tipAddedToast)
                },
                tipButtons = items
            ).apply {
                // Radii and highlight are copied only when a snippet config is present; otherwise
                // the snippet keeps its own defaults.
                type121Data?.snippetConfig?.let {
                    topRadius = it.topRadius
                    bottomRadius = it.bottomradius
                    highlightData = it.highlightData
                }
            }
        )

    }


}
