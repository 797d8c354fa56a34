/*
 * Turns an alternatives widget model into the rows a RecyclerView shows, pairing each out-of-stock
 * product with a carousel of recommended products. When the data reports itself empty, buildRvData
 * emits a single non-serviceable placeholder. Otherwise it emits a title header, one tab per item
 * that has recommendations, and the carousel of the first such tab. Card stepper counts and the
 * tab quantity line read live quantities from the cart database. Tracking data is built from the
 * same product list as the cards, so card i and tracking entry i line up. Instance fields carry
 * the layout config and the first-tab position from the per-item loop to the final tab snippet.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.models.WidgetMeta
import com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums.ProductCardInteractionEnum
import com.calvizo.calvizoCommonsKit.ui.snippets.typeNonServiceable.NonServiceableData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.models.OOSTabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextSnippetDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.ImageTextSnippetDataTypeProductCard
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppState
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.ProductAnalyticsMaps
import com.calvizo.calvizoCommonsKit.models.SnippetTrackingMeta
import com.daldelia.quickdelivery.ui.WidgetRvFactory
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.screens.alternatives.models.AlternativesData
import com.daldelia.quickdelivery.ui.screens.alternatives.models.AlternativesMeta
import com.daldelia.quickdelivery.ui.utils.toCartItem
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * Holds per-call state in instance fields rather than locals; buildRvData writes them during the
 * item loop and reads them when it assembles the tab snippet.
 */
class AlternativesTransformer : WidgetRvMapper<BaseWidgetData> {

    companion object {
        /**
         * Fixed identification id given to the tab snippet built in buildRvData.
         */
        private const val OOS_HEADER_TAB_ID = "B151_TABS_HEADER_ID"
    }

    /**
     * Set from the model at the start of each call and read by every product card for its
     * elevation and visible-card count.
     */
    private var layoutConfig: LayoutConfig? = null
    /**
     * Position in the headers list of the first tab built. It is reset to -1 before the item loop
     * and stays -1 when no item yields a card; it then becomes the tab snippet's selected
     * position.
     */
    private var firstOosIndex: Int = -1
    /**
     * Carousel of the first tab built, appended after the tab snippet so that tab's products are
     * placed below the tabs. It is assigned only when a call builds a tab.
     */
    private var firstRvList: List<UniversalRvData>? = null

    /**
     * Returns either one placeholder row, when isEmpty is true, or a header, the tab snippet and,
     * if any tab exists, the first tab's carousel. A null data object does not count as empty and
     * takes the tabs path, so the result always holds at least one row.
     */
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        val universalData = ArrayList<UniversalRvData>()
        layoutConfig = model.layoutConfig
        val alternativesData = model.data as AlternativesData?
        if (alternativesData?.isEmpty == true) {
            // The placeholder carries the data's title, subtitle and image; no tabs or cards are
            // built in this branch.
            universalData.add(
                NonServiceableData(
                    ZTextData.create(
                        26,
                        TextData(alternativesData?.title)
                    ),
                    ZTextData.create(
                        13,
                        TextData(alternativesData?.subtitle)
                    ),
                    null,
                    ZImageData.create(
                        imageData = ImageData(alternativesData?.imageUrl.orEmpty())
                    ),
                    null,
                    ""
                )
            )
        } else {
            // Fixed title row added whenever the data is not empty, even if no tab ends up being
            // built.
            universalData.add(
                ImageTextSnippetDataTypeHeader(
                    titleData = TextData(
                        "Find and add similar items",
                        font = TextSizeData("semibold", "400")
                    )
                )
            )
            val alternatives = model.meta as AlternativesMeta
            // One entry per item whose recommendations yield at least one card, so this list can
            // be shorter than alternatives.items.
            val headers = arrayListOf<OOSTabSnippetData.OOSTabRendererData>()
            firstOosIndex = -1
            // Index into alternatives.items of the item behind the first tab; it is used only for
            // the tab snippet's click tracking.
            var firstItemIndex = -1
            // For each item, this reads the cart quantity of the out-of-stock product, which is 0
            // when it has no product id. It then builds the item's cards and, if any exist, its
            // tab with tracking.
            alternatives.items.forEachIndexed { tabIndex, item ->
                val cartItemQ =
                    item?.oosProduct?.productId?.let { productId ->
                        QuickDeliveryLib.cartDBManager
                            .getProductQuantityFromCart(productId)
                    } ?: 0
                // Suffix for the tab's quantity line: with unit "500 g" and 2 in the cart, the
                // line reads "500 g x 2".
                val qtyString = " x $cartItemQ"
                val products = item?.recommendations?.data?.products
                var alternativeRvList: HorizontalRvData? = null
                val productItems = arrayListOf<UniversalRvData>()
                if (products != null) {
                    for (i in products) {
                        // Card fields come from the recommended product, and mrp and price share
                        // one price format string. Price goes through toInt(), which drops any
                        // fraction. The stepper starts at the product's current cart quantity, or
                        // 0 without a product id. The add action's identifier falls back to 0 when
                        // the id is null. Elevation comes from the layout config, else from the
                        // regular elevation dimension.
                        val product = ImageTextSnippetDataTypeProductCard(
                            ImageData(i.imageUrl.orEmpty()),
                            TextData(i.name),
                            null,
                            TextData(i.unit),
                            null,
                            false,
                            TextData(
                                ResourceHelper.getString(R.string.qd_price_format).format(
                                    i.mrp.toString()
                                )
                            ),
                            TextData(
                                ResourceHelper.getString(R.string.qd_price_format).format(
                                    i.price?.toInt().toString()
                                )
                            ),
                            TagData(
                                tagText = TextData(i.offer)
                            ).run {
                                // Keeps the tag only when there is offer text, so a null or empty
                                // offer leaves the card without a tag.
                                if (i.offer.isNullOrEmpty()) null else this
                            },
                            i.inventory,
                            StepperData(
                                count = i.productId?.let { productId ->
                                    QuickDeliveryLib.cartDBManager.getProductQuantityFromCart(productId)
                                } ?: 0,
                                size = "small",
                                activeState = StepperState.EnabledState
                            ),
                            null,
                            null,
                            ActionItemData(
                                actionData = i.toCartItem(
                                    merchantId = HostAppState.getMerchantId()
                                ),
                                actionIdentifier = i.productId ?: 0
                            ),
                            null,
                            ResourceHelper.getDimensionPixelOffset(R.dimen.radius_16dp).toFloat(),
                            (
                                layoutConfig?.elevation
                                    ?: ResourceHelper.getDimensionPixelOffset(R.dimen.elevation_regular)
                                ).toFloat(),
                            true,
                            null,
                            null,
                            null,
                            21,
                            SpanLayoutConfig.create(
                                layoutSectionCount = 1,
                                layoutType = "carousel"
                            ),
                            null,
                            IdentificationData(
                                i.productId?.toString(),
                                null
                            ),
                            null,
                            null,
                            null,
                            i.cta
                        ).apply {
                            // Uses the layout config's visibleCards when present, else 2.2.
                            visibleCards =
                                layoutConfig?.visibleCards?.toFloat() ?: 2.2F
                        }

                        // Cards keep the order of the products list, which the tracking loop below
                        // relies on.
                        productItems.add(
                            product
                        )
                    }
                }
                // An item with a null or empty product list gets no carousel and therefore no tab.
                alternativeRvList = if (productItems.isNotEmpty()) {
                    HorizontalRvData(
                        productItems,
                        scrollData = RecyclerViewScrollData(0)
                    )
                } else null
                // Builds this item's tab; its itemList holds only this item's carousel.
                alternativeRvList?.let { rv ->
                    val header = OOSTabSnippetData.OOSTabRendererData(
                        title = ZTextData.create(
                            22,
                            TextData(item?.oosProduct?.name)
                        ),
                        imageUrl = item?.oosProduct?.imageUrl,
                        quantity = ZTextData.create(
                            11,
                            TextData(
                                "${item?.oosProduct?.unit}$qtyString"
                            )
                        ),
                        itemList = listOf(rv),
                        productId = item?.oosProduct?.productId
                    )
                    // firstOosIndex stores the position in headers and firstItemIndex the position
                    // in alternatives.items. Items with no recommended products add no header, so
                    // the two positions can differ.
                    if (firstOosIndex == -1) {
                        // headers.size is read before this tab is appended, so it is the index the
                        // tab will take. Example: items A (no products), B and C give
                        // firstOosIndex 0 and firstItemIndex 1.
                        firstOosIndex = headers.size
                        firstItemIndex = tabIndex
                        firstRvList = listOf(rv)
                    }

                    // Reads the product list again; it is the same list the cards were built from.
                    val mappers = item?.recommendations?.data?.products

                    val trackingMetaArrayList = arrayListOf<BaseTrackingData>()
                    if (mappers != null) {
                        // Positions are 1-based, so the first product is tracked at position 1.
                        for ((i, product) in mappers.withIndex()) {
                            val snippetInfo = WidgetMeta(
                                id = product.productId.toString(),
                                name = product.name,
                                title = product.name,
                                position = i + 1
                            )
                            // Each entry sets the impression event with mrp and price and a click
                            // map for quantity 1. It also sets events for the add, remove and
                            // notify-me interactions on the card.
                            trackingMetaArrayList.add(
                                BaseTrackingData(
                                    widgetMeta =
                                    WidgetTrackingHelper.buildWidgetMap(
                                        widgetMeta = snippetInfo,
                                        isChild = true
                                    ),
                                    impressionMap =
                                    hashMapOf(
                                        "event_name" to
                                            AnalyticsEvent.ProductShown.event,
                                        "mrp" to product.mrp,
                                        "price" to product.price
                                    ),
                                    clickMap =
                                    ProductAnalyticsMaps.getProductClickedAnalytics(
                                        product = product,
                                        quantity = 1
                                    ),
                                    entrySourceMap =
                                    WidgetTrackingHelper.buildEntrySourceMap(
                                        widgetMeta = snippetInfo,
                                        isChild = true
                                    ),
                                    interactionsMap = hashMapOf(
                                        ProductCardInteractionEnum.ADD_TO_CART.name to hashMapOf(
                                            "event_name" to
                                                AnalyticsEvent.ProductAdded.event
                                        ),
                                        ProductCardInteractionEnum.REMOVE_FROM_CART.name to hashMapOf(
                                            "event_name" to
                                                AnalyticsEvent.ProductRemoved.event
                                        ),
                                        ProductCardInteractionEnum.NOTIFY_ME.name to hashMapOf(
                                            "event_name" to
                                                AnalyticsEvent.NotifyMeClicked.event
                                        )
                                    )
                                )
                            )
                        }
                    }
                    // Wraps the per-product entries. The carousel gets a tracking list from the
                    // parent meta, and each card gets one from the parent plus its own child meta.
                    // The casts target the atomiclib BaseTrackingData type, not the imported one,
                    // and a row not of that type gets no tracking list.
                    val widgetTrackingMeta = WidgetTrackingMeta(
                        null,
                        trackingMetaArrayList
                    )
                    (rv as? com.zomato.ui.atomiclib.uitracking.BaseTrackingData)?.trackingDataList =
                        WidgetRvFactory.buildTrackingList(
                            meta = SnippetTrackingMeta(
                                parentMeta =
                                widgetTrackingMeta.parentWidgetTrackingMeta
                            )
                        )
                    // Card i takes child meta i; these match because cards and tracking entries
                    // both follow the product order.
                    rv.horizontalListItems?.forEachIndexed { i, data ->
                        (data as? com.zomato.ui.atomiclib.uitracking.BaseTrackingData)?.let {
                            it.trackingDataList =
                                WidgetRvFactory.buildTrackingList(
                                    meta = SnippetTrackingMeta(
                                        parentMeta =
                                        widgetTrackingMeta.parentWidgetTrackingMeta,
                                        childMeta =
                                        widgetTrackingMeta.childWidgetsTrackingMeta?.let { childMetas ->
                                            ListUtils.getItemSafely(i, childMetas)
                                        }
                                    )
                                )
                        }
                    }
                    // Only items that produced a carousel reach this point, so every header has a
                    // non-empty itemList.
                    headers.add(
                        header
                    )
                }
            }
            // selectedPosition is firstOosIndex, or -1 when no tab was built. The click map
            // describes the first tab: its product id, the recommended ids and their count. With
            // no tab, getOrNull gives null, so the id and count become the string "null" and the
            // id list is null.
            universalData.add(
                OOSTabSnippetData(
                    selectedPosition = firstOosIndex,
                    tabsData = headers,
                    identificationData =
                    IdentificationData(OOS_HEADER_TAB_ID, null)
                ).apply {
                    trackingDataList =
                        WidgetRvFactory.buildTrackingList(
                            meta = SnippetTrackingMeta(
                                parentMeta =
                                BaseTrackingData(
                                    clickMap =
                                    hashMapOf(
                                        "event_name" to
                                            AnalyticsEvent.ProductAlternativesWidgetClicked.event,
                                        "product_id" to
                                            headers.getOrNull(firstOosIndex)?.productId.toString(),
                                        "recommendations_pid" to
                                            alternatives.items.getOrNull(firstItemIndex)?.recommendations?.data
                                            ?.products?.map { it.productId.toString() },
                                        "recommendations_count" to
                                            alternatives.items.getOrNull(firstItemIndex)?.recommendations?.data
                                            ?.products?.size.toString()
                                    )
                                )
                            )
                        )
                }
            )
            // Only the first tab's carousel becomes a top-level row; the other carousels stay
            // inside their tabs' itemList.
            firstRvList?.let {
                universalData.addAll(it)
            }
        }
        return universalData
    }
}
