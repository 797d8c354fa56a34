/*
 * Routes user actions from the chat UI widgets to the chat main window fragment, its view model
 * and its listener. These actions include window scrolling, bubble swipes and taps, image, audio,
 * document and interactive-child clicks, and input snippet icons. Most callbacks go through
 * runOnFragment, which reads a weak reference to the fragment and runs the block with the fragment
 * as receiver, so those callbacks do nothing once the fragment is gone. Some callbacks only toggle
 * fragment views. Others ask the view model to send, cache or re-queue messages, or start
 * activities for maps, the expanded image screen or a PDF viewer. Media lookups return values
 * directly from the view model's file cache.
 */
package com.zomato.chatsdk.activities.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.FileProvider
import com.application.zomato.R
import com.bumptech.glide.load.HttpException
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.activities.ExpandedImageActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.request.SupportedContentTypes
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.FileUploadActionContent
import com.zomato.chatsdk.chatcorekit.network.response.ItemSelectionV2ChatAction
import com.zomato.chatsdk.chatcorekit.network.response.TextInputActionContent
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkUtils
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.AudioBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ChatWindowPaginationLoaderData
import com.zomato.chatsdk.chatuikit.data.DocBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleCommonDataInterface
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.data.MediaBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveChildData
import com.zomato.chatsdk.chatuikit.helpers.addTransitionPair
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboard
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboardInView
import com.zomato.chatsdk.chatuikit.helpers.showFragmentToast
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.rv.renderers.AudioBubbleRenderer
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatCollectionViewHolder
import com.zomato.chatsdk.chatuikit.snippets.AudioPlayerSnippet
import com.zomato.chatsdk.chatuikit.snippets.BaseChatBubbleView
import com.zomato.chatsdk.chatuikit.snippets.DocBubbleView
import com.zomato.chatsdk.chatuikit.snippets.ImageBubbleView
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.PaginationLoaderView
import com.zomato.chatsdk.chatuikit.snippets.TextBubbleView
import com.zomato.chatsdk.chatuikit.snippets.ZiaBaseChatBubbleView
import com.zomato.chatsdk.chatuikit.snippets.ZiaImageChatBubbleView
import com.zomato.chatsdk.curator.AttachmentDataFactory
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.repositories.data.ActionOrigin
import com.zomato.chatsdk.repositories.data.MediaMessageQueueData
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.chatsdk.utils.ChatCacheDirUtils
import com.zomato.chatsdk.utils.ChatColors
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.chatsdk.curator.MessageBubbleMapper
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Implements the interaction interfaces of the chat window, input snippet, pagination loader,
 * audio player, collection view holder and several bubble views, so one instance can serve as the
 * callback for all of them. It holds no state besides the fragment reference.
 */
class ChatWindowInteractionProvider(mainFragment: ChatMainWindowFragment) : ChatWindow.ChatInteraction,
    MessageInputSnippet.Interaction,
    BaseChatBubbleView.BubbleInteraction, PaginationLoaderView.PaginationLoaderInteraction, TextBubbleView.TextBubbleInteraction,
    ZiaBaseChatBubbleView.OnInteractiveChildClickListener,
    ZiaImageChatBubbleView.ImageBubbleInteraction,
    ImageBubbleView.ImageBubbleInteraction,
    AudioPlayerSnippet.AudioPlayerInteraction,
    ChatCollectionViewHolder.ChatCollectionInteraction,
    DocBubbleView.DocBubbleInteraction {

    /**
     * Weak, so this provider does not keep the fragment alive. get() may return null at any call,
     * and every member here that reads it checks for that.
     */
    val fragmentRef: WeakReference<ChatMainWindowFragment>

    init {
        fragmentRef = WeakReference(mainFragment)
    }

    /**
     * Runs block with the fragment as receiver only if it is still referenced; otherwise the call
     * is skipped without error. Inside block, return@runOnFragment ends only the block, not the
     * caller.
     */
    fun runOnFragment(block: ChatMainWindowFragment.() -> Unit) {
        with(fragmentRef.get()) {
            this?.run(block)
        }
    }

    override fun chatWindowReachedTop() {
        runOnFragment {
            // Older history is fetched only when oldMessagesPagination.first is true. Otherwise
            // reaching the top is a no-op.
            if (viewModel?.repository?.oldMessagesPagination?.first == true) {
                ChatEventTracker.trackEvent("USER_REACHED_BEGINING_OF_CHAT_LIST")
                with(chatWindow) {
                    // Checking item 0 keeps a second loader from being inserted when the top is
                    // reached again before the previous page has arrived.
                    if (!(chatAdapter?.getItem(0) is ChatWindowPaginationLoaderData)) {
                        // addItem notifies the insertion itself.
                        chatAdapter?.addItem(0, ChatWindowPaginationLoaderData(null))
                        // Scrolls so the loader just inserted at index 0 is on screen.
                        scrollToPosition(0)
                    }
                }
                // The request is made whether or not a loader was just added, so repeated top hits
                // can each issue a request.
                viewModel?.getUserOldMessagesRequest()
            }
        }
    }

    /**
     * Shows the jump-down icon once the scroll passes the threshold and hides it otherwise.
     * Visibility is only written when it differs, so the frequent scroll callbacks do not reassign
     * it.
     */
    override fun chatWindowScrolledUp(reachedThreshold: Boolean) {
        runOnFragment {
            if (reachedThreshold) {
                if (dropDownIconLayout.visibility != View.VISIBLE) {
                    dropDownIconLayout.visibility = View.VISIBLE
                }
            } else {
                if (dropDownIconLayout.visibility != View.GONE) {
                    dropDownIconLayout.visibility = View.GONE
                }
            }
        }
    }

    override fun onBubbleRightSwiped(item: BaseBubbleData) {
        // Tracked before the fragment check, so the swipe is logged even when the fragment is gone
        // or has no view model.
        ChatEventTracker.trackEvent("SWIPE_FOR_REPLY", source = item.messageId)
        runOnFragment {
            if (viewModel != null) {
                // A bubble that cannot be mapped to reply data ends the handler before the input
                // is focused.
                val replyData = MessageBubbleMapper.toReplyData(item, true) ?: return@runOnFragment
                inputSnippet.run {
                    inputTextField?.requestFocus()
                    inputTextField?.let { textField ->
                        try {
                            // Focus is requested first and the keyboard is then asked for. Any
                            // failure while showing it is only logged, and the reply container is
                            // still set below.
                            val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                            manager?.showSoftInput(textField, InputMethodManager.SHOW_IMPLICIT)
                        } catch (e: Exception) {
                            ResourceHelper.logException(e)
                        }
                    }

                    setReplyContainer(replyData)
                }
            }
        }
    }

    /** A bubble tap goes to the window's listener, as a left swipe does. */
    override fun onBubbleClicked(data: BaseBubbleData) {
        runOnFragment {
            listener?.onBubbleClicked(data)
        }
    }

    override fun onBubbleLeftSwiped(item: BaseBubbleData) {
        runOnFragment {
            // Unlike a tap, a left swipe hides the keyboard first, using the fragment's root view.
            // requireView throws if the fragment currently has no view.
            hideKeyboardInView(context, requireView())
            listener?.onBubbleClicked(item)
        }
    }

    override fun isSwipeToReplyEnabled(): Boolean {
        // Reads messageInfoEnabled, not messageReplyEnabled; isReplyEnabled below checks the
        // latter.
        return ChatSdkConfig.messageInfoEnabled
    }

    // Replying needs the config flag and, when the fragment is alive, a visible input snippet
    override fun isReplyEnabled(): Boolean {
        var isReplyAllowed = ChatSdkConfig.messageReplyEnabled
        if (isReplyAllowed) {
            // If the fragment is gone, the config flag is returned as it is.
            runOnFragment {
                isReplyAllowed = inputSnippet.visibility == View.VISIBLE
            }
        }
        return isReplyAllowed
    }

    override fun chatWindowNewMessageArrived(messageCount: Int) {
        runOnFragment {
            // A count of zero or less hides the new-message banner. A positive count shows the
            // banner and hides the jump-down icon so the two are not shown together. The text is
            // the count, a space, then the localized new-message string, e.g. 3 followed by that
            // string.
            if (messageCount <= 0) {
                newMessageLayout.visibility = View.GONE
            } else {
                newMessageLayout.visibility = View.VISIBLE
                dropDownIconLayout.visibility = View.GONE
                newMessageTextView.setMarkdownTextDataWithDefaults(
                    ZTextData.Companion.create(
                        22,
                        TextData("$messageCount ${ChatSdk.getApplicationContext().resources.getString(R.string.chat_sdk_new_message)}",
                            ChatColors.getJumpRecentTitleColor()
                        )
                    )
                )
            }
        }
    }

    override fun imageBubbleImageClicked(imageBubbleData: ImageBubbleCommonDataInterface, imageView: ZRoundedImageView?, transitionName: String?) {
        // Dispatches on imageNetworkState. LOCATION opens directions, TO_BE_DOWNLOADED and
        // TO_BE_UPLOADED open a preview, and any other state does nothing.
        when (imageBubbleData.imageNetworkState) {
            // This branch does not touch the fragment, so it runs even after the reference is
            // cleared. It starts activities from the SDK context, which is why
            // FLAG_ACTIVITY_NEW_TASK is added.
            ImageNetworkState.LOCATION -> with(imageBubbleData) {
                val latitude = locationLatitude
                val longitude = locationLongitude
                val mContext = ChatSdk.getContext()
                // Locale.ENGLISH keeps a dot as the decimal separator. For example, a latitude of
                // 12.5 formats as 12.500000 rather than the 12,500000 some locales produce, which
                // would break the query.
                val s = String.format(
                    Locale.ENGLISH,
                    "https://maps.google.com/maps?daddr=%f,%f&dirflg=%s",
                    latitude,
                    longitude,
                    "d"
                )
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(s))
                // The maps app's activity is targeted explicitly first. If that start throws, the
                // same URI is sent as an implicit view intent, and only if that also throws is a
                // toast shown.
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    mContext.startActivity(intent)
                } catch (e: Throwable) {
                    try {
                        mContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(s)))
                    } catch (e: Throwable) {
                        Toast.makeText(mContext, "Please install a maps application", Toast.LENGTH_LONG).show()
                    }

                }
            }
            ImageNetworkState.TO_BE_DOWNLOADED, ImageNetworkState.TO_BE_UPLOADED -> {
                runOnFragment {
                    // Videos go to the listener's preview. The keyboard is hidden only when the
                    // fragment still has an activity.
                    if (imageBubbleData.localMediaType == LocalMediaType.VIDEO) {
                        val fragmentContext = context
                        activity?.run {
                            hideKeyboard(fragmentContext)
                        }
                        listener?.openImagePreview(imageBubbleData)
                    } else {
                        val path = imageBubbleData.image?.url
                        // The expanded image screen is started only while the activity is neither
                        // finishing nor destroyed.
                        activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.run {
                            val intent = Intent(this, ExpandedImageActivity::class.java)
                            intent.putExtra("image_path", path)
                            intent.putExtra("transition_name", transitionName)
                            // Collects shared-element pairs for the transition: the tapped image,
                            // the navigation and status bar backgrounds, and the input snippet and
                            // app bar when visible. Each pair is handed to addTransitionPair.
                            val pairs = ArrayList<androidx.core.util.Pair<View?, String?>>()
                            addTransitionPair(pairs, androidx.core.util.Pair<View?, String?>(imageView, imageView?.transitionName))
                            addTransitionPair(
                                pairs,
                                androidx.core.util.Pair<View?, String?>(
                                    findViewById<View?>(android.R.id.navigationBarBackground),
                                    Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME
                                )
                            )
                            addTransitionPair(
                                pairs,
                                androidx.core.util.Pair<View?, String?>(
                                    findViewById<View?>(android.R.id.statusBarBackground),
                                    Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME
                                )
                            )

                            inputSnippet.run inputSnippet@ {
                                if (visibility == View.VISIBLE) {
                                    // The snippet's id as a string is used as the transition name
                                    // when it has none.
                                    addTransitionPair(pairs, androidx.core.util.Pair<View?, String?>(inputSnippet, inputSnippet.transitionName ?: id.toString()))
                                }
                            }

                            appBarLayout.run appBarLayout@ {
                                // The app bar is shared only when both it and its toolbar are
                                // visible.
                                if (visibility == View.VISIBLE && appbarLayoutToolBar.visibility == View.VISIBLE) {
                                    addTransitionPair(pairs, androidx.core.util.Pair<View?, String?>(appBarLayout, appBarLayout.transitionName ?: id.toString()))
                                }
                            }
                            // The spread passes the collected pairs as the vararg argument of
                            // makeSceneTransitionAnimation.
                            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                                *(pairs.toTypedArray()))
                            startActivity(intent, options.toBundle())
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun onImageDownloadRequested(data: ImageBubbleCommonDataInterface) {

    }

    override fun onRetryUpload(data: ImageBubbleCommonDataInterface) {

    }

    /**
     * A 403 among the causes triggers a media URL refresh for that message and returns without
     * logging. Any other failure is tracked as IMAGE_DOWNLOAD_FAILED, including a 403 when the
     * message id, cause list or conversation id is missing.
     */
    override fun onImageDownloadFailed(data: ImageBubbleCommonDataInterface, exception: Exception?, exceptions: List<Throwable>?) {
        runOnFragment {
            val vm = viewModel ?: return@runOnFragment
            val messageId = data.internalMessageId
            if (messageId != null && exceptions != null) {
                for (cause in exceptions) {
                    // HttpException here is Glide's, whose statusCode holds the HTTP status. The
                    // first 403 seen while a conversation id exists ends the loop.
                    if (cause is HttpException && cause.statusCode == 403) {
                        val convId = vm.initData?.conversationId
                        if (convId != null) {
                            vm.repository.refreshMediaUrlForMessageId(convId, messageId)
                            return@runOnFragment
                        }
                    }
                }
            }
            // Missing values are logged as the text null through toString. For example, a null
            // exception gives error_cause null.
            ChatEventTracker.TRACKER.trackNamedEvent(
                "IMAGE_DOWNLOAD_FAILED", mapOf(
                    "internal_message_id" to data.internalMessageId.toString(),
                    "messageID" to data.messageId.toString(),
                    "error_cause" to exception?.message.toString(),
                    "type" to data.imageNetworkState.toString()
                )
            )
        }
    }

    override fun onChildClicked(interactiveChild: Any?, parentAdaptorData: ZiaBaseChatBubbleDataInterface?) {
        runOnFragment {
            parentAdaptorData?.run {
                // A child of any other type becomes null and is passed on as null.
                val s = interactiveChild as? ZiaInteractiveChildData
                val action = s?.action as? ChatBaseAction

                // Text input, file upload and item selection content store the child in
                // ziaInteractiveData instead of sending. Any other content, including no action at
                // all, sends the child's message at once. In both cases the action, if present,
                // then runs with ZIA_OPTION origin.
                when (action?.content) {
                    is TextInputActionContent, is FileUploadActionContent, is ItemSelectionV2ChatAction -> ({
                        ziaInteractiveData = s
                    })()
                    else -> sendZiaInteractiveMessage(s, this@run, true)
                }

                action?.run {
                    performActions(listOf(this), ActionOrigin.ZIA_OPTION)
                }
            }
        }
    }

    override fun messageSnippetRightIconClicked(text: String?, data: ReplyData?, iconType: MessageInputSnippet.RightIconTypes) {
        runOnFragment {
            // Send generates a fresh id on each tap, so sending the same text twice gives two
            // distinct messages. The audio icon opens the audio bottom sheet with the current text
            // and reply data, and other icon types are ignored.
            when (iconType) {
                MessageInputSnippet.RightIconTypes.SEND_ICON -> {
                    ChatEventTracker.trackEvent("CLICKED_SEND_BUTTON")
                    val sentId = ChatUtils.generateUniqueId()
                    viewModel?.sendTextMessage(text, sentId, data, null)
                }
                MessageInputSnippet.RightIconTypes.AUDIO_ICON -> {
                    ChatEventTracker.TRACKER.trackNamedEvent(
                        "CLICKED_ATTACHMENT_TYPE", mapOf(
                            "var1" to AttachmentIcon.AUDIO.toString(),
                            "source" to "sendButtonAttachmentIcon"
                        )
                    )
                    listener?.sendAudioMessage(AttachmentDataFactory.getAudioBottomSheetFragmentData(), text, data, null)
                }
                else -> {}
            }
        }
    }

    override fun resolveFileUrl(key: String?): String? {
        // Returns null when the fragment or its view model is gone; otherwise returns whatever
        // getCachedFilePath gives for the key.
        return fragmentRef.get()?.viewModel?.getCachedFilePath(key)
    }

    override fun imageBubbleUploadButtonClicked(data: ImageBubbleDataInterface) {
        runOnFragment {
            // Resends the bubble when canResendBubble allows it; otherwise the tap is handled as a
            // left-icon click.
            if (canResendBubble(data)) {
                resendFailedMessage(data)
            } else {
                onBubbleLeftIconClicked(data)
            }
        }
    }

    // Cancels a pending media upload and queues the message again as cancelled
    override fun imageBubbleStopUploadButtonClicked(data: ImageBubbleDataInterface?) {
        runOnFragment {
            val imageData = data ?: return@runOnFragment
            val vm = viewModel ?: return@runOnFragment
            // An unprocessed video has its transform cancelled by message id before the message is
            // re-queued.
            if (imageData.localMediaType == LocalMediaType.VIDEO && !imageData.processed) {
                vm.videoTransformer?.cancel(imageData.messageId)
            }
            val replyMessageData = imageData.replyData?.let { MessageBubbleMapper.toReplyMessageData(it) }
            val conversationId = vm.initData?.conversationId
            // Rebuilds the queue entry from the bubble: the image URL, the caption, a path built
            // from the message id and conversation id, and the content type. The type is IMAGE for
            // images and VIDEO for any other media type.
            val mediaMessageQueueData = MediaMessageQueueData(
                imageData.image?.url,
                imageData.text.text,
                ChatUtils.buildImagePath(imageData.messageId, conversationId),
                if (imageData.localMediaType == LocalMediaType.IMAGE) {
                    SupportedContentTypes.IMAGE.value
                } else {
                    SupportedContentTypes.VIDEO.value
                },
                imageData.imageBubbleMetaData,
                imageData.ziaBaseMetaData?.associatedParentInternalMessageId,
                processed = imageData.processed
            )
            val sendMessageQueueData = SendMessageQueueData(
                mediaMessageQueueData,
                imageData.messageId,
                replyMessageData,
                1,
                "media_message"
            )
            // The client id falls back to -1 when none is stored, and a missing conversation id is
            // saved as an empty string.
            vm.repository.saveFailedMessage(
                sendMessageQueueData,
                SharedPrefs.getInt("chat_sdk_client_id", -1),
                vm.initData?.conversationId ?: "",
                ChatSdkUtils.getUserId()
            )
            // If this message is the upload in flight, its job is cancelled. Otherwise its id is
            // recorded in skippedMessageIds.
            if (vm.sendMessageResult.value?.first == imageData.messageId) {
                vm.repository.sendJob?.cancel(null)
            } else {
                vm.skippedMessageIds.add(imageData.messageId)
            }
            // Set last, after the job is cancelled or the id is skipped, so observers of
            // sendMessageResult see this id end with the Manually cancelled internal error.
            vm.sendMessageResult.value = Pair(imageData.messageId, ChatCoreBaseResponse.createInternalError("Manually cancelled"))
        }
    }

    override fun onAudioPlayed(audioData: AudioBubbleDataInterface) {
        runOnFragment {
            // Only rows currently attached to the window are checked. Each child's adapter
            // position is looked up, and every audio bubble among them is notified with a
            // PlayedAudioEvent payload, which RecyclerView passes to the partial bind rather than
            // doing a full rebind.
            for (i in 0 until chatWindow.childCount) {
                val position = chatWindow.getChildAdapterPosition(chatWindow.getChildAt(i))
                val item = chatWindow.chatAdapter?.getItem(position)
                if (item is AudioBubbleDataInterface) {
                    chatWindow.adapter?.notifyItemChanged(
                        position,
                        AudioBubbleRenderer.AudioBubbleEvent.PlayedAudioEvent(audioData)
                    )
                }
            }
        }
    }

    override fun onLeftIconClicked(data: BaseBubbleData) {
        runOnFragment {
            this.onBubbleLeftIconClicked(data)
        }
    }

    override fun onPreviewIconClicked(iconType: AttachmentIcon, text: String?, data: ReplyData?) {
        runOnFragment {
            // Tracked before dispatch, for every icon type, including those ignored below.
            ChatEventTracker.TRACKER.trackNamedEvent(
                "CLICKED_ATTACHMENT_TYPE", mapOf(
                    "var1" to iconType.toString(),
                    "source" to "previewAttachmentIcon"
                )
            )
            when (iconType) {
                AttachmentIcon.LOCATION -> {
                    // Location goes through sendTextMessage with the current text and reply data;
                    // camera and library open launchMediaChooser and launchMediaChooserForList
                    // respectively.
                    listener?.sendTextMessage(text, data, null)
                }
                AttachmentIcon.AUDIO -> {
                    listener?.sendAudioMessage(AttachmentDataFactory.getAudioBottomSheetFragmentData(), text, data, null)
                }
                AttachmentIcon.CAMERA -> {
                    launchMediaChooser()
                }
                AttachmentIcon.LIBRARY -> {
                    launchMediaChooserForList()
                }
                else -> {}
            }
        }
    }

    override fun messageSnippetLeftIconClicked(text: String?, data: ReplyData?) {
        runOnFragment {
            ChatEventTracker.trackEvent("CLICKED_ATTACHMENT_BUTTON")
            // Hides the keyboard from the input snippet's window, then hands the text and reply
            // data to the listener.
            hideKeyboardInView(context, inputSnippet)
            listener?.sendTextWithReply(text, data)
        }
    }

    override fun onTypingStatusChanged(status: MessageInputSnippet.TypingStatus) {
        // Sends only when a typing topic is configured. Without the fragment, view model, init
        // data or topic, the status change is dropped.
        fragmentRef.get()?.viewModel?.initData?.typingMqttConfig?.topic?.let { topic ->
            ChatUtils.sendTypingStatus(status, topic)
        }
    }

    override fun onReplyHolderClicked(data: BaseBubbleData) {
    }

    override fun getMediaInfo(mediaData: MediaBubbleDataInterface): Pair<String?, Boolean>? {
        // Returns the cached path paired with false when a file exists. It returns null to true
        // after starting a background cache when auto-download is on for the type, and null to
        // false otherwise. For example, an uncached audio bubble with audioAutoDownloadEnabled
        // gives null to true. It returns null when the fragment is gone.
        return with(fragmentRef.get() ?: return null) {
            val localFilePath = viewModel?.getCachedFilePath(mediaData.key)
            when {
                localFilePath != null -> localFilePath to false
                // Only audio and document bubbles can auto-download, each under its own config
                // flag; other media never does.
                when (mediaData) {
                    is AudioBubbleData -> ChatSdkConfig.audioAutoDownloadEnabled
                    is DocBubbleData -> ChatSdkConfig.pdfAutoDownloadEnabled
                    else -> false
                } -> with(viewModel) {
                    this?.cacheMediaData(mediaData, false)
                    null to true
                }
                else -> null to false
            }
        }
    }

    override fun downloadMediaAndCache(mediaData: MediaBubbleDataInterface) {
        runOnFragment {
            // Requested explicitly by the user, so true is passed here, where the auto-download
            // path in getMediaInfo passes false.
            viewModel?.cacheMediaData(mediaData, true)
        }
    }

    override fun markMessageAsRead(messageId: String) {
        runOnFragment {
            // Hands the id to the view model's bufferEvent; nothing here sends the read status
            // directly.
            viewModel?.bufferEvent(messageId)
        }
    }

    override fun openDocument(key: String) {
        runOnFragment {
            fragmentRef.get()?.run {
                ChatEventTracker.TRACKER.trackNamedEvent("PDF_VIEW_REQUESTED", mapOf("fileName" to key))
                // The file is looked up in the chat cache directory by key.
                val file = ChatCacheDirUtils.getCacheFile(key)
                val context = ChatSdkUtils.getAppContext()
                val uriForFile = FileProvider.getUriForFile(
                    context,
                    ChatSdkUtils.getAppContext().packageName + ".%s".format("chatFileProvider"),
                    file
                )
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(uriForFile, "application/pdf")
                // Read permission on the content URI is granted to the app that opens it, since
                // the file is only reachable through the provider.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The chooser is titled with the localized open-PDF string. If no app can take it,
                // the failure is tracked and a retry toast is shown.
                val chooser = Intent.createChooser(intent, ChatSdk.getApplicationContext().resources.getString(R.string.chat_sdk_open_pdf))
                try {
                    startActivity(chooser)
                } catch (exception: Exception) {
                    ChatEventTracker.trackEvent("UNABLE_TO_OPEN_PDF", source = exception.toString())
                    showFragmentToast(ChatSdk.getApplicationContext().resources.getString(R.string.chat_sdk_retry_toast))
                }
            }
        }
    }
}
