/*
 * Applies a variant choice, carried in pdpData, to every product card row whose parent product is
 * that product or lists it among its variants. For a matching row it moves the parent's
 * defaultProductId to the chosen variant. It then asks the ProductCardBuilder registered in
 * WidgetRvFactory.mappers for the card's bWidgetType to rebuild the card data, attaches tracking
 * through a container model and replaces the row. Rows that do not match, or are not
 * BaseProductCardData, are left untouched, and a null pdpData changes nothing.
 */
package com.daldelia.quickdelivery.base.rv.updater

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.base.BaseProductCardData
import com.calvizo.calvizoCommonsKit.models.product.ProductCardType
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.ImageTextSnippetDataTypeProductCard
import com.calvizo.calvizoCommonsKit.ui.snippets.typesmallproductcard.ImageTextSnippetDataTypeSmallProductCard
import com.daldelia.quickdelivery.ui.WidgetRvFactory
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.screens.pdp.models.VariantChangeModel
import com.daldelia.quickdelivery.ui.widgets.common.models.ProductCardProperties
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.productCardHelpers.ProductCardBuilder
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.AdapterAware

// Rebuilds the product cards whose parent product matches the selected variant.
class ProductCardVariantUpdater(private val pdpData: VariantChangeModel?) : AdapterAware {

    override fun setAdapter(adapter: UniversalAdapter) {
        adapter.items.forEachIndexed { index, _ ->
            val product: UniversalRvData? = ListUtils.getItemSafely(index, adapter.items)
            // These are reset for each row. isMapped records a match, so only matched rows reach
            // setItem.
            var mapper: WidgetRvMapper<*>? = null
            var productType: Int? = null
            var isMapped: Boolean = false
            when(product) {
                is BaseProductCardData -> {
                    var elementSafeListInt: List<WidgetModel<BaseWidgetData>>? = null
                    var productItemData: BaseProductCardData? = null
                    product.apply {
                        // A null pdpData, or a card without a parentProduct, ends this block and
                        // leaves isMapped false.
                        pdpData?.let { pdp ->
                            val parent = parentProduct ?: return@let
                            // A match on any variant, including the first (index 0), counts.
                            if (parent.productId == pdp.parentProductId || (parent.variantInfo?.indexOfFirst {
                                    // indexOfFirst gives -1 when the id is absent, and a null
                                    // variantInfo becomes -1. Both fail the >= 0 test.
                                    pdp.parentProductId == it.productId
                                } ?: -1) >= 0) {
                                isMapped = true
                                // The default id is changed before the card is rebuilt, so the
                                // builder receives a parent that already points at the chosen
                                // variant. For example, parent 10 with variant 11 selected gets
                                // defaultProductId 11.
                                parentProduct?.defaultProductId = pdp.variantProductId
                                productType = product.bWidgetType
                                // A widget type with no registered mapper, or a mapper that is not
                                // a ProductCardBuilder, skips the rebuild below and leaves
                                // productItemData null.
                                mapper = if (WidgetRvFactory.mappers.containsKey(productType)) WidgetRvFactory.mappers[productType] else null
                                elementSafeListInt = variantList?.map { it as WidgetModel<BaseWidgetData> }
                                (mapper as? ProductCardBuilder<*>)?.let { productCardBuilder ->
                                    productItemData = productCardBuilder.createCardData(
                                        parent, ProductCardProperties(
                                            spanLayoutConfig = spanLayoutConfig,
                                            bCtaData = bCtaData,
                                            productCardType =  when(product) {
                                                is ImageTextSnippetDataTypeSmallProductCard -> ProductCardType.SMALL
                                                is ImageTextSnippetDataTypeProductCard-> ProductCardType.LARGE
                                                else -> null
                                            },
                                            onVariantChange = true,
                                            variantList = elementSafeListInt
                                        ),
                                        actionLayout = triggerActions
                                    )
                                }
                            }
                        }
                    }
                    // Without a rebuilt card, the original row object is reused, and it still
                    // carries the changed defaultProductId.
                    val cardData = productItemData ?: product
                    // Tracking is applied only when the builder returns a container model. It uses
                    // the same cardData that is then set, at this row's index.
                    if(isMapped) {
                        (mapper as? ProductCardBuilder<*>)?.let { productCardBuilder ->
                            productCardBuilder.createContainerModel(product.parentProduct?.defaultProductId, elementSafeListInt)
                                ?.let { widgetModel -> WidgetRvFactory.applyTracking(widgetModel, arrayListOf(cardData), index) }
                        }
                        // setItem runs for every matched row, even when no new card was built, so
                        // the adapter rebinds the row with its updated parent.
                        adapter.setItem(index, cardData)
                    }
                }
            }
        }
    }
}
