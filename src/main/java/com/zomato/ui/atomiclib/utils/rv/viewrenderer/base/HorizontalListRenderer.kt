/*
 * Renders a horizontal list with an optional overflow pager indicator. findRecyclerView stores the
 * indicator and the inner RecyclerView from the inflated view in fields. bindView later uses them
 * to wire and show the indicator, or hide it, before the AdapterChange base binds the list.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowPagerIndicatorV2
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowScrollListener
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvIndicatorData
import com.zomato.ui.atomiclib.utils.rv.data.indicatorTypeToCode
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder

/**
 * The unchecked cast lets a contravariant renderer list be passed where the base expects a list of
 * the exact renderer type.
 */
@Suppress("UNCHECKED_CAST")
class HorizontalListRenderer(list: MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>) :
    AdapterChange(
        renderers = list as List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
        dataClass = HorizontalRvIndicatorData::class.java
    ) {

    /**
     * This is set by findRecyclerView. It is null when the layout has no overflow_v2 view, and
     * then every indicator call in bindView does nothing.
     */
    var indicator: OverflowPagerIndicatorV2? = null

    override fun bindView(item: HorizontalRvData, holder: HorizontalListViewHolder?) {
        val snapHelper = item.snapHelperObject as? PagerSnapHelper
        val context = recyclerView?.context
        val pagingConfig = (item as? HorizontalRvIndicatorData)?.pagingConfig
        // The indicator is shown only when the item is a HorizontalRvIndicatorData with a paging
        // config, its snap helper is a PagerSnapHelper, and a list view and context were found.
        // Any other case detaches its listeners and hides it.
        if (pagingConfig != null && snapHelper != null && recyclerView != null && context != null) {
            indicator?.visibility = View.VISIBLE
            indicator?.apply {
                val itemCount = item.horizontalListItems?.size
                setRecyclerView(recyclerView!!)
                recyclerView?.layoutManager?.let { layoutManager ->
                    scrollListener?.run { recyclerView?.removeOnScrollListener(this) }
                    scrollListener = OverflowScrollListener(snapHelper, layoutManager, this)
                    recyclerView?.addOnScrollListener(scrollListener!!)
                    // count is set only when the item list is non-null. Otherwise the indicator
                    // keeps its previous count.
                    itemCount?.let { count = it }
                }
            }
            indicator?.setDefaultIndicatorColor(
                ZColorData.create(colorData = pagingConfig.unSelectedColor).getColor(context))
            indicator?.setSelectedIndicatorColor(
                ZColorData.create(colorData = pagingConfig.selectedColor).getColor(context))
            indicator?.setIndicatorConfig(IndicatorConfig(pagingConfig.indicatorTypeToCode()))
        } else {
            indicator?.detachListeners()
            indicator?.visibility = View.GONE
        }
        super.bindView(item, holder)
    }

    /**
     * This looks the list up by id in each holder's view, whereas findRecyclerView stores it in
     * the field.
     */
    override fun getRecyclerView(holder: HorizontalListViewHolder?): RecyclerView? {
        return holder?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)
    }

    /**
     * As a side effect, this stores the indicator and the list view so bindView can use them. The
     * returned value is that same list view.
     */
    override fun findRecyclerView(itemView: View): RecyclerView? {
        indicator = itemView.findViewById(R.id.overflow_v2)
        recyclerView = itemView.findViewById(R.id.recyclerView)
        return recyclerView
    }

    override fun inflateItemView(inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.item_horizontal_indicator_list, parent, false)
    }
}
