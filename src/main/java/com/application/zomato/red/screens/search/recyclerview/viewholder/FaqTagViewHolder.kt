/*
 * Renders an FAQ tag card from a PlanFaqTagData item without a view model. setData casts the item
 * and stores its FaqTagData, binds the title and subtitle, and draws a rounded, stroked background
 * whose colors fall back to app resources. The click listener is installed once in init and reads
 * tagData only at tap time, so it sees the data from the latest bind that carried non-null data.
 */
package com.application.zomato.red.screens.search.recyclerview.viewholder

import android.view.View
import com.application.zomato.R
import com.application.zomato.red.data.FaqTagData
import com.application.zomato.red.screens.search.recyclerview.PlanFaqTagData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.DebouncedClickListener
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

class FaqTagViewHolder(itemView: View, private val clickListener: OnTagClickListener?) : BindingViewHolder<Any, Any>(itemView, null) {

    private var tagData: FaqTagData? = null

    interface OnTagClickListener {
        fun onTagClick()
    }

    override fun setData(item: Any?) {
        // A null item, or an item with null data, leaves the views and tagData from the previous
        // bind untouched. A non-null item of another type throws ClassCastException.
        val planFaqTagData = item as PlanFaqTagData?
        planFaqTagData?.data?.let {
            tagData = it
            itemView.findViewById<ZTextView>(R.id.title).bindTextDataWithDefaults(ZTextData.Companion.create(
                    15, it.title, textColorAttr = android.R.attr.textColorPrimary))
            itemView.findViewById<ZTextView>(R.id.subtitle).bindTextDataWithDefaults(ZTextData.Companion.create(11, it.subtitle, textColorAttr = android.R.attr.textColorSecondary))
            itemView.apply {
                // When resolveColorData gives null, the resource color is used instead; the border
                // color below falls back the same way.
                val bgColor = context.resolveColorData(it.bgColor) ?: ResourceHelper.getColor(R.color.z_color_background)
                val radius = ResourceHelper.getDimension(R.dimen.corner_radius_base)
                val borderColor = context.resolveColorData(it.borderColor) ?: ResourceHelper.getColor(R.color.sushi_grey_300)
                val strokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.half_dp)
                ViewUtils.setStrokedBackground(this, bgColor, radius, borderColor, strokeWidth)
                // Clickability follows clickAction, so a tag with no clickAction ignores taps even
                // though the listener set in init stays attached.
                isClickable = it.clickAction != null
            }
        }
    }

    init {
        // Set up once per holder rather than in setData, so rebinding never stacks extra
        // listeners.
        itemView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                // If the holder was built with a null listener, taps do nothing.
                clickListener?.let { listener ->
                    // The click action is read but not handled here
                    tagData?.clickAction
                    listener.onTagClick()
                }
            }
        })
    }

    companion object
}
