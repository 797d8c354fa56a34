/*
 * Builds the rows shown for out-of-stock cart products from a BType150 widget: a header, one row
 * per unavailable product, and an optional footer button. The header's click action carries a cart
 * change that deletes every product in the meta's oosProducts for the meta's merchant. The footer
 * opens a product-alternatives deeplink built from the same meta. Data and meta are read
 * separately, so a missing meta still yields the header, with an empty delete payload.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoModifyCartActionData
import com.daldelia.quickdelivery.base.action.blinkitaction.CartDBPayloadData
import com.daldelia.quickdelivery.service.database.cart.CartActionItem
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType150Data
import com.daldelia.quickdelivery.ui.widgets.BType150Meta
import com.daldelia.quickdelivery.ui.widgets.common.models.Merchant
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10

class OutOfStockCartTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        // Stays empty unless meta is a BType150Meta with a non-null oosProducts list. Because the
        // cast is safe, a meta of another type is skipped instead of failing.
        val cartActionItemList = ArrayList<CartActionItem>()
        (model.meta as? BType150Meta)?.let { meta ->
            meta.oosProducts?.forEach {
                // Every item gets the same Merchant, and its only filled field is meta.merchantId,
                // so the delete targets that one merchant.
                cartActionItemList.add(CartActionItem(
                    it,
                    Merchant(null, null, null, null, null, meta.merchantId, null, null, null, null, null, null)
                ))
            }
        }
        // Removes the out of stock products from the cart
        val modifyCartActionData = CartDBPayloadData(null, cartActionItemList).run {
            // The payload is wrapped even when the list is empty, so the header always has a click
            // action.
            CalvizoModifyCartActionData(this, "delete")
        }

        // The list starts with the header alone. The two apply blocks below append to it in place,
        // so the returned list keeps the order header, products, footer.
        return arrayListOf<UniversalRvData>(
            V2ImageTextSnippetDataType10(
                TextData(
                    (model.data as BType150Data?)?.title,
                    ColorData("black", "900"),
                    TextSizeData("extrabold", "500")
                ),
                null, null, null, null, null, null, null, null,
                IconData(
                    code = "e921",
                    color = ColorData("black", "900"),
                    size = 16
                ),
                ActionItemData("oos_modify_cart", modifyCartActionData),
                null, null, null, null,
                LayoutConfigData(0, 0, R.dimen.sushi_spacing_mini),
                LayoutConfigData(
                    0, 0, 0, 0,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_mini
                )
            ).apply {
                (model.data as BType150Data?)?.snippetConfig?.let { config ->
                    topRadius = config.topRadius
                    // Both values are copied only when snippetConfig exists, and otherwise the
                    // snippet keeps its own defaults for them.
                    highlightData = config.highlightData
                }
            }
        ).apply {
            (model.meta as? BType150Meta)?.oosProducts?.forEach {
                // Adds one row per out-of-stock product, in list order. The subtitle joins unit
                // and unavailable quantity, so a unit of 1 kg with 2 missing reads 1 kg x 2. A
                // null imageUrl becomes an empty image URL.
                this.add(
                    ImageTextSnippetDataType14(
                        title = TextData(
                            it.name,
                            ColorData("grey", "900"),
                            TextSizeData("semibold", "300")
                        ),
                        subtitle = TextData(
                            "${it.unit} x ${it.unavailableQuantity}",
                            ColorData("grey", "600")
                        ),
                        imageData = ImageData(it.imageUrl ?: "")
                    )
                )
            }
        }.apply {
            (model.data as BType150Data?)?.footer?.let { footer ->
                val meta = model.meta as BType150Meta?
                add(
                    ZButtonItemRendererData(
                        zButtonItemData = ZButtonItemData(
                            text = TextData(
                                footer.title,
                                null,
                                TextSizeData("medium", "300")
                            ),
                            suffixIcon = IconData(
                                code = ResourceHelper.getString(R.string
                                    .qd_icon_font_down),
                                color = ColorData("accent", "700")
                            ),
                            clickAction = ActionItemData(
                                actionData = CalvizoDeeplinkActionData(
                                    "daldelia://product-alternatives" +
                                        "?cart_items=${meta?.mappingIds?.joinToString(",")}" +
                                        "&merchant_id=${meta?.merchantId}" +
                                        "&mapping_ids=${(meta?.oosProducts?.map { it.mappingId } ?: ArrayList()).joinToString(",")}"
                                )
                            ),
                            buttonColor = ColorData("accent", "700"),
                            layoutConfigData = LayoutConfigData(
                                0, 0, 0, 0,
                                R.dimen.qd_padding_12,
                                R.dimen.qd_padding_16,
                                R.dimen.qd_padding_12
                            )
                        )
                    ).apply {
                        // The footer is added only when data has a footer. Its deeplink sends
                        // meta.mappingIds as cart_items and the out-of-stock products' mappingId
                        // values as mapping_ids. For example, mappingIds 11 and 12, merchantId 30
                        // and one missing product with mappingId 12 give
                        // cart_items=11,12&merchant_id=30&mapping_ids=12. The plain cast above
                        // requires meta to be BType150Meta or null.
                        footer.snippetConfig?.let {
                            // Taken from the footer's own snippetConfig, not the data's, and left
                            // unset when that config is null.
                            bottomRadius = it.bottomradius
                        }
                    }
                )
            }
        }
    }
}
