/*
 * Turns a BType148 widget into one horizontal carousel row of
 * ImageTextSnippetDataTypeAspirationCard cards. As a ProductCardBuilder, createCardData also
 * builds the same card for a single product. Both paths go through createProductCard, which first
 * swaps the product for its default variant when one matches. It then reads prices, tags, actions
 * and the current cart quantity from QuickDeliveryLib.cartDBManager, so the quantity is fetched
 * each time a card is built.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.models.base.BaseProductCardData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard.ImageTextSnippetDataTypeAspirationCard
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.utils.extensions.nonEmptyOrNull
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppState
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.utils.toCartItem
import com.daldelia.quickdelivery.ui.widgets.BType148Data
import com.daldelia.quickdelivery.ui.widgets.common.models.ProductCardProperties
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.productCardHelpers.ProductCardBuilder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

import java.util.LinkedHashMap

class ProductCarouselTransformer : ProductCardBuilder<BaseWidgetData> {

    override fun createCardData(
        product: Product,
        properties: ProductCardProperties,
        interacted_items: LinkedHashMap<String, List<CalvizoGenericActionData>>?
    ): BaseProductCardData {
        // interacted_items is not used, and the card depends only on the product and the given
        // properties.
        return createProductCard(product, properties)
    }

    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        val layoutConfig = model.layoutConfig
        val parsedBgColor = WidgetRvMapper.ColorUtils.parseColor(layoutConfig?.bgColor)
        // Null items and items without a product are dropped, and a null or empty items list ends
        // as an empty carousel. Each card spans 12 / gridSpan by integer division, so gridSpan 4
        // gives 3 and gridSpan 5 gives 2. No gridSpan gives 1, and a gridSpan of 0 would throw.
        val itemList =
            ((model.data as BType148Data?)?.items)?.nonEmptyOrNull()?.mapNotNull { item ->
                item?.product?.apply {
                    // Writes into the product object itself, so bgImgUrl replaces the product
                    // image even when it is null. If createProductCard then switches to a default
                    // variant, the variant's own imageUrl is shown instead.
                    imageUrl = item?.bgImgUrl
                }?.let { product ->
                    createProductCard(product, ProductCardProperties(
                        (model.gridSpan?.toInt()?.let { cols ->
                            SpanLayoutConfig.create(12 / cols, "carousel")
                        } ?: SpanLayoutConfig.create(1, "carousel")),
                        product.cta
                    ))
                }
            } ?: ArrayList()

        // All cards go into a single HorizontalRvData row, colored with the parsed layout bgColor.
        return mutableListOf(HorizontalRvData(itemList, parsedBgColor))
    }

    override fun createContainerModel(containerId: Int?, items: List<WidgetModel<BaseWidgetData>>?): WidgetModel<BaseWidgetData>? {
        // No container model is built for any input.
        return null
    }

    // Builds the card from the default variant when the product has variants
    private fun createProductCard(
        product: Product,
        properties: ProductCardProperties?
    ) = product.run {
        (variantInfo?.find { it.productId == product.defaultProductId }?: this)
    }.run {
        // Used only for the unit text, since the two prices set their own sizes.
        val textSizeData = TextSizeData("regular", "200")

        // The selling price is truncated by toInt, so 99.9 shows as 99, while mrp is shown through
        // its own toString; both go through the qd_price_format resource. The offer tag appears
        // only for a non-empty offer. The stepper starts at the cart quantity for productId, or 0
        // when there is no productId. The click action carries a cart item for the host app's
        // current merchant id, and bCtaData falls back to the product's cta when properties give
        // none.
        ImageTextSnippetDataTypeAspirationCard(
            this.imageUrl?.let { ImageData(it) } ?: ImageData(""),
            TextData(this.name),
            TextData(
                unit,
                ColorData("white", "800"),
                textSizeData
            ),
            TextData(
                ResourceHelper.getString(R.string.qd_price_format).format(mrp.toString()),
                ColorData("white", "600"),
                TextSizeData("regular", "300")
            ),
            TextData(
                ResourceHelper.getString(R.string.qd_price_format).format(price?.toInt().toString()),
                ColorData("white", "900"),
                TextSizeData("bold", "300")
            ),
            TagData(TextData(this.offer)).takeIf { !this.offer.isNullOrEmpty() },
            this.inventory,
            StepperData(
                null,
                "small",
                null,
                productId?.toInt()?.let { QuickDeliveryLib.cartDBManager.getProductQuantityFromCart(it) } ?: 0,
                null,
                StepperState.EnabledState
            ),
            TagData(
                TextData(this.etaTag?.text),
                null, null, null, null, null, null, null, null,
                this.etaTag?.iconImageURI?.let { ImageData(it) }
            ),
            this.merchantType,
            ActionItemData(
                null,
                this.toCartItem(HostAppState.getMerchantId()),
                this.productId ?: 0
            ),
            null,
            this,
            148,
            properties?.spanLayoutConfig,
            null,
            IdentificationData(this.productId?.toString(), null),
            bCtaData = properties?.bCtaData?: this.cta
        ).apply {
            // Applied to every card built here, from either entry point.
            visibleCards = 1.5f
        }
    }
}
