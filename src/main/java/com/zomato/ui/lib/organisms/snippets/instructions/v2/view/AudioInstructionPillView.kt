/*
 * Shows an audio-instruction pill that switches between a recorder layout and a player layout.
 * Each layout is built in code the first time it is needed and is only shown or hidden after that.
 * bindView stores the data and opens the player when either URL is non-empty, otherwise the
 * recorder. Observers registered on the player and recorder controllers, against lifecycleOwner,
 * update the play/pause glyph, loading dimming, timer text and recording styling. Taps, deletion
 * and one-time impressions are passed to the listener and to the tracking provider reached through
 * ResourceHelper.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieDrawable
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.TypePromiseTimeTouchListener
import com.library.zomato.ordering.menucart.rv.viewholders.MultiTargetTouchListener
import com.library.zomato.ordering.zStories.ZStoryType3LongPressListener
import com.zomato.crystal.data.ResourceHelper
import com.zomato.crystal.view.DispatchObserver
import com.zomato.library.editiontsp.dashboard.views.EditionDashboardFunctionObserver
import com.zomato.library.editiontsp.reward.EditionRewardObserver
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setRippleBackground
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.SnippetClickDispatcher
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioObserverRegistry
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioPlayerController
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioRecorderView
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.AudioRecordingGate

/**
 * playerInteraction supplies isPaused, isLoading, release and resetPlayer; recorderInteraction
 * supplies recordingTime, recordingState and resetRecording; interaction receives setAudioPath. If
 * lifecycleOwner is null, no observers are registered, so the glyph, dimming, timer and recording
 * styling never change after the layouts are built.
 */
class AudioInstructionPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val playerInteraction: AudioPlayerController? = null,
    val recorderInteraction: AudioRecorderView? = null,
    val interaction: AudioRecordingGate? = null,
    val listener: AudioInstructionListener? = null,
    private val lifecycleOwner: LifecycleOwner? = null,
    private val pillListener: AudioObserverRegistry? = null
) : FrameLayout(context, attrs, defStyleAttr), InstructionsCallback {

    // ── View references ─────────────────────────────────────────────────────────
    private var playerLayout: ConstraintLayout? = null
    private var recorderLayout: ConstraintLayout? = null
    private var waveformView: ZLottieAnimationView? = null

    // Player views
    private var topTitle: ZTextView? = null
    private var bottomTitle: ZTextView? = null
    private var leftIcon: ZIconFontTextView? = null
    private var rightIcon: ZIconFontTextView? = null

    // Recorder views
    private var subtitle: ZTextView? = null
    private var leftTitle: ZTextView? = null
    private var rightTitle: ZTextView? = null
    private var bottomRightText: ZTextView? = null
    private var icon: ZIconFontTextView? = null

    var lastUpdateTime: Long = 0

    // ── State flags ─────────────────────────────────────────────────────────────
    var isPlayerShown = false
    var isRecorderShown = false
    var audioData: LocationAudioData? = null

    // ── Layout constants ─────────────────────────────────────────────────────────
    private val cornerRadius: Float = resources.getDimension(R.dimen.sushi_spacing_extra)
    /**
     * Eight copies of cornerRadius go to the ripple helper; the non-editable rectangle branch
     * passes the single cornerRadius instead.
     */
    private val cornerRadii = FloatArray(8) { cornerRadius }
    private val verticalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    private val horizontalPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    private val basePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    /**
     * Kept as a Float for the rectangle background; the ripple branch truncates it with toInt(),
     * so a 1.5px value becomes 1px there.
     */
    private val strokeWidth = resources.getDimension(R.dimen.dimen_point_five)
    private val strokeInset = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

    // ── Colors ───────────────────────────────────────────────────────────────────
    private val backgroundColor = resources.getColor(R.color.sushi_grey_100)
    private val subtitleColor = resources.getColor(R.color.sushi_grey_900)
    private val accentColor = resources.getColor(R.color.sushi_red_500)
    private val fillColor = resources.getColor(R.color.sushi_white)

    // ── Text sizes (dp) ──────────────────────────────────────────────────────────
    private val iconTextSize = 17f
    /**
     * Both sizes are applied with COMPLEX_UNIT_DIP. The play glyph uses textSize, while the trash
     * and microphone glyphs use iconTextSize.
     */
    private val textSize = 20f

    val animationDuration = 500L

    companion object {
        /**
         * Used as both a layout state and a background mode. Any value other than 2 selects the
         * recorder in onPlayerStateChanged and the non-recording branch in setBackground.
         */
        const val DEFAULT_MODE = 0
    }

    // ── Init ─────────────────────────────────────────────────────────────────────
    init {
        // Reuses the pixel size of the micro spacing dimen as the elevation value, so the shadow
        // colours set next have a shadow to tint.
        elevation = horizontalPadding.toFloat()
        setShadowColors(
            this,
            ContextCompat.getColor(context, R.color.sushi_grey_700),
            ContextCompat.getColor(context, R.color.sushi_grey_700)
        )
        setOnClickListener(SnippetClickDispatcher(this, 6))
    }

    // ── State Management ─────────────────────────────────────────────────────────

    // State 2 shows the player; any other state shows the recorder.
    private fun onPlayerStateChanged(state: Int?) {
        // A null state also goes to the recorder branch, because null == 2 is false.
        if (state == 2) {
            // Each subtree is added only once. Later calls skip construction, listener wiring and
            // observer registration, and only toggle visibility.
            if (playerLayout == null) {
                addView(getPlayerView(), FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                // Both references are refreshed in either branch. Whichever subtree has not been
                // added yet resolves to null and is looked up again when it is built.
                playerLayout = findViewById(R.id.root)
                recorderLayout = findViewById(R.id.container)
                leftIcon = findViewById(R.id.left_icon)
                rightIcon = findViewById(R.id.right_icon)
                topTitle = findViewById(R.id.top_title)
                bottomTitle = findViewById(R.id.bottom_title)
                // Observers are attached once, when the player is first built. Each lambda
                // forwards the emitted value to the matching handler below.
                lifecycleOwner?.let {
                    playerInteraction?.isPaused?.observe(it, EditionRewardObserver({ onPausedChanged(it) }, 4))
                    playerInteraction?.isLoading?.observe(it, DispatchObserver({ onLoadingChanged(it) }, 24))
                }
                // Play/pause is toggled by tapping the top title; the play glyph view itself gets
                // no click listener here.
                topTitle?.setOnClickListener {
                    onPillTapped()
                    togglePlayPause()
                }
                rightIcon?.setOnClickListener { onDeleteClicked() }
            }
            // Only an explicit isEditable of false hides the trash icon. A null audioData or a
            // null flag keeps it visible. This check runs on every call, not just on the first
            // build.
            rightIcon?.visibility = if (audioData?.isEditable == false) View.GONE else View.VISIBLE
            playerLayout?.visibility = VISIBLE
            recorderLayout?.visibility = GONE
        } else {
            if (recorderLayout == null) {
                addView(getRecorderView(), FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                playerLayout = findViewById(R.id.root)
                recorderLayout = findViewById(R.id.container)
                subtitle = findViewById(R.id.subtitle)
                leftTitle = findViewById(R.id.left_title)
                icon = findViewById(R.id.icon)
                waveformView = findViewById(R.id.lottie_animation_view)
                rightTitle = findViewById(R.id.right_title)
                bottomRightText = findViewById(R.id.bottom_right_text)
                lifecycleOwner?.let {
                    // A value that is not a String becomes null, which clears the timer text.
                    recorderInteraction?.recordingTime?.observe(it, DispatchObserver({ bottomRightText?.text = it as? String }, 25))
                    recorderInteraction?.recordingState?.observe(it, EditionDashboardFunctionObserver({ onRecordingStateChanged(it as? Int) }, 5))
                }
                recorderLayout?.setOnClickListener { onPillTapped() }
                // The editable flag is read only when the recorder is first built. Binding data
                // with a different isEditable later does not change which touch listeners are
                // attached.
                if (audioData?.isEditable == false) recorderLayout?.setOnTouchListener(
                    TypePromiseTimeTouchListener(
                        this,
                        5
                    )
                )
                else {
                    recorderLayout?.setOnLongClickListener(ZStoryType3LongPressListener(this, 1))
                    recorderLayout?.setOnTouchListener(MultiTargetTouchListener(this, 1))
                }
            }
            playerLayout?.visibility = GONE
            recorderLayout?.visibility = VISIBLE
        }
    }

    // ── View Construction ────────────────────────────────────────────────────────

    private fun getPlayerView(): ConstraintLayout =
        ConstraintLayout(context).apply {
            id = R.id.root
            val padding = basePadding
            setPadding(padding, padding, padding, padding)

            // Each child is added before con.clone(this), because clone copies the constraints of
            // the children present at that moment. Every applyTo writes the new constraints back
            // into the children's layout params. The next clone therefore keeps all earlier
            // connections while adding new ones.
            val con = ConstraintSet()
            val playIcon = ZIconFontTextView(context).apply {
                id = R.id.left_icon
                setLayoutParams(
                    ConstraintLayout.LayoutParams(
                        WRAP_CONTENT,
                        WRAP_CONTENT
                    )
                )
                setGravity(Gravity.CENTER)
                setText(context.resources.getString(R.string.icon_font_play))
                setTextColor(accentColor)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, this@AudioInstructionPillView.textSize)
            }
            addView(playIcon)
            con.clone(this)
            con.connect(playIcon.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            con.connect(playIcon.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            con.getConstraint(playIcon.id).layout.verticalBias = 0f
            con.applyTo(this)

            val deleteIcon = ZIconFontTextView(context)
            deleteIcon.id = R.id.right_icon
            addView(deleteIcon)
            deleteIcon.apply {
                setGravity(Gravity.CENTER)
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                setLayoutParams(
                    ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                )
                setMarginsFromDimensWithDefaults(top = R.dimen.sushi_spacing_micro, end = R.dimen.sushi_spacing_nano)
                setText(context.resources.getString(R.string.icon_font_trash))
                setTextColor(context.resources.getColor(R.color.sushi_grey_800))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, iconTextSize)
            }
            // Cloned after the icon's own layout params and margins are set above.
            con.clone(this)
            // Connecting top and bottom to the play icon centres the trash icon vertically on it;
            // its end is pinned to the parent's end.
            con.connect(deleteIcon.id, ConstraintSet.TOP, playIcon.id, ConstraintSet.TOP)
            con.connect(deleteIcon.id, ConstraintSet.BOTTOM, playIcon.id, ConstraintSet.BOTTOM)
            con.connect(deleteIcon.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            con.applyTo(this)

            val bottomTitle = ZTextView(context).apply {
                id = R.id.bottom_title
                setLayoutParams(
                    ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                )
                setGravity(Gravity.CENTER)
                setTextColor(subtitleColor)
                setTextViewType(22)
            }
            addView(bottomTitle)
            con.clone(this)
            con.connect(bottomTitle.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            con.connect(bottomTitle.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            con.applyTo(this)

            val topTitle = ZTextView(context)
            topTitle.id = R.id.top_title
            addView(topTitle)
            topTitle.apply {
                setGravity(Gravity.CENTER)
                setLayoutParams(
                    ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                )
                setMarginsFromDimensWithDefaults(bottom = R.dimen.sushi_spacing_micro)
                setTextColor(accentColor)
                setTextViewType(32)
            }
            con.clone(this)
            con.connect(topTitle.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            // The top title sits directly above the bottom title, which is pinned to the
            // bottom-start corner, so both titles stack at the lower left.
            con.connect(topTitle.id, ConstraintSet.BOTTOM, bottomTitle.id, ConstraintSet.TOP)
            con.applyTo(this)
        }

    private fun getRecorderView(): ConstraintLayout =
        ConstraintLayout(context).apply {
            id = R.id.container
            val padding = basePadding
            setPadding(padding, padding, padding, padding)

            val con = ConstraintSet()
            val subTitle = ZTextView(context).apply {
                id = R.id.subtitle
                setLayoutParams(
                    ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                )
                maxWidth = context.resources.getDimensionPixelOffset(R.dimen.size_64)
                setText(context.resources.getString(R.string.audio_tap_and_hold))
                maxLines = 2
                // setLines(2) keeps the hint at two lines even for short text. This gives the
                // microphone icon above it a fixed bottom anchor.
                setLines(2)
                ellipsize = TextUtils.TruncateAt.END
                setTextColor(subtitleColor)
                setTextViewType(22)
            }
            addView(subTitle)
            con.clone(this)
            con.connect(subTitle.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            con.connect(subTitle.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            con.applyTo(this)

            val microphoneIcon = ZIconFontTextView(context).apply {
                id = R.id.icon
                setLayoutParams(
                    ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                )
                setGravity(Gravity.CENTER)
                setText(context.resources.getString(R.string.icon_font_microphone))
                setTextColor(accentColor)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, iconTextSize)
            }
            addView(microphoneIcon)
            con.clone(this)
            con.connect(microphoneIcon.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            con.connect(microphoneIcon.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            // The icon is constrained between the parent top and the hint's top; verticalBias 0
            // pins it to the top of that space.
            con.connect(microphoneIcon.id, ConstraintSet.BOTTOM, subTitle.id, ConstraintSet.TOP)
            con.getConstraint(microphoneIcon.id).layout.verticalBias = 0f
            con.applyTo(this)

            val leftTitle = ZTextView(context).apply {
                id = R.id.left_title
                setLayoutParams(
                    ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                )
                setText(context.resources.getString(R.string.record))
                setTextColor(accentColor)
                setTextViewType(32)
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
            addView(leftTitle)
            con.clone(this)
            con.connect(leftTitle.id, ConstraintSet.START, microphoneIcon.id, ConstraintSet.END)
            con.connect(leftTitle.id, ConstraintSet.TOP, microphoneIcon.id, ConstraintSet.TOP)
            con.connect(leftTitle.id, ConstraintSet.BOTTOM, microphoneIcon.id, ConstraintSet.BOTTOM)
            con.applyTo(this)

            // The waveform starts looping as soon as the recorder is built and has no stop call
            // here. Hiding the recorder only changes the parent's visibility.
            val waveformView = ZLottieAnimationView(context).apply {
                id = R.id.lottie_animation_view
                setAnimation("audio_waveform.json")
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }
            addView(waveformView)
            con.clone(this)
            con.connect(waveformView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            con.connect(waveformView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            con.applyTo(this)

            val timer = ZTextView(context).apply {
                id = R.id.bottom_right_text
                setLayoutParams(
                    ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                )
                ellipsize = TextUtils.TruncateAt.END
                setTextColor(subtitleColor)
                setTextViewType(22)
            }
            addView(timer)
            con.clone(this)
            con.connect(timer.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            con.connect(timer.id, ConstraintSet.BOTTOM, waveformView.id, ConstraintSet.TOP)
            con.applyTo(this)

            val rightTitle = ZTextView(context).apply {
                id = R.id.right_title
                setLayoutParams(
                    ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                )
                ellipsize = TextUtils.TruncateAt.END
                setText(context.resources.getString(R.string.release_to_save))
                setTextColor(accentColor)
                setTextViewType(32)
            }
            addView(rightTitle)
            con.clone(this)
            con.connect(rightTitle.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            // With verticalBias 0 between the left title's top and the timer's top, "release to
            // save" lines up with the left title's top.
            con.connect(rightTitle.id, ConstraintSet.TOP, leftTitle.id, ConstraintSet.TOP)
            con.connect(rightTitle.id, ConstraintSet.BOTTOM, timer.id, ConstraintSet.TOP)
            con.getConstraint(rightTitle.id).layout.verticalBias = 0f
            con.applyTo(this)
        }

    // ── Rendering ────────────────────────────────────────────────────────────────

    private fun setBackground(mode: Int) {
        // Mode 2 is the recording look, with an accent stroke of width strokeInset. Every other
        // mode picks a neutral stroke based on editability.
        if (mode == 2) {
            setRippleBackground(
                this,
                fillColor,
                cornerRadii,
                accentColor,
                backgroundColor,
                strokeInset
            )
        } else {
            // A null audioData or null isEditable counts as editable here, the same as for the
            // trash icon.
            if (audioData?.isEditable != false) {
                setRippleBackground(
                    this,
                    fillColor,
                    cornerRadii,
                    backgroundColor,
                    backgroundColor,
                    strokeWidth.toInt()
                )
            } else {
                setRectBackgroundWithDefaults(
                    this,
                    fillColor,
                    cornerRadius,
                    backgroundColor,
                    strokeWidth
                )
            }
        }
    }

    /**
     * Binds a pill's data: the player once a recording exists (an upload or display URL is set),
     * otherwise the recorder, on the default background.
     */
    fun bindView(data: LocationAudioData?) {
        // The same object the caller passed is kept, not a copy, so onDeleteClicked's URL clearing
        // is visible to whoever holds that data.
        audioData = data
        // For example, uploadUrl "" with a non-empty displayUrl gives hasAudio = true and the
        // player. A null data leaves both checks empty, so the recorder is shown.
        val hasAudio = !data?.uploadUrl.isNullOrEmpty() || !data?.displayUrl.isNullOrEmpty()
        onPlayerStateChanged(if (hasAudio) 2 else DEFAULT_MODE)
        // The background is always reset to the default mode here, so a recording stroke left from
        // an earlier state does not carry over to newly bound data.
        setBackground(DEFAULT_MODE)
    }

    fun onPillTapped() {
        // The listener is notified first. A click is tracked only when ResourceHelper.logger and
        // its tracking provider are both non-null.
        listener?.onAudioDataUpdated(audioData)
        ResourceHelper.logger?.getTrackingProvider()?.let {
            it.trackClick(audioData)
        }
    }

    fun togglePlayPause() {
        // release() runs before isPaused is read, so the branch sees the value as it stands after
        // that call.
        playerInteraction?.release()
        // isPaused 1 sends "play" and 0 sends "pause". A null or any other value sends nothing.
        when (playerInteraction?.isPaused?.value) {
            1 -> interaction?.setAudioPath("play")
            0 -> interaction?.setAudioPath("pause")
        }
    }

    // isPaused 1 shows the play glyph (a tap plays), anything else the pause glyph.
    private fun onPausedChanged(value: Any?) {
        // The comparison uses equals on Any?, so only an Int 1 counts. A Long 1L or true shows the
        // pause glyph.
        leftIcon?.text = resources.getString(if (value == 1) R.string.icon_font_play else R.string.icon_font_mer_pause)
    }

    // While the audio loads the pill is dimmed and ignores taps.
    private fun onLoadingChanged(value: Any?) {
        // Both a Boolean true and an Int 1 count as loading; anything else, including null,
        // restores full opacity.
        val loading = value == true || value == 1
        alpha = if (loading) 0.5f else 1f
        // The flag applies to this FrameLayout's own click. The top title and trash icon are
        // separate views with their own listeners.
        isClickable = !loading
    }

    // State 1 is recording: "release to save" and the timer replace the hint and the
    // pill takes the accent stroke. Any other state shows the idle recorder.
    private fun onRecordingStateChanged(state: Int?) {
        val recording = state == 1
        // INVISIBLE rather than GONE keeps the hint's space, so the microphone icon constrained
        // above it does not move while recording.
        subtitle?.visibility = if (recording) View.INVISIBLE else View.VISIBLE
        rightTitle?.visibility = if (recording) View.VISIBLE else View.GONE
        bottomRightText?.visibility = if (recording) View.VISIBLE else View.GONE
        // Until the first recordingState value arrives, the right title and timer keep the
        // visibility they were built with.
        setBackground(if (recording) 2 else DEFAULT_MODE)
    }

    // The trash icon drops the recording and brings back the recorder.
    private fun onDeleteClicked() {
        playerInteraction?.resetPlayer()
        recorderInteraction?.resetRecording()
        // Clearing both URLs means a later bindView with this same object sees no audio and opens
        // the recorder.
        audioData?.uploadUrl = null
        audioData?.displayUrl = null
        listener?.onAudioDeleted()
        // This builds the recorder on first use and hides the player. The background is left as it
        // was.
        onPlayerStateChanged(DEFAULT_MODE)
    }

    // ── InstructionsCallback ──────────────────────────────────────────────────────

    override fun run() {
        val item = audioData
        // Impressions are tracked only when the bound data implements AtomicTrackingInteraction. A
        // null audioData fails the type check and nothing happens.
        if (item is AtomicTrackingInteraction) {
            // isTracked is set to true before the provider is called. Later runs return early even
            // if no provider was available on the first run.
            if (item.isTracked || item.disableImpressionTracking()) return
            audioData?.isTracked = true
            ResourceHelper.logger?.getTrackingProvider()?.let {
                it.trackImpression(audioData)
            }
        }
    }

    // ── Callback interface ───────────────────────────────────────────────────────

    // DeliveryInstructionsV2View implements the abstract members. The recording callbacks have
    // no caller yet and do nothing by default; onAudioDataUpdated (a pill tap) is the pill click.
    interface AudioInstructionListener {
        fun canStartRecording(): Boolean = true
        fun onRecordingStarted() {}
        fun onRecordingFinished() {}
        fun onAudioAction(action: String?) {}
        fun onAudioPillCancelled(audioData: ActionItemData?)
        /**
         * Of these members, only onAudioDataUpdated and onAudioDeleted are called from this class.
         * By default, onAudioDataUpdated forwards to onAudioPillClicked, so implementers receive
         * taps there unless they override it.
         */
        fun onAudioDataUpdated(audioData: LocationAudioData?) = onAudioPillClicked(audioData)
        fun onPlayPressed() {}
        fun onRecordingTimeChanged(recordingTime: Int?) {}
        fun onAudioPillClicked(data: LocationAudioData?)
        fun onAudioPillExpanded()
        fun onAudioPillCollapsed()
        fun onAudioUrlUpdated(audioUrl: String?)
        fun onAudioDeleted()
        fun onAudioSaved(duration: Int?)
    }
}
