/*
 * A restaurant card view that embeds a supplied video player and drives a mute button from the
 * snippet's video config. setData hands the card data to the base card. setVideoMedia then sizes
 * the video container by aspect ratio, gives the video to videoVM and refreshes the mute icon
 * through setSoundState. onViewInflated binds the child views and inserts playerView into the
 * container, so it must run before anything touches those lateinit fields. Playback calls forward
 * to the injected ToroPlayerHost, and onHide also releases the view model's player.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.ZStaticIconView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.atomiclib.utils.video.toro.widget.ContainerCallback
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.ZV2ResCardType11
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.ToroPlayerHost
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.utils.ViewStyleUtils

class ZV2ResCardVideoView11 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_INT,
    val toroPlayerImplementation: ToroPlayerHost,
    val playerView: PlayerView,
    vm: BaseVideoVM? = null,
    interaction: ZV2ResCardType11.Interaction? = null
) : ZV2ResCardType11(ctx, attrs, defStyleAttr, interaction), DataSetter<ZV2ResCardVideoData11>, ToroPlayerHost, ActionListener, ContainerCallback {

    private lateinit var topLeftImage: ZRoundedImageView
    private val layoutId = R.layout.v2_res_video_layout_type_11

    private lateinit var videoContainer: ConstraintLayout
    private lateinit var muteButton: ZStaticIconView
    private lateinit var topOverlay: View

    /**
     * Set from the constructor's vm in init. setVideoMedia feeds it the video item, and
     * setSoundState and onHide drive it; each skips silently when it is null.
     */
    var videoVM: BaseVideoVM? = null

    override var interaction: Interaction? = interaction

    init {
        videoVM = vm
    }

    /**
     * setSoundState decides whether the mute button shows from currentData's video config, not
     * from this argument.
     */
    private fun setVideoMedia(data: NetworkVideoData?) {
        data?.let {
            (videoContainer.layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio = "${data.aspectRatio}:1"
            videoVM?.setItem(VideoAllControlsType1Data(data))
            videoContainer.visibility = View.VISIBLE
            playerView.visibility = View.VISIBLE
            // The shared VideoPreferences.muted flag is passed straight in as setSoundState's
            // soundOn argument.
            setSoundState(VideoPreferences.muted)
        } ?: run {
            playerView.visibility = View.GONE
            videoContainer.visibility = View.GONE
            setSoundState(false)
        }
    }

    override fun onShow() {
        toroPlayerImplementation.onShow()
    }

    override fun onHide() {
        // The view's own detach handling runs before the view model's player is released.
        onDetachedFromWindow()
        videoVM?.releasePlayer()
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        // These lookups fill the lateinit fields; calling setSoundState, setVideoMedia or setData
        // before inflation throws UninitializedPropertyAccessException.
        topOverlay = findViewById(R.id.topOverlay)
        muteButton = findViewById(R.id.muteButton)
        topLeftImage = findViewById(R.id.top_left_image)
        videoContainer = findViewById(R.id.video_container)

        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))

        val solidColor = ContextCompat.getColor(context, R.color.sushi_white)
        val cornerRadius = context.resources.getDimension(R.dimen.dimen_20)
        // The same white is set as a plain background and then as a rounded background with a
        // dimen_20 radius.
        setSolidBackgroundWithRadius(cornerRadius, solidColor, this)

        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
        // The supplied playerView becomes a child of the video container. Zoom resize fills the
        // container's ratio and crops the video rather than letterboxing it.
        videoContainer.addView(playerView)

        // Only the bottom corners of the video and its overlay are rounded, using the same
        // dimen_20 radius as the card.
        setBottomRoundOutline(videoContainer, context.resources.getDimension(R.dimen.dimen_20))
        setBottomRoundOutline(topOverlay, context.resources.getDimension(R.dimen.dimen_20))

        setOnClickListener {
            // Before any setData, currentData is null, so both the data and the click action reach
            // the listener as null.
            interaction?.onRestaurantClick(currentData, currentData?.clickAction, null)
        }

        muteButton.setOnClickListener {
            // Nothing happens unless the bound data is a ZV2ResCardVideoData11 and the interaction
            // also implements MuteButtonListener; the card always passes false for isMuteOn.
            val videoData = currentData as? ZV2ResCardVideoData11 ?: return@setOnClickListener
            (interaction as? MuteButtonListener)?.onMuteButtonClicked(videoData, false)
        }
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    // The mute toggle is shown only when the snippet's video config asks for it.
    fun setSoundState(soundOn: Boolean) {
        val data = (currentData as? ZV2ResCardVideoData11)?.videoData?.snippetVideoConfig
        // A missing config, or any showMute other than 1, hides the button and leaves the view
        // model's auto-play untouched.
        if (data == null || data.showMute != 1) {
            muteButton.visibility = View.GONE
            return
        }

        muteButton.visibility = View.VISIBLE
        videoVM?.setAutoPlay(soundOn)

        // With hasAudio not equal to 1, the button shows a fixed no-audio glyph in
        // color_white_with_alpha_sixty whatever soundOn is. Otherwise it switches between the
        // full-audio and muted glyphs in white.
        if (data.hasAudio != 1) {
            // If the icon text view does not exist yet, the icon is bound from scratch. Otherwise
            // only its text and colour are changed in place.
            if (muteButton.getZIconFontTextView() == null) {
                muteButton.bindIconData(
                    ZIconData.create(
                        IconData("EA5F"), null, R.color.color_white_with_alpha_sixty,
                        context.resources.getDimensionPixelOffset(R.dimen.size_24)
                    ),
                    null
                )
            } else {
                muteButton.getZIconFontTextView()?.let { iconView ->
                    iconView.setText(R.string.icon_font_no_audio)
                    iconView.setTextColor(ContextCompat.getColor(context, R.color.color_white_with_alpha_sixty))
                } ?: run {
                    muteButton.visibility = View.GONE
                }
            }
        } else {
            if (muteButton.getZIconFontTextView() == null) {
                muteButton.bindIconData(
                    ZIconData.create(
                        IconData(if (soundOn) "EA61" else "EA60"), null, R.color.sushi_white,
                        context.resources.getDimensionPixelOffset(R.dimen.size_24)
                    ),
                    null
                )
            } else {
                muteButton.getZIconFontTextView()?.let { iconView ->
                    iconView.setText(
                        if (soundOn) R.string.icon_font_audio_full else R.string.icon_font_audio_mute
                    )
                    iconView.setTextColor(Color.WHITE)
                } ?: run {
                    muteButton.visibility = View.GONE
                }
            }
        }
    }

    override fun setData(data: ZV2ResCardVideoData11?) {
        // A null item is ignored, and the previous binding stays on screen.
        data ?: return
        setBaseData(data)
        // setVideoMedia runs after setBaseData. Its setSoundState call reads the video config from
        // currentData rather than from this data.
        setVideoMedia(data.videoData)
        ViewStyleUtils.applyImageSize(topLeftImage, currentData?.topLeftImageData)
    }

    override fun getLayoutId(): Int = layoutId

    /**
     * From here to isAttached, each ToroPlayerHost member forwards unchanged to
     * toroPlayerImplementation; this view keeps no playback state of its own.
     */
    override fun attachTo(container: Container?) {
        toroPlayerImplementation.attachTo(container)
    }

    override fun getCurrentPlaybackInfo(): PlaybackInfo {
        return toroPlayerImplementation.getCurrentPlaybackInfo()
    }

    override val currentVideoData: BaseVideoData? get() {
        return toroPlayerImplementation.currentVideoData
    }

    override fun getPlayerOrder(): Int {
        return toroPlayerImplementation.getPlayerOrder()
    }

    override fun getPlayerView(): View {
        return toroPlayerImplementation.getPlayerView()
    }

    override fun isPlaying(): Boolean {
        return toroPlayerImplementation.isPlaying()
    }

    override fun isReady(): Boolean {
        return toroPlayerImplementation.isReady()
    }

    override fun setPlaybackInfo(playbackInfo: PlaybackInfo?) {
        toroPlayerImplementation.setPlaybackInfo(playbackInfo)
    }

    override fun restorePlayback(container: Container, playbackInfo: PlaybackInfo?) {
        toroPlayerImplementation.restorePlayback(container, playbackInfo)
    }

    override fun pause() {
        toroPlayerImplementation.pause()
    }

    override fun play() {
        toroPlayerImplementation.play()
    }

    override fun release() {
        toroPlayerImplementation.release()
    }

    override fun isAttached(): Boolean {
        return toroPlayerImplementation.isAttached()
    }

    /**
     * Implemented by interactions that handle mute taps; the card's click handler calls it only
     * when the interaction is of this type.
     */
    interface MuteButtonListener : Interaction {
        fun onMuteButtonClicked(data: ZV2ResCardVideoData11, isMuteOn: Boolean)
    }

    companion object {
        /**
         * Default for defStyleAttr; 0 means no default style attribute.
         */
        const val DEFAULT_INT = 0
    }
}
