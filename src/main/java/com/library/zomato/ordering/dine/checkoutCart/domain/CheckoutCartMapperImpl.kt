/*
 * Turns the checkout cart page data into the flat list of row data the cart screen renders.
 * buildCartItems walks cartItemsList in order, maps each known network type to its UI data and
 * drops every other type; for a suborder it checks the expanded-ids map and, when the suborder is
 * expanded, splices in the rows built by buildSubOrderItems. It writes into the input objects,
 * setting a suborder's isExpanded flag and each dish's id, so later passes over the same page data
 * see those values.
 */
package com.library.zomato.ordering.dine.checkoutCart.domain

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.application.zomato.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartPageData
import com.library.zomato.ordering.dine.commons.DineCheckoutCartSettlementOptions
import com.library.zomato.ordering.dine.commons.DineCheckoutCartUserSuborders
import com.library.zomato.ordering.dine.commons.DineEnclosedBillsData
import com.library.zomato.ordering.dine.commons.DineSelectTipActionData
import com.library.zomato.ordering.dine.commons.DineSubOrderSection
import com.library.zomato.ordering.dine.commons.DineTipSection
import com.library.zomato.ordering.dine.commons.DineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.commons.snippets.enclosedBillsView.ZDineEnclosedBillsData
import com.library.zomato.ordering.dine.commons.snippets.gradientBanner.ZDineGradientBannerData
import com.library.zomato.ordering.dine.commons.snippets.suborderDish.ZDineMenuSuborderDishData
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData
import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItem
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartPayOptHeader.ZDineCheckoutPayOptHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartTipData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getItemAt
import java.math.BigDecimal

class CheckoutCartMapperImpl : CheckoutCartMapper {

    /**
     * One instance shared by every separator row added after a suborder.
     */
    val greyColor = ColorData("grey", "100")

    /**
     * Returns an empty list when cartItemsList is null or empty; otherwise it returns one or more
     * rows per known entry, in input order.
     */
    override fun buildCartItems(
            pageData: DineCheckoutCartPageData, expandedSuborderIds: Map<String, Boolean>
    ) : ArrayList<Any> {
        val itemList = ArrayList<Any>()

        pageData.cartItemsList?.let { list ->
            if (list.isNotEmpty()) {
                for (item in list) {
                    when (item) {
                        is DineCheckoutCartSettlementOptions -> {
                            // The users list keeps its null-ness: a null usersList stays null, and
                            // null entries inside it are skipped before the result is wrapped in
                            // an ArrayList.
                            itemList.add(
                                    ZDineCheckoutPayOptHeaderData(
                                            item.id,
                                            item.multiSelectKey,
                                            ZTextData.create(
                                                    34,
                                                    item.settlementOptionsTitle
                                            ),
                                            ZTextData.create(
                                                    24,
                                                    item.subtitle,
                                                    colorAttr = android.R.attr.textColorSecondary
                                            ),
                                            ZCheckboxData.createFromCheckBoxData(item.checkBox,R.color.sushi_grey_800),
                                            item.usersList?.mapNotNull { it?.let { user -> ZDineUserItem.fromDineUserItem(user, null) } }?.let { ArrayList(it) }
                                    )
                            )
                        }
                        is DineCheckoutCartUserSuborders -> {
                            val suborderId = item.id
                            // The caller's map can only open a suborder here, never close it: a
                            // true entry sets isExpanded to 1 on the shared item, while false or a
                            // missing key leaves the item's own value, which is read as 0 when
                            // null.
                            if (expandedSuborderIds[item.id] == true) {
                                item.isExpanded = 1
                            }
                            val isExpanded = item.isExpanded ?: 0
                            itemList.add(ZDineMenuSubOrderHeaderData.fromDineCheckoutSuborders(item))

                            // Child rows follow the header only when the suborder is expanded and
                            // has sections; for example, an isExpanded of null gives just the
                            // header and the separator.
                            if (isExpanded == 1
                                    && item.subOrderSection != null) {
                                itemList.addAll(buildSubOrderItems(suborderId, item.subOrderSection))
                            }
                            // The separator follows every suborder, collapsed or not, and carries
                            // the suborder id.
                            itemList.add(DineUtils.createSeparatorItemData(false, false, greyColor, suborderId))
                        }
                        is DineCheckoutBillItemType1Data -> {
                            itemList.add(ZDineCheckoutBillItemType1Data.fromDineCheckoutBillItemType1(item))
                        }
                        is DineEnclosedBillsData -> {
                            itemList.add(ZDineEnclosedBillsData.fromDineEnclosedBills(item))
                        }
                        is DineTipSection -> {
                            // Stays Int.MIN_VALUE when no pill is selected; when several are
                            // selected the last one wins, so isSelected values of 0, 1, 1 give 2.
                            var selectedPosition = Int.MIN_VALUE
                            item.items?.forEachIndexed { index, dineTipPillData ->
                                if (dineTipPillData.isSelected == 1) {
                                    selectedPosition = index
                                }
                            }
                            // Pill labels fall back to an empty string when a title is missing.
                            // The total goes through toString into a BigDecimal and is zero when
                            // the tip config or the amount is null. autoTrigger is true only when
                            // the first pill's click action carries DineSelectTipActionData.
                            itemList.add(
                                    CartTipData(
                                            title = item.title,
                                            subtitle2 = null,
                                            tipAmounts = emptyList(),
                                            pillTexts = item.items?.map { it.title?.text ?: "" }
                                                    ?.let { ArrayList(it) },
                                            total = item.tipConfig?.currentTipAmount?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO,
                                            currency = "",
                                            currencySuffix = false,
                                            tipMessage = null,

                                            backgroundColor = ZColorData.create(colorData = null, colorRes = R.color.sushi_white),
                                            checkedIcon = ZColorData.create(colorData = null, colorRes = R.color.sushi_red_400),

                                            parentNetworkData = item,
                                            autoTrigger = item.items?.let { getItemAt(0, it) }?.tipClickAction?.actionData is DineSelectTipActionData,

                                            subtitle = item.subtitle,
                                            id = item.id,
                                            highlightPillIndex = selectedPosition,
                                    )
                            )
                        }
                        else -> {}
                    }
                }
            }
        }

        return itemList
    }

    /**
     * Null when the page has no header data.
     */
    override fun buildCartHeader(pageData: DineCheckoutCartPageData): ZDineGradientBannerData? {
        return pageData.cartHeaderData?.let {
            ZDineGradientBannerData.fromNetworkData(it, false)
        }
    }

    override fun buildSubOrderItems(
            suborderId: String?,
            subOrderDataList: List<DineSubOrderSection>
    ): ArrayList<UniversalRvData> {
        val itemList = ArrayList<UniversalRvData>()

        // Each section adds its header row, if headerData is present, followed by its non-null
        // dishes, in that order.
        subOrderDataList.forEach { item ->
            val subOrderList = ArrayList<UniversalRvData>()
            item.headerData?.let {
                // Only an explicit 1 counts as expanded; null or any other value is treated as
                // collapsed.
                val isInitiallyExpanded = item.isExpanded != null &&
                        item.isExpanded == 1
                val suborderHeaderData = ZDineMenuSubOrderHeaderData.create(
                        itemId = suborderId,
                        isExpanded = isInitiallyExpanded,
                        headerData = it,
                        null,
                        false
                )
                // Keeps the source section on the header row.
                suborderHeaderData.networkData = item
                // The safe call means the top padding changes only when the created header has
                // layout config.
                suborderHeaderData.layoutConfigData?.paddingTop = R.dimen.sushi_spacing_macro
                subOrderList.add(suborderHeaderData)
            }
            // Each dish's id is overwritten with the parent suborder id, so every dish row of a
            // suborder carries the same id as its header and its separator.
            item.dishes?.forEachIndexed { index, dineMenuSuborderDishData ->
                dineMenuSuborderDishData?.let { dish ->
                    dish.id = suborderId
                    // Only the last index gets the larger bottom spacing; with 3 dishes, index 2
                    // gets sushi_spacing_base and indices 0 and 1 get sushi_spacing_femto.
                    val paddingBottom = if (index == item.dishes.size-1) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_femto
                    val layoutConfigData = LayoutConfigData(paddingTop = R.dimen.sushi_spacing_base,
                            paddingBottom = paddingBottom, paddingStart = R.dimen.sushi_spacing_page_side,
                            paddingEnd =  R.dimen.sushi_spacing_page_side)
                    subOrderList.add(ZDineMenuSuborderDishData.fromDineMenuSuborderDish(dishData = dish,
                            null,
                            layoutConfigData = layoutConfigData))
                }


            }

            itemList.addAll(subOrderList)

        }

        return itemList
    }
}
