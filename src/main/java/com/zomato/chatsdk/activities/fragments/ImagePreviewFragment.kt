/*
 * Shows picked photos or videos full-size in a pager, with a thumbnail strip below, and sends them
 * with the typed text once the count fits the allowed range. Arguments read in onCreate fill
 * selectedUris and the limits. onViewCreated binds the views and replays those URIs through
 * addImages. After that, every picker callback, thumbnail tap or page swipe ends in showImageAt.
 * showImageAt rebuilds mediaFiles from selectedUris and pushes it into both adapters, which share
 * one diff callback keyed on URI. Sending pops this fragment and hands mediaFiles to the hosting
 * context if it implements MediaSelectionListener.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.application.zomato.R
import com.library.zomato.jumbo2.SwitchActionRunnable
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusActionRunnable
import com.library.zomato.ordering.menucart.rv.viewholders.MultiActionClickListener
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.activities.fragments.base.ChatMediaChooseType
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.activities.helpers.MediaPreviewRenderer
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.helpers.showToast
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.rv.renderers.LocalMediaItemRenderer
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalMediaViewHolder
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import com.zomato.chatsdk.curator.ChatUiDataMapper
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.chatsdk.viewmodels.helpers.LocalMediaFile
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.runAfterLayout

/**
 * Acts as its own MessageInputSnippet interaction, so input-box events (send, left icon, picker
 * results, typing) all arrive as overrides here.
 */
class ImagePreviewFragment : ImagePreviewBaseFragment(), MessageInputSnippet.Interaction {

    /**
     * Read from arguments by ordinal. It picks both the left icon style and which chooser the left
     * icon opens.
     */
    enum class ImageSource {
        CAMERA, LIBRARY
    }

    /**
     * Receives the final list from the send button. quickReplyPillId is null when no pill id
     * argument was given.
     */
    interface MediaSelectionListener {
        fun onMediaSelected(
            mediaFiles: List<LocalMediaItemData>,
            text: String?,
            reply: ReplyData?,
            quickReplyPillId: Int?,
        )
    }

    companion object {
    }

    lateinit var viewPager: ViewPager2
    lateinit var inputSnippet: MessageInputSnippet
    lateinit var photosRecyclerview: RecyclerView
    /**
     * Index into selectedUris of the item shown in the pager; the diff callback also reads it to
     * mark the selected thumbnail.
     */
    internal var currentPosition: Int = 0
    private var replyData: ReplyData? = null
    /**
     * Rebuilt on every showImageAt. It is the list shown by both adapters and the one delivered on
     * send.
     */
    private var mediaFiles: ArrayList<LocalMediaItemData>? = null
    private var listener: MediaSelectionListener? = null
    lateinit var closeIcon: ZIconFontTextView
    private var imageSource: ImageSource = ImageSource.CAMERA
    /**
     * Source of truth for the selection; mediaFiles is always derived from it. The same URI can
     * appear more than once.
     */
    private val selectedUris = ArrayList<String>()
    /**
     * Defaults to at most 30 and at least 1 item unless the arguments say otherwise; both bounds
     * are inclusive for the send check.
     */
    private var maxImages: Int = 30
    private var minImages: Int = 1
    var initialText: String = ""
    var allowedMediaType: ChatMediaChooseType = ChatMediaChooseType.PHOTOS
    var allowedVideoMaxDuration: Long= ChatSdkConfig.videoMaxDuration
    var allowedVideoMinDuration: Long= ChatSdkConfig.videoMinDuration

    /**
     * Thumbnail strip. A tap jumps the pager to that item, while retry drops the item from the
     * selection.
     */
    private val thumbnailAdapter = UniversalAdapter(
        listOf(
            LocalMediaItemRenderer(
                object : LocalMediaViewHolder.LocalMediaInteraction {
                    override fun onRetryClicked(data: LocalMediaItemData) {
                        // Last position holding this uri
                        var index = -1
                        selectedUris.forEachIndexed { i, uri ->
                            if (uri == data.uri) index = i
                        }
                        // Removing an entry before the shown one shifts it left, so the index is
                        // decremented to keep the same item on screen. For example, removing index
                        // 1 while showing 3 leaves it showing old item 3, now at index 2.
                        if (index != -1) {
                            if (index < currentPosition) {
                                currentPosition--
                            }
                            if (index >= 0 && selectedUris.size > index) {
                                selectedUris.removeAt(index)
                                // When the shown item was the last one removed, fall back to the
                                // new last index; showImageAt ignores -1 if the list became empty.
                                showImageAt(if (currentPosition >= selectedUris.size) selectedUris.lastIndex else currentPosition)
                            }
                        }
                    }

                    // indexOf finds the first occurrence, so with duplicate URIs the earliest copy
                    // is shown.
                    override fun onItemClicked(data: LocalMediaItemData) {
                        val index = selectedUris.indexOf(data.uri)
                        showImageAt(index)
                    }

                    override fun onRemoveClicked(data: LocalMediaItemData) {
                    }
                })
        )
    )

    /**
     * Full-size pager; gets the same items as the thumbnails and the same diff callback.
     */
    private val pagerAdapter = UniversalAdapter(
        listOf(
            MediaPreviewRenderer()
        )
    )

    /**
     * Picker results are appended to the current selection.
     */
    override fun onImagesAdded(quickReplyPillId: Int?, imageUris: ArrayList<String>) {
        addImages(imageUris)
    }

    override fun messageSnippetRightIconClicked(
        text: String?,
        replyData: ReplyData?,
        iconType: MessageInputSnippet.RightIconTypes,
    ) {
        when (iconType) {
            MessageInputSnippet.RightIconTypes.SEND_ICON -> {
                // Over maxImages or under minImages only shows a toast and keeps the fragment
                // open; only an in-range count sends.
                if (selectedUris.size > maxImages) activity?.showToast(
                    resources.getString(
                        com.application.zomato.R.string.chat_sdk_max_allowed_reached, maxImages
                    )
                ) else if (selectedUris.size < minImages) activity?.showToast(
                    resources.getString(
                        com.application.zomato.R.string.chat_sdk_min_allowed_reached, minImages
                    )
                ) else {
                    ChatUtils.popFragmentBackStack(this)
                    // Delivers the list last built by showImageAt, not a fresh one. A stored pill
                    // id of -1 is treated as absent and becomes null.
                    listener?.onMediaSelected(
                        mediaFiles.orEmpty(),
                        text,
                        replyData,
                        arguments?.getInt("QUICK_REPLY_PILL_ID", -1)?.takeIf { it != -1 })
                }
            }
            else -> Unit
        }
    }

    /**
     * Replaces the whole selection, as after re-picking from the library with existing items
     * preselected.
     */
    override fun onImagesReplaced(quickReplyPillId: Int?, imageUris: ArrayList<String>) {
        selectedUris.clear()
        addImages(imageUris)
    }

    override fun onPickCancelled() {
        ChatUtils.popFragmentBackStack(this)
    }

    /**
     * Appends and jumps to the newest item. An empty selection after appending closes the preview,
     * since there is nothing to show or send.
     */
    private fun addImages(imageUris: ArrayList<String>) {
        selectedUris.addAll(imageUris)
        if(selectedUris.isEmpty()){
            ChatUtils.popFragmentBackStack(this)
            return
        }

        showImageAt(selectedUris.lastIndex)
        // Uses the adapter count, which only refreshes when more than one item exists. With a
        // single item the strip is hidden anyway.
        photosRecyclerview.scrollToPosition(thumbnailAdapter.itemCount - 1)
        // Exceeding the limit is allowed here but flagged at once; send stays blocked until items
        // are removed.
        if (selectedUris.size > maxImages) activity?.showToast(
            resources.getString(
                R.string.chat_sdk_max_allowed_reached,
                maxImages
            )
        )
    }

    /**
     * Typing status is forwarded only when a topic argument was supplied; otherwise it is dropped.
     */
    override fun onTypingStatusChanged(typingStatus: MessageInputSnippet.TypingStatus) {
        arguments?.getString("ARG_TYPING_TOPIC")?.let {
            ChatUtils.sendTypingStatus(
                typingStatus, it
            )
        }
    }

    /**
     * Central refresh point. It validates the index, updates both icons, rebuilds mediaFiles
     * around the new position and syncs pager and strip.
     */
    private fun showImageAt(position: Int) {
        // Out-of-range calls, including -1 from indexOf or an empty list, are ignored and leave
        // all state unchanged.
        if (position < 0 || position >= selectedUris.size) return
        currentPosition = position
        updateLeftIcon()
        updateRightIconAppearance()
        // Each URI is wrapped with an empty first field. currentPosition is passed so the built
        // items can reflect the current selection.
        mediaFiles = ChatUtils.buildLocalMediaItems(context, currentPosition,
            ArrayList(selectedUris.map { LocalMediaFile("", it) }))
        pagerAdapter.setItems(mediaFiles.orEmpty(), true)
        viewPager.setCurrentItem(currentPosition, true)
        // One item needs no thumbnail strip, so it is hidden and its adapter is not updated in
        // that case.
        if (selectedUris.size <= 1) {
            photosRecyclerview.visibility = View.GONE
        } else {
            thumbnailAdapter.setItems(mediaFiles.orEmpty(), true)
            photosRecyclerview.visibility = View.VISIBLE
        }
    }

    /**
     * The add or camera button is enabled only while the selection is below maxImages. With 30 max
     * and 30 selected, it is disabled.
     */
    private fun updateLeftIcon() {
        val isEnabled = selectedUris.size < maxImages
        inputSnippet.leftIconButton?.isEnabled = isEnabled
        // The plus icon is recoloured through its text colour. The other icon types get a circular
        // stroked background, defaulting to sushi_blue_300 when the configured colour does not
        // resolve.
        if (inputSnippet.leftIconType == MessageInputSnippet.LeftIconTypes.PLUS_ICON) {
            inputSnippet.leftIconButton?.setTextColor(
                if (isEnabled) ChatUiKit.resolveColor(inputSnippet.colorConfig?.leftIconColor)
                    ?: ChatUiKit.sdkVersion else ChatUiKit.provider.getBuildNumber()
            )
        } else {
            val effectiveColor = if (isEnabled) {
                ChatUiKit.resolveColor(inputSnippet.colorConfig?.leftIconColor) ?: ChatUiKit.getColor(
                    com.application.zomato.R.color.sushi_blue_300
                )
            } else {
                ChatUiKit.provider.getBuildNumber()
            }
            inputSnippet.leftIconButton.setCircleStrokeBackground(effectiveColor, null, null)
        }
    }

    private fun updateRightIconAppearance() {
        // The send icon looks active only for counts within the inclusive range. With limits
        // 1..30, 0 and 31 are inactive and 30 is active.
        inputSnippet.updateRightIconAppearance(selectedUris.size in minImages..maxImages, true)
    }

    /**
     * The camera path asks only for the remaining room. With 30 max and 4 selected it requests 26.
     * The library path passes the current list so the chooser can return a replacement.
     */
    override fun messageSnippetLeftIconClicked(text: String?, replyData: ReplyData?) {
        when (imageSource) {
            ImageSource.CAMERA -> launchMediaChooser(
                maxImages,
                (maxImages - selectedUris.size),
                mediaChooseType = allowedMediaType,
                maxVideoDuration = allowedVideoMaxDuration,
                minVideoDuration = allowedVideoMinDuration
            )
            ImageSource.LIBRARY -> launchMediaChooserForList(
                maxSelectable = maxImages,
                existingItems = selectedUris,
                mediaChooseType = allowedMediaType,
                maxVideoDuration = allowedVideoMaxDuration,
                minVideoDuration = allowedVideoMinDuration
            )
        }
    }

    /**
     * If the host does not implement the listener, a valid send still closes the fragment but
     * delivers nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MediaSelectionListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The stored int is used as an ordinal of ImageSource; a missing key keeps CAMERA.
            imageSource =
                ImageSource.values()[it.getInt("image_source", imageSource.ordinal)]
            maxImages = it.getInt("max_images", maxImages)
            minImages = it.getInt("min_images", minImages)
            it.getStringArrayList("initial_image_list")?.let { imageFileUris ->
                selectedUris.clear()
                // Null or empty URIs are skipped and reported as a tracked event instead of
                // entering the selection.
                imageFileUris.forEach { uri ->
                    if(uri.isNullOrEmpty()){
                        ChatEventTracker.TRACKER.trackNamedEvent("IMAGE_URI_RECEIVED_NULL", mapOf("image_source" to imageSource.toString()))
                    }
                    else{
                        selectedUris.add(uri)
                    }
                }
                // onViewCreated replays the list through addImages, which moves currentPosition to
                // the last index of the filtered list.
                currentPosition = imageFileUris.lastIndex
            }
            initialText = it.getString("initial_text", initialText)
            replyData = it.getSerializable("initial_reply_data") as? ReplyData
            // A missing or mistyped value keeps PHOTOS.
            allowedMediaType = it.getSerializable("allowed_media_type") as? ChatMediaChooseType ?: allowedMediaType
            // A missing key keeps the config defaults.
            allowedVideoMaxDuration = it.getLong("allowed_video_max_duration", allowedVideoMaxDuration)
            allowedVideoMinDuration = it.getLong("allowed_video_min_duration", allowedVideoMinDuration)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_image_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        closeIcon = view.findViewById(R.id.close_icon)
        viewPager = view.findViewById(R.id.view_pager)
        inputSnippet = view.findViewById(R.id.input_snippet)
        photosRecyclerview = view.findViewById(R.id.photos_recyclerview)

        closeIcon.post(SwitchActionRunnable(this, 16))
        // One callback instance serves both adapters, so both use the same URI identity and
        // selection payload rules.
        val diffHelper = MediaDiffCallback()

        pagerAdapter.diffHelper = diffHelper
        viewPager.adapter = pagerAdapter
        viewPager.post(DinePaymentStatusActionRunnable(this, 15))
        // A swipe routes through showImageAt, so the icons and thumbnail highlight follow the
        // visible page.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                showImageAt(position)
            }
        })

        inputSnippet.setReplyContainer(replyData)
        inputSnippet.setText(initialText)
        inputSnippet.setColorConfig(
            ChatUiDataMapper.toMessageInputSnippetConfig(
                ChatSdkConfig.colorConfig?.photoPicker?.messageInputBox
            )
        )
        // CAMERA shows a camera icon and LIBRARY a plus icon; updateLeftIcon then styles it by
        // type.
        inputSnippet.setLeftIconType(
            when (imageSource) {
                ImageSource.CAMERA -> MessageInputSnippet.LeftIconTypes.CAMERA_ICON_WITH_BACKGROUND
                ImageSource.LIBRARY -> MessageInputSnippet.LeftIconTypes.PLUS_ICON_WITH_BACKGROUND
            }
        )
        inputSnippet.setMessageInputSnippetInteraction(this)
        inputSnippet.typingFeatureEnabled = ChatSdkConfig.typingFeatureEnabled
        inputSnippet.typingFeatureSubscriptionThrottle = ChatSdkConfig.typingFeatureSubscriptionThrottle
        inputSnippet.typingFeaturePublishingThrottle = ChatSdkConfig.typingFeaturePublishingThrottle

        closeIcon.setOnClickListener(MultiActionClickListener(this, 23))
        // The hint is set after the snippet is laid out rather than immediately.
        inputSnippet.runAfterLayout {
            inputSnippet.setInputHintText(ChatSdkConfig.inputBoxHint)
        }
        inputSnippet.setCharLimit(ChatSdkConfig.sendMessageCharLimit)

        photosRecyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        thumbnailAdapter.diffHelper = diffHelper
        photosRecyclerview.adapter = thumbnailAdapter

        // The URIs from onCreate are copied out and cleared so addImages can re-add them now that
        // the views exist. This renders the pager and strip and closes the fragment if none were
        // valid.
        val imagesList = ArrayList<String>()
        imagesList.addAll(selectedUris)
        selectedUris.clear()
        addImages(imagesList)
    }

    override fun onPreviewIconClicked(iconType: AttachmentIcon, text: String?, replyData: ReplyData?) {
    }

    /**
     * Inner class, so it reads the fragment's currentPosition at diff time.
     */
    inner class MediaDiffCallback : UniversalDiffCallback<UniversalRvData>() {
        // Marks whether the item at the new position is the one currently shown
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return LocalMediaItemRenderer.MediaItemPayload.SelectionPayload(currentPosition == newItemPosition)
        }

        /**
         * Items that are not LocalMediaItemData always count as unchanged. Media items differ only
         * when their isSelected flag changed.
         */
        override fun isSameContent(
            oldItem: UniversalRvData,
            newItem: UniversalRvData
        ): Boolean {
            return oldItem !is LocalMediaItemData || newItem !is LocalMediaItemData || oldItem.isSelected == newItem.isSelected
        }

        /**
         * Identity is the URI alone, so two entries with the same URI are treated as the same
         * item.
         */
        override fun isSameItem(
            oldItem: UniversalRvData,
            newItem: UniversalRvData
        ): Boolean {
            return oldItem is LocalMediaItemData && newItem is LocalMediaItemData && oldItem.uri == newItem.uri
        }
    }
}
