/*
 * Shows horizontal list rows through AdapterChange and passes every constructor argument to it
 * unchanged. Its one change is the holder that newViewHolder builds, a
 * CalvizoHorizontalListViewHolder. The cast from List to MutableList there only changes the static
 * type: on the JVM both map to java.util.List, so the cast itself does not fail.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.horizontallist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder

/**
 * clazz defaults to HorizontalRvData::class.java, and callers may pass a subclass. The listeners
 * default to null and hzListenersAdded defaults to null, not false.
 */
class CalvizoHorizontalListRenderer(
    list: MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    fallbackListener: AdapterChange.ImpressionListener? = null,
    crystalActionListener: AdapterChange.ActionListener? = null,
    viewRendererListener: ViewRendererListener<HorizontalListData>? = null,
    hzListenersAdded: Boolean? = null,
    clazz: Class<out HorizontalRvData> = HorizontalRvData::class.java
) : AdapterChange(
    list,
    fallbackListener,
    crystalActionListener,
    viewRendererListener,
    hzListenersAdded,
    clazz
) {

    /**
     * This is the only override. Every holder created here is a CalvizoHorizontalListViewHolder,
     * so each inner list uses VisibleItemsAdapter.
     */
    override fun newViewHolder(
        itemView: View,
        list: List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
        viewRendererListener: ViewRendererListener<HorizontalListData>?
    ): HorizontalListViewHolder = CalvizoHorizontalListViewHolder(itemView, list as MutableList<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>, viewRendererListener)
}
