/*
 * Renders type-2 image-text snippet data with one ZEditionImageTextSnippetType2 view per holder.
 * itemsPerScreen goes to the ViewWidthRenderer base. bindView lets the base renderer bind first
 * and then pushes the same data into the holder.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.editiontsp.misc.models.EditionImageTextSnippetType2Data
import com.zomato.library.editiontsp.misc.viewholders.ZEditionImageTextSnippetType2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class EditionImageTextSnippetType2Renderer(
    itemsPerScreen: Int = 1
) : ViewWidthRenderer<EditionImageTextSnippetType2Data>(EditionImageTextSnippetType2Data::class.java, itemsPerScreen) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<EditionImageTextSnippetType2Data> {
        val context = parent.context
        val view = ZEditionImageTextSnippetType2(context)
        return BaseDataViewHolder<EditionImageTextSnippetType2Data>(view, view)
    }

    override fun bindView(data: EditionImageTextSnippetType2Data, holder: BaseDataViewHolder<EditionImageTextSnippetType2Data>?) {
        val itemData = data
        super.bindView(itemData, holder)
        // This runs after super.bindView, so setData is the last step of each bind. A null holder
        // skips it.
        holder?.setData(itemData)
    }
}
