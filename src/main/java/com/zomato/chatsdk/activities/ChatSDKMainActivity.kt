/*
 * Hosts the chat screen and serves as the listener for its fragments and bottom sheets, turning
 * their callbacks into fragment transactions on R.id.fragment_container, dialogs, or calls on the
 * main chat fragment and its view model. The main ChatMainWindowFragment is added in onResume
 * under the tag "ChatMainWindowFragment", and many handlers reach it through
 * getChatMainWindowFragment, doing nothing when it is absent. Location sharing goes through
 * permission and settings checks, launches ChatSdkShareLocationActivity with request code 698, and
 * sends the returned location through the view model. pendingQuickReplyPillId carries a pill id
 * across those permission and settings round trips. Presence is published as true when the main
 * fragment is first added and as false on destroy, and the activity closes through onCountUpdated,
 * which resets the MQTT client and uses its argument as the result code.
 */
package com.zomato.chatsdk.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.google.android.gms.location.LocationServices
import com.library.zomato.ordering.utils.ChatPathResolver
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.activities.fragments.AddAttachmentFragment
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment
import com.zomato.chatsdk.activities.fragments.ItemSelectionV2Fragment
import com.zomato.chatsdk.activities.fragments.ParticipantInfoFragment
import com.zomato.chatsdk.activities.fragments.ReadReceiptsFragment
import com.zomato.chatsdk.activities.fragments.VideoPreviewFragment
import com.zomato.chatsdk.activities.fragments.base.ChatMediaChooseType
import com.zomato.chatsdk.baseClasses.BaseSessionActivity
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientManager
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.network.response.ConversationResponse
import com.zomato.chatsdk.chatcorekit.network.response.FileUploadActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionV2ChatAction
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkUtils
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleCommonDataInterface
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboard
import com.zomato.chatsdk.chatuikit.helpers.showToast
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.curator.AttachmentDataFactory
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.repositories.ItemSelectionV2Repo
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.repositories.data.SendLocationData
import com.zomato.chatsdk.repositories.data.ShareLocationFragmentData
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.chatsdk.utils.LocationUtils
import com.zomato.chatsdk.utils.PermissionUtils
import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.chatsdk.utils.helpers.MqttTopicConfig
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Implements the listener interfaces of the chat window, attachment, media preview, participant
 * info, read receipts, item selection and input bottom-sheet fragments, so each of those screens
 * reports back to this activity, which decides what to open or send next.
 */
class ChatSDKMainActivity :
    BaseSessionActivity(),
    ChatMainWindowFragment.ChatMainWindowListener,
    AddAttachmentFragment.AttachmentListener,
    ImagePreviewFragment.MediaSelectionListener,
    ParticipantInfoFragment.ParticipantInfoListener,
    TextInputBottomSheetChatSDKFragment.Listener,
    ReadReceiptsFragment.ReadReceiptsListener,
    AudioInputBottomSheetChatSDKFragment.SubmitListener,
    ActionInputBottomSheetFragmentType1.ActionInputListener,
    ItemSelectionV2Fragment.ItemSelectionListener {

    companion object {
        const val ZERO_VALUE: Int = 0
    }

    // Quick reply pill id kept while location permission or settings are being requested
    @JvmField
    var pendingQuickReplyPillId: Int? = null

    override fun sendTextMessage(
        initialInputText: String?,
        replyData: ReplyData?,
        quickReplyPillId: Int?,
    ) {
        requestLocationShare(initialInputText, replyData, quickReplyPillId)
    }

    /**
     * Stacks an ItemSelectionV2Fragment over the chat, passing the action, question id and
     * conversation id as arguments; any of the ids may be null.
     */
    override fun onItemSelection(
        inputData: ItemSelectionV2ChatAction,
        questionId: String?,
        conversationId: String?,
    ) {
        supportFragmentManager.beginTransaction().apply {
            val fragment =
                ItemSelectionV2Fragment().apply {
                    arguments =
                        Bundle().apply {
                            putSerializable(
                                "ARG_INPUT_DATA",
                                inputData,
                            )
                            putString(
                                "ARG_QUESTION_ID",
                                questionId,
                            )
                            putString(
                                "ARG_CONVERSATION_ID",
                                conversationId,
                            )
                        }
                }
            // add rather than replace keeps the chat fragment alive underneath, and the back-stack
            // entry lets a back press remove only this fragment.
            add(R.id.fragment_container, fragment)
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Unlike the attachment path, the caller supplies both the sheet data and the quick reply pill
     * id, and they are passed through to the sheet unchanged.
     */
    override fun sendAudioMessage(
        audioData: AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentData?,
        initialInputText: String?,
        replyData: ReplyData?,
        quickReplyPillId: Int?,
    ) {
        AudioInputBottomSheetChatSDKFragment
            .newInstance(audioData, initialInputText, replyData, quickReplyPillId)
            .show(supportFragmentManager, "AudioInputBottomSheetFragment")
    }

    /**
     * Only LOCATION and AUDIO lead anywhere; every other icon falls into the else branch and
     * evaluates to Unit, so it does nothing. Neither branch has a quick reply pill, so null is
     * passed for the pill id.
     */
    override fun onAttachmentSelected(
        icon: AttachmentIcon,
        initialInputText: String?,
        replyData: ReplyData?,
    ): Unit =
        when (icon) {
            AttachmentIcon.LOCATION ->
                requestLocationShare(initialInputText, replyData, null)

            AttachmentIcon.AUDIO ->
                AudioInputBottomSheetChatSDKFragment
                    .newInstance(
                        AttachmentDataFactory.getAudioBottomSheetFragmentData(),
                        initialInputText,
                        replyData,
                        null,
                    ).show(
                        supportFragmentManager,
                        "AudioInputBottomSheetFragment",
                    )

            else -> Unit
        }

    /**
     * Opens VideoPreviewFragment with the bubble's image url and key; when the bubble has no meta
     * data or no duration, the duration passed is 0.
     */
    override fun openImagePreview(ibcdi: ImageBubbleCommonDataInterface) {
        val url = ibcdi.image?.url
        val key = ibcdi.key
        val duration = ibcdi.imageBubbleMetaData?.duration ?: 0
        supportFragmentManager.beginTransaction().apply {
            add(
                R.id.fragment_container,
                VideoPreviewFragment.newInstance(duration, url, key),
            )
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Conversation id is read from the chat fragment's view model and is null when that fragment
     * or its view model is not ready; the null is still written into the bundle.
     */
    override fun onBubbleClicked(data: BaseBubbleData) {
        val conversationId =
            getChatMainWindowFragment()
                ?.viewModel
                ?.initData
                ?.conversationId
        supportFragmentManager.beginTransaction().apply {
            // Slides the receipts screen in from the right on enter and out to the right on pop;
            // the two zeros mean no animation for the chat fragment's exit and for pop-enter.
            setCustomAnimations(R.anim.enter_from_right, 0, 0, R.anim.exit_to_right)
            add(
                R.id.fragment_container,
                ReadReceiptsFragment().apply {
                    val bundle = Bundle()
                    bundle.putSerializable(
                        "base_bubble_data_key",
                        data,
                    )
                    bundle.putSerializable(
                        "ARG_CONVERSATION_ID",
                        conversationId,
                    )
                    arguments = bundle
                },
            )
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Shows the text input sheet with the given data under the key "DATA"; a null data value is
     * stored as null.
     */
    override fun showTextInputBottomSheet(data: TextInputBottomSheetFragmentData?) {
        TextInputBottomSheetChatSDKFragment()
            .apply {
                arguments =
                    Bundle().apply {
                        putSerializable(
                            "DATA",
                            data,
                        )
                    }
                // With isCancelable false, back presses and taps outside do not dismiss the sheet,
                // so it closes only through its own flow.
                isCancelable = false
            }.show(supportFragmentManager, "TextInputBottomSheetFragment")
    }

    /**
     * Stacks ImagePreviewFragment over the chat and hands it the selection limits, any preselected
     * items, the draft text and reply, and the video length bounds.
     */
    override fun onMediaSelected(
        source: ImagePreviewFragment.ImageSource,
        maxImages: Int,
        minImages: Int,
        initialImageList: ArrayList<String>?,
        initialInputText: String,
        replyData: ReplyData?,
        quickReplyPillId: Int?,
        allowedMediaType: ChatMediaChooseType,
        allowedVideoMaxDuration: Long,
        allowedVideoMinDuration: Long,
    ) {
        // The typing topic comes from the chat fragment's init data and is null if the fragment,
        // view model or typing config is missing.
        val typingTopic =
            getChatMainWindowFragment()
                ?.viewModel
                ?.initData
                ?.typingMqttConfig
                ?.topic
        supportFragmentManager.beginTransaction().apply {
            add(
                R.id.fragment_container,
                ImagePreviewFragment().apply {
                    val bundle = Bundle()
                    // The source is stored by ordinal, so the reader has to map it back by enum
                    // position; reordering ImageSource values would change which source a stored
                    // number means.
                    bundle.putInt(
                        "image_source",
                        source.ordinal,
                    )
                    bundle.putInt(
                        "max_images",
                        maxImages,
                    )
                    bundle.putInt(
                        "min_images",
                        minImages,
                    )
                    bundle.putStringArrayList(
                        "initial_image_list",
                        initialImageList,
                    )
                    bundle.putString(
                        "initial_text",
                        initialInputText,
                    )
                    bundle.putSerializable(
                        "initial_reply_data",
                        replyData,
                    )
                    bundle.putString("ARG_TYPING_TOPIC", typingTopic)
                    // The pill key is written only when an id exists, so a missing key stands for
                    // no pill and no sentinel value is needed.
                    quickReplyPillId?.let {
                        bundle.putInt(
                            "QUICK_REPLY_PILL_ID",
                            it,
                        )
                    }
                    bundle.putSerializable(
                        "allowed_media_type",
                        allowedMediaType,
                    )
                    bundle.putLong(
                        "allowed_video_max_duration",
                        allowedVideoMaxDuration,
                    )
                    bundle.putLong(
                        "allowed_video_min_duration",
                        allowedVideoMinDuration,
                    )
                    arguments = bundle
                },
            )
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Handles the text input sheet's submission: null data or a missing chat fragment ends the
     * call before anything changes.
     */
    override fun onSubmit(data: TextInputBottomSheetFragmentData?) {
        if (data == null) return
        val fragment = getChatMainWindowFragment() ?: return
        // The banner is hidden before the view model check below, so it is hidden even if the view
        // model turns out to be null.
        fragment.setActionableBannerVisibility(false, true)
        val lastMessage = fragment.chatWindow.getLastZiaMessage()
        // When a last Zia message exists, the pending interactive data is sent against it and then
        // set to null so the same interactive action is not sent a second time.
        if (lastMessage != null) {
            fragment.sendZiaInteractiveMessage(
                fragment.ziaInteractiveData,
                lastMessage,
                true,
            )
            fragment.ziaInteractiveData = null
        }

        val viewModel = fragment.viewModel ?: return
        val type = data.type
        // Only the Zia input type produces a response; for any other type the call ends after the
        // banner and interactive steps. Each submission gets a fresh id from generateUniqueId and
        // carries the type's parent message id and ttl.
        if (type is TextInputBottomSheetZiaType) {
            viewModel.submitZiaResponse(
                null,
                null,
                ChatUtils.generateUniqueId(),
                type.parentMessageId,
                type.ttl,
                false,
                null,
                data.editableText,
            )
        }
    }

    /**
     * Opens participant info with the conversation id and MQTT auth data from the view model's
     * init data; both are null when the chat fragment is not ready.
     */
    override fun onHeaderClick() {
        val conversationId =
            getChatMainWindowFragment()
                ?.viewModel
                ?.initData
                ?.conversationId
        // The conversation response is taken from this activity's own launch intent, not from the
        // view model.
        val conversationResponse =
            intent.getSerializableExtra("EXTRA_CONVERSATION")
                as? ConversationResponse
        val mqttAuthData =
            getChatMainWindowFragment()
                ?.viewModel
                ?.initData
                ?.mqttAuthData
        supportFragmentManager.beginTransaction().apply {
            add(
                R.id.fragment_container,
                ParticipantInfoFragment().apply {
                    arguments =
                        Bundle().apply {
                            putString(
                                "ARG_CONVERSATION_ID",
                                conversationId,
                            )
                            putSerializable(
                                "ARG_CONVERSATION",
                                conversationResponse,
                            )
                            putSerializable(
                                "ARG_MQTT_AUTH_DATA",
                                mqttAuthData,
                            )
                        }
                },
            )
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Records the logged-out event, shows the retry toast from application resources, then closes
     * the activity with result code 1.
     */
    override fun onAction() {
        ChatEventTracker.trackEvent("USER_LOGGED_OUT")
        showToast(
            ChatSdk.requireApplication().resources.getString(R.string.chat_sdk_retry_toast),
        )
        onCountUpdated(1)
    }

    /**
     * The MQTT client is reset before finishing, and the count becomes the activity result code as
     * is; for example onCreate passes 4 when there is nothing to open, and onAction passes 1.
     */
    override fun onCountUpdated(count: Int) {
        MqttClientManager.resetClient()
        setResult(count, Intent())
        finish()
    }

    /**
     * Sends a recorded audio message; null data or a missing chat fragment makes this a silent
     * no-op.
     */
    override fun onAudioSubmit(
        data: AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentSubmitData?,
        initialInputText: String,
        replyData: ReplyData?,
        quickReplyPillId: Int?,
    ) {
        if (data == null) return
        val chatMainWindowFragment = getChatMainWindowFragment() ?: return
        chatMainWindowFragment.setActionableBannerVisibility(false, true)
        // The input box is cleared only when the message carried draft text or a reply; for
        // example text "" with replyData null leaves the input untouched.
        if ((initialInputText.isNotEmpty()) || (replyData != null)) {
            chatMainWindowFragment.inputSnippet.clearInput()
        }
        // The banner has already been hidden by this point, even when the view model is null and
        // nothing is sent.
        val viewModel = chatMainWindowFragment.viewModel ?: return
        viewModel.sendAudioMessage(data, initialInputText, replyData, quickReplyPillId)
    }

    /**
     * Sends the chosen options of an item selection as a Zia message; an empty option list returns
     * before the banner or any message is touched.
     */
    override fun onSubmit(data: ItemSelectionV2Repo.ItemSelectionV2SubmitData) {
        val fragment = getChatMainWindowFragment() ?: return
        val message = data.message
        val optionList = data.optionList
        if (optionList.isEmpty()) return

        fragment.setActionableBannerVisibility(false, true)
        // Same interactive step as the text sheet: send the pending interactive data against the
        // last Zia message, then clear it so it is not reused.
        val lastMessage = fragment.chatWindow.getLastZiaMessage()
        if (lastMessage != null) {
            fragment.sendZiaInteractiveMessage(
                fragment.ziaInteractiveData,
                lastMessage,
                true,
            )
            fragment.ziaInteractiveData = null
        }

        val viewModel = fragment.viewModel ?: return
        // Falls back to "" when the chat window has no question id for its last Zia message.
        val questionId = fragment.chatWindow.getLastZiaMessageQuestionId() ?: ""
        // Sent with a fresh unique id and 0L in the slot where the text-sheet path passes its ttl.
        viewModel.sendZiaMessage(
            message,
            false,
            ChatUtils.generateUniqueId(),
            questionId,
            null,
            0L,
            optionList,
        )
    }

    /**
     * Sends the items picked in the media preview, linking them to the last Zia message when one
     * exists.
     */
    override fun onMediaSelected(
        imageList: List<LocalMediaItemData>,
        text: String?,
        replyData: ReplyData?,
        quickReplyPillId: Int?,
    ) {
        // The input is cleared every time here, unlike the audio and location paths, which clear
        // it only when text or a reply was present.
        getChatMainWindowFragment()?.inputSnippet?.clearInput()

        getChatMainWindowFragment()?.let {
            val parentMessageHolderData =
                it.chatWindow
                    .getLastZiaMessage()
            // The banner and interactive message are handled only when a last Zia message exists;
            // otherwise the media is sent with no parent id.
            if (parentMessageHolderData != null) {
                it.setActionableBannerVisibility(false, true)
                (
                    it.ziaInteractiveData
                        ?.action as? ChatBaseAction
                    )?.content
                    ?.let { content ->
                        (content as? FileUploadActionContent)?.uploadCount = imageList.size
                    }
                it.sendZiaInteractiveMessage(it.ziaInteractiveData, parentMessageHolderData, true)
                it.ziaInteractiveData = null
            }

            // This return leaves onMediaSelected itself, since let is inline.
            val viewModel = it.viewModel ?: return
            // The parent's internalMessageId links the media to the Zia message; it is null when
            // no Zia message exists.
            viewModel.sendMultipleImageMessageRequest(
                imageList,
                text,
                replyData,
                parentMessageHolderData?.internalMessageId,
                quickReplyPillId,
            )
        }
    }

    /**
     * Starts location sharing, asking for permission first when it is missing.
     */
    fun requestLocationShare(
        initialInputText: String?,
        replyData: ReplyData?,
        quickReplyPillId: Int?,
    ) {
        // Without permission, only the pill id is kept; the text and reply are dropped, so the
        // later launch after a grant uses "" and null for them.
        if (!PermissionUtils.hasLocationPermission()) {
            pendingQuickReplyPillId = quickReplyPillId
            // Returns right after showing the dialog; the launch is then resumed from the
            // permission or settings result handlers, which read pendingQuickReplyPillId.
            PermissionUtils.showLocationPermissionDialog(this, null)
            return
        }
        LocationUtils.getLastLocation(
            this,
            object : LocationUtils.LastLocationListener {
                // The received Location value itself is not used; getting one is enough to open
                // the share screen.
                override fun onLocationReceived(location: Location) {
                    launchShareLocationActivity(
                        initialInputText,
                        replyData,
                        quickReplyPillId,
                    )
                }

                override fun onLocationUnavailable() {
                    // Even with no last known location, an enabled GPS provider is enough to open
                    // the share screen directly.
                    val hasGpsEnabled = LocationUtils.isGpsProviderEnabled(ChatSdk.requireApplication())
                    if (hasGpsEnabled) {
                        launchShareLocationActivity(
                            initialInputText,
                            replyData,
                            quickReplyPillId,
                        )
                        return
                    }

                    // The settings check runs only while this activity is neither finishing nor
                    // destroyed, since it needs a live activity; otherwise the callback ends
                    // quietly.
                    val activityContext = this@ChatSDKMainActivity
                        .takeIf { !it.isFinishing && !it.isDestroyed }
                        ?: return

                    LocationUtils.checkLocationSettings(activityContext)
                }
            },
            LocationServices.getFusedLocationProviderClient(this),
        )
    }

    /**
     * Looks up the main chat fragment by the tag used in onResume; this is null before the first
     * onResume adds it, or if the tag holds a fragment of another type.
     */
    fun getChatMainWindowFragment(): ChatMainWindowFragment? =
        supportFragmentManager.findFragmentByTag("ChatMainWindowFragment")
            as? ChatMainWindowFragment

    /**
     * Stacks AddAttachmentFragment over the chat with the draft text and reply data; onBackPressed
     * waits for this fragment's circular reveal to finish before popping it.
     */
    override fun sendTextWithReply(
        initialInputText: String?,
        replyData: ReplyData?,
    ) {
        supportFragmentManager.beginTransaction().apply {
            add(
                R.id.fragment_container,
                AddAttachmentFragment().apply {
                    val bundle = Bundle()
                    bundle.putString(
                        "initial_input_text",
                        initialInputText,
                    )
                    bundle.putSerializable(
                        "initial_reply_data",
                        replyData,
                    )
                    arguments = bundle
                },
            )
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Builds the share location screen's data from ChatSdkConfig, falling back to string
     * resources, and starts ChatSdkShareLocationActivity for a result.
     */
    fun launchShareLocationActivity(
        initialInputText: String?,
        replyData: ReplyData?,
        quickReplyPillId: Int?,
    ) {
        (
            ChatSdkConfig.locationConfig.shareLocationData?.button
                ?: ButtonData().apply {
                    // Used only when no button is configured: a new ButtonData gets resource text,
                    // and "solid", "large" and the UI kit primary color fill any of type, size and
                    // bgColor that are unset.
                    text =
                        ChatSdk.requireApplication().resources.getString(
                            R.string.chat_sdk_share_location_button_text,
                        )
                    type = type ?: "solid"
                    size = size ?: "large"
                    bgColor = bgColor ?: ChatUiKit.getPrimaryColor()
                }
        ).let { buttonData ->
            val fragmentData =
                ShareLocationFragmentData(
                    null,
                    buttonData,
                    ChatSdkConfig.locationConfig.shareLocationData?.title
                        ?: TextData(
                            ChatSdk.requireApplication().resources.getString(
                                R.string.chat_sdk_share_location_bottomsheet_title,
                            ),
                        ),
                    ChatSdkConfig.locationConfig.shareLocationData?.placeholderText
                        ?: TextData(
                            ChatSdk.requireApplication().resources.getString(
                                R.string.chat_sdk_share_location_placeholder_text,
                            ),
                        ),
                )
            // Both ids come from the chat fragment's init data and are null when the fragment or
            // its view model is missing.
            val conversationId =
                getChatMainWindowFragment()
                    ?.viewModel
                    ?.initData
                    ?.conversationId
            val sessionId =
                getChatMainWindowFragment()
                    ?.viewModel
                    ?.initData
                    ?.conversationId
            Intent(this, ChatSdkShareLocationActivity::class.java).apply {
                putExtra("DATA", fragmentData)
                putExtra("REPLY_DATA", replyData)
                putExtra("INITIAL_INPUT_TEXT", initialInputText)
                putExtra("EXTRA_CONVERSATION_ID", conversationId)
                putExtra("EXTRA_SESSION_ID", sessionId)
                putExtra("QUICK_REPLY_PILL_ID", quickReplyPillId)
            }.also {
                // 698 is the request code that onActivityResult matches to handle the share
                // screen's result.
                startActivityForResult(it, 698)
            }
        }
    }

    /**
     * Handles two request codes: 698 for the share location screen and 2, which resumes a pending
     * location share.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            698 -> {
                when (resultCode) {
                    // Result code 1 goes to onAction, which shows the retry toast and finishes
                    // this activity.
                    1 -> {
                        onAction()
                    }
                    // Result code 11 carries the chosen location plus the draft text and reply
                    // that were sent to the share screen.
                    11 -> {
                        val initialInputText =
                            data?.getStringExtra(
                                "INITIAL_INPUT_TEXT",
                            ) ?: ""
                        val replyData =
                            data?.getSerializableExtra(
                                "REPLY_DATA",
                            ) as? ReplyData
                        // -1 is the default when the extra is absent and is mapped back to null,
                        // so a stored pill id of -1 cannot be told apart from no pill.
                        val quickReplyPillId =
                            data?.getIntExtra(
                                "QUICK_REPLY_PILL_ID",
                                -1,
                            )?.takeIf { it != -1 }
                        (
                            data?.getSerializableExtra(
                                "DATA",
                            ) as? SendLocationData
                            )?.let { locationData ->
                            getChatMainWindowFragment()?.let { chatMainWindowFragment ->
                                if ((initialInputText.isNotEmpty()) || (replyData != null)) {
                                    // Same rule as audio: the input is cleared only when text or a
                                    // reply came back. Nothing is sent if DATA is not
                                    // SendLocationData or the chat fragment is gone.
                                    chatMainWindowFragment.inputSnippet.clearInput()
                                }
                                chatMainWindowFragment.viewModel?.sendLocationMessage(
                                    locationData,
                                    initialInputText,
                                    replyData,
                                    quickReplyPillId,
                                )
                            }
                        }
                    }
                    else -> {
                        // Every other result code for 698, including a plain cancel, is only
                        // tracked.
                        ChatEventTracker.trackEvent("CLOSED_SHARE_LOCATION_WITHOUT_SHARING")
                    }
                }
            }
            2 -> {
                // On RESULT_OK the share screen opens with empty text, no reply and the pill id
                // saved in requestLocationShare.
                if (resultCode == RESULT_OK) {
                    launchShareLocationActivity(
                        "",
                        null,
                        pendingQuickReplyPillId,
                    )
                } else {
                    ChatEventTracker.trackEvent(
                        "LOCATION_SETTING_DENIED",
                        ChatSDKMainActivity::class.java.simpleName,
                    )
                }
                // The pending pill id is cleared in both outcomes, so a later share does not pick
                // up a stale one.
                pendingQuickReplyPillId = null
            }
        }
    }

    /**
     * Back press; when the attachment panel is on top, the real back handling waits until its
     * reveal animation ends.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragment is AddAttachmentFragment) {
            fragment.exitCircularReveal {
                // Runs only inside the animation's callback, so the fragment is popped after the
                // exit animation instead of cutting it short.
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
        // These run immediately, before the deferred super call, so the keyboard hides and the
        // event is tracked even while the animation plays.
        hideKeyboard(this)
        ChatEventTracker.trackEvent("CHAT_WINDOW_ON_BACK_PRESSED")
    }

    /**
     * Reads the launch extras, sets the flow prefix and records tracking events; the chat fragment
     * itself is created later in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        val conversationId =
            intent.getStringExtra("EXTRA_CONVERSATION_ID")
        val apiVariablesPayload =
            intent.getSerializableExtra(
                "EXTRA_PAYLOAD_API_VARS",
            ) as? HashMap<String, String>
        // Keeps only the string entries of the payload map; the filtered map decides both the flow
        // type and whether there is anything to open.
        val cleansedPayload = ChatJsonUtils.filterStringEntries(apiVariablesPayload)
        // Set before the tracking calls below, which read it back as flowType.
        ChatPathResolver.pathPrefix = ChatJsonUtils.getFlowType(cleansedPayload)

        // With neither a conversation id nor any payload entries, the activity finishes with
        // result 4; calling finish during onCreate skips onStart and onResume, so no chat fragment
        // is added.
        if (conversationId.isNullOrEmpty() &&
            cleansedPayload.isEmpty()
        ) {
            onCountUpdated(4)
            return
        }

        // Tracking
        val openedSource =
            intent?.getStringExtra("EXTRA_OPENED_SOURCE")
                .toString()
        val openedContext = cleansedPayload.toString()
        val flowType = ChatPathResolver.pathPrefix
        ChatEventTracker.TRACKER.trackNamedEvent(
            "OPENED_CHAT_SOURCE",
            mapOf("var1" to openedSource, "flowType" to flowType),
        )
        ChatEventTracker.TRACKER.trackNamedEvent(
            "OPENED_CHAT_CONTEXT",
            mapOf("var1" to openedContext, "flowType" to flowType),
        )

        // Before Android 13 this checks READ_EXTERNAL_STORAGE; from Android 13 both
        // READ_MEDIA_VIDEO and READ_MEDIA_IMAGES must be granted. The result is only tracked, and
        // nothing is requested here.
        val status =
            if (Build.VERSION.SDK_INT <
                Build.VERSION_CODES.TIRAMISU
            ) {
                ContextCompat.checkSelfPermission(
                    ChatSdk.requireApplication(),
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                ) == PackageManager.PERMISSION_GRANTED
            } else {
                ContextCompat.checkSelfPermission(
                    ChatSdk.requireApplication(),
                    Manifest.permission.READ_MEDIA_VIDEO,
                ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        ChatSdk.requireApplication(),
                        Manifest.permission.READ_MEDIA_IMAGES,
                    ) == PackageManager.PERMISSION_GRANTED
            }
        ChatEventTracker.trackEvent("STORAGE_READ_PERMISSION_GRANTED", status.toString())
    }

    /**
     * Publishes absent presence unless the screen was opened with source "callback"; any exception
     * is swallowed so super.onDestroy always runs.
     */
    override fun onDestroy() {
        try {
            val isCallback =
                intent.getStringExtra("EXTRA_OPENED_SOURCE") == "callback"
            if (!isCallback) ChatSdkUtils.publishPresence(false)
        } catch (e: Exception) {
            Unit
        }
        super.onDestroy()
    }

    /**
     * Request code 1 is handled here as a location permission result; every other code goes to the
     * chat fragment.
     */
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            1 -> {
                // Needs exactly one grant result, yet the decision is taken from
                // checkSelfPermission rather than the grant values. Below Android 12 only fine
                // location counts; from Android 12, fine or coarse location is enough.
                val hasPermission =
                    grantResults.size == 1 &&
                        (
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                                ContextCompat.checkSelfPermission(
                                    ChatSdk.requireApplication(),
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                ) == PackageManager.PERMISSION_GRANTED
                            } else {
                                ContextCompat.checkSelfPermission(
                                    ChatSdk.requireApplication(),
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                ) == PackageManager.PERMISSION_GRANTED ||
                                    ContextCompat.checkSelfPermission(
                                        ChatSdk.requireApplication(),
                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                    ) == PackageManager.PERMISSION_GRANTED
                            }
                        )

                if (hasPermission) {
                    launchShareLocationActivity(
                        "",
                        null,
                        pendingQuickReplyPillId,
                    )
                    ChatEventTracker.trackEvent("LOCATION_PERMISSION_GRANTED", ChatSDKMainActivity::class.java.simpleName)
                } else {
                    // On denial, true is stored in "GENERIC_PREFERENCES" under the
                    // ACCESS_FINE_LOCATION permission name as the key.
                    val editor = getSharedPreferences("GENERIC_PREFERENCES", MODE_PRIVATE).edit()
                    editor.putBoolean(Manifest.permission.ACCESS_FINE_LOCATION, true)
                    editor.apply()
                    ChatEventTracker.trackEvent("LOCATION_PERMISSION_DENIED", ChatSDKMainActivity::class.java.simpleName)
                }
                // Cleared after both grant and denial, matching the settings result path.
                pendingQuickReplyPillId = null
            }
            else -> {
                getChatMainWindowFragment()?.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults,
                )
            }
        }
        // The super call runs after either branch for every request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Adds the chat fragment on the first resume only, then marks the user as present.
     */
    override fun onResume() {
        super.onResume()
        // Once the chat fragment is attached, later resumes return here, so neither a second
        // fragment nor a second presence publish happens.
        if (getChatMainWindowFragment()?.isAdded == true) return
        val conversationId =
            intent.getStringExtra("EXTRA_CONVERSATION_ID")
        val conversationResponse =
            intent.getSerializableExtra("EXTRA_CONVERSATION")
                as? ConversationResponse
        val conversationContext =
            intent.getStringExtra("EXTRA_CONVERSATION_CONTEXT")
        val mqttConfig =
            intent.getSerializableExtra("EXTRA_USER_MQTT_CONFIG")
                as? MqttTopicConfig
        val mqttAuthData =
            intent.getSerializableExtra("EXTRA_MQTT_AUTH_DATA")
                as? MqttAuthData
        // The payload is read as a raw serializable extra and passed to the fragment as read.
        val apiVariablesPayload =
            intent.getSerializableExtra(
                "EXTRA_PAYLOAD_API_VARS",
            )
        val sendMessageText =
            intent.getStringExtra("EXTRA_SEND_MESSAGE_TEXT")
        val inputMessageText =
            intent.getStringExtra(
                "EXTRA_INPUT_MESSAGE_TEXT",
            )

        // Added under the tag that getChatMainWindowFragment looks up, with no back-stack entry,
        // so a back press with nothing else stacked finishes the activity instead of removing the
        // chat.
        supportFragmentManager.beginTransaction().apply {
            add(
                R.id.fragment_container,
                ChatMainWindowFragment().apply {
                    arguments =
                        Bundle().apply {
                            putString("ARG_CONVERSATION_ID", conversationId)
                            putString("ARG_CONVERSATION_CONTEXT", conversationContext)
                            putSerializable(
                                "ARG_CONVERSATION",
                                conversationResponse,
                            )
                            putSerializable("ARG_USER_MQTT_CONFIG", mqttConfig)
                            putSerializable("ARG_MQTT_AUTH_DATA", mqttAuthData)
                            putSerializable(
                                "ARG_PAYLOAD_API_VARS",
                                apiVariablesPayload,
                            )
                            putString(
                                "ARG_SEND_MESSAGE_TEXT",
                                sendMessageText,
                            )
                            putString(
                                "ARG_INPUT_MESSAGE_TEXT",
                                inputMessageText,
                            )
                        }
                },
                "ChatMainWindowFragment",
            )
            commit()
        }
        // Paired with the publishPresence(false) call in onDestroy.
        ChatSdkUtils.publishPresence(true)
    }

    /**
     * Shows the action sheet with the given data under "DATA"; isCancelable false means the sheet
     * closes only through its own flow.
     */
    override fun showActionInputSheet(data: ActionInputBottomSheetType1Data?) {
        ActionInputBottomSheetFragmentType1().apply {
            arguments =
                Bundle().apply {
                    putSerializable(
                        "DATA",
                        data,
                    )
                }
            isCancelable = false
        }.show(
            supportFragmentManager,
            "ActionInputBottomSheetFragmentType1",
        )
    }

    /**
     * Handles the action sheet's close; a null action means it was closed without choosing.
     */
    override fun onActionSubmitted(action: Any?) {
        // Tracked before the null check, so closes both with and without an action are recorded.
        ChatEventTracker.TRACKER.trackNamedEvent(
            "ACTIONABLE_BOTTOM_SHEET_CLOSED",
            mapOf("isActionPerformed" to (action != null).toString()),
        )

        if (action == null) {
            return
        }

        val chatMainWindowFragment = getChatMainWindowFragment()
        if (chatMainWindowFragment != null) {
            // The params are built from the action cast to ChatBaseAction, which is null for any
            // other type.
            ChatEventTracker.TRACKER.trackNamedEvent(
                "BOTTOM_SHEET_OPTION_CLICKED",
                ChatJsonUtils.buildActionParams(action as? ChatBaseAction),
            )
            // Passes false as the second flag, where the other submit handlers pass true.
            chatMainWindowFragment.setActionableBannerVisibility(false, false)
            // Only ChatBaseAction values are performed; any other non-null action is tracked and
            // hides the banner but runs nothing.
            if (action is ChatBaseAction) {
                chatMainWindowFragment.performActions(
                    listOf(action),
                    ActionOrigin.BOTTOM_SHEET_TYPE_1,
                )
            }
        }
    }
}
