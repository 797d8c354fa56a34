package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererListener
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData

/**
 * Non-looping snap list over a plain UniversalAdapter. It has no initial-position jump and no
 * per-copy refresh, unlike the circular variant.
 */
class HorizontalSnapViewHolder(
    view: View,
    list: List<*>,
    listener: ViewRendererListener? = null,
) : BaseHorizontalListSnapViewHolder(view, list, listener) {
    private val adapter = UniversalAdapter(list)

    override fun getAdapter(): UniversalAdapter {
        return adapter
    }

    override fun bindData(data: BaseHorizontalSnapRvData) {
        (data as HorizontalSnapRvData).run {
            super.bindData(this)
            setupPagingIndicator(this)
        }
    }
}
