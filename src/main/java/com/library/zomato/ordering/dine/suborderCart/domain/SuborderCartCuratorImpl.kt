/*
 * Turns the suborder cart page response into the flat list of recycler rows, with one branch per
 * section type, and builds each cart item row from an order item plus the currency and tags held
 * by the shared repository model. mapPageItems walks pageItems in order, so the row order follows
 * the response. The one exception is the local suborder section, which expands into the selected
 * items followed by an optional special-instructions row. mapOrderItem is also called by the
 * update handler, so a change to how an item row is built affects both the first render and later
 * in-place updates. Section types the when does not match produce no row.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import android.text.TextUtils
import com.application.zomato.R
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.DineButtonOptionsSingleSelectSection
import com.library.zomato.ordering.dine.commons.DineCheckboxSection
import com.library.zomato.ordering.dine.commons.DineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.commons.DineLocalSuborderSection
import com.library.zomato.ordering.dine.commons.DineTextSection
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectData
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectItemData
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageData
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartRepoImpl
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.checkbox.ZCheckboxSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData

/**
 * Every row is rebuilt on each call. The only side effect is that the selected option of an option
 * section has its type set to "solid".
 */
class SuborderCartCuratorImpl : DineSuborderCartMapper{
    override fun mapPageItems(
        pageData: DineSuborderCartPageData,
        sharedModel: DineSuborderCartRepoImpl,
    ): ArrayList<UniversalRvData> {
        val rvData = ArrayList<UniversalRvData>()

        // A null or empty pageItems list returns an empty row list at once, so the shared model's
        // selected items are not shown either.
        val sectionItems = pageData.pageItems ?.takeIf { it.isNotEmpty() } ?: return rvData
        val items = ArrayList<UniversalRvData>()
        // Only the first bill item on the page gets the margins set below. The flag then flips to
        // false, so later bill items keep whatever layout the conversion gives them. Example:
        // three bill sections give only the first one sushi_spacing_extra on top.
        var spacing = true
        sectionItems.forEach { section ->
            when(section) {
                is DineButtonOptionsSingleSelectSection -> {
                    // Marks the selected option (selectedPos, or 0 when null) with type "solid" on
                    // the section's own button data before the rows are built, so fromButton below
                    // sees it. When getOrNull finds no option at that position, nothing is
                    // changed.
                    section.options?.let { getOrNull(section.selectedPos ?: 0, it) }?.apply {
                        type = "solid"
                    }
                    val titleData = ZTextData.Companion.create(
                        23,
                        section.title,
                    )
                    val loadingTitleData = ZTextData.Companion.create(
                        23,
                        section.loadingTitle,
                    )
                    val bgColor = ZColorData.Companion.create(colorRes = R.color.sushi_teal_100, colorData = section.bgColor)
                    // Options with a null button or blank text are skipped, but each kept option
                    // keeps its original index, so the selected flag and later payload updates
                    // still line up with positions in section.options. Example: options [A, blank,
                    // C] with selectedPos 2 give items at indices 0 and 2, and C is marked
                    // selected.
                    val optionItems = section.options
                        ?.mapIndexedNotNull { index, buttonData ->
                            buttonData?.text?.takeIf { it.isNotBlank() }?.let {
                                val isSelected = section.selectedPos ?: 0 == index
                                DineButtonOptionsSingleSelectItemData.fromButton(index, buttonData, isSelected)
                            }
                        }
                    items.add(
                        DineButtonOptionsSingleSelectData(
                            titleData,
                            loadingTitleData,
                            bgColor,
                            optionItems,
                            section.selectedPos ?: 0,
                            false
                        )
                    )
                }

                is DineLocalSuborderSection -> {
                    val orderItems = ArrayList<UniversalRvData>()
                    // These rows come from the shared model's selectedItems, not from the section
                    // itself. flattenCart turns them into single order items, and each one is
                    // mapped with mapOrderItem, so this first render uses the same row builder as
                    // later updates.
                    MenuCartHelper.flattenCart(sharedModel.selectedItems) .forEach { orderItem ->
                        val item = mapOrderItem(orderItem, sharedModel)
                        orderItems.add(item)
                    }

                    // The special-instructions row is added only when the response carries
                    // instruction data and its cartTitle is not empty. The instruction text always
                    // comes from the shared model, not from the response.
                    pageData.specialInstructions?.let { instructionData ->
                        val specialInstructions = ArrayList<UniversalRvData>()
                        val currentInstruction = sharedModel.specialInstruction
                        val spacingConfig = LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_micro,
                            marginBottom = R.dimen.sushi_spacing_micro,
                            marginStart = R.dimen.sushi_spacing_page_side,
                            marginEnd = R.dimen.sushi_spacing_mini_negative,
                        )

                        // With no instruction yet, the row uses placeholderText as its title
                        // (empty when null) and a blank instruction.
                        if (TextUtils.isEmpty(currentInstruction) || TextUtils.isEmpty(currentInstruction)) {

                            if (!TextUtils.isEmpty(instructionData.cartTitle)) {
                                specialInstructions.add(
                                    CartSpecialInstructionsData(
                                        title = instructionData.placeholderText ?: "",
                                        specialIntruction = "",
                                        layoutConfigData = spacingConfig
                                    )
                                )
                            }
                        } else {

                            // With an instruction present, the row shows cartTitle as its title
                            // and the shared model's text, which specialInstructionUpdates later
                            // overwrites in place.
                            if (!TextUtils.isEmpty(instructionData.cartTitle)) {

                                specialInstructions.add(
                                    CartSpecialInstructionsData(
                                        title = instructionData.cartTitle ?: "",
                                        specialIntruction = currentInstruction,
                                        layoutConfigData = spacingConfig
                                    )
                                )
                            }
                        }
                        // The instructions row always follows the last item row of this section.
                        orderItems.addAll(specialInstructions)
                    }
                    items.addAll(orderItems)
                }

                is DineCheckoutBillItemType1Data -> {
                    val billItem = ZDineCheckoutBillItemType1Data.fromDineCheckoutBillItemType1(section).apply {
                        if (spacing){
                            layoutConfigData = LayoutConfigData(
                                marginTop = R.dimen.sushi_spacing_extra,
                                marginBottom = R.dimen.sushi_spacing_macro,
                                marginStart = R.dimen.sushi_spacing_page_side,
                                marginEnd = R.dimen.sushi_spacing_page_side,
                            )
                            spacing = false
                        }
                    }
                    items.add(billItem)
                }

                is DineTextSection -> {
                    val item = ZTextViewItemData(
                        textData =  ZTextData.Companion.create(
                            13,
                            section.title,
                            colorRes = R.color.sushi_grey_500
                        ),
                        layoutConfigData = LayoutConfigData(
                            marginTop = R.dimen.sushi_spacing_mini,
                            marginBottom = R.dimen.sushi_spacing_page_side,
                            marginStart = R.dimen.sushi_spacing_page_side,
                            marginEnd = R.dimen.sushi_spacing_page_side,
                        )
                    )
                    items.add(ZTextViewItemRendererData(textViewItemData = item))
                }
                is DineCheckboxSection -> {
                    val item = ZCheckboxData.createFromCheckBoxData(
                        data =  section.checkbox,
                        textColor =  R.color.sushi_red_500,
                    )
                    val layoutData = DineUtils.getSpacingConfiguration(
                        R.dimen.sushi_spacing_mini,
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side
                    )
                    items.add(
                        ZCheckboxSnippetData(
                            checkBoxData = item,
                            spacingConfiguration = layoutData
                        )
                    )
                }
            }
        }
        // Rows are gathered in items and copied once at the end, so rvData only holds a result
        // after every section has been mapped.
        rvData.addAll(items)
        return rvData
    }


    /**
     * Builds one cart item row from the order item, the shared model's currency and suffix, and
     * the display data of its checkout tags. Tags whose tagData is null are dropped. The update
     * handler calls this too, so the row built here is the one compared against existing rows.
     */
    override fun mapOrderItem(
        orderItem: OrderItem,
        sharedModel: DineSuborderCartRepoImpl,
    ): CartOrderItemData {
        val currency = sharedModel.currency
        val suffix = sharedModel.currencySuffix
        val tags = sharedModel.getTags(orderItem.checkoutTags).mapNotNull { it.tagData }
        return CartOrderItemData(orderItem, currency, suffix, false, tagItems = tags)
    }
}
