/*
 * Supplies the snap-scrolling horizontal list renderer for HorizontalSnapRvData.
 * BaseHorizontalListSnapVR does the shared work, and this subclass fixes the data type and says
 * which holder to build. The same dataProvider is given to the base as its viewRendererListener
 * and to each HorizontalSnapViewHolder, so the renderer and its holders read from one provider.
 * itemRenderers are the child renderers that draw the items inside the list.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererListener
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.BaseHorizontalListSnapViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalSnapViewHolder

/**
 * Snap renderer for HorizontalSnapRvData (the non-looping counterpart of CircularHorizontalSnapVR).
 */
class HorizontalListSnapVR(
    itemRenderers: MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    listener: AdapterChange.ImpressionListener? = null,
    snapListener: BaseHorizontalListSnapVR.SnapPositionListener? = null,
    val dataProvider: ViewRendererListener<HorizontalListData>? = null
) : BaseHorizontalListSnapVR<HorizontalSnapRvData>(
    itemRenderers = itemRenderers,
    listener = listener,
    snapListener = snapListener,
    viewRendererListener = dataProvider,
    type = HorizontalSnapRvData::class.java
) {
    /**
     * Each holder is built over the given view with the inherited itemRenderers and the same
     * dataProvider this renderer passed to its base.
     */
    override fun createHolder(view: View): BaseHorizontalListSnapViewHolder<HorizontalSnapRvData> =
        HorizontalSnapViewHolder(view, itemRenderers, dataProvider)
}

/**
 * The crystal lists' nested image-text list: (renderers, impression listener) over
 * HorizontalSnapRvData.
 */
typealias ImageTextBaseRenderer = HorizontalListSnapVR
