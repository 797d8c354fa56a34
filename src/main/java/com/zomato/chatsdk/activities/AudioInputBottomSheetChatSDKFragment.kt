/*
 * Hosts a bottom sheet where the user presses and holds a panel to record a voice note, plays it
 * back, and then submits it or closes the sheet, reporting the outcome to the host through
 * SubmitListener. Setup values arrive through newInstance and are read back in onCreate.
 * onViewCreated binds the views, builds a recording view model over a chat API repository and a
 * separate audio player view model, and wires LiveData observers that drive the UI. The recording
 * view model's state value switches between the idle, recording and playback layouts. The
 * recording URI it publishes is loaded into the player, while player LiveData feed the seek bar,
 * timer and play/stop controls.
 */
package com.zomato.chatsdk.activities

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.baseClasses.BaseBottomSheetProviderChatSDKFragment
import com.zomato.chatsdk.baseClasses.Dismissible
import com.zomato.chatsdk.chatcorekit.network.service.ChatApiService
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.helpers.createColorFilter
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.snippets.interaction.AudioPlayerActions
import com.zomato.chatsdk.chatuikit.snippets.interaction.ChatSdkAudioPlayerViewModel
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.repositories.AudioInputBottomSheetRepo
import com.zomato.chatsdk.utils.ChatColors
import com.zomato.chatsdk.utils.helpers.ActionCallback
import com.zomato.chatsdk.utils.helpers.createChatThemedInflater
import com.zomato.chatsdk.viewmodels.AudioInputBottomSheetVM
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import java.io.Serializable

class AudioInputBottomSheetChatSDKFragment : BaseBottomSheetProviderChatSDKFragment(), Dismissible {

    private var titleText: ZTextView? = null
    /**
     * Typed as AudioPlayerActions but always filled with a ChatSdkAudioPlayerViewModel in
     * onViewCreated; it also serves as the seek bar's change listener.
     */
    var audioPlayerViewModel: AudioPlayerActions? = null
    internal var viewModel: AudioInputBottomSheetVM? = null
    private var submitButton: ZButton? = null
    internal var fragmentData: AudioBottomSheetFragmentData? = null
    /**
     * Text passed back unchanged on every onAudioSubmit call; stays empty when the argument is
     * missing.
     */
    var initialInputText: String = ""
    /**
     * Receives submit and close results; null unless the attaching context implements
     * SubmitListener, in which case every callback is skipped.
     */
    var listener: SubmitListener? = null
    var closeButton: ZIconFontTextView? = null
    private var exampleText: ZTextView? = null
    internal var seekBar: SeekBar? = null
    internal var playButton: ZIconFontTextView? = null
    internal var playingTimeText: ZTextView? = null
    internal var stopButton: ZIconFontTextView? = null
    private var playerRootLayout: ConstraintLayout? = null
    private var deleteButton: ZIconFontTextView? = null
    internal var progressBar: ProgressBar? = null
    private var micIcon: ZIconFontTextView? = null
    private var recordLayout: ConstraintLayout? = null
    private var recordHelpText: ZTextView? = null
    private var subtitleText: ZTextView? = null
    private var recordLengthText: ZTextView? = null
    private var innerLayout: ConstraintLayout? = null
    internal var replyData: ReplyData? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host that does not implement SubmitListener gets no results rather
        // than a crash.
        listener = context as? SubmitListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetEditTextDialogTheme)
        // Both values are read back as Serializable; a missing or mismatched argument yields null
        // rather than an exception.
        fragmentData = arguments?.getSerializable(DATA) as? AudioBottomSheetFragmentData
        replyData = arguments?.getSerializable(REPLY_DATA) as? ReplyData
        // Falls back to the current value, which is the empty string, when no text was passed.
        initialInputText = arguments?.getString(INITIAL_INPUT_TEXT) ?: initialInputText
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = createChatThemedInflater(inflater).inflate(
        R.layout.fragment_audio_input_bottom_sheet,
        container,
        false
    )

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // The grant counts only if exactly one result came back and it is PERMISSION_GRANTED;
            // any other outcome, including an empty array from a cancelled request, takes the
            // denial path.
            REQUEST_RECORD_AUDIO_PERMISSION -> if (grantResults.size != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // On denial, stores true under the RECORD_AUDIO permission name in the shared
                // preferences file, then sends an analytics event.
                context?.getSharedPreferences("GENERIC_PREFERENCES", Context.MODE_PRIVATE)?.edit {
                    putBoolean(Manifest.permission.RECORD_AUDIO, true)
                }
                ChatEventTracker.trackEvent("AUDIO_PERMISSION_DENIED")
            }

            else -> {}
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        submitButton = view.findViewById(R.id.audioSubmitButton)
        closeButton = view.findViewById(R.id.closeButton)
        exampleText = view.findViewById(R.id.exampleText)
        recordLayout = view.findViewById(R.id.recordLayout)
        micIcon = view.findViewById(R.id.recordLayout_mic_icon)
        recordHelpText = view.findViewById(R.id.record_help_text)
        recordLengthText = view.findViewById(R.id.record_length)
        subtitleText = view.findViewById(R.id.subtitle)
        titleText = view.findViewById(R.id.title)
        innerLayout = view.findViewById(R.id.innerConstraintLayout)

        seekBar = view.findViewById(R.id.audio_player_seekbar)
        playButton = view.findViewById(R.id.audio_player_play_button)
        playerRootLayout = view.findViewById(R.id.layout_audio_player_root)
        deleteButton = view.findViewById(R.id.audio_player_delete_button)
        stopButton = view.findViewById(R.id.audio_player_stop_button)
        progressBar = view.findViewById(R.id.play_progress_bar)
        playingTimeText = view.findViewById(R.id.audio_player_playing_time)

        // The repository wraps the chat Retrofit service and is later reached through
        // viewModel.repository when a recording is reset.
        val repository = AudioInputBottomSheetRepo(
            RetrofitHelper.createRetrofitService(ChatApiService::class.java, "CHAT")
        )
        val vmFactory = AudioInputBottomSheetVM.Factory(
            repository
        )
        // Both view models are scoped to this fragment, so they and their recording or playback
        // state outlive view recreation.
        viewModel = ViewModelProvider(this, vmFactory).get(AudioInputBottomSheetVM::class.java)

        // preload = false is passed to the player factory; a source is loaded only when the
        // recording view model publishes a URI.
        audioPlayerViewModel = ViewModelProvider(
            this,
            ChatSdkAudioPlayerViewModel.AudioPlayerViewModelFactory(
                preload = false
            )
        ).get(ChatSdkAudioPlayerViewModel::class.java)

        audioPlayerViewModel?.progress?.observe(this) { setProgress(it) }
        // Despite its name, this LiveData carries the finished recording's URI string, which
        // becomes the player's source.
        viewModel?.subtitleLiveData?.observe(this) { recordingUriStr ->
            audioPlayerViewModel?.loadSource(recordingUriStr)
        }
        // A player reset, such as a tap on delete, also discards the stored recording and logs a
        // deletion event, so both view models stay in step.
        audioPlayerViewModel?.resetEvent?.observe(this) {
            viewModel?.let {
                it.repository.resetRecording()
                it.repository.logRecordingEvent("audio_recording_deleted")
            }
        }
        audioPlayerViewModel?.analyticsEvent?.observe(this) { ChatEventTracker.TRACKER.trackNamedEvent(it.first, it.second) }
        viewModel?.resultLiveData?.observe(this) { result ->
            ChatEventTracker.TRACKER.trackNamedEvent(result.first, result.second)
        }
        // Despite its name, this LiveData carries the elapsed recording time shown under the mic.
        viewModel?.titleLiveData?.observe(this) { recordTimeStr ->
            recordLengthText?.text = recordTimeStr
        }
        viewModel?.stateLiveData?.observe(this) { state -> setupState(state) }
        // The player reports an Int state; only 1 counts as active, and any other value shows the
        // play button.
        audioPlayerViewModel?.playbackState?.observe(this) { isActive ->
            updatePlaybackState(isActive == 1)
        }
        audioPlayerViewModel?.duration?.observe(this) { duration ->
            updateDuration(duration)
        }
        audioPlayerViewModel?.timeText?.observe(this) { timerText ->
            updatePlaybackProgress(timerText)
        }
        innerLayout.setBottomRoundOutline(
            ChatSdk.application.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()
        )
        val borderColor = ContextCompat.getColor(requireContext(), R.color.sushi_grey_400)
        closeButton.setCircleStrokeBackground(borderColor, null, null)
        closeButton?.setOnClickListener {
            // Closing reports a null item, reply data and pill id, so the host receives only its
            // original input text back.
            listener?.onAudioSubmit(null, initialInputText, null, null)
            dismiss()
        }
        titleText.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(
                37,
                fragmentData?.titleData,
                textColorRes = R.color.sushi_grey_800
            )
        )
        subtitleText.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(
                13,
                fragmentData?.subtitleData,
                textColorRes = R.color.sushi_grey_500
            )
        )
        exampleText.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(
                11,
                fragmentData?.exampleTextData,
                textColorRes = R.color.sushi_grey_500
            )
        )

        submitButton?.let { button ->
            val buttonData = fragmentData?.buttonData?.apply {
                type = type ?: "solid"
                size = size ?: "large"
                bgColor = bgColor ?: ChatUiKit.getPrimaryColor()
            }
            button.setButtonData(buttonData)
        }
        submitButton?.setOnClickListener {
            // onSubmitClick may return null, and then nothing is reported and the sheet stays
            // open; the sheet is dismissed only after a non-null result reaches the listener.
            viewModel?.onSubmitClick(
                fragmentData?.parentMessageId,
            )?.let { submitData ->
                listener?.onAudioSubmit(
                    submitData,
                    initialInputText,
                    replyData,
                    arguments?.getInt("QUICK_REPLY_PILL_ID", -1)?.takeIf { it != -1 }
                )
                dismiss()
            }
        }
        // Hidden until setupState receives state 2, which means a recording is ready.
        submitButton?.visibility = View.GONE
        recordLayout?.let { layout ->
            val recordBgColor = ChatUiKit.sdkVersion
            val recordBgRadius = ResourceHelper.getDimensionOffset(R.dimen.dimen_10)
            setSolidBackgroundWithRadius(recordBgRadius, recordBgColor, layout)
        }
        // Press and hold to record, release to stop
        recordLayout?.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                // Expanding before startRecording widens the panel at the moment recording begins.
                MotionEvent.ACTION_DOWN -> {
                    setRecordLayoutExpanded(true)
                    viewModel?.startRecording(requireContext())
                }
                // CANCEL is handled like UP, so recording also stops when the gesture is taken
                // away, for example by a parent view.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    setRecordLayoutExpanded(false)
                    viewModel?.stopRecording()
                }
            }
            // Consuming ACTION_DOWN is what makes the later UP and CANCEL events of the same
            // gesture reach this listener.
            true
        }
        playerRootLayout?.let { layout ->
            val bgColor = ResourceHelper.getColor(R.color.sushi_grey_100)
            val radius = ResourceHelper.getDimensionOffset(R.dimen.dimen_10)
            setSolidBackgroundWithRadius(radius, bgColor, layout)
        }

        playButton?.setOnClickListener {
            audioPlayerViewModel?.togglePlayback()
        }
        deleteButton?.setOnClickListener { audioPlayerViewModel?.reset() }
        // Dragging the seek bar is handled by the player view model; the bar's max is set from the
        // duration LiveData and its position from the progress LiveData.
        seekBar?.setOnSeekBarChangeListener(audioPlayerViewModel)
        val outgoingTextColor = ChatColors.getOutgoingControlsColor()
        // resolveColor may return null for the configured outgoing colour, and then the SDK's blue
        // is used for all player controls.
        val textColor = ChatUiKit.resolveColor(outgoingTextColor)
            ?: ChatUiKit.getColor(R.color.sushi_blue_500)
        playButton?.setTextColor(textColor)
        stopButton?.setTextColor(textColor)
        // The same tint goes on the loading spinner, the seek bar track and the thumb, so every
        // player control shares one colour.
        progressBar?.indeterminateDrawable?.colorFilter = createColorFilter(textColor)
        seekBar?.progressDrawable?.colorFilter = createColorFilter(textColor)
        seekBar?.thumb?.colorFilter = createColorFilter(textColor)
        playingTimeText?.setTextColor(textColor)
        deleteButton?.setTextColor(textColor)
    }

    override fun onDismissRequested() {
        // Invoked through Dismissible; sends the same empty result as the close button, so the
        // host sees one outcome however the sheet is closed.
        listener?.onAudioSubmit(null, initialInputText, null, null)
    }

    private fun setProgress(progress: Int) {
        seekBar?.progress = progress
    }

    // 1: recording, 0: nothing recorded yet, 2: recording ready for playback
    private fun setupState(state: Int?) {
        // A null state or any value other than 0, 1 or 2 matches no branch and leaves every view's
        // visibility unchanged.
        when (state) {
            1 -> {
                recordLayout?.visibility = View.VISIBLE
                micIcon?.visibility = View.VISIBLE
                recordLengthText?.visibility = View.VISIBLE
                recordHelpText?.visibility = View.VISIBLE
                playerRootLayout?.visibility = View.GONE
                exampleText?.visibility = View.VISIBLE
                submitButton?.visibility = View.GONE
            }

            2 -> {
                recordLayout?.visibility = View.GONE
                micIcon?.visibility = View.GONE
                recordLengthText?.visibility = View.GONE
                recordHelpText?.visibility = View.GONE
                playerRootLayout?.visibility = View.VISIBLE
                exampleText?.visibility = View.GONE
                submitButton?.visibility = View.VISIBLE
            }

            0 -> {
                recordLayout?.visibility = View.VISIBLE
                micIcon?.visibility = View.VISIBLE
                recordLengthText?.visibility = View.GONE
                recordHelpText?.visibility = View.GONE
                playerRootLayout?.visibility = View.GONE
                exampleText?.visibility = View.VISIBLE
                submitButton?.visibility = View.GONE
            }
        }
    }

    private fun updatePlaybackState(activeState: Boolean) {
        // Playing shows the progress spinner and the stop button in place of the play button; the
        // two states never show play and stop together.
        playButton?.visibility = if (activeState) View.GONE else View.VISIBLE
        progressBar?.visibility = if (activeState) View.VISIBLE else View.GONE
        stopButton?.visibility = if (activeState) View.VISIBLE else View.GONE
    }

    private fun updateDuration(duration: Int) {
        // The seek bar's max is the player's reported duration, so progress values are in the same
        // units.
        seekBar?.max = duration
    }

    private fun updatePlaybackProgress(timerText: String) {
        playingTimeText?.text = timerText
    }

    private fun setRecordLayoutExpanded(fillWidth: Boolean) {
        // The constraints are copied from the current layout, so only the mic icon's horizontal
        // bias changes before they are reapplied.
        val micAndTextSet = ConstraintSet()
        micAndTextSet.clone(recordLayout)

        if (fillWidth) {
            // A bias of 0 moves the mic icon to the start of the widened panel; 0.5 puts it back
            // in the centre.
            micAndTextSet.getConstraint(R.id.recordLayout_mic_icon).layout.horizontalBias = 0f
        } else {
            micAndTextSet.getConstraint(R.id.recordLayout_mic_icon).layout.horizontalBias = 0.5f
        }

        micAndTextSet.applyTo(recordLayout)

        recordLayout?.let { recordLayout ->
            val layoutParams = recordLayout.layoutParams
            // Reassigning layoutParams is what makes the view lay itself out again at the new
            // width.
            layoutParams.width = if (fillWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            recordLayout.layoutParams = layoutParams
        }
    }

    /**
     * Extends ActionCallback so a single host object can serve as this sheet's result receiver.
     */
    interface SubmitListener : ActionCallback {
        fun onAudioSubmit(
            item: AudioBottomSheetFragmentSubmitData?,
            initialInputText: String,
            replyData: ReplyData?,
            quickReplyPillId: Int?
        )
    }

    companion object {
        private const val REQUEST_RECORD_AUDIO_PERMISSION = 1
        private const val REPLY_DATA = "REPLY_DATA"
        private const val DATA = "DATA"
        private const val INITIAL_INPUT_TEXT = "INITIAL_INPUT_TEXT"
        /**
         * Every argument is optional; a null data value leaves the title, texts and button without
         * content.
         */
        fun newInstance(
            data: AudioBottomSheetFragmentData?,
            initialInputText: String?,
            replyData: ReplyData?,
            quickReplyPillId: Int?
        ): AudioInputBottomSheetChatSDKFragment = AudioInputBottomSheetChatSDKFragment().apply {
            arguments = Bundle().apply {
                putSerializable(DATA, data)
                putSerializable(REPLY_DATA, replyData)
                putString(INITIAL_INPUT_TEXT, initialInputText)
                quickReplyPillId?.let { putInt("QUICK_REPLY_PILL_ID", it) }
            }
            // Turning off normal cancelling keeps back presses and outside taps from closing the
            // sheet, so results come through the close button, submit or onDismissRequested.
            isCancelable = false
        }
    }

    /**
     * Serializable so it can pass through Bundles; produced by the recording view model when the
     * user submits.
     */
    data class AudioBottomSheetFragmentSubmitData(
        val parentMessageId: String?,
        val mediaUri: String,
        val metaData: MediaMetaData
    ) : Serializable

    /**
     * Serializable so newInstance can store it in the fragment arguments; parentMessageId is
     * forwarded to onSubmitClick.
     */
    data class AudioBottomSheetFragmentData(
        val parentMessageId: String?,
        val titleData: TextData?,
        val subtitleData: TextData?,
        val exampleTextData: TextData?,
        val buttonData: ButtonData?
    ) : Serializable
}
