/*
 * Builds recycler view rows for the dine history order page from network section models. Every
 * method creates a new ArrayList, appends rows in a fixed order and returns it, so each section
 * gives the caller its own list to splice into the page. Only buildInvoiceDetails uses
 * dividerColor, which it passes to the separator it puts first.
 */
package com.library.zomato.ordering.dine.history.orderDetails.domain

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.application.zomato.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.DineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.commons.DineInvoiceDetailsSection
import com.library.zomato.ordering.dine.commons.DineSubOrderSection
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView.ZDineInvoiceDetailsData
import com.library.zomato.ordering.dine.commons.snippets.suborderDish.ZDineMenuSuborderDishData
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData

class DineHistorySectionMapperImpl : DineHistorySectionMapper {

    /**
     * Created once per mapper instance and used as the separator background in
     * buildInvoiceDetails.
     */
    override val dividerColor = ColorData("grey",  "100",)

    override fun buildInvoiceDetails(section: DineInvoiceDetailsSection): ArrayList<UniversalRvData> {
        return ArrayList<UniversalRvData>().apply {
            // The separator always precedes the invoice row, so this section always contributes
            // exactly two rows.
            add(DineUtils.createSeparatorItemData(isNewFlow = true, withSidePadding = true, segmentBgColorData = dividerColor))
            // Title and subtitle become text with fixed color resources, and rightButton is passed
            // through unchanged.
            add(ZDineInvoiceDetailsData(
                com.zomato.ui.atomiclib.data.text.ZTextData.create(
                    colorRes = R.color.sushi_grey_900, type = 23,
                    textData = section.title,
                ),
                com.zomato.ui.atomiclib.data.text.ZTextData.create(
                    colorRes = R.color.sushi_grey_800, type = 15,
                    textData = section.subtitle,
                ),
                section.rightButton
            ))
        }
    }

    override fun buildSubOrder(subOrder: DineSubOrderSection): ArrayList<UniversalRvData> {
        return ArrayList<UniversalRvData>().apply {
            // No header row is added when headerData is null, but the dishes are still built.
            // isExpanded is stored as an int, so only the value 1 counts as expanded and any other
            // value gives false.
            subOrder.headerData?.let { headerData ->
                add(ZDineMenuSubOrderHeaderData.create(subOrder.id, subOrder.isExpanded == 1, subOrder.headerData, null, false).apply {
                    // Links the header row back to the DineSubOrderSection it came from;
                    // ToggleSubOrder requests later carry this header data.
                    networkData = subOrder
                    // The top padding is set only when create produced a layoutConfigData; when it
                    // is null the header is left as it is.
                    layoutConfigData?.paddingTop = R.dimen.sushi_spacing_macro
                })
            }
            // Null dishes are skipped, but indices still count them, so isLast compares against
            // the full list size with nulls included. With three non-null dishes, index 2 gets
            // sushi_spacing_base below it, and indices 0 and 1 get sushi_spacing_femto.
            subOrder.dishes?.forEachIndexed { index, dish ->
                dish?.let { dishData ->
                    val isLast = index == subOrder.dishes.size -1
                    add(ZDineMenuSuborderDishData.create(dishData, null, layoutConfig = LayoutConfigData(
                        marginTop = R.dimen.sushi_spacing_base,
                        marginBottom = if(isLast) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_femto,
                        marginStart = R.dimen.sushi_spacing_page_side,
                        marginEnd = R.dimen.sushi_spacing_page_side,
                    )))
                }
            }
        }
    }

    override fun buildCheckoutBillItems(checkoutBillListData: List<DineCheckoutBillItemType1Data?>): ArrayList<UniversalRvData> {
        return ArrayList<UniversalRvData>().apply {
            // Adds one bill row per entry in input order. Null entries are included because each
            // entry is handed to fromDineCheckoutBillItemType1, and an empty list gives an empty
            // result.
            checkoutBillListData.forEach { checkoutBillItemType1Data ->
                add(ZDineCheckoutBillItemType1Data.fromDineCheckoutBillItemType1(checkoutBillItemType1Data))
            }
        }
    }
}
