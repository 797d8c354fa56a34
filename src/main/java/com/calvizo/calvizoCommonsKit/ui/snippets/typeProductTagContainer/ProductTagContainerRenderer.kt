/*
 * Supplies the product tag container to a RecyclerView list: one view is created per view holder
 * and rebinds to each ProductTagContainerData it receives.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeProductTagContainer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ProductTagContainerRenderer @JvmOverloads constructor(type: Int = 1) :
    ViewWidthRenderer<ProductTagContainerData>(ProductTagContainerData::class.java, type) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ProductTagContainerData> {
        val view = ProductTagContainerView(parent.context)
        // The same ProductTagContainerView fills both constructor slots, because it is both the
        // item's View and the DataSetter that receives the bound data.
        return BaseDataViewHolder(
            view,
            view
        )
    }
}
