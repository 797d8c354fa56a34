/*
 * Builds list cells for attachment icons. Each view holder wraps a new AttachmentIconView that
 * receives the renderer's interaction, and that same view is passed as both arguments of
 * BaseDataViewHolder.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import com.zomato.chatsdk.chatuikit.molecules.AttachmentIconView
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class AttachmentIconRenderer(val interaction: AttachmentIconView.Interaction) : ViewWidthRenderer<AttachmentIconData>(AttachmentIconData::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<AttachmentIconData> {
        val view = AttachmentIconView(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
