/*
 * Renders a restaurant card whose media area is a video, adding the card layout, an injected
 * PlayerView and a mute control on top of ResCardV2Type3View. Every ToroPlayerHost method is
 * forwarded to the injected toroPlayerImplementation, which holds playback state, while videoVM
 * receives the video item and the auto-play setting. onViewInflated must run first, because it
 * assigns the lateinit views and places the player inside the video container. setData then passes
 * the data to setBaseData and configures the video. setSoundState, reached from both setVideoMedia
 * and the mute button, reads the card data in currentData to choose the icon and visibility.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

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
import com.zomato.ui.atomiclib.atom.staticviews.ZStaticIconView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.rv.data.ApiRequestPayload
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.atomiclib.utils.video.toro.widget.ContainerCallback
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.interactions.BaseInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.ToroPlayerHost
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

class ZV2ResCardVideoView3 @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    val toroPlayerImplementation: ToroPlayerHost,
    val playerView: PlayerView,
    var videoVM: BaseVideoVM? = null,
    var interaction: BaseInteraction? = null
) : ResCardV2Type3View(ctx, attributeSet, defStyle), DataSetter<ZV2ResCardVideoData3>,
    ToroPlayerHost, ActionListener, ContainerCallback {

    override fun getLayoutId(): Int = R.layout.layout_v2_res_card_video_type_3

    /**
     * Both views are assigned in onViewInflated. Reading them earlier throws
     * UninitializedPropertyAccessException, which setSoundState and setVideoMedia would hit if
     * called before inflation.
     */
    lateinit var videoContainer: ConstraintLayout

    lateinit var muteButton: ZStaticIconView

    /**
     * Each player method below only delegates to toroPlayerImplementation, so this view keeps no
     * playback state of its own.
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

    override fun getPlayerView(): View? {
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

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        muteButton = findViewById(R.id.muteButton)
        videoContainer = findViewById(R.id.video_container)

        // Zoom mode fills the container and crops the video rather than letterboxing it.
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        // playerView is injected, so it must not already have a parent; ViewGroup.addView throws
        // IllegalStateException otherwise.
        videoContainer.addView(playerView)
        setBottomRoundOutline(videoContainer, getDimenPixels(R.dimen.dimen_20, context).toFloat())

        muteButton.setOnClickListener {
            val cardData = currentData as? ZV2ResCardVideoData3
            // The sound can only be toggled for videos that have audio
            if (cardData?.videoData?.snippetVideoConfig?.hasAudio == 1) {
                // The new value inverts the shared VideoPreferences.muted flag, not any state kept
                // by this card. The same value goes to setSoundState and to the listener.
                val soundState = !VideoPreferences.muted
                setSoundState(soundState)
                (interaction as? ZV2ResCardVideoView3.VideoMuteListener)?.onMuteButtonClicked(cardData, soundState)
            }
        }

        stateListAnimator =  AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    /**
     * A null argument leaves the view showing its previous data. setSoundState, reached through
     * setVideoMedia, reads currentData rather than this argument, so it sees whatever currentData
     * holds after setBaseData.
     */
    override fun setData(data: ZV2ResCardVideoData3?) {
        data?.run {
            setBaseData(data)
            setVideoMedia(data.videoData)
        }
    }


    override fun applyPayload(payload: ApiRequestPayload) {
        super.applyPayload(payload)
        // Playback pauses while a request is ongoing and resumes once the payload reports none.
        if(!payload.isRequestOngoing) toroPlayerImplementation.play() else toroPlayerImplementation.pause()
    }

    /**
     * The button is shown only when the card's video config exists with showMute equal to 1; in
     * every other case result is false and the button is hidden. With hasAudio equal to 1 the icon
     * follows isMuted. Any other hasAudio value shows a fixed no-audio icon in
     * color_white_with_alpha_sixty. The same flag is passed to videoVM.setAutoPlay.
     */
    fun setSoundState(isMuted: Boolean) {
        val videoConfig = (currentData as? ZV2ResCardVideoData3)?.videoData?.snippetVideoConfig
        val result = videoConfig?.takeIf { it.showMute == 1 }?.let { config ->
            muteButton.visibility = View.VISIBLE
            videoVM?.setAutoPlay(isMuted)
            when(config.hasAudio) {
                1 -> {
                    // The first bind, when no icon text view exists yet, builds the icon from icon
                    // data. Later calls only swap the text and colour on the existing view.
                    if(muteButton.getZIconFontTextView() == null) {
                        muteButton.bindIconData(
                            ZIconData.create(
                                IconData(if (isMuted) "EA61" else "EA60"),
                                colorRes = R.color.sushi_white,
                                defaultSize = context.resources.getDimensionPixelOffset(R.dimen.size_24)
                            ),
                            null
                        )
                    } else {
                        muteButton.getZIconFontTextView()?.apply {
                            if(isMuted) setText(R.string.icon_font_audio_full)
                            else setText(R.string.icon_font_audio_mute)
                            setTextColor(Color.WHITE)
                        }
                    }
                }
                else -> {
                    if(muteButton.getZIconFontTextView() == null) {
                        muteButton.bindIconData(
                            ZIconData.create(
                                IconData("EA5F"),
                                colorRes = R.color.color_white_with_alpha_sixty,
                                defaultSize = context.resources.getDimensionPixelOffset(R.dimen.size_24)
                            ),
                            null
                        )
                    } else {
                        muteButton.getZIconFontTextView()?.apply {
                            setText(R.string.icon_font_no_audio)
                            setTextColor(ContextCompat.getColor(this@ZV2ResCardVideoView3.context, R.color.color_white_with_alpha_sixty))
                        }
                    }
                }
            }
            true
        } ?: false
        if(!result) muteButton.visibility = View.GONE
    }

    private fun setVideoMedia(videoData: NetworkVideoData?) {
        if (videoData != null) {
            (videoContainer.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // The ratio is written width to height, so an aspectRatio of 1.5 gives "1.5:1" and
                // the container is 1.5 times as wide as it is tall.
                val videoAspectRatio = videoData.aspectRatio
                dimensionRatio = "$videoAspectRatio:1"
            }

            videoVM?.let {
                it.setItem(VideoAllControlsType1Data(videoData))
            }
            videoContainer.visibility = View.VISIBLE
            playerView.visibility = View.VISIBLE
            // With a video, the icon starts from the shared muted preference. Without one,
            // setSoundState(false) still runs so that the button's visibility follows the current
            // config.
            setSoundState(VideoPreferences.muted)
        } else {
            playerView.visibility = View.GONE
            videoContainer.visibility = View.GONE
            setSoundState(false)
        }
    }

    override fun onShow() {
        toroPlayerImplementation.onShow()
    }

    override fun onHide() {
        // Hiding calls the detach callback directly and then frees the view model's player,
        // whereas onShow only forwards to toroPlayerImplementation.
        onDetachedFromWindow()
        videoVM?.releasePlayer()
    }

    /**
     * Mute taps reach the interaction only when it implements this interface, and it receives the
     * card data and the new flag.
     */
    interface VideoMuteListener: RestaurantInteraction {
        fun onMuteButtonClicked(videoData: ZV2ResCardVideoData3, isMuted : Boolean)
    }

    companion object {
        const val DEFAULT_VALUE5 = 0
    }
}
