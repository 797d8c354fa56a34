/*
 * Binds a filter chip ("dish tag") in a RecyclerView. The data wraps a filter item and an optional
 * colour config. bindView picks colours, text size, cross-icon visibility and a prefix image from
 * whether the item is applied, then sends clicks to the listener given to the renderer.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.library.zomato.ordering.data.FilterSearchColorConfig
import com.library.zomato.ordering.menucart.rv.viewholders.DishTypeTagViewHolder
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/**
 * The same listener instance goes to every view holder and is also called from the click handler
 * set in bindView.
 */
class DishTypeTagVR(
        val interactionListener: DishTypeTagViewHolder.DishTagListener?
) : ScalableViewRenderer<DishTypeTagVR.DishTagData, DishTypeTagViewHolder>(DishTypeTagVR.DishTagData::class.java) {

    /**
     * colorConfig is separate from the filter item's own colour config. Only its bgColor is read,
     * and it overrides the chosen chip background.
     */
    data class DishTagData(
            val data: FilterObject.FilterInterface,
            val colorConfig: FilterSearchColorConfig? = null
    ) : UniversalRvData

    override fun createViewHolder(parent: ViewGroup): DishTypeTagViewHolder {
        return DishTypeTagViewHolder(parent, interactionListener)
    }

    /**
     * Does nothing when the holder is null. The item must be a FilterObject.FilterItem, or binding
     * throws.
     */
    override fun bindView(item: DishTagData, dishView: DishTypeTagViewHolder?) {
        super.bindView(item, dishView)
        dishView?.let { holder ->
            if (item.data !is FilterObject.FilterItem) {
                throw IllegalStateException("Invalid FilterInterface ${item.data}")
            }
            val filterItem = item.data
            val colorConfig = item.colorConfig
            holder.itemView.setOnClickListener {
                filterItem
                        ?.let { interactionListener?.onDishTagClicked(filterItem) }
            }

            val bgColor: Int
            val borderColor: Int
            val textSize: Int
            // Applied chips use the selected colours from the item's config, falling back to grey
            // 100 background and grey 900 border. They also show the cross icon.
            if (filterItem.isApplied) {
                bgColor = resolveColorData(holder.itemView.context, filterItem.colorConfig?.selectedBgColor)
                        ?: ContextCompat.getColor(holder.itemView.context, R.color.sushi_grey_100)
                borderColor = resolveColorData(holder.itemView.context, filterItem.colorConfig?.selectedBorderColor)
                        ?: ContextCompat.getColor(holder.itemView.context, R.color.sushi_grey_900)
                textSize = 23
                holder.crossIconView.visibility = View.VISIBLE
            } else {
                // Unapplied chips use the config's default background or white. Their border is
                // always grey 300, whatever the config says.
                bgColor = resolveColorData(holder.itemView.context, filterItem.colorConfig?.defaultBgColor)
                        ?: ContextCompat.getColor(holder.itemView.context, R.color.sushi_white)
                borderColor = ContextCompat.getColor(holder.itemView.context, R.color.sushi_grey_300)
                textSize = 13
                holder.crossIconView.visibility = View.GONE
            }
            // The size argument is 23 when applied and 13 otherwise. The text colour set here is
            // only a base that the next lines may replace.
            bindTextDataWithDefaults(holder.tagTextView, ZTextData.create(
                    textSize,
                    filterItem.textData,
                    textColor = R.color.sushi_black
            ))
            // If the matching config colour is missing or does not resolve, the text keeps the
            // black set above.
            val textColor = resolveColorData(holder.itemView.context, if (filterItem.isApplied) {
                filterItem.colorConfig?.selectedTextColor
            } else {
                filterItem.colorConfig?.defaultTextColor
            })
            textColor?.let { holder.tagTextView.setTextColor(it) }

            // The eight values are x and y radii for the four corners, so every corner is equally
            // rounded.
            val radius = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_corner_radius_huge).toFloat()
            // The background resolves in order: the wrapper's colorConfig.bgColor, then the
            // state-based colour. For example, an applied item with no config colours gets grey
            // 100 with a grey 900 border.
            setStrokedRoundedBackground(holder.itemView,
                    resolveColorData(holder.itemView.context, colorConfig?.bgColor) ?: bgColor,
                    floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                    borderColor, holder.strokeWidth)
            holder.itemView.elevation = ResourceHelper.getDimension(R.dimen.sushi_spacing_nano)

            // bind image
            filterItem.prefixImage?.let {
                holder.tagImageView.visibility = View.VISIBLE
                loadImageWithDefaults(holder.tagImageView, it)
            } ?: kotlin.run {
                holder.tagImageView.visibility = View.GONE
            }
        }
    }
}
