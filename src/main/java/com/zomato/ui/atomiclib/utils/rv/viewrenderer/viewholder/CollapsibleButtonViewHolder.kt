/*
 * Binds one collapsible toggle row in a RecyclerView. setData stores the item, paints the row's
 * rounded, bordered background and shows either the expanded or the collapsed label. The click
 * listener installed in init forwards whichever item was stored last to the optional
 * CollapsibleItemClickListener. Because the listener reads collapsibleData only at tap time, a tap
 * before any bind reports null.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.recyclerview.CollapsibleItemClickListener
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

/**
 * clickHandler may be null, in which case taps are ignored through the safe call.
 */
class CollapsibleButtonViewHolder(itemView: View, val clickHandler: CollapsibleItemClickListener?) :
    RecyclerView.ViewHolder(itemView), DataSetter<ZCollapsibleButtonRendererData> {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Holds the item from the latest setData, including null. Rebinding a recycled holder
     * therefore also changes what a tap reports.
     */
    var collapsibleData: ZCollapsibleButtonRendererData? = null
    /**
     * Resolved once when the holder is built, so every bind reuses the same text view.
     */
    val collapsibleButtonView = itemView.findViewById<ZTextView>(R.id.collapsibleButton)

    init {
        // The listener is set once per holder, not on every bind; a tap sends the last bound item.
        itemView.setOnClickListener { clickHandler?.onCollapsibleItemClicked(collapsibleData) }
    }

    override fun setData(data: ZCollapsibleButtonRendererData?) {
        // Stored before the null check, so binding null clears the item that taps report but
        // leaves the previous background and label on screen.
        collapsibleData = data
        collapsibleData?.let {
            // Fill falls back to sushi_white and stroke to sushi_grey_200 when bgColor or
            // borderColor is missing or resolves to null. Corner radius and stroke width always
            // come from fixed dimens, not from the item.
            itemView.setRectBackgroundWithDefaults(
                bgColor = itemView.context.resolveColorData(collapsibleData?.bgColor)
                    ?: ContextCompat.getColor(
                        itemView.context,
                        R.color.sushi_white
                    ),
                cornerRadius = itemView.context.resources.getDimension(R.dimen.sushi_spacing_macro),
                strokeColor = itemView.context.resolveColorData(
                    collapsibleData?.borderColor
                )
                    ?: ContextCompat.getColor(
                        itemView.context,
                        R.color.sushi_grey_200
                    ),
                strokeWidth = itemView.context.resources.getDimension(R.dimen.sushi_spacing_pico)
            )
            // isExpanded is nullable, so null and false both select collapsedText; only an
            // explicit true shows expandedText. Both branches pass the same type 22 to
            // ZTextData.create.
            if (it.isExpanded == true) {
                collapsibleButtonView.bindTextDataWithDefaults(
                    ZTextData.create(22, it.expandedText)
                )
            } else {
                collapsibleButtonView.bindTextDataWithDefaults(
                    ZTextData.create(22, it.collapsedText)
                )
            }
        }
    }
}
