/*
 * Shows the second refresh shimmer placeholder by inflating refresh_menu_v2_shimmer into a plain
 * BaseViewHolder. This class adds no bind logic, so the inflated layout is shown as it is.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.RefreshMenuShimmerV2Data
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class RefreshMenuShimmerV2Renderer:
    ScalableViewRenderer<RefreshMenuShimmerV2Data, BaseViewHolder>(RefreshMenuShimmerV2Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        // The layout is inflated without attaching it to the parent, because the RecyclerView adds
        // the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.refresh_menu_v2_shimmer, parent, false)
        return BaseViewHolder(view)
    }
}
