/*
 * Holds the views of one plan option row and draws it as selected or unselected. The renderer sets
 * currentItem and selectedId and binds the subtitle and price, then calls setSelectedState. That
 * method restyles the title, separator, border, background and radio icon. Colors and icons come
 * from the callback's color configuration, and resource colors stand in for any value that does
 * not resolve. A tap on the row root passes the current item to the callback, which decides the
 * new selection.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type2

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getWindowBackgroundColor
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

class PlanWidgetSnippetType2ViewHolder(
    itemView: View,
    val callback: PlanWidgetSnippetType2Callback?,
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The renderer sets this on every bind. Until then taps do nothing, and setSelectedState sees
     * a null title, header and id.
     */
    var currentItem: PlanWidgetSnippetType2ItemData? = null
    private val titleView: ZTextView? = itemView.findViewById(R.id.titleText)
    val subtitleView: ZTextView? = itemView.findViewById(R.id.subtitle)
    val priceView: ZTextView? = itemView.findViewById(R.id.priceText)
    val radioButton: ZIconFontTextView? = itemView.findViewById(R.id.radio_button)
    private val separatorView: View? = itemView.findViewById(R.id.separator)
    val rootView: View? = itemView.findViewById(R.id.root)
    /**
     * The selected id this row was last drawn against. rebindView compares it with the row id to
     * tell whether a payload changes the row.
     */
    var selectedId: String? = null

    /**
     * Shared by every row of one renderer. It supplies the current selected id and colors, and it
     * receives taps.
     */
    interface PlanWidgetSnippetType2Callback {
        val colorConfiguration: PlanWidgetSnippetType2ColorConfigurationData?
        val selectedId: String?
        fun onItemSelected(itemData: PlanWidgetSnippetType2ItemData)
    }

    init {
        rootView?.setOnClickListener {
            currentItem?.let { item -> callback?.onItemSelected(item) }
        }
        // Clips children to the root's outline so content stays inside the rounded background
        // drawn in setSelectedState.
        rootView?.clipToOutline = true
    }

    fun setSelectedState(isSelected: Boolean) {
        titleView.bindTextData(
            ZTextData.create(
                type = if (isSelected) 25 else 15,
                textData = currentItem?.title,
                colorAttr = android.R.attr.textColorPrimary
            )
        )
        // INVISIBLE keeps the separator's space, so the row height stays fixed. A non-blank header
        // on an unselected row shows the separator; a selected row or a blank or null header hides
        // it.
        separatorView?.visibility =
            if (currentItem?.header?.text.isNullOrBlank().not() &&
                !isSelected
            ) View.VISIBLE else View.INVISIBLE

        val colorConfiguration = callback?.colorConfiguration

        // With no color configuration or root view, the border, background and radio icon keep
        // their earlier look, which on a recycled holder is the previous item's look.
        if (rootView != null && colorConfiguration != null) {
            val context = itemView.context
            // If the context is null, the radius and border width fall back to zero.
            val radius = context?.resources?.getDimension(R.dimen.sushi_corner_radius) ?: 0f
            val borderWidth = context?.let { getDimenPixels(R.dimen.dimen_point_five, it) } ?: 0

            if (isSelected) {
                val strokeColor = context?.resolveColorData(colorConfiguration.selectedStrokeColor)
                    ?: ContextCompat.getColor(itemView.context, R.color.sushi_pink_400)
                val bgColor = context?.resolveColorData(colorConfiguration.selectedBgColor)
                    ?: getWindowBackgroundColor(itemView.context)

                rootView.setRectBackgroundWithDefaults(
                    bgColor,
                    radius,
                    strokeColor,
                    borderWidth
                )

                val selectedIcon = colorConfiguration.selectedIcon
                // A configured icon code takes priority over the filled check-circle glyph.
                radioButton?.text = selectedIcon?.code ?: context?.getString(R.string.icon_font_check_circle_fill)

                context?.let {
                    radioButton?.setTextColor(
                        it.resolveColorData(selectedIcon?.color)
                            ?: it.resources.getColor(R.color.z_gold_text_color)
                    )
                }

            } else {
                // Unselected rows fall back to grey stroke and background colors and to the
                // outline check-circle icon.
                val strokeColor = context?.resolveColorData(colorConfiguration.defaultStrokeColor)
                    ?: ContextCompat.getColor(itemView.context, R.color.sushi_grey_300)
                val bgColor = context?.resolveColorData(colorConfiguration.defaultBgColor)
                    ?: ContextCompat.getColor(itemView.context, R.color.sushi_grey_050)

                rootView.setRectBackgroundWithDefaults(
                    bgColor,
                    radius,
                    strokeColor,
                    borderWidth
                )

                val defaultIcon = colorConfiguration.defaultIcon
                radioButton?.text = defaultIcon?.code ?: context?.getString(R.string.icon_font_check_circle)

                context?.let {
                    radioButton?.setTextColor(
                        it.resolveColorData(defaultIcon?.color)
                            ?: it.resources.getColor(R.color.z_color_grey)
                    )
                }
            }
        }
    }
}
