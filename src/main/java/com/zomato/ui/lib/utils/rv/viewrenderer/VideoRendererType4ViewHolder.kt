package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.lib.organisms.snippets.video.utils.ToroPlayerHost
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetType4View

/**
 * Holder of a type 4 video snippet. Player calls go to [player]; the show and hide callbacks go to
 * the snippet view, which releases its player when hidden.
 */
class VideoRendererType4ViewHolder(
    private val player: ToroPlayerHost,
    private val view: VideoSnippetType4View
) : BaseDataViewHolder<VideoSnippetDataType4>(view, view), ToroPlayerHost by player {

    override fun onShow() = view.onShow()

    override fun onHide() = view.onHide()
}
