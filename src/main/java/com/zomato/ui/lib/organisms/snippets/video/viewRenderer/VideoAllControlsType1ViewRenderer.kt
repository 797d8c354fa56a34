/*
 * Builds view holders for VideoAllControlsType1Data rows. It inflates the layout, sizes it for the
 * configured items per screen and creates a fresh VideoAllControlsType1ViewModel. That one view
 * model goes into the binding, the player and the holder, so all three share state.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.databinding.VideoControlsBinding2
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation

class VideoAllControlsType1ViewRenderer(
    var callback: VideoInteractionListener?,
    val itemsPerScreen: Int = 1
) : DataBindingViewRenderer<VideoAllControlsType1Data, VideoAllControlsType1ViewHolder>(VideoAllControlsType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): VideoAllControlsType1ViewHolder {

        // attachToRoot is false because RecyclerView adds the row itself; the size comes from the
        // dimension resource and itemsPerScreen, which defaults to 1.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_video_all_controls_type1, parent, false).apply {
            setSizeAndMarginsFromResource(R.dimen.items_per_screen_video_type_1, itemsPerScreen)
        }

        val viewBinding = VideoControlsBinding2.bind(view)
        // callback is read here, so reassigning it affects only holders created afterwards.
        val viewModel = VideoAllControlsType1ViewModel(callback)
        viewBinding.setViewModel(viewModel)

        val viewHolder = VideoAllControlsType1ViewHolder(
            player = DefaultToroPlayerImplementation(viewBinding.seekbarSection.playerView, viewModel),
            view = view,
            binding = viewBinding,
            viewModel = viewModel
        )

        return viewHolder
    }
}
