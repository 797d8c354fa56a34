/*
 * Shows the menu-refresh shimmer placeholder. It creates a RefreshMenuShimmerView in code and
 * wraps it in a BaseDataViewHolder, with the view acting as both item view and data binder.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.RefreshMenuShimmerView
import com.library.zomato.ordering.menucart.rv.data.RefreshMenuShimmerData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class RefreshMenuShimmerRenderer : ViewWidthRenderer<RefreshMenuShimmerData>(RefreshMenuShimmerData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<RefreshMenuShimmerData> {
        val view = RefreshMenuShimmerView(parent.context)
        return BaseDataViewHolder(view, view)
    }
}
