/*
 * Frame layout that inflates the video controls layout and exposes its binding and player view. It
 * applies side padding and corner rounding from the constructor's dimension resources, plus
 * rounded backgrounds on the controls. applyDimens later sets that padding and rounding to the
 * dimen_0 resource.
 */
package com.zomato.ui.lib.organisms.snippets.media

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.lib.databinding.VideoControlsBinding
import com.zomato.ui.lib.utils.ViewUtils2

class MediaSnippetType1VideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var videoVM: MediaSnippetType1VideoVM? = null,
    var radiusDimenRes: Int = R.dimen.sushi_corner_radius_large,
    var marginPageSideDimenRes: Int = R.dimen.sushi_spacing_page_side
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: VideoControlsBinding
    val playerView: PlayerView

    init {
        // The constructor's resource values are read only during init. Reassigning radiusDimenRes
        // or marginPageSideDimenRes later does not restyle the view.
        setPaddingFromDimensWithDefaults(marginPageSideDimenRes, end = marginPageSideDimenRes)
        val view = View.inflate(context, R.layout.layout_video_selective_controls_type3, null)
        // A value of -1 is MATCH_PARENT, so the inflated layout fills this frame in both
        // directions.
        addView(view, LayoutParams(-1, -1))
        binding = VideoControlsBinding.bind(view)
        playerView = binding.controlsInclude.playerView
        val radius = resources.getDimension(radiusDimenRes)
        ViewUtils2.setCornerRadius(playerView, radius)
        ViewUtils2.setCornerRadius(binding.rootLayout, radius)
        // The controls layout and forward icon share one background that uses the huge corner
        // radius and the color_black_alpha_fifty colour.
        val heightRadius = resources.getDimension(R.dimen.sushi_corner_radius_huge)
        val alphaColor = resources.getColor(R.color.color_black_alpha_fifty)
        setSolidBackgroundWithRadius(heightRadius, alphaColor, binding.controlsLayout)
        setSolidBackgroundWithRadius(heightRadius, alphaColor, binding.forwardIcon)
    }

    fun applyDimens() {
        setPaddingFromDimens(
            R.dimen.dimen_0,
            R.dimen.dimen_0,
            R.dimen.dimen_0,
            R.dimen.dimen_0
        )
        val radius = resources.getDimension(R.dimen.dimen_0)
        ViewUtils2.setCornerRadius(playerView, radius)
        ViewUtils2.setCornerRadius(binding.rootLayout, radius)
    }
}
