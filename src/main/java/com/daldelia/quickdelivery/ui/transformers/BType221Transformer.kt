/*
 * Turns a BType221Data widget into recycler rows made of a header (or tab strip) and the selected
 * tab's product carousel and search-pill row. buildRvData sorts the tabs by tabIndex, builds each
 * tab's rows, and keeps every tab's rows in TabSnippetData so other tabs can be shown later. Only
 * the selected tab's rows are added to the returned list. Product cards come from createCardData,
 * which shows the default variant and reads the current cart quantity. Pill rows come from
 * createSearchPillsData in the companion.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.models.base.BaseProductCardData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.customviews.horizontaltabs.TabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextSnippetDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.TextSnippetDataTypePill
import com.calvizo.calvizoCommonsKit.ui.snippets.typesmallproductcard.ImageTextSnippetDataTypeSmallProductCard
import com.calvizo.calvizoCommonsKit.utils.extensions.nonEmptyOrNull
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppState
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoSearchActionData
import com.daldelia.quickdelivery.ui.screens.searchListing.models.SearchType
import com.daldelia.quickdelivery.ui.utils.toCartItem
import com.daldelia.quickdelivery.ui.widgets.BType221Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.common.models.ProductCardProperties
import com.daldelia.quickdelivery.ui.widgets.productCardHelpers.ProductCardBuilder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Builds no container; cards and rows are built per widget, and model.data must be a BType221Data
 * or null, since any other type makes the cast throw.
 */
class BType221Transformer : ProductCardBuilder<BaseWidgetData> {
    /**
     * Orders tabs by tabIndex ascending; compareValues puts a null tabIndex before any number.
     */
    class TabOrderComparator : Comparator<BType221Data.Tab2> {
        override fun compare(o1: BType221Data.Tab2, o2: BType221Data.Tab2) = compareValues(o1.tabIndex, o2.tabIndex)
    }

    /**
     * Always returns null, so this builder never wraps several widgets in a container.
     */
    override fun createContainerModel(type: Int?, widgets: List<WidgetModel<BaseWidgetData>>?): WidgetModel<BaseWidgetData>? = null

    /**
     * Returns an empty list unless the tabs pass both checks below; otherwise the header is at
     * position 0, followed by the selected tab's product row and then its pill row.
     */
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        val rvData = mutableListOf<UniversalRvData>()
        if (!(model.data as BType221Data?)?.tabs.isNullOrEmpty()) {
            // The tab list size must equal tabCount exactly: three tabs with tabCount 2, or with a
            // null tabCount, produce no rows at all.
            if ((model.data as BType221Data?)?.tabs?.size == (model.data as BType221Data?)?.tabCount) {
                // sortedWith returns a new, stable-sorted list, so tabs with equal tabIndex keep
                // their input order; indexes below refer to this sorted order.
                val tabLists = (model.data as BType221Data?)?.tabs?.sortedWith(TabOrderComparator())
                // Falls back to the first tab when the selected index is out of range
                val selectedTab = (model.data as BType221Data?)?.selectedTab.takeIf { (it ?: 0) < (tabLists?.size ?: 0) } ?: 0

                // Holds one entry per sorted tab, in the same order, so a position in this list
                // matches the selectedTab index passed to TabSnippetData.
                val tabRendererDataList = ArrayList<TabSnippetData.TabRendererData>()
                tabLists?.forEachIndexed { index, tabData ->
                    val tabWidgets = mutableListOf<UniversalRvData>()
                    // Built only when the tab has productData with at least one product; each
                    // product becomes a small card whose span uses numRows (1 when absent) with
                    // the carousel layout.
                    val productRv = tabData.productData?.let {
                        // The row id is taken from the tab's search-pill type, not from the
                        // product data, so a tab without searchPillsData gets a null id.
                        val type = SearchType.fromValue(tabData.searchPillsData?.type)
                        it.products?.nonEmptyOrNull()?.map { product ->
                            createCardData(
                                product, ProductCardProperties(
                                spanLayoutConfig = SpanLayoutConfig.create(it.numRows ?: 1, "carousel")),
                                null
                            )
                        }?.takeIf { items -> items.isNotEmpty() }?.let { items ->
                            HorizontalRvData(
                                horizontalListItems = items,
                                scrollData = RecyclerViewScrollData(0),
                                id = type?.value?.let { value ->
                                            if (value.isEmpty()) {
                                                // An empty type value gives no id, as does a null
                                                // type; a value of abc gives
                                                // B221_HORIZONTAL_PRODUCTS_ABC, upper-cased with the
                                                // default locale.
                                                null
                                            }else{
                                                "B221_HORIZONTAL_PRODUCTS_${value.uppercase(Locale.getDefault())}"
                                            }
                                        }
                            )
                        }
                    }
                    // Null when the tab has no searchPillsData or when createSearchPillsData
                    // rejects it for having too few pills.
                    val pillsRvData = tabData.searchPillsData?.let { createSearchPillsData(it) }
                    // The products row is added before the pills row, so it is drawn above it.
                    productRv?.let { tabWidgets.add(it) }
                    pillsRvData?.let { tabWidgets.add(it) }

                    // Null when the tab has neither row, so the selected tab then adds nothing
                    // below the header.
                    val children =tabWidgets.nonEmptyOrNull()

                    // Only the selected tab's widgets are shown right away
                    if(index == selectedTab && children != null) rvData.addAll(children)

                    // Every tab gets an entry, even one with null children, so later tab positions
                    // stay aligned with their indexes.
                    tabRendererDataList.add(
                        TabSnippetData.TabRendererData(
                            tabData.title,
                            children
                        )
                    )
                }
                // A tab strip for several tabs, else a plain header with the selected tab's title
                rvData.add(
                    0,
                    if ((tabLists?.size ?: 1) > 1) TabSnippetData(
                        selectedTab,
                        tabRendererDataList,
                        IdentificationData("B221_TABS_HEADER_ID", null)
                    ) else ImageTextSnippetDataTypeHeader(
                        titleData = TextData(tabLists?.getOrNull(selectedTab)?.title),
                        identification = IdentificationData("B221_TABS_HEADER_ID", null)
                    )
                )
            }
        }
        // The header was inserted at index 0 after the loop, so it always precedes the selected
        // tab's rows.
        return rvData
    }

    /**
     * Holds only createSearchPillsData, which is internal so other code in this module can build
     * the same pill row.
     */
    companion object {
        /**
         * Returns null when the searches list is null or empty, or when there are fewer pills than
         * minQuantity.
         */
        internal fun createSearchPillsData(searchPillsData: BType221Data.Tab2.SearchPillsData): HorizontalRvData? {
            // Decides only the row id; the pills look the same for every type.
            val type = SearchType.fromValue(searchPillsData.type)
            return mutableListOf<TextSnippetDataTypePill>().apply {
                // Makes one pill per search string, in list order; tapping a pill fires
                // CalvizoSearchActionData with that same string, and the optional icon code is
                // added to every pill.
                searchPillsData.searches?.nonEmptyOrNull()?.forEach { item ->
                    add(
                        TextSnippetDataTypePill(
                            TextData(
                                item,
                                ColorData("grey", "700"),
                                TextSizeData("medium", "300"),
                                searchPillsData.icon?.let { icon ->
                                    IconData(
                                        code = icon,
                                        size = ResourceHelper.getDimensionPixelOffset(R.dimen.iconfont_size_medium),
                                        color = ColorData("grey", "700")
                                    )
                                }
                            ),
                            ActionItemData(actionData = CalvizoSearchActionData(item)),
                            null,
                            null,
                            ColorData("grey", "300"),
                            ResourceHelper.getDimensionPixelOffset(R.dimen.qd_padding_0_5),
                            ResourceHelper.getDimension(R.dimen.sushi_corner_radius),
                            ResourceHelper.getDimension(R.dimen.elevation_micro),
                            null,
                            LayoutConfigData(
                                0,
                                0,
                                0,
                                0,
                                R.dimen.sushi_spacing_mini,
                                R.dimen.sushi_spacing_mini,
                                R.dimen.sushi_spacing_macro,
                                R.dimen.sushi_spacing_macro
                            )
                        )
                    )
                }
            }.takeIf {
                // With a null minQuantity, one pill is enough; with minQuantity 3 and two
                // searches, the row is dropped. A minQuantity of 0 or below still needs at least
                // one pill.
                it.isNotEmpty() && it.size >= (searchPillsData.minQuantity ?: 0)
            }?.let {
                // Sits inside a tab's children. Rows (span) default to 1.
                HorizontalRvData(
                    horizontalListItems = it,
                    span = searchPillsData.numRows ?: 1,
                    id = type?.value?.let { value -> if (value.isEmpty()) null else { "B221_HORIZONTAL_SEARCH_PILLS_${value.uppercase(Locale.getDefault())}" }}
                )
            }
        }
    }

    /**
     * Shows the variant whose productId equals defaultProductId, or the parent product when no
     * variant matches or variantInfo is null. variantsMap is not used. The MRP is printed with
     * toString, while the price is cut to an Int first, so 49.9 shows as 49. The stepper count is
     * read from the cart database by productId and is 0 when there is no id. The offer tag is set
     * only for a non-empty offer; the ETA tag is always built, even when it has no text.
     */
    override fun createCardData(
        parentProduct: Product, productCardProperties: ProductCardProperties, variantsMap: LinkedHashMap<String, List<CalvizoGenericActionData>>?
    ): BaseProductCardData = parentProduct.variantInfo?.find { it.productId == parentProduct.defaultProductId }.let { it ?: parentProduct }.let { product ->
        ImageTextSnippetDataTypeSmallProductCard(
            ImageData(product.imageUrl ?: ""),
            TextData(product.name, ColorData("black", "900"), TextSizeData("regular", "200")),
            TextData(product.unit, ColorData("grey", "600"), TextSizeData("regular", "200")),
            TextData(
                String.format(ResourceHelper.getString(R.string.qd_price_format), product.mrp.toString()),
                ColorData("grey", "500"),
                TextSizeData("regular", "200")
            ),
            TextData(
                String.format(ResourceHelper.getString(R.string.qd_price_format), product.price?.toInt().toString()),
                ColorData("black", "900"),
                TextSizeData("bold", "200")
            ),
            TagData(TextData(product.offer)).takeIf { product.offer.isNullOrEmpty().not() },
            product.inventory,
            StepperData(
                count = product.productId?.let { QuickDeliveryLib.cartDBManager.getProductQuantityFromCart(it) } ?: 0,
                size = "small",
                activeState = StepperState.EnabledState
            ),
            TagData(
                TextData(product.etaTag?.text),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                product.etaTag?.iconImageURI?.let { ImageData(it) }
            ),
            product.merchantType,
            ActionItemData(null, product.toCartItem(HostAppState.getMerchantId()), product.productId ?: 0),
            null,
            product,
            221,
            productCardProperties?.spanLayoutConfig,
            null,
            IdentificationData(product.productId?.toString(), null)
        ).apply {
            // Every card from this builder gets a visibleCards value of 3.5.
            visibleCards = 3.5f
        }
    }
}
