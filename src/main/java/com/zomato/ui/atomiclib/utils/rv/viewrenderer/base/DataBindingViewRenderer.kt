/*
 * Binds an item by first running the scalable renderer's accessibility and scale-animation setup,
 * then handing the item to the holder's own setData, which a null holder skips.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

// Renderer whose view holder receives the bound data through setData.
abstract class DataBindingViewRenderer<DATA : UniversalRvData, VH>(type: Class<out DATA>) :
    ScalableViewRenderer<DATA, VH>(type) where VH : RecyclerView.ViewHolder, VH : DataSetter<DATA> {

    override fun bindView(item: DATA, holder: VH?) {
        super.bindView(item, holder)
        holder?.setData(item)
    }
}
