/*
 * Registers BulletPointData with the universal adapter. Each holder creates a BulletPointView and
 * passes it as both the item view and the data setter, so binding calls setData directly.
 */
package com.application.zomato.gold.membership

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class BulletPointViewRenderer() : ViewWidthRenderer<BulletPointData>(BulletPointData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<BulletPointData> {
        val view = BulletPointView(parent.context)
        return BaseDataViewHolder(view, view)
    }

}
