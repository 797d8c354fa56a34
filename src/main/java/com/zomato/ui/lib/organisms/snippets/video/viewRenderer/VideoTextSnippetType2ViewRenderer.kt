/*
 * Builds the view holder for a video-and-text snippet and wires together its view, view model and
 * player. The listener is read from its weak reference once, at creation, and passed to both the
 * view and the view model. One view model is shared by the view, its overlay animator and the
 * player, so state set through one is seen by the others. The player's order is tied to the holder
 * through a lambda.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.OverlayAnimator
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2

import java.lang.ref.WeakReference

class VideoTextSnippetType2ViewRenderer(
    var listener: WeakReference<ZVideoTextSnippetType2.VideoInteraction>? = null
) : ViewWidthRenderer<VideoTextSnippetDataType2>(VideoTextSnippetDataType2::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<VideoTextSnippetDataType2> {

        // If the weak listener has already been cleared, the view is built with a null
        // interaction.
        val type2 = ZVideoTextSnippetType2(parent.context, interaction = listener?.get())

        // Size the snippet from the items-per-screen dimension and the renderer's view width
        type2.setSizeAndMarginsFromResource(
            R.dimen.items_per_screen_video_type_2, viewWidth
        )
        // The same instance is assigned to the view below and handed to the player.
        val viewModel =
            VideoTextSnippetType2ViewModel(listener?.get()).apply {
                controlsAnimator =
                    OverlayAnimator(
                        playerView = type2.binding.controlsLayout,
                        fadeInView = type2.binding.rewindButton,
                        fadeOutView = type2.binding.forwardButton
                    )
            }
        type2.videoViewModel = viewModel

        // The player is bound to the bottom bar's player view, not to the whole snippet.
        val player = DefaultToroPlayerImplementation(
            zPlayerView = type2.binding.bottomBar.playerView,
            viewModel = viewModel
        )

        return VideoTextType2ViewHolder(
            player,
            type2
        ).apply {
            // The player takes its order from this holder
            player.playerOrderProvider = { adapterPosition }
        }

    }
}
