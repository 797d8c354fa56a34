/*
 * Holds the views of one card and draws its selected or default look. A click on the root view
 * passes the bound itemData to SelectionListener.onItemSelected. The renderer writes itemData and
 * selectedId and reads them back when it rebinds. updateSelection asks the listener for its colour
 * configuration on each call. When a configured colour doesn't resolve, it falls back to fixed
 * resource colours.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getWindowBackgroundColor
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

class ViewPagerSnippetType2ViewHolder(
    itemView: View,
    val listener: SelectionListener?
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        const val NO_SELECTION = 0
    }

    val headerView: ZTextView? = itemView.findViewById(R.id.header)
    val titleView: ZTextView? = itemView.findViewById(com.appsflyer.R.id.title)
    val subtitleView: ZTextView? = itemView.findViewById(R.id.subtitle)
    val subtitle2View: ZTextView? = itemView.findViewById(R.id.subtitle2)
    val subtitle3View: ZTextView? = itemView.findViewById(R.id.subtitle3)
    val separatorView: View? = itemView.findViewById(R.id.separator)
    /**
     * The root view carries the click handler, outline clipping, background and elevation. If it
     * is missing, none of these apply.
     */
    val rootView: View? = itemView.findViewById(R.id.root)

    var itemData: ViewPagerSnippetType2ItemData? = null
    var selectedId: String? = null

    init {
        rootView?.setOnClickListener {
            itemData?.let { data -> listener?.onItemSelected(data) }
        }
        // Clipping to the outline keeps the children inside the rounded background drawn in
        // updateSelection.
        rootView?.clipToOutline = true
    }

    fun getColor(colorRes: Int): Int = ContextCompat.getColor(itemView.context, colorRes)

    fun updateSelection(isSelected: Boolean) {
        // The separator shows only on unselected cards with a non-blank header. INVISIBLE keeps
        // its space, so the card height stays the same in both states.
        separatorView?.visibility =
            if (!itemData?.header?.text.isNullOrBlank() && !isSelected) View.VISIBLE else View.INVISIBLE

        val colorConfig = listener?.getColorConfiguration()
        // Without a root view or a colour configuration, only the separator changes.
        if (rootView == null || colorConfig == null) {
            return
        }
        val rootViewRadius = itemView.context?.resources?.getDimension(R.dimen.corner_radius_base) ?: 0F
        // Selected look: the stroke is a small spacing wide, the header strip is filled with the
        // stroke colour and shows white text, and the card is raised.
        if (isSelected) {
            val strokeColor = itemView.context?.resolveColorData(colorConfig.selectedStrokeColor)
                ?: getColor(R.color.sushi_pink_400)
            val backgroundColor = itemView.context?.resolveColorData(colorConfig.selectedBgColor)
                ?: getWindowBackgroundColor(itemView.context)
            val strokeSize = itemView.context?.let { getDimenPixels(R.dimen.sushi_spacing_between_small, it) } ?: 0
            rootView.setRectBackgroundWithDefaults(
                backgroundColor,
                rootViewRadius,
                strokeColor,
                strokeSize
            )
            headerView?.setBackgroundColor(strokeColor)
            headerView?.setTextColor(getColor(R.color.sushi_white))
            rootView.elevation = itemView.context?.resources?.getDimension(R.dimen.elevation_small) ?: 0F
        } else {
            val strokeColor = itemView.context?.resolveColorData(colorConfig.defaultStrokeColor)
                ?: getColor(R.color.sushi_grey_300)
            val backgroundColor = itemView.context?.resolveColorData(colorConfig.defaultBgColor)
                ?: getColor(R.color.sushi_grey_050)
            val strokeWidth = itemView.context?.let { getDimenPixels(R.dimen.dimen_point_five, it) } ?: 0
            rootView.setRectBackgroundWithDefaults(
                backgroundColor,
                rootViewRadius,
                strokeColor,
                strokeWidth
            )
            headerView?.setBackgroundColor(getColor(R.color.color_transparent))
            headerView?.setTextColor(
                itemView.context.resolveColorData(itemData?.header?.color)
                    ?: ThemeUtils.resolveThemeColor(android.R.attr.textColorTertiary, itemView.context)
            )
            rootView.elevation = 0F
        }
    }

    /**
     * The tab holder implements this. getSelectedId seeds a card on a full bind, and
     * getColorConfiguration is read on every updateSelection.
     */
    interface SelectionListener {
        fun getSelectedId(): String?
        fun onItemSelected(item: ViewPagerSnippetType2ItemData)
        fun getColorConfiguration(): ViewPagerSnippetType2ColorConfigurationData?
    }
}
