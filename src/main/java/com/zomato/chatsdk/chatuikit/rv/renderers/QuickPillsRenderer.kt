/*
 * Creates pill holders for QuickPillsItemData, giving each new view the interaction this renderer
 * was built with.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import com.zomato.chatsdk.chatuikit.data.QuickPillsItemData
import com.zomato.chatsdk.chatuikit.snippets.QuickPillsItemView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * One QuickPillsItemView per pill; every pill reports taps and long presses to [interaction].
 */
class QuickPillsRenderer(val interaction: QuickPillsItemView.QuickPillsInteraction) :
    ViewWidthRenderer<QuickPillsItemData>(QuickPillsItemData::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<QuickPillsItemData> {
        val view = QuickPillsItemView(parent.context, interaction = interaction)
        // The pill view is passed as both constructor arguments, so the holder shows and binds one
        // view.
        return BaseDataViewHolder(view, view)
    }
}
