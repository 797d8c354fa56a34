/*
 * Builds a horizontal carousel of product cards from a widget model whose data is KVIPdpData.
 * buildRvData first stores the model's layout config in a field. It then turns each product into a
 * card through createCardData and wraps all the cards in one HorizontalRvData, which gets the
 * parsed container background and, if present, the snippet-config radii and highlight.
 * createCardData reads the stored layout config for background, elevation and visible-card count,
 * so it relies on buildRvData having run for the same model. Each card shows the product's default
 * variant, in the small or full layout chosen by the product card type.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.models.base.BaseProductCardData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.models.product.ProductCardType
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.ImageTextSnippetDataTypeProductCard
import com.calvizo.calvizoCommonsKit.ui.snippets.typesmallproductcard.ImageTextSnippetDataTypeSmallProductCard
import com.calvizo.calvizoCommonsKit.utils.extensions.nonEmptyOrNull
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppState
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.utils.toCartItem
import com.daldelia.quickdelivery.ui.widgets.common.models.ProductCardProperties
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.productCardHelpers.ProductCardBuilder
import com.daldelia.quickdelivery.ui.widgets.superkvi.KVIPdpData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

class ProductCardTransformer3 : ProductCardBuilder<BaseWidgetData> {

    /**
     * Written by buildRvData and read by createCardData. While it is null, cards use the regular
     * elevation resource and 2.2 visible cards, and the small card's background is parsed from a
     * null color.
     */
    var layoutConfig: LayoutConfig? = null

    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<HorizontalRvData> {

        // This must run before the product loop, because every createCardData call below reads
        // this field.
        layoutConfig = model.layoutConfig

        val containerThemeData = WidgetRvMapper.ColorUtils.parseColor(model.layoutConfig?.bgColor)

        val items = ArrayList<BaseProductCardData>()
        (model.data as KVIPdpData?)?.products?.nonEmptyOrNull()?.forEach {

            // Grid span is divided into twelve, so a gridSpan of 3 gives spans = 12 / 3 = 4, and a
            // missing gridSpan gives 1.
            val spans = model.gridSpan?.let { 12 / it.toInt() } ?: 1
            val spanLayoutConfig = SpanLayoutConfig.create(spans, "carousel")
            // This non-null cast is reached only inside the loop, which runs only when data is a
            // non-null KVIPdpData.
            val type = (model.data as KVIPdpData).productCardType
            val cta = it.cta
            val properties = ProductCardProperties(
                spanLayoutConfig,
                cta,
                type)
            items.add(
                createCardData(it,
                    properties,
                    model.triggerActions))
        }

        // With null data or no products, the carousel is still returned, with an empty item list.
        val rvData = HorizontalRvData(
            horizontalListItems = items,
            bgColor = containerThemeData,
        )
        (model.data as KVIPdpData?)?.snippetConfig?.let {
            // Radii and highlight are copied only when the data carries a snippet config.
            rvData.apply {
                topRadius = it.topRadius
                bottomRadius = it.bottomradius
                highlightData = it.highlightData
            }
        }
        return mutableListOf(rvData)
    }

    override fun createContainerModel(
        layoutType: Int?,
        snippets: List<WidgetModel<BaseWidgetData>>?,
    ): WidgetModel<BaseWidgetData>? {
        // This builder supplies no container model, so callers get null for every layout type and
        // snippet list.
        return null
    }

    override fun createCardData(
        product: Product,
        properties: ProductCardProperties,
        triggerActions: LinkedHashMap<String, List<CalvizoGenericActionData>>?,
    ): BaseProductCardData {

        // Picks the variant whose productId equals defaultProductId. For example, variants 11 and
        // 12 with a default of 12 pick 12. With no variant info or no match, the product itself is
        // shown.
        val variantProduct = product.variantInfo?.find {
            it.productId == product.defaultProductId
        } ?: product

        // SMALL selects the compact card. Any other type, including a null one, builds the full
        // product card. Both layouts take their data from the chosen variant.
        val card =
            if (properties?.productCardType == ProductCardType.SMALL)
                // Price is cut to an integer before formatting, so 49.9 shows as 49, while mrp is
                // formatted as stored.
                ImageTextSnippetDataTypeSmallProductCard(
                    imageData = ImageData(variantProduct.imageUrl ?: ""),
                    title = TextData(variantProduct.name),
                    caption = TextData(variantProduct.unit),
                    mrpData = TextData(
                        ResourceHelper.getString(R.string.qd_price_format).format("${variantProduct.mrp}")),
                    priceData = TextData(
                        ResourceHelper.getString(R.string.qd_price_format)
                            .format("${variantProduct.price?.toInt()}")),
                    discountTagData = TextData(variantProduct.offer).let {
                        TagData(it)
                    }.takeIf {
                        // The tag is kept only when offer is non-empty; otherwise discountTagData
                        // is null.
                        !variantProduct.offer.isNullOrEmpty()
                    },
                    inventory = variantProduct.inventory,
                    stepperData = StepperData(
                        size = "small",
                        activeState = StepperState.EnabledState,
                        count = (variantProduct.productId?.let {
                            // The stepper starts from the quantity already in the cart database,
                            // and at 0 when the product has no id.
                            QuickDeliveryLib.cartDBManager.getProductQuantityFromCart(it)
                        } ?: 0)),
                    etaTagData = TagData(
                        TextData(variantProduct.etaTag?.text),
                        image = variantProduct.etaTag?.iconImageURI?.let {
                            // The ETA icon is added only when an icon URI is present; the text is
                            // used even when null.
                            ImageData(it)
                        }
                    ),
                    backgroundColor = WidgetRvMapper.ColorUtils.parseColor(layoutConfig?.bgColor),
                    actionItemData = ActionItemData(
                        actionData = variantProduct.toCartItem(HostAppState.getMerchantId()),
                        actionIdentifier = variantProduct.productId ?: 0
                    ),
                    spanLayoutConfig = properties.spanLayoutConfig,
                    identificationData = IdentificationData(
                        variantProduct.productId?.let {
                            // The identification id is the product id as a string, or null when
                            // there is none. The small card also tags itself with widget type 21.
                            it.toString()
                        }, null),
                    merchantType = variantProduct.merchantType,
                    triggerActions = triggerActions,
                    product = variantProduct,
                    widgetType = 21
                )
            else ImageTextSnippetDataTypeProductCard(
                imageData = ImageData(variantProduct.imageUrl ?: ""),
                nameData = TextData(variantProduct.name),
                variantData = TextData(variantProduct.unit),
                showVariantDropdown = null,
                mrpData = TextData(
                    ResourceHelper.getString(R.string.qd_price_format).format("${variantProduct.mrp}")),
                normalPriceData = TextData(
                    ResourceHelper.getString(R.string.qd_price_format)
                        .format("${variantProduct.price?.toInt()}")),
                offerTagData = TextData(variantProduct.offer).let {
                    TagData(it)
                }.takeIf {
                    // Same rule as the small card: there is no offer tag for a null or empty
                    // offer.
                    !variantProduct.offer.isNullOrEmpty()
                },
                inventory = variantProduct.inventory,
                stepperData = StepperData(
                    size = "small",
                    activeState = StepperState.EnabledState,
                    count = (variantProduct.productId?.let {
                        // Cart quantity seeds the stepper, falling back to 0 without a product id.
                        QuickDeliveryLib.cartDBManager.getProductQuantityFromCart(it)
                    } ?: 0)),
                etaTagData = TagData(
                    TextData(variantProduct.etaTag?.text),
                    image = variantProduct.etaTag?.iconImageURI?.let {
                        // In the fields after this one, the corner radius is fixed at the 16dp
                        // resource. Elevation comes from layoutConfig, or from the regular
                        // elevation resource when absent. The next-available text appears only
                        // when both its title and text are non-empty, and the two are joined with
                        // no separator, so "Back at " and "6 PM" give "Back at 6 PM".
                        ImageData(it)
                    }
                ),
                cornerRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.radius_16dp)
                    .toFloat(),
                elevation = layoutConfig?.elevation?.toFloat()
                    ?: (ResourceHelper.getDimensionPixelOffset(R.dimen.elevation_regular)
                        .toFloat()),
                clickAction = ActionItemData(
                    actionData = variantProduct.toCartItem(HostAppState.getMerchantId()),
                    actionIdentifier = variantProduct.productId ?: 0
                ),
                secondaryClickActions = null,
                spanLayoutConfig = properties?.spanLayoutConfig,
                showBorder = null,
                bgColor = null,
                nextAvailableAtData = if (variantProduct.nextAvailableAt?.nextAvailableText.isNullOrEmpty()
                        .not() && variantProduct.nextAvailableAt?.nextAvailableTitle.isNullOrEmpty()
                        .not()
                )
                    TextData("${variantProduct.nextAvailableAt?.nextAvailableTitle}${variantProduct.nextAvailableAt?.nextAvailableText}")
                else null,
                identificationData = IdentificationData(
                    variantProduct.productId?.let {
                        // The id string matches the small card's identification; the full card
                        // also carries widget type 21 and the CTA data from properties.
                        it.toString()
                    }, null),
                merchantType = variantProduct.merchantType,
                triggerActions = triggerActions,
                parentProduct = variantProduct,
                bWidgetType = 21,
                bCtaData = properties?.bCtaData
            )


        // This is set after construction so that both card types get it. It defaults to 2.2 when
        // the layout config or its visibleCards value is missing.
        card.visibleCards = layoutConfig?.visibleCards?.toFloat() ?: 2.2F


        return card
    }
}
