/*
 * Creates and rebinds the rows for V3ImageTextSnippetDataType10 items. createViewHolder inflates a
 * PlayerView and creates one view model, which the player wrapper, the snippet view and the layout
 * binding all share. It then wraps the player and the snippet in a V3ImageTextViewHolderType10.
 * rebindView lets lifecycle-state payloads resume or pause the row's video without a full rebind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.databinding.VideoBaseLayoutBinding
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation

class V3ImageTextViewRendererType10(
    val interaction: ZV3ImageTextSnippetType10.SnippetInteraction? = null,
) : ViewWidthRenderer<V3ImageTextSnippetDataType10>(V3ImageTextSnippetDataType10::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V3ImageTextSnippetDataType10> {
        // Inflated with a null parent, so it is not attached here; the snippet receives it. The
        // cast assumes the layout's root view is a PlayerView.
        val playerView = LayoutInflater.from(parent.context).inflate(R.layout.layout_video_base, null) as PlayerView
        val viewModel = V3ImageTextSnippetType10VM()
        val toroPlayer = DefaultToroPlayerImplementation(playerView, viewModel)
        val snippet = ZV3ImageTextSnippetType10(parent.context, null, 0, viewModel, toroPlayer, playerView, interaction)

        // Binding the same view model to the player layout lets the layout and the snippet read
        // one shared state.
        VideoBaseLayoutBinding.bind(playerView).setViewModel(viewModel)
        val viewHolder = V3ImageTextViewHolderType10(toroPlayer, snippet)
        // The player takes its order from the holder's position in the list
        toroPlayer.playerOrderProvider = { viewHolder.adapterPosition }
        return viewHolder
    }

    override fun rebindView(
        item: V3ImageTextSnippetDataType10,
        holder: BaseDataViewHolder<V3ImageTextSnippetDataType10>?,
        payloads: MutableList<Any>
    ) {
        // The base rebind runs first, then each payload is checked in order. Payloads that are not
        // a Lifecycle.State are ignored.
        super.rebindView(item, holder, payloads)
        for (payload in payloads) {
            if (payload is Lifecycle.State) {
                // RESUMED or above resumes the player, and STARTED pauses it. CREATED or lower
                // matches neither branch and leaves playback as it is. For example, a STARTED
                // payload fails the first check and passes the second, so pausePlayer runs. If the
                // item view is not a ZV3ImageTextSnippetType10, the safe cast makes the call do
                // nothing.
                if (payload.isAtLeast(Lifecycle.State.RESUMED)) {
                    (holder?.itemView as? ZV3ImageTextSnippetType10)?.videoVM?.resumePlayer()
                } else if (payload.isAtLeast(Lifecycle.State.STARTED)) {
                    (holder?.itemView as? ZV3ImageTextSnippetType10)?.videoVM?.pausePlayer()
                }
            }
        }
    }
}
