/*
 * Turns a bill widget's data into the rows of a cart bill section. While the data is loading it
 * returns one placeholder row. Otherwise it returns one row per bill component, in input order.
 * The grand total, post-tip amount and total savings are held back and added at the end in that
 * fixed order, wherever they sit in the input. Values arrive as HTML and are reduced to text, and
 * charge values may be split into a side label and a right value. Last, the first and last rows
 * take their corner and highlight settings from the snippet config.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import android.os.Build
import android.text.Html
import androidx.core.text.HtmlCompat
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BType118Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BType118Data.BillComponent
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.CartBillItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.viewholders.CartBillItemVH
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

class CartBillItemsTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<CartBillItemData> {
        val data = mutableListOf<CartBillItemData>()
        // Each of these keeps the latest component with its key. If the input repeats a key, only
        // the last one becomes a row and the earlier ones are dropped.
        var grandTotal: BillComponent? = null
        var tipAmount: BillComponent? = null
        var totalSavings: BillComponent? = null
        // A null data or a null isLoading counts as not loading and falls through to the bill
        // branch. With null or empty components, that branch adds no rows.
        if ((model.data as BType118Data?)?.isLoading == true) {
            data.add(
                CartBillItemData(
                    title = null,
                    originalCost = null,
                    cost = null,
                    subtitle = null,
                    billItemType = CartBillItemVH.BillType.TYPE_GENERIC_ITEMS,
                    isLoading = (model.data as BType118Data?)?.isLoading
                )
            )
        } else {
            (model.data as BType118Data?)?.billComponents?.forEach { component ->
                var labelValue: String? = null
                // The value is parsed as HTML and flattened to a plain string, so tags vanish and
                // styling is lost. A null value becomes an empty string, which the charge split
                // below keeps as one empty part.
                var rightValue = component?.value?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    } else Html.fromHtml(it)
                }?.toString() ?: ""
                val actionData = component?.meta?.tooltip
                var type: CartBillItemVH.BillType = CartBillItemVH.BillType.TYPE_ITEM_TOTAL
                // Totals, tip and savings are collected here and appended after the other rows
                when (component?.key) {
                    BillComponentType.BILL_TOTAL.type -> {
                        grandTotal = component
                        // return@forEach only moves on to the next component, so held-back
                        // components get no regular row here.
                        return@forEach
                    }
                    BillComponentType.POST_TIP_AMOUNT.type -> {
                        tipAmount = component
                        return@forEach
                    }
                    BillComponentType.PRODUCT_DISCOUNT.type -> {
                        type = CartBillItemVH.BillType.TYPE_USER_TOTAL
                    }
                    BillComponentType.DELIVERY_CHARGE.type, BillComponentType.ITEMS_TOTAL.type,
                    BillComponentType.PACKAGING_CHARGE.type, BillComponentType.HIGH_DEMAND_SURGE_CHARGE.type, BillComponentType.SLOT_CHARGE.type -> {
                        // With two or more words, the first goes to the side section and the second stays on the right
                        val parts = rightValue.split(" ")
                        if (parts.isNotEmpty()) {
                            // For "₹25 FREE", labelValue becomes "₹25" and rightValue "FREE".
                            // Words after the second are dropped, so "a b c" keeps only "a" and
                            // "b". A value with no space stays whole.
                            when (parts.size) {
                                1 -> rightValue = parts[0]
                                else -> {
                                    labelValue = parts[0]
                                    rightValue = parts[1]
                                }
                            }
                        }
                    }
                    BillComponentType.TOTAL_SAVINGS.type -> {
                        totalSavings = component
                        return@forEach
                    }
                    else -> {
                        type = CartBillItemVH.BillType.TYPE_ITEM_TOTAL
                    }
                }
                // labelValue is set only in the charge branch, so only split charges show text in
                // originalCost; other rows pass a null text.
                data.add(
                    CartBillItemData(
                        title = TextData(
                            component?.name,
                            ColorData("black", "900")
                        ),
                        originalCost = TextData(
                            labelValue,
                            ColorData("grey", "600")
                        ),
                        cost = TextData(
                            rightValue,
                            ColorData("black", "900")
                        ),
                        subtitle = TextData(
                            component?.description,
                            ColorData("grey", "900")
                        ),
                        billItemType = type,
                        tooltip = actionData
                    )
                )
            }
            // Unlike the regular rows, the grand total and tip strip tags with a regex instead of
            // parsing HTML, so entities such as &amp; stay as written.
            grandTotal?.let {
                data.add(
                    CartBillItemData(
                        title = TextData(it.name, ColorData("black", null)),
                        originalCost = null,
                        cost = TextData(
                            it.value?.replace("<[^>]*>".toRegex(), ""),
                            ColorData("black", null)
                        ),
                        billItemType = CartBillItemVH.BillType.TYPE_GRAND_TOTAL,
                        subtitle = TextData(it.description, ColorData("black", null))
                    )
                )
            }
            tipAmount?.let {
                data.add(
                    CartBillItemData(
                        title = TextData(it.name, ColorData("black", null)),
                        cost = TextData(
                            it.value?.replace("<[^>]*>".toRegex(), ""),
                            ColorData("grey", null)
                        ),
                        originalCost = TextData("", ColorData("grey", null)),
                        billItemType = CartBillItemVH.BillType.TYPE_POST_TIP_AMOUNT,
                        subtitle = TextData(it.description, ColorData("black", null))
                    )
                )
            }
            // The savings value is used as given, with no tag removal, and this is the only row
            // that sets a background colour.
            totalSavings?.let {
                data.add(
                    CartBillItemData(
                        title = TextData(it.name, ColorData("white", null)),
                        originalCost = null,
                        cost = TextData(it.value, ColorData("white", null)),
                        subtitle = TextData(it.description, ColorData("white", null)),
                        billItemType = CartBillItemVH.BillType.TYPE_SAVINGS,
                        bgColor = ColorData("blue", "500"),
                    )
                )
            }
        }
        (getOrNull(0, data) as? CartBillItemData)?.apply {
            // This runs after the held-back rows are added, so the top radius and highlight go to
            // whichever row ends up first. With a single row, that same row also gets the bottom
            // radius below.
            val config = (model.data as BType118Data?)?.snippetConfig
            config?.let {
                topRadius = it.topRadius
                highlightData = it.highlightData
            }
        }
        (getOrNull(data.size - 1, data) as? CartBillItemData)?.apply {
            (model.data as BType118Data?)?.snippetConfig?.let {
                bottomRadius = it.bottomradius
            }
        }
        return data
    }
}
