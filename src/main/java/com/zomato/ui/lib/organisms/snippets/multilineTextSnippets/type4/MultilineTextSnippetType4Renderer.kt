/*
 * Lets a list show MultilineTextSnippetType4Data: each new holder gets a fresh
 * MultilineTextSnippetType4 built from the parent's context, which is passed twice to
 * BaseDataViewHolder.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class MultilineTextSnippetType4Renderer :
    ViewWidthRenderer<MultilineTextSnippetType4Data>(MultilineTextSnippetType4Data::class.java) {

    override fun createViewHolder(parent: ViewGroup) =
        MultilineTextSnippetType4(parent.context).let { BaseDataViewHolder(it, it) }
}
