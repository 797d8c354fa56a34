/*
 * Recycler renderer that binds ImageSnippetDataType1 items by wrapping a new ImageSnippetType1,
 * built with the parent's context, in a generic BaseDataViewHolder.
 */
package com.zomato.ui.lib.organisms.snippets.image.type1

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ImageSnippetType1Renderer : ViewWidthRenderer<ImageSnippetDataType1>(ImageSnippetDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageSnippetDataType1> {
        return BaseDataViewHolder(ImageSnippetType1(parent.context))
    }
}
