/*
 * Builds recycler view holders for footer data. Each holder wraps a newly created
 * ImageTextFooterView, which is sized with a weight of 1f and the renderer's viewWidth. The
 * optional click listener given to the renderer is handed to every view it creates.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typefooter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsWithDefaults

class ImageTextFooterRenderer(
    val listener: ImageTextFooterView.FooterClickListener? = null,
    padding: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataTypeFooter>(ImageTextSnippetDataTypeFooter::class.java, padding) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataTypeFooter> {
        // The same view is passed as both holder arguments, because it is a LinearLayout and also
        // implements DataSetter.
        return ImageTextFooterView(parent.context, listener = listener).also { itemView ->
            itemView.setSizeAndMarginsWithDefaults(1f, viewWidth)
        }.let { BaseDataViewHolder<ImageTextSnippetDataTypeFooter>(it, it) }
    }
}
