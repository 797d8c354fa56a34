/*
 * Turns a widget model whose data is a BType217Data into a flat list of recycler-view items: an
 * optional header snippet, one grid product card per product, and an optional footer snippet.
 * buildRvData stores the widget's layoutConfig in a mutable field before it builds the cards, and
 * createCardData reads that field to pick each card's background, elevation and border. A direct
 * call to createCardData therefore sees the config from the most recent buildRvData call, or null
 * if buildRvData was never called. The background colour, parsed once per widget, is also applied
 * to the header and footer, and createContainerModel yields no container.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextSnippetDataTypeFooter
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextSnippetDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.ImageTextSnippetDataTypeProductCard
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppState
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.utils.toCartItem
import com.daldelia.quickdelivery.ui.widgets.BType217Data
import com.daldelia.quickdelivery.ui.widgets.common.models.ProductCardProperties
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.productCardHelpers.ProductCardBuilder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import unnamed.ComposeUtils

class ProductCardTransformer2 : ProductCardBuilder<BaseWidgetData> {
    /**
     * Written by buildRvData and read by createCardData, so this state is shared between calls. A
     * single instance reused for several widgets keeps the last widget's config until the next
     * buildRvData call replaces it.
     */
    var layoutConfig: LayoutConfig? = null
    override fun buildRvData(widgetModel: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        layoutConfig = widgetModel.layoutConfig
        val bgColor = widgetModel.layoutConfig?.bgColor
        // The parsed colour is reused for the header, every card (through the field) and the
        // footer. Whether it is null also decides whether the footer gets padding and whether the
        // cards are elevated or bordered.
        val bgColorIZ = WidgetRvMapper.ColorUtils.parseColor(bgColor)
        val items: ArrayList<UniversalRvData> = ArrayList()
        val data = widgetModel.data
        // Data must be null or a BType217Data, because any other type throws ClassCastException at
        // this cast; null data gives an empty list.
        val bType217Data = data as BType217Data?
        bType217Data?.header?.let {
            // A header item is added only when header is non-null. Its image exists only when
            // imageUrl is non-null, while the title, subtitles, icon, tag and deeplink are passed
            // through even when they are null.
            items.add(
                ImageTextSnippetDataTypeHeader(
                    imageData = it.imageUrl?.let { url ->
                        ImageData(
                            url = url,
                            type = ImageType.ROUNDED,
                            border = Border(colors = arrayListOf(ColorData("grey", "100")))
                        )
                    },
                    titleData = TextData(it.title),
                    leftUnderlinedSubtitleData = TextData(it.subtitle1),
                    subtitleData = TextData(it.subtitle2),
                    rightIconData = IconData(
                        code = it.rightIcon,
                        size = R.dimen.iconfont_size_bit_bigger,
                        color = ColorData("black", "900")
                    ),
                    rightOfferTextData = TextData(text = it.tag, maxLines = 1),
                    clickAction = ActionItemData(
                        actionData = CalvizoDeeplinkActionData(it.deeplink)
                    ),
                    bgColor = bgColorIZ
                )

            )
        }

        (widgetModel.data as BType217Data?)?.products?.forEach {
            // Each product becomes one card, in list order, with a two-section grid span and the
            // product's own cta as bCtaData. triggerActions is forwarded, but createCardData does
            // not read it.
            items.add(
                createCardData(
                    it,
                    ProductCardProperties(
                        SpanLayoutConfig.create(
                            layoutSectionCount = 2,
                            layoutType = "grid"
                        ), bCtaData = it.cta
                    ),
                    widgetModel.triggerActions
                )
            )
        }

        // The data is cast again here, so the same precondition as the first cast applies.
        val footer = (widgetModel.data as BType217Data?)?.footer
        if (footer != null) {
            // The footer snippet is built and added after the cards.
            items.add(ImageTextSnippetDataTypeFooter(
                TextData(text = footer.text),
                TextData(text = footer.highlightedText),
                titleRightIconData = IconData(
                    code = footer.icon,
                    size = R.dimen.iconfont_size_medium,
                    color = ColorData(type = "black", tint = "900")
                ),
                clickAction = ActionItemData(
                    actionData = CalvizoDeeplinkActionData(footer.deeplink)
                ),
                bgColor = bgColorIZ,
                layoutConfigData = if (bgColorIZ != null) LayoutConfigData(
                    0,
                    0,
                    0,
                    0,
                    R.dimen.qd_padding_16,
                    R.dimen.sushi_spacing_loose,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base
                ) else null
            ))
        }
        // The order is always header first, then cards, then footer. For example, a header, three
        // products and no footer give four items.
        return items
    }

    /**
     * Builds one card from the chosen variant of the product. Every text, price, stock and cart
     * field comes from that variant; only the dropdown flag looks at the parent's variant list.
     */
    override fun createCardData(
        product: Product,
        productCardProperties: ProductCardProperties,
        triggerActions: LinkedHashMap<String, List<CalvizoGenericActionData>>?
    ): ImageTextSnippetDataTypeProductCard {
        val bgColor = layoutConfig?.bgColor
        // A non-null colour gives the card an elevation of radius_8dp in pixels and no border. A
        // null colour gives zero elevation and turns showBorder on. The corner radius is always
        // zero.
        val bgColorIZ = WidgetRvMapper.ColorUtils.parseColor(bgColor)
        // Picks the variant whose productId equals defaultProductId. If variantInfo is null,
        // empty, or has no match, the product itself is used.
        val defaultProduct = product.variantInfo?.firstOrNull {
            it.productId == product.defaultProductId
        } ?: product
        // The image is a square of qd_size_156 pixels on each side, and a null imageUrl becomes an
        // empty url. The dropdown shows only with two or more variants, because a null list counts
        // as one. The selling price is truncated by toInt before formatting, so 49.9 shows as 49,
        // while mrp is formatted as is. The stepper count is read from the cart database by
        // productId and is 0 when productId is null. The click action carries the variant as a
        // cart item for the current merchant, with productId or 0 as its id.
        val imageTextSnippetDataTypeProductCard = ImageTextSnippetDataTypeProductCard(
            imageData = ImageData(
                url = defaultProduct.imageUrl ?: "",
                width = ResourceHelper.getDimensionPixelOffset(R.dimen.qd_size_156),
                height = ResourceHelper.getDimensionPixelOffset(R.dimen.qd_size_156)
            ),
            nameData = TextData(
                text = defaultProduct.name,
                font = TextSizeData(
                    weight = "medium",
                    size = "200"
                ),
                color = ColorData(
                    type = "black",
                    tint = "900",
                )
            ),
            nameLayoutConfigData = LayoutConfigData(
                R.dimen.qd_margin_6,
                0,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base,
            ),
            variantData = TextData(
                text = defaultProduct.unit,
                font = TextSizeData(
                    weight = "regular",
                    size = "200"
                ),
                color = ColorData(
                    type = "grey",
                    tint = "800",
                )
            ),
            variantLayoutConfigData = LayoutConfigData(
                0,
                0,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_micro
            ),
            showVariantDropdown = (product.variantInfo?.size ?: 1) > 1,
            mrpData = TextData(
                text = String.format(
                    ResourceHelper.getString(R.string.qd_price_format),
                    "${defaultProduct.mrp}"
                ),
                font = TextSizeData(
                    weight = "regular",
                    size = "100"
                ),
                color = ColorData(
                    type = "grey",
                    tint = "600",
                )
            ),
            normalPriceData = TextData(
                text = String.format(
                    ResourceHelper.getString(R.string.qd_price_format),
                    "${defaultProduct.price?.toInt()}"
                ),
                font = TextSizeData(
                    weight = "semibold",
                    size = "200"
                ),
                color = ColorData(
                    type = "black",
                    tint = "900"
                )
            ),
            offerTagData = run {
                // The offer tag is built only when offer is non-null and non-empty. Otherwise
                // offerTagData is null.
                return@run TagData(TextData(text = defaultProduct.offer)).takeIf {
                    // isNullOrEmpty().not() keeps the tag only for non-empty text, so a null offer
                    // and an empty offer both end up as no tag.
                    defaultProduct.offer.isNullOrEmpty().not()
                }
            },
            inventory = defaultProduct.inventory,
            stepperData = StepperData(
                size = "small",
                count = defaultProduct.productId?.let { QuickDeliveryLib.cartDBManager.getProductQuantityFromCart(it) } ?: 0,
                activeState = StepperState.EnabledState
            ),
            etaTagData = TagData(
                tagText = TextData(
                    defaultProduct.etaTag?.text
                ),
                image = let {
                    // The eta tag object is always created, even when etaTag is null, in which
                    // case its text is null. An image is attached only when iconImageURI is
                    // non-null.
                    defaultProduct.etaTag?.iconImageURI?.let {
                        ImageData(
                            url = it
                        )
                    }
                }
            ),
            elevation = (
                if (bgColorIZ != null) ResourceHelper.getDimensionPixelOffset(
                    R.dimen.radius_8dp
                ).toFloat() else 0.0f
                ),
            cornerRadius = 0.0f,
            showBorder = bgColorIZ == null,
            nextAvailableAtData = defaultProduct.nextAvailableAt?.let {
                // nextAvailableAtData gets text only when both nextAvailableTitle and nextAvailableText are
                // non-empty. The text is the title followed by the text, and any other case gives
                // null.
                if (defaultProduct.nextAvailableAt?.nextAvailableText?.isNotEmpty() == true) {
                    if (defaultProduct.nextAvailableAt?.nextAvailableTitle?.isNotEmpty() == true) {
                        TextData(
                            ComposeUtils.concat(
                                defaultProduct.nextAvailableAt?.nextAvailableTitle,
                                defaultProduct.nextAvailableAt?.nextAvailableText
                            )
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
            },
            bWidgetType = 217,
            clickAction = ActionItemData(
                null,
                defaultProduct.toCartItem(
                    HostAppState.getMerchantId()
                ),
                defaultProduct.productId ?: 0
            ),
            spanLayoutConfig = productCardProperties?.spanLayoutConfig,
            bgColor = bgColorIZ,
            identificationData = IdentificationData(defaultProduct.productId?.toString(), null),
            merchantType = defaultProduct.merchantType,
            parentProduct = defaultProduct,
            secondaryClickActions = null,
            bCtaData = productCardProperties?.bCtaData
        )
        // This flag is not a constructor parameter, so it is set on the finished object before the
        // card is returned. Every card built here has it set to true.
        imageTextSnippetDataTypeProductCard.shouldRemoveStateListAnimator = true
        return imageTextSnippetDataTypeProductCard
    }

    /**
     * This builder never wraps cards in a container; it returns null for any span count or list.
     */
    override fun createContainerModel(spanCount: Int?, rvDataList: List<WidgetModel<BaseWidgetData>>?): WidgetModel<BaseWidgetData>? {
        return null
    }
}
