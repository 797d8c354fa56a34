/*
 * Builds the list-item model for a block of enclosed bills from DineEnclosedBillsData. Each
 * non-null bill item is converted and marked with bgRounded = 1, and null entries are skipped. A
 * null source list gives an empty list, not null. The layoutConfigData holds dimension resource
 * ids that ZDineEnclosedBillsView turns into pixels and applies as its padding.
 */
package com.library.zomato.ordering.dine.commons.snippets.enclosedBillsView

import com.application.zomato.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.DineEnclosedBillsData
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ZDineEnclosedBillsData(
    val billItemsList: List<ZDineCheckoutBillItemType1Data>? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    var layoutConfigData: LayoutConfigData? = null
): UniversalRvData, SpacingConfigurationHolder {
    companion object {
        fun fromDineEnclosedBills(data: DineEnclosedBillsData): ZDineEnclosedBillsData {
            val list = arrayListOf<ZDineCheckoutBillItemType1Data>()
            data.billItemList?.forEach {
                if (it == null) return@forEach
                val billItem = ZDineCheckoutBillItemType1Data.fromDineCheckoutBillItemType1(it)
                // Every bill item inside the enclosure gets the same rounded background flag.
                billItem.bgRounded = 1

                list.add(billItem)
            }

            // The page-side dimension is used on all four sides for both the outer spacing and the
            // inner padding.
            return  ZDineEnclosedBillsData(
                billItemsList = list,
                spacingConfiguration = DineUtils.getSpacingConfiguration(
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_page_side
                ),
                layoutConfigData = LayoutConfigData(
                    paddingStart = R.dimen.sushi_spacing_page_side,
                    paddingTop = R.dimen.sushi_spacing_page_side,
                    paddingEnd = R.dimen.sushi_spacing_page_side,
                    paddingBottom = R.dimen.sushi_spacing_page_side
                )
            )
        }
    }
}
