/*
 * Creates and drives a RecyclerView holder for an editorial review video. The get factory inflates
 * item_res_video without a parent, builds the view model around the full-screen listener, gives
 * the view model's video controls an OverlayAnimator over the controls, rewind and forward views,
 * binds the view model, and rounds the root's corners. The holder's default player is built from
 * the binding's player view and the same videoControls object, so the animator set in get is
 * already in place. ToroPlayerHost is delegated to that player, and the overridden members forward
 * to it explicitly.
 */
package com.application.zomato.newRestaurant.viewholders

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.RestaurantBinding
import com.application.zomato.newRestaurant.models.ResEditorialReviewVideoData
import com.application.zomato.newRestaurant.viewmodel.ResEditorialReviewVideoViewModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.OverlayAnimator
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation
import com.zomato.ui.lib.organisms.snippets.video.utils.ToroPlayerHost
import com.zomato.ui.lib.utils.setRoundedCorners

class ResEditorialReviewVideoVH(
    binding: RestaurantBinding,
    viewModel: ResEditorialReviewVideoViewModel,
    val player: DefaultToroPlayerImplementation =
        DefaultToroPlayerImplementation(binding.headerView.layoutVideoBaseIncludeId.playerView, viewModel.videoControls )
) : BindingViewHolder<ResEditorialReviewVideoData, ResEditorialReviewVideoViewModel>(binding, viewModel),
    ToroPlayerHost by player {

    companion object {
        fun get(
            parent: RecyclerView,
            fullScreenListener: ResEditorialReviewVideoViewModel.FullScreenListener
        ): ResEditorialReviewVideoVH {
            val binding = DataBindingUtil.inflate<RestaurantBinding>(LayoutInflater.from(parent.context), R.layout.item_res_video, null, false)
            val viewModel =ResEditorialReviewVideoViewModel(fullScreenListener)
            viewModel.videoControls.controlsAnimator = OverlayAnimator(binding.headerView.controlsViewGroup, binding.headerView.rewindIcon, binding.headerView.forwardIcon)
            binding.setViewModel(viewModel)
            setRoundedCorners(binding.root, ResourceHelper.getDimension(R.dimen.corner_radius_small))
            return ResEditorialReviewVideoVH(binding, viewModel).apply {
                // The lambda reads adapterPosition each time it runs, so the player order follows
                // the holder's current position rather than its position at creation.
                player.playerOrderProvider = { adapterPosition }
            }
        }
    }
    /**
     * Read through the player's own view model, not the view model passed to this holder.
     */
    override val currentVideoData: BaseVideoData?
        get() = player.viewModel.videoData

    override fun attachTo(container: Container) {
        player.attachTo(container)
    }

    override fun onShow() {
        player.onShow()
    }

    override fun onHide() {
        player.onHide()
    }
}
