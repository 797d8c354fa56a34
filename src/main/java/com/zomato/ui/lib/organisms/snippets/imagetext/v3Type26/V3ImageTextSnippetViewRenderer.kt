/*
 * Registers V3ImageTextSnippetDataType26 with the list by building a V3ImageTextSnippetType26View
 * for each holder. Each view is sized from a dimension resource and the renderer's view width, and
 * it forwards taps to the given interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * viewWidth defaults to 1 and goes to the base renderer. The base renderer exposes it again as
 * viewWidth, which both the view constructor and the sizing call use.
 */
class V3ImageTextSnippetViewRenderer(
    @JvmField val interaction: V3ImageTextSnippetInteraction,
    viewWidth: Int = 1) :
    ViewWidthRenderer<V3ImageTextSnippetDataType26>(V3ImageTextSnippetDataType26::class.java, viewWidth)
{
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V3ImageTextSnippetDataType26> {
        val context = parent.context
        val snippetView = V3ImageTextSnippetType26View(context, viewWidth = viewWidth, interaction = interaction)

        // Size the snippet from the items-per-screen dimension and its view width.
        // The trailing (0, 0, -1, 60) were the decompiled default-argument placeholders and mask.
        snippetView.setSizeAndMarginsFromResource(R.dimen.items_per_screen_image_text_type_41,
            snippetView.viewWidth)


        return BaseDataViewHolder(snippetView, snippetView)
    }
}
