package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.EDVTabData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.parseColorOrDefault
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setTextOrHide

/**
 * One tab of the EDV screen: the group's label, the chosen item (or the group's hint) below it,
 * and the check icon once the group's slot is filled. The colours come from the tab's state
 * (current, selected or default). A tap asks to move to this tab; the tab id is its index.
 */
class EDVTabViewHolder(
    itemView: View,
    private val interaction: Interaction,
    @DimenRes private val tabCountDimen: Int
) : RecyclerView.ViewHolder(itemView) {

    private val title: ZTextView = itemView.findViewById(R.id.title)
    private val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    private val icon: ZIconFontTextView = itemView.findViewById(R.id.icon)
    private val separator: View = itemView.findViewById(R.id.separator)
    private var data: EDVTabData? = null

    init {
        itemView.setOnClickListener {
            val tab = data ?: return@setOnClickListener
            if (tab.clickable) {
                interaction.onSelectionChanged(tab.id, false)
            }
        }
    }

    fun bind(data: EDVTabData) {
        this.data = data
        val tabDetails = data.tabDetails
        val textColor = parseColorOrDefault(ResourceHelper.getColor(R.color.sushi_grey_900), tabDetails?.txtColor)
        title.text = data.title
        title.setTextColor(textColor)
        setTextOrHide(subtitle, data.subtitle)
        setTextOrHide(icon, data.icon)
        icon.setTextColor(parseColorOrDefault(textColor, data.iconColor))
        // GUESS: the tab-count dimension sizes the check icon (fixed for two tabs or fewer).
        val iconSize = ResourceHelper.getDimensionPixelOffset(tabCountDimen)
        icon.layoutParams = icon.layoutParams.apply {
            width = iconSize
            height = iconSize
        }
        separator.visibility = if (data.showSeparator) View.VISIBLE else View.GONE
        val bgColor = parseColorOrDefault(ResourceHelper.getColor(R.color.color_transparent), tabDetails?.bgColor)
        setRectBackgroundWithDefaults(
            itemView,
            bgColor,
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
            parseColorOrDefault(bgColor, tabDetails?.borderColor),
            ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_point_five)
        )
        itemView.isSelected = data.selected
    }

    interface Interaction {
        /** [forced] opens the tab even when its slot is still empty. */
        fun onSelectionChanged(position: Int, forced: Boolean)
    }
}
