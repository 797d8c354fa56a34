/*
 * Lets a recycler adapter render ZInfoRailType13Data. Each created view holder wraps a new
 * ZInfoRailType13 that gets this renderer's list, so the rail's nested items use the same
 * renderers.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type13

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class ZInfoRailType13Renderer(private val list: MutableList<in ScalableViewRenderer<
    UniversalRvData, RecyclerView.ViewHolder>>? = null) : ViewWidthRenderer<ZInfoRailType13Data>(ZInfoRailType13Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZInfoRailType13Data> {
        // A null list leaves the rail without an adapter.
        val zInfoRailType13 = ZInfoRailType13(parent.context, list = list)
        return BaseDataViewHolder(zInfoRailType13)
    }
}
