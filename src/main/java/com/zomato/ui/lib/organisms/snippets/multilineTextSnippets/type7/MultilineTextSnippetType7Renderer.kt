/*
 * Plugs MultilineTextSnippetType7View into the list's width-aware renderer: each view holder gets
 * a fresh view that shares this renderer's interaction, and the view itself binds the data.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class MultilineTextSnippetType7Renderer(
  private val interaction: MultilineTextSnippetType7View.Interaction, widthRatio: Int = 1
) : ViewWidthRenderer<MultilineTextSnippetDataType7>(
    MultilineTextSnippetDataType7::class.java, widthRatio
) {

  /**
   * The same view is passed twice, as the holder's item view and as the DataSetter that receives
   * MultilineTextSnippetDataType7.
   */
  override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<MultilineTextSnippetDataType7> {
    val context = parent.context
    val view = MultilineTextSnippetType7View(context, interaction = interaction)
    return BaseDataViewHolder(view, view)
  }


}
