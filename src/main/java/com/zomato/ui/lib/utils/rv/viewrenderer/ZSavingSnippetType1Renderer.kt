/*
 * Supplies ZSavingSnippetView rows for ZSavingSnippetDataType1 with the optional interaction
 * attached. No width argument is passed to ViewWidthRenderer, so its default applies. Each view
 * fills the parent's width, acts as both item view and bound target, and routes clicks through its
 * bottom container button.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup

import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetView

class ZSavingSnippetType1Renderer(
    private val interaction: ZSavingSnippetView.SnippetInteraction? = null
) : ViewWidthRenderer<ZSavingSnippetDataType1>(ZSavingSnippetDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZSavingSnippetDataType1> {
        val view = ZSavingSnippetView(
            parent.context,
            interaction = interaction
        ).apply {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return BaseDataViewHolder<ZSavingSnippetDataType1>(view, view)
    }

    /**
     * Returns the child with id bottomContainerButton, or null when the view is null or lacks that
     * child.
     */
    override fun getClickView(view: View?): View? = view?.findViewById(R.id.bottomContainerButton)
}
