/*
 * Supplies the RecyclerView holder for WatermarkSnippetData rows, creating one
 * WatermarkSnippetView per holder.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.watermark

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class WatermarkSnippetRenderer: ViewWidthRenderer<WatermarkSnippetData>(WatermarkSnippetData::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<WatermarkSnippetData> {
        val watermarkSnippetView = WatermarkSnippetView(context = parent.context)
        // The view is created in code, so its layout params are set here: full parent width and
        // height wrapped to its content.
        watermarkSnippetView.setLayoutParams(
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        return BaseDataViewHolder(watermarkSnippetView, watermarkSnippetView)
    }
}
