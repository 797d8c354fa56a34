/*
 * Fetches order details through OrderDetailsApi and turns the response objects into the order
 * details list. The order id comes from the path params and the cart id from the query params.
 * buildRequest converts response.objects into items with WidgetRvFactory. It then copies them into
 * a new list, adding line separators and Bill Details headers that OrderDetailsSpacingDecoration's
 * rules match on. The result is wrapped in PagedItems.
 */
package com.daldelia.quickdelivery.ui.screens.orderdetails

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.api.BaseApi
import com.calvizo.calvizoCommonsKit.base.api.interfaces.PageResponse
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.RefundTimelineData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.CartBillItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.viewholders.CartBillItemVH
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextSnippetDataTypeHeader
import com.daldelia.quickdelivery.service.api.OrderDetailsApi
import com.daldelia.quickdelivery.ui.WidgetRvFactory
import com.daldelia.quickdelivery.ui.widgets.PagedItems
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4

class OrderDetailsTransformer : BaseApi<OrderDetailsResponse, OrderDetailsApi>(OrderDetailsApi::class.java) {

    override suspend fun fetchWithRequest(apiParams: ApiParams?): OrderDetailsResponse? {
        val api = service
        // A missing params object or key is sent as an empty string for that id.
        return api.getOrderDetails(
            apiParams?.pathParamsMap?.get("order_id") ?: "",
            apiParams?.queryParamsMap?.get("cart_id")?:"",9)
    }

    // Inserts line separators and a "Bill Details" header between the widget snippets
    override fun buildRequest(response: OrderDetailsResponse) : PageResponse? {
        // A null response.objects leaves data null, so the loop is skipped and an empty PagedItems
        // is returned.
        val data = response.objects?.let {
            WidgetRvFactory.createItems(it)
        }
        val finalList = ArrayList<UniversalRvData>()
        // Neighbour checks read the original data list with getOrNull, not finalList. Inserted
        // items therefore never change how later items match, and the first and last items see
        // null neighbours.
        data?.forEachIndexed { idx, item ->
                when {
                // Example: [ZV2 type-30, bill A, bill B of type TYPE_POST_TIP_AMOUNT] becomes [ZV2
                // type-30, line, Bill Details, A, line, B]. This case must precede the general
                // bill case below, which would drop the line before the header.
                item is CartBillItemData && data.getOrNull(idx - 1) is ZV2ImageTextSnippetDataType30 -> {
                    finalList.add(SnippetConfigSeparatorType("line"))
                    finalList.add(createBillDetailsSnippet())
                    finalList.add(item)
                }
                item is CartBillItemData && data.getOrNull(idx - 1) is CartBillItemData && item.billItemType == CartBillItemVH.BillType.TYPE_POST_TIP_AMOUNT -> {
                    finalList.add(SnippetConfigSeparatorType("line"))
                    finalList.add(item)
                }
                // Each bill item that follows a non-bill item starts a new section with its own
                // header. A line goes before that header only after a refund timeline. Other
                // consecutive bill items fall to the else case.
                item is CartBillItemData && data.getOrNull(idx - 1) !is CartBillItemData -> {
                    if (data.getOrNull(idx - 1) is RefundTimelineData) {
                        finalList.add(SnippetConfigSeparatorType("line"))
                    }
                    finalList.add(createBillDetailsSnippet())
                    finalList.add(item)
                }
                // The separator goes after the card here, unlike the cases below.
                item is V2RestaurantCardDataType4 && data.getOrNull(idx + 1) is ZTextViewItemRendererData -> {
                    finalList.add(item)
                    finalList.add(SnippetConfigSeparatorType("line"))
                }
                item is V2ImageTextSnippetDataType10 && data.getOrNull(idx - 1) !is V2ImageTextSnippetDataType10 -> {
                    finalList.add(SnippetConfigSeparatorType("line"))
                    finalList.add(item)
                }
                item is CrystalSnippetDataType6 && data.getOrNull(idx - 1) is ZV2ImageTextSnippetDataType30 -> {
                    finalList.add(SnippetConfigSeparatorType("line"))
                    finalList.add(item)
                }
                item is ImageTextSnippetDataTypeHeader -> {
                    finalList.add(SnippetConfigSeparatorType("line"))
                    finalList.add(item)
                }
                else -> {
                    finalList.add(item)
                }
            }
        }
        return PagedItems(finalList)
    }

    companion object {
        /**
         * A new V2 type-10 header is built on every call, one per bill section.
         */
        fun createBillDetailsSnippet(): V2ImageTextSnippetDataType10 {
            return V2ImageTextSnippetDataType10(
                titleData = TextData(
                    "Bill Details",
                    ColorData("grey","900"),
                    TextSizeData("bold","500")
                ),
                layoutConfig = LayoutConfigData(
                    R.dimen.qd_margin_8,
                    R.dimen.sushi_spacing_mini,
                    R.dimen.qd_margin_10,
                    R.dimen.dimen_0
                )
            )
        }
    }
}
