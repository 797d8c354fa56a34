/*
 * Pre-builds showcase video view holders and keeps them in the singleton list viewHolders. On each
 * loop pass it inflates the layout and binds the included controls layout on the main dispatcher.
 * It then builds the view model from that binding's controls views, wraps the player view in a
 * player implementation, and joins them in a holder. The start and end of the run are tagged in
 * the logger. releaseView empties the list and resets cachedCount.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.lib.databinding.VideoSelectiveControlsType1Binding
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation
import com.zomato.ui.lib.utils.CachedViewBinder
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

object VideoShowcaseViewHelper : CachedViewBinder<VideoShowcaseVH> {
    val viewHolders = ArrayList<VideoShowcaseVH>()
    var cachedCount = 0

    override fun bindCachedView(
        weakContext: WeakReference<Context>,
        count: Int,
        root: ViewGroup,
    ) {
        // Returns before logging or inflating anything when the context has already been
        // collected.
        if (weakContext.get() == null) {
            return
        }
        if (root == null) {
            return
        }
        com.zomato.crystal.data.ResourceHelper.logger?.setTags("SnippetViewCacheHelper", listOf("Video cards - Started"))
        for (i in 0..count) {
            val view =
                LayoutInflater.from(weakContext.get()).inflate(R.layout.layout_video_showcase, root, false)
            lateinit var binding: VideoSelectiveControlsType1Binding
            // The included layout is bound on the main thread.
            runBlocking(Dispatchers.Main) {
                binding = VideoSelectiveControlsType1Binding.bind(view.findViewById(R.id.layoutVideoIncludeId))
            }
            val vm: VideoShowcaseVM =
                    VideoShowcaseVM(
                            controlsViewGroup = binding.controlsViewGroup,
                            rewindIcon = binding.rewindIcon,
                            forwardIcon = binding.forwardIcon
                    )
            val son: PlayerView = binding.layoutVideoBaseIncludeId.playerView
            val playerImplementation: DefaultToroPlayerImplementation =
                    DefaultToroPlayerImplementation(son, vm, false, false)
            val videoShowcaseVH = VideoShowcaseVH(view, binding, vm, playerImplementation)
            // Assigned after the holder exists because the provider must call back into it; it
            // reads the order on each call.
            playerImplementation.playerOrderProvider = { videoShowcaseVH.getPlayerOrder() }
            binding.setViewModel(vm)
            viewHolders.add(videoShowcaseVH)
        }
        com.zomato.crystal.data.ResourceHelper.logger?.setTags("SnippetViewCacheHelper", listOf("Video cards - Ended"))
    }

    override fun releaseView() {
        cachedCount = 0
        viewHolders.clear()
    }
}
