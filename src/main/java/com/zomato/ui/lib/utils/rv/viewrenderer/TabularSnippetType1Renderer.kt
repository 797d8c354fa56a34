/*
 * Supplies the list with a TabularSnippetType1 view for ZTabularSnippetType1Data items, wrapping
 * it in a plain holder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.TabularSnippetType1
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.ZTabularSnippetType1Data

class TabularSnippetType1Renderer() : ViewWidthRenderer<ZTabularSnippetType1Data>(ZTabularSnippetType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZTabularSnippetType1Data> {
        // This uses the one-argument BaseDataViewHolder constructor, unlike the sibling renderers,
        // which pass the view a second time as its data setter.
        return BaseDataViewHolder(TabularSnippetType1(parent.context))
    }

}
