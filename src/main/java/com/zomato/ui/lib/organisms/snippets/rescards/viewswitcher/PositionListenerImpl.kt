/*
 * Passes each switcher position change, tagged with the renderer data's id, to the holder's
 * position listener. Nothing happens when that listener is null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData

class PositionListenerImpl(
    val rendererData: BottomImageSubtitleRendererData,
    val holder: ResBottomContainerViewHolder) : PositionListener {


    override fun onPositionChanged(positon: Int) {
        holder.viewHolder?.updateCurrentSwitcherPosition(positon, rendererData.id.orEmpty())
    }
}
