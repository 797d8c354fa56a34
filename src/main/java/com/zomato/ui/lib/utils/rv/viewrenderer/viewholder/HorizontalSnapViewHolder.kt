/*
 * Non-looping counterpart of the circular snap holder. It wraps the renderer list in a
 * UniversalAdapter and returns that adapter from getAdapter. On bind it runs the base bind and
 * then sets up the paging indicator.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererListener
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData

class HorizontalSnapViewHolder(
    view: View,
    list: MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    listener: ViewRendererListener<HorizontalListData>? = null,
) : BaseHorizontalListSnapViewHolder<HorizontalSnapRvData>(view, list, listener) {
    /**
     * The list is cast to the renderer type that UniversalAdapter takes, and this same instance is
     * returned on every getAdapter call.
     */
    private val adapter = UniversalAdapter(list as List<ScalableViewRenderer<out UniversalRvData, *>?>)

    override fun getAdapter(): UniversalAdapter {
        return adapter
    }

    override fun bindData(data: HorizontalSnapRvData) {
        data.run {
            // Same order as the circular holder: base bind first, then the indicator.
            super.bindData(this)
            setupPagingIndicator(this)
        }
    }
}
