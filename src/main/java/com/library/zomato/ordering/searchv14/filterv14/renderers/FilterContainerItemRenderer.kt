/*
 * Renders one filter category row and styles it by whether the user selected it. A selected row
 * gets a red indicator line, a white background and text type 24 in black, while any other row
 * stays grey with type 14. Title and subtitle are hidden when absent. Clicks are wrapped in an
 * ActionClickListener that carries the container, 1 and the view holder, which received the
 * optional click listener when it was created.
 */
package com.library.zomato.ordering.searchv14.filterv14.renderers

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.order.address.v2.rv.ActionClickListener
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.filterv14.viewholders.FilterContainerViewHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setTextOrHide

class FilterContainerItemRenderer(val clickListener: FilterContainerViewHolder.OnFilterContainerClickListener? = null) :
    ScalableViewRenderer<FilterContainerItemRenderer.Data, FilterContainerViewHolder>(Data::class.java) {

    override fun createViewHolder(parent: ViewGroup) = FilterContainerViewHolder(parent, clickListener)

    override fun bindView(item: Data, holder: FilterContainerViewHolder?) {
        super.bindView(item, holder)
        holder?.run {
            // A null container or a null isSelectedByUser counts as not selected.
            val isSelected = item.container?.isSelectedByUser == true
            lineBackgroundView.setBackgroundColor(ResourceHelper.getColor(if (isSelected) R.color.sushi_red_400 else R.color.sushi_grey_100))
            itemView.setBackgroundColor(ResourceHelper.getColor(if (isSelected) R.color.sushi_white else R.color.sushi_grey_100))
            titleView.setTextViewType(if (isSelected) 24 else 14)
            titleView.setTextColor(ContextCompat.getColor(itemView.context, if (isSelected) R.color.sushi_black else R.color.sushi_grey_700))
            setTextOrHide(titleView, item.container?.textData?.text)
            setTextOrHide(labelView, item.container?.subTitle)
            // The click listener is replaced on every bind, so a recycled row reports the
            // container it now shows and not an earlier one.
            itemView.setOnClickListener(ActionClickListener(item.container, 1, this))
        }
    }

    data class Data(val container: FilterObject.FilterContainer?) : UniversalRvData
}
