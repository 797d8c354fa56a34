/*
 * Shows a sheet of attachment icons over a dimmed background, built from whichever attachment
 * types ChatSdkConfig enables, and reports the user's pick to the host activity. onViewCreated
 * fills the icon list, and onAttachmentIconSelected either opens a media chooser from the base
 * fragment or closes the sheet. Chooser results come back through onImagesAdded or
 * onImagesReplaced, which pop the fragment and forward non-empty path lists through
 * ListenerDispatcher. Closing by tapping the background runs a shrinking circular reveal before
 * popping, and the status bar colour is darkened on view creation and reset on view destruction.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.application.zomato.R
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment.ImageSource
import com.zomato.chatsdk.activities.fragments.base.ChatMediaChooseType
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.helpers.AnimatorEndCallback
import com.zomato.chatsdk.chatuikit.helpers.CircularRevealOnLayoutListener
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.snippets.AttachmentContainer
import com.zomato.chatsdk.curator.AttachmentDataFactory
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlin.math.hypot

/**
 * Receives icon taps from AttachmentContainer through setInteraction in onViewCreated.
 */
class AddAttachmentFragment : ImagePreviewBaseFragment(), AttachmentContainer.AttachmentIconListener {

    // Callback Listener
    private var attachmentListener: AttachmentListener? = null

    // Views
    private var attachmentContainer: AttachmentContainer? = null
    private var backgroundArea: FrameLayout? = null

    /**
     * Stays empty when the arguments lack "initial_input_text", and is passed unchanged to every
     * listener callback.
     */
    private var initialInputText: String = ""
    /**
     * Null when the argument is absent or is not a ReplyData, since the safe cast yields null
     * rather than throwing.
     */
    private var initialReplyData: ReplyData? = null

    /**
     * The listener is set only if the host context implements AttachmentListener; otherwise it
     * stays null and every callback below is skipped by the ?.let and ?. calls.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is AttachmentListener)
            attachmentListener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            initialInputText = it.getString("initial_input_text", initialInputText)
            initialReplyData = it.getSerializable("initial_reply_data") as? ReplyData
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only a ChatSDKMainActivity host has its window changed, so the half-transparent black
        // status bar matches the dimmed background of this sheet.
        if (getActivity() is ChatSDKMainActivity) {
            (getActivity() as ChatSDKMainActivity?)?.getWindow()
                ?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            val color = ResourceHelper.getColor(R.color.color_black_alpha_fifty)
            (getActivity() as ChatSDKMainActivity?)?.getWindow()?.setStatusBarColor(color)
        }
        return inflater.inflate(R.layout.fragment_add_attachment, container, false)
    }

    /**
     * Sets the status bar back to the grey background colour when the view goes, undoing the
     * darker colour set in onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (getActivity() is ChatSDKMainActivity) {
            (getActivity() as ChatSDKMainActivity?)?.getWindow()
                ?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS).apply {
                    val color = ResourceHelper.getColor(R.color.sushi_color_bg_grey_2)
                    (getActivity() as ChatSDKMainActivity?)?.getWindow()?.setStatusBarColor(color)
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        attachmentContainer = view.findViewById(R.id.attachment_container)
        backgroundArea = view.findViewById(R.id.background_area)

        // Animates the container when it is laid out.
        attachmentContainer?.addOnLayoutChangeListener(CircularRevealOnLayoutListener())

        backgroundArea?.setOnClickListener { closeFragmentWithAnimation() }

        // Icons are added in a fixed order: camera, library, audio, location, contact. Camera and
        // library count as present when their allowed media types are non-empty, while the others
        // need isEnabled to be exactly true, so a null value hides them.
        val attachmentList = ArrayList<UniversalRvData>()

        // CAMERA
        if (!ChatSdkConfig.cameraConfig.allowedMediaTypes.isNullOrEmpty()) {
            attachmentList.add(AttachmentDataFactory.getAttachmentIconData(AttachmentIcon.CAMERA))
        }

        // LIBRARY
        if (!ChatSdkConfig.libraryConfig.allowedMediaTypes.isNullOrEmpty()) {
            attachmentList.add(AttachmentDataFactory.getAttachmentIconData(AttachmentIcon.LIBRARY))
        }

        // AUDIO
        if (ChatSdkConfig.audioConfig.isEnabled == true) {
            attachmentList.add(AttachmentDataFactory.getAttachmentIconData(AttachmentIcon.AUDIO))
        }

        // LOCATION
        if (ChatSdkConfig.locationConfig.isEnabled == true) {
            attachmentList.add(AttachmentDataFactory.getAttachmentIconData(AttachmentIcon.LOCATION))
        }

        // CONTACT
        if (ChatSdkConfig.contactConfig.isEnabled == true) {
            attachmentList.add(AttachmentDataFactory.getAttachmentIconData(AttachmentIcon.CONTACT))
        }

        // Close if no attachment type is available
        if (attachmentList.isEmpty()) {
            // The pop does not return early, so the empty list is still appended below.
            ChatUtils.popFragmentBackStack(this)
        }

        attachmentContainer?.apply {
            adapter.appendAll(attachmentList)
            setInteraction(this@AddAttachmentFragment)
        }
    }

    /**
     * A cancelled pick closes the sheet without notifying the listener.
     */
    override fun onPickCancelled() {
        ChatUtils.popFragmentBackStack(this)
    }

    /**
     * Forwards paths tagged as CAMERA with the camera config's media type. The fragment is popped
     * first, and an empty result only closes the sheet.
     */
    override fun onImagesAdded(
        maxAttachments: Int?,
        data: ArrayList<String>
    ) {
        ChatUtils.popFragmentBackStack(this)
        if (data.isNotEmpty())
            attachmentListener?.let { listener ->
                AttachmentListener.ListenerDispatcher.dispatch(
                    listener,
                    ImageSource.CAMERA,
                    data,
                    initialInputText,
                    initialReplyData,
                    maxAttachments,
                    ChatUtils.getMediaChooseType(ChatSdkConfig.cameraConfig.allowedMediaTypes)
                )
            }
    }

    /**
     * Same flow as onImagesAdded, but tagged as LIBRARY and typed from
     * ChatUtils.getAllowedMediaChooseType instead of the camera config.
     */
    override fun onImagesReplaced(
        maxAttachments: Int?,
        data: ArrayList<String>
    ) {
        ChatUtils.popFragmentBackStack(this)
        if (data.isNotEmpty())
            attachmentListener?.let { listener ->
                AttachmentListener.ListenerDispatcher.dispatch(
                    listener,
                    ImageSource.LIBRARY,
                    data,
                    initialInputText,
                    initialReplyData,
                    maxAttachments,
                    ChatUtils.getAllowedMediaChooseType()
                )
            }
    }

    /**
     * Camera and library keep the sheet open while a chooser runs; any other icon pops it at once.
     * In every case the tap is tracked and onAttachmentSelected is sent, so the host hears about
     * camera and library taps too.
     */
    override fun onAttachmentIconSelected(iconType: AttachmentIcon) {
        when (iconType) {
            AttachmentIcon.CAMERA -> launchMediaChooser()
            AttachmentIcon.LIBRARY -> launchMediaChooserForList()
            else -> ChatUtils.popFragmentBackStack(this)
        }

        ChatEventTracker.TRACKER.trackNamedEvent(
            "CLICKED_ATTACHMENT_TYPE",
            hashMapOf("var1" to iconType.toString(), "source" to "bottomSheetAttachmentIcon")
        )
        attachmentListener?.onAttachmentSelected(iconType, initialInputText, initialReplyData)
    }

    /**
     * The container is hidden only after the animation ends, so its shrinking outline is visible
     * until then.
     */
    internal fun closeFragmentWithAnimation() {
        exitCircularReveal {
            attachmentContainer?.visibility = View.GONE
            ChatUtils.popFragmentBackStack(this)
        }
    }

    /**
     * Calls onFinished when the animation ends, or immediately if the container view is missing.
     */
    fun exitCircularReveal(onFinished: () -> Unit) {
        if (attachmentContainer != null) {
            // Circular Reveal Exit Animation
            val centerX: Int = 0
            // The circle is centred on the left edge at half the container's bottom coordinate.
            val centerY = attachmentContainer!!.bottom / 2
            // The start radius reaches the far corner from that centre. For example, a 400 by 300
            // container gives hypot(400, 150) ≈ 427, which shrinks to 0.
            val anim = ViewAnimationUtils.createCircularReveal(
                attachmentContainer,
                centerX,
                centerY,
                hypot(attachmentContainer!!.width.toDouble(), attachmentContainer!!.height / 2.toDouble())
                    .toFloat(),
                0f
            )
            // Runs for 200 ms with a decelerating curve.
            anim.duration = 200
            anim.interpolator = DecelerateInterpolator(1f)
            anim.addListener(AnimatorEndCallback { onFinished() })
            anim.start()
        } else {
            onFinished()
        }
    }

    /**
     * Implemented by the host context and picked up in onAttach.
     */
    interface AttachmentListener {
        fun onAttachmentSelected(
            attachmentIconType: AttachmentIcon,
            initialInputText: String?,
            initialReplyData: ReplyData?
        )

        /**
         * Takes the chosen media paths along with the selection limits and media settings for the
         * next step.
         */
        fun onMediaSelected(
            source: ImageSource,
            maxAttachments: Int,
            singleSelectCount: Int,
            images: ArrayList<String>?,
            text: String,
            initialReplyData: ReplyData?,
            maxVideoLength: Int?,
            mediaType: ChatMediaChooseType,
            imageQuality: Long,
            maxAttachmentSize: Long
        )

        /**
         * Gives both chooser result paths one place to build the onMediaSelected call.
         */
        object ListenerDispatcher {
            fun dispatch(
                listener: AttachmentListener,
                source: ImageSource,
                images: ArrayList<String>,
                initialInputText: String,
                initialReplyData: ReplyData?,
                maxAttachments: Int?,
                mediaType: ChatMediaChooseType
            ) {
                // The selection limit comes from ChatSdkConfig.imageVideoMaxSelectable and the
                // single-select count is fixed at 1. The remaining values are passed in the order
                // listed here.
                listener.onMediaSelected(
                    source,
                    ChatSdkConfig.imageVideoMaxSelectable,
                    1,
                    images,
                    initialInputText,
                    initialReplyData,
                    maxAttachments,
                    mediaType,
                    ChatSdkConfig.videoMaxDuration,
                    ChatSdkConfig.videoMinDuration
                )
            }
        }
    }

    companion object {
        /**
         * Repeats the five checks from onViewCreated, so it returns true exactly when that method
         * would build a non-empty icon list under the same config.
         */
        fun isAttachmentAvailable(): Boolean {
            return (!ChatSdkConfig.cameraConfig.allowedMediaTypes.isNullOrEmpty()
                    || !ChatSdkConfig.libraryConfig.allowedMediaTypes.isNullOrEmpty()
                    || ChatSdkConfig.audioConfig.isEnabled == true
                    || ChatSdkConfig.locationConfig.isEnabled == true
                    || ChatSdkConfig.contactConfig.isEnabled == true)
        }
    }
}
