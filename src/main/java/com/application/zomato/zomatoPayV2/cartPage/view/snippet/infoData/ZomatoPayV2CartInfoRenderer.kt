package com.application.zomato.zomatoPayV2.cartPage.view.snippet.infoData

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZomatoPayV2CartInfoRenderer : ViewWidthRenderer<ZomatoPayV2CartInfoData>(
    ZomatoPayV2CartInfoData::class.java
) {
    /**
     * Builds a ZomatoPayV2CartInfoView for each holder the list asks for, so
     * ZomatoPayV2CartInfoData items render as that view.
     */
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZomatoPayV2CartInfoData> {
        val view = ZomatoPayV2CartInfoView(parent.context).apply {
            // The new view has no layout params yet, so they are set here: the full parent width,
            // and a height that wraps its content.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The same view serves as both the item view and the data setter, so binding calls its
        // setData.
        return BaseDataViewHolder(view, view)
    }
}
