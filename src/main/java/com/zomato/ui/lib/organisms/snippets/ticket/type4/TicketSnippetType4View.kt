/*
 * Builds a centred horizontal row from the type 4 ticket layout and paints it from
 * TicketSnippetType4Data. The init block inflates the layout and caches the separator and both
 * scallop views. setData relies on those cached views, so inflation has to come first.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type4

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setSeparatorConfig

class TicketSnippetType4View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(ctx, attrs, defStyle), DataSetter<TicketSnippetType4Data> {

    var snippetData: TicketSnippetType4Data? = null
    var separator: ZSeparator? = null
    var leftScallop: View? = null
    var rightScallop: View? = null

    init {
        val root = inflate(context, R.layout.layout_ticket_snippet_type_4, this)
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // These views are looked up once here, so setData does not search the hierarchy on every
        // bind. Each stays null if the inflated layout lacks that id.
        separator = root.findViewById(R.id.separator)
        leftScallop = root.findViewById(R.id.left_scallop)
        rightScallop = root.findViewById(R.id.right_scallop)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    override fun setData(data: TicketSnippetType4Data?) {
        snippetData = data
        // The incoming value is stored even when it is null. A null bind then returns before
        // touching any view, so the row keeps whatever the previous bind painted.
        data ?: return
        separator?.setSeparatorConfig(data.separator)
        // Falls back to sushi_white when bgColor is absent or resolveColorData yields null.
        setBackgroundColor(
            resolveColorData(context, snippetData?.bgColor)
                ?: context.resources.getColor(R.color.sushi_white)
        )
        // Both scallops are tinted from the same scallopColorConfig, defaulting to
        // sushi_indigo_050, so the cut-outs on the two edges match after each bind.
        leftScallop?.backgroundTintList = ColorStateList.valueOf(
            resolveColorData(context, snippetData?.scallopColorConfig)
                ?: context.resources.getColor(R.color.sushi_indigo_050)
        )
        rightScallop?.backgroundTintList = ColorStateList.valueOf(
            resolveColorData(context, snippetData?.scallopColorConfig)
                ?: context.resources.getColor(R.color.sushi_indigo_050)
        )
    }
}
