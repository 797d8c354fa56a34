/*
 * Lays out a bill item's tooltip as a vertical stack built once in init from data.tooltip. The
 * stack holds an optional heading, then one horizontal row per non-null info item, then an
 * optional footer. In each row the title takes all spare width and the value wraps at the end. The
 * textView helper sets each text's type, colour and content.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.views.tooltip

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.CartBillItemData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Body of a bill row's tooltip: the heading, one row per info item (title at the start, value at
 * the end) and the footer text. Blank parts are left out.
 */
class CartBillItemTooltipView(ctx: Context, data: CartBillItemData) : LinearLayout(ctx) {

    init {
        orientation = VERTICAL
        val spacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        setPadding(spacing, spacing, spacing, spacing)
        val tooltip = data.tooltip
        // A null, empty or whitespace-only heading adds no view. The footer below follows the same
        // rule.
        tooltip?.heading?.takeIf { it.isNotBlank() }?.let {
            addView(textView(it, 23, R.color.sushi_grey_900))
        }
        // Null items are dropped. An item with a null title or value still gets a row, and the
        // missing part shows as empty text.
        tooltip?.infoItems?.filterNotNull()?.forEach { item ->
            val row = LinearLayout(ctx).apply {
                orientation = HORIZONTAL
                // Half the base spacing separates each row from what is above it.
                setPadding(0, spacing / 2, 0, 0)
            }
            // Zero width with weight 1 makes the title take whatever the value leaves, which
            // pushes the value to the end.
            row.addView(
                textView(item.title.orEmpty(), 12, R.color.sushi_grey_700),
                LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            )
            row.addView(
                textView(item.value.orEmpty(), 22, R.color.sushi_grey_900).apply { gravity = Gravity.END },
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            )
            addView(row)
        }
        tooltip?.footerText?.takeIf { it.isNotBlank() }?.let {
            addView(textView(it, 11, R.color.sushi_grey_500).apply { setPadding(0, spacing / 2, 0, 0) })
        }
    }

    /**
     * type is passed to setTextViewType as is. color is a colour resource id resolved through the
     * context.
     */
    private fun textView(text: String, type: Int, color: Int) = ZTextView(context).apply {
        setTextViewType(type)
        setTextColor(ContextCompat.getColor(context, color))
        this.text = text
    }
}
