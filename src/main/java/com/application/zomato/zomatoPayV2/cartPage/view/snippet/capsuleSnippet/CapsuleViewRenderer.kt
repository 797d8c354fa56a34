/*
 * Creates view holders for ZomatoPayV2CapsuleData rows, each wrapping a new CapsuleSnippetView
 * that takes the optional actionListener as its interaction.
 */
package com.application.zomato.zomatoPayV2.cartPage.view.snippet.capsuleSnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * The class token given to the base ties this renderer to ZomatoPayV2CapsuleData items.
 */
class CapsuleViewRenderer(private val actionListener: CapsuleSnippetView.CapsuleInteraction ?= null): ViewWidthRenderer<ZomatoPayV2CapsuleData>(
        ZomatoPayV2CapsuleData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZomatoPayV2CapsuleData> {
        val view = CapsuleSnippetView(
                context = parent.context,
                interaction = actionListener
        ).apply {
            // Full width and content height, so the capsule spans the list and sizes to what it
            // shows.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return BaseDataViewHolder<ZomatoPayV2CapsuleData>(view)
    }
}
