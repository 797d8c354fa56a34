/*
 * Builds a horizontal carousel of product cards from a widget's KVI objects. buildRvData first
 * stores the widget's layout config in a field. It then takes the first product of each product
 * entry in every KVIData object and passes it to createCardData, which fills a card from the
 * chosen variant, the cart quantity and resource-based formatting. All cards go into one
 * HorizontalRvData whose background color comes from the stored config. Because createCardData
 * reads that field, it uses the config from the most recent buildRvData call.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.ImageTextSnippetDataTypeProductCard
import com.calvizo.calvizoCommonsKit.utils.extensions.nonEmptyOrNull
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppState
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.WidgetRvMapper.ColorUtils
import com.daldelia.quickdelivery.ui.utils.toCartItem
import com.daldelia.quickdelivery.ui.widgets.common.models.ProductCardProperties
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.productCardHelpers.ProductCardBuilder
import com.daldelia.quickdelivery.ui.widgets.superkvi.KVIData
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

class KviProductCarouselTransformer : ProductCardBuilder<BaseWidgetData> {

    /**
     * This field is overwritten at the start of each buildRvData call and is read for bgColor by
     * the carousel and by every card. It is null until the first buildRvData call.
     */
    var layoutConfig: LayoutConfig? = null

    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        layoutConfig = model.layoutConfig
        val products = mutableListOf<UniversalRvData>()

        // Objects whose data is not KVIData are skipped.
        model.objects?.forEach {
            (it.data as? KVIData)?.let {
                it.products?.nonEmptyOrNull()?.forEach {
                    // Only the first product of each entry becomes a card.
                    val item = it[0]
                    // The column span is 12 divided by gridSpan using integer division: gridSpan 4
                    // gives 3, gridSpan 5 gives 2, and a missing gridSpan gives 1.
                    val cols = (model.gridSpan?.let { 12 / it.toInt() } ?: 1)
                    // Each card uses a carousel span config and the product's own cta, and the
                    // widget's trigger actions are passed through unchanged.
                    products.add(createCardData(item, ProductCardProperties(SpanLayoutConfig.create(cols, "carousel"),
                        item.cta), model.triggerActions))
                }
            }
        }

        // Always returns exactly one carousel row, even when no cards were built.
        return arrayListOf(HorizontalRvData(products,
            ColorUtils.parseColor(layoutConfig?.bgColor)))
    }

    /**
     * Always returns null, so this builder supplies no container model.
     */
    override fun createContainerModel(position: Int?, updatedStates: List<WidgetModel<BaseWidgetData>>?): WidgetModel<BaseWidgetData>? = null

    /**
     * The stepper quantity is read from the cart database by product id and defaults to 0 when the
     * product has no id. The card's action carries the same id (0 when missing) and a cart item
     * tied to the host app's merchant id.
     */
    override fun createCardData(product: Product, properties: ProductCardProperties, triggerActionsRv: LinkedHashMap<String,
            List<CalvizoGenericActionData>>?): ImageTextSnippetDataTypeProductCard {
        // The default variant is shown when present, else the product itself
        val selectedProduct = product.variantInfo?.firstOrNull { it.productId == product.defaultProductId } ?: product
        // Every field comes from the selected variant rather than the base product. MRP and price
        // are both formatted with qd_price_format, and the price is converted to Int first, so
        // 49.9 shows as 49. An offer tag appears only for a non-empty offer. The next-available
        // text appears only when both its title and text are non-empty, and the two are joined
        // with no separator. visibleCards is fixed at 2.2 for every card, whatever the span.
        return ImageTextSnippetDataTypeProductCard(
            ImageData(selectedProduct.imageUrl ?: ""),
            TextData(selectedProduct.name),
            null,
            TextData(selectedProduct.unit, ColorData("grey", "800"), TextSizeData("regular", "200")),
            null,
            false,
            TextData(String.format(ResourceHelper.getString(R.string.qd_price_format),
                selectedProduct.mrp.toString()), ColorData("grey", "600"), TextSizeData("regular", "100")),
            TextData(String.format(ResourceHelper.getString(R.string.qd_price_format),
                selectedProduct.price?.toInt().toString()),
                ColorData("black", "900"), TextSizeData("semibold", "200")),
            if (!selectedProduct.offer.isNullOrEmpty()) TagData(TextData(selectedProduct.offer)) else null,
            selectedProduct.inventory,
            StepperData(null, "small", null,
                selectedProduct.productId?.let { QuickDeliveryLib.cartDBManager.getProductQuantityFromCart(it) } ?: 0,
                null, StepperState.EnabledState),
            TagData(tagText = TextData(selectedProduct.etaTag?.text),
                image = selectedProduct.etaTag?.iconImageURI?.let { ImageData(url = it)
                }),
            selectedProduct.merchantType,
            ActionItemData(actionIdentifier = selectedProduct.productId ?: 0,
                actionData = selectedProduct.toCartItem(HostAppState.getMerchantId())),
            null,
            ResourceHelper.getDimensionPixelOffset(R.dimen.radius_16dp).toFloat(),
            ResourceHelper.getDimensionPixelOffset(R.dimen.elevation_regular).toFloat(),
            true,
            if (!selectedProduct.nextAvailableAt?.nextAvailableText.isNullOrEmpty() &&
                !selectedProduct.nextAvailableAt?.nextAvailableTitle.isNullOrEmpty()) TextData(
                "${selectedProduct.nextAvailableAt?.nextAvailableTitle}${selectedProduct.nextAvailableAt?.nextAvailableText}")
                else null,
            null,
            selectedProduct,
            77,
            properties?.spanLayoutConfig,
            ColorUtils.parseColor(layoutConfig?.bgColor),
            IdentificationData(selectedProduct.productId?.toString(), null),
            null,
            null,
            null,
            properties?.bCtaData
        ).apply { visibleCards = 2.2f }
    }
}
