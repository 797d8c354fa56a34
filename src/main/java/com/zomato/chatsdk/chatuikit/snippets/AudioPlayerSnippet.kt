/*
 * Renders an audio message bubble inside the text-bubble layout. The constructor inflates the
 * player controls into the placeholder and sizes them. When the fragment is live, it also
 * subscribes to the listener's progress, playback state, analytics, duration, time text and retry
 * streams. bindAudioData, reached through setData, chooses a playable path or a downloading state,
 * rewinds, sets the duration, wires play and seek input and tints the controls. Lifecycle
 * callbacks send pause, release and rewind commands to interactionListener, which the view's
 * observers then reflect.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.AudioBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.MediaBubbleDataInterface
import com.zomato.chatsdk.chatuikit.helpers.createColorFilter
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.rv.viewholders.DispatchingClickListener
import com.zomato.chatsdk.chatuikit.snippets.interaction.AudioPlayerActions
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.HandlerHolder
import com.zomato.ui.atomiclib.utils.LifecycleCallbacks
import com.zomato.ui.atomiclib.utils.NoOpLifecycleHandler
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius

/**
 * Acts as an ActionListener and LifecycleCallbacks so a HandlerHolder can be pointed at it; the
 * observers below are only attached if lifecycleOwner is given.
 */
class AudioPlayerSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    interactionListener: AudioPlayerActions? = null,
    val lifecycleOwner: Fragment? = null,
    handlerHolder: HandlerHolder? = null,
    override val interaction: AudioPlayerInteraction? = null,
) : TextBubbleView(
    ctx, attrs, defStyle, defStyleRes, interaction
), ActionListener, LifecycleCallbacks {

    val interactionListener = interactionListener
    val playButton: ZIconFontTextView
    val stopButton: ZIconFontTextView
    val progressBar: ProgressBar
    val seekBar: SeekBar
    val playingTimeView: ZTextView
    private val deleteButton: ZIconFontTextView
    private val lifecycleHelper: NoOpLifecycleHandler = NoOpLifecycleHandler()
    /**
     * Set on each bind with audio data and never cleared, so it keeps the last bound item even
     * after setData(null).
     */
    var currentAudioData: AudioBubbleDataInterface? = null

    init {
        // The player is narrower than the widest allowed placeholder by the size_64 dimension, and
        // the same width is reused for the inflated layout's params below.
        val width = getMaxPlaceholderWidthInPixels() - ResourceHelper.getDimensionOffset(R.dimen.size_64)
        setPlaceholderWidthInPixels(width)

        val rootLayout = View.inflate(context, R.layout.chat_sdk_audio_player, null)
        // Looked up on this view, not on rootLayout, because the placeholder belongs to the
        // TextBubbleView layout that the player is inserted into.
        val placeholderLayout = findViewById<LinearLayout>(R.id.layout_placeholder)
        playButton = rootLayout.findViewById(R.id.audio_player_play_button)
        stopButton = rootLayout.findViewById(R.id.audio_player_stop_button)
        progressBar = rootLayout.findViewById(R.id.play_progress_bar)
        seekBar = rootLayout.findViewById(R.id.audio_player_seekbar)
        playingTimeView = rootLayout.findViewById(R.id.audio_player_playing_time)
        deleteButton = rootLayout.findViewById(R.id.audio_player_delete_button)
        val bubbleColor = ResourceHelper.getColor(R.color.sushi_white)
        setSolidBackgroundWithRadius(
            ResourceHelper.getDimensionOffset(R.dimen.sushi_corner_radius_large), bubbleColor, rootLayout
        )

        // The delete button starts hidden; nothing in this class shows it again, though
        // setControlsColor still tints it.
        rootLayout.findViewById<ZIconFontTextView>(R.id.audio_player_delete_button)?.visibility = GONE

        // Inserted at index 0 so the player sits before any other placeholder children, with a
        // micro bottom margin separating it from them.
        placeholderLayout.addView(
            rootLayout,
            0,
            ConstraintLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT).also { layoutParams ->
                layoutParams.setMargins(
                    0, 0, 0, ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_micro)
                )
            }
        )

        handlerHolder?.setHandler(this)

        lifecycleOwner?.let { fragment ->
            val activity =
                if (fragment.isAdded) fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed } else null
            activity?.let {
                this.interactionListener?.progress
                    ?.observe(fragment, SeekBarProgressObserver(this))
                this.interactionListener?.playbackState
                    ?.observe(fragment, PlaybackStateObserver(this))
                this.interactionListener?.analyticsEvent
                    ?.observe(fragment, AnalyticsEventObserver(this))
                this.interactionListener?.duration
                    ?.observe(fragment, ProgressMaxObserver(this))
                this.interactionListener?.timeText
                    ?.observe(fragment, TitleTextObserver(this))
                // Each stream is observed with the fragment as lifecycle owner, so updates stop
                // when the fragment's lifecycle ends.
                this.interactionListener?.retryTrigger
                    ?.observe(fragment) { retry -> AudioBubbleSetupObservers6(this).invoke(retry) }
            }
        }
    }

    fun bindAudioData(bubbleBaseData: BaseBubbleData, autoPlay: Boolean) {
        val audioBubbleData = bubbleBaseData as? AudioBubbleDataInterface
        audioBubbleData?.let {
            currentAudioData = it

            // Non-network paths, i.e. local files, are prepared directly; network URLs first need
            // a locally available copy.
            if (!URLUtil.isNetworkUrl(it.path)) {
                interactionListener?.prepare(it.path, autoPlay)
            } else {

                // A download already in flight is only re-announced, which avoids asking
                // getMediaInfo again on every rebind.
                if (currentAudioData?.isDownloading == true) {
                    interactionListener?.setDownloading(true)
                } else {
                    // getMediaInfo returns a pair: a non-null first is a usable path to prepare,
                    // otherwise second becomes the downloading flag, e.g. (null, true) marks the
                    // item as downloading.
                    interaction?.getMediaInfo(bubbleBaseData as MediaBubbleDataInterface)?.let {
                        if(it.first != null) {
                            interactionListener?.prepare(it.first!!, autoPlay)
                        } else {
                            currentAudioData?.isDownloading = it.second
                            interactionListener?.setDownloading(it.second)
                        }

                    }
                }
            }
            // Runs after the path branch whatever it chose, so a rebound bubble always starts from
            // the beginning.
            interactionListener?.rewind()
            // A missing metadata duration falls back to DEFAULT_INT, i.e. 0.
            interactionListener?.setDuration(it.audioMetaData?.duration ?: DEFAULT_INT)

            playButton.setOnClickListener(DispatchingClickListener(this, 1))
            seekBar.setOnSeekBarChangeListener(interactionListener)
            // Uses the item's controls colour when it resolves, otherwise sushi_blue_500.
            setControlsColor(
                ChatUiKit.resolveColor(currentAudioData?.controlsColorData)
                    ?: ChatUiKit.getColor(R.color.sushi_blue_500)
            )
        }
    }

    /**
     * Applies one colour to every control; drawables that are null are skipped, and each drawable
     * gets its own colour filter instance.
     */
    private fun setControlsColor(color: Int) {
        playButton.setTextColor(color)
        stopButton.setTextColor(color)
        progressBar.indeterminateDrawable?.colorFilter = createColorFilter(color)
        seekBar.progressDrawable?.colorFilter = createColorFilter(color)
        seekBar.thumb?.colorFilter = createColorFilter(color)
        playingTimeView.setTextColor(color)
        deleteButton.setTextColor(color)
    }

    /**
     * The base bubble is bound first, even for null data; autoPlay is false, so a plain rebind
     * never starts playback.
     */
    override fun setData(bubbleBaseData: BaseBubbleData?) {
        super.setData(bubbleBaseData)
        bubbleBaseData ?: return
        bindAudioData(bubbleBaseData, false)

    }

    /**
     * Hiding the bubble rewinds playback rather than pausing it.
     */
    override fun onHide() {
        seekBar.clearAnimation()
        interactionListener?.rewind()
    }

    override fun onShow() {
    }

    override fun onResume() {
        lifecycleHelper.onResume()
    }

    override fun onStart() {
        lifecycleHelper.onStart()
    }

    /**
     * Pause and destroy go to the listener, while resume, start and stop only reach the no-op
     * handler.
     */
    override fun onPause() {
        interactionListener?.pause()
    }

    override fun onStop() {
        lifecycleHelper.onStop()
    }

    override fun onDestroy() {
        interactionListener?.release()
    }

    /**
     * Adds an audio-played callback on top of the text and media bubble interactions; getMediaInfo
     * used in bindAudioData comes from this combined type.
     */
    interface AudioPlayerInteraction : TextBubbleView.TextBubbleInteraction, BaseChatBubbleView.MediaBubbleInteraction {
        fun onAudioPlayed(audioData: AudioBubbleDataInterface)
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
