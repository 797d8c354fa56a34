/*
 * Specializes the snapping horizontal list renderer for CircularHorizontalSnapRvData by supplying
 * CircularHorizontalSnapViewHolder as its holder. Inflation, snap handling and payload updates all
 * come from the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererListener
import com.zomato.ui.lib.utils.rv.data.CircularHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.BaseHorizontalListSnapViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.CircularHorizontalSnapViewHolder

class CircularHorizontalSnapVR(
    itemRenderers: MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    listener: AdapterChange.ImpressionListener? = null,
    snapListener: BaseHorizontalListSnapVR.SnapPositionListener? = null,
    val dataProvider: ViewRendererListener<HorizontalListData>? = null
) : BaseHorizontalListSnapVR<CircularHorizontalSnapRvData>(
    itemRenderers = itemRenderers,
    listener = listener,
    snapListener = snapListener,
    viewRendererListener = dataProvider,
    type = CircularHorizontalSnapRvData::class.java
) {
    /**
     * Called by the base createViewHolder for each new row. The holder gets the same item
     * renderers and the dataProvider, which is also passed to the base as its
     * viewRendererListener.
     */
    override fun createHolder(view: View): BaseHorizontalListSnapViewHolder<CircularHorizontalSnapRvData> =
        CircularHorizontalSnapViewHolder(view, itemRenderers, dataProvider)
}
