/*
 * A chat bubble that adds an image or video thumbnail to the text bubble it extends. setData works
 * out a frame size from the image's dimensions and sizes the views with setupViews, then bindImage
 * either loads the picture through ZImageLoader or shows a download prompt. updateDeliveryStatus
 * switches the progress overlay between stop, retry-upload and hidden. The load callbacks and the
 * click listeners report back through the interaction. These methods share the visibility of
 * chatImage, placeholderImage, progressBar and playButton, and a later call overwrites an earlier
 * one, so the order of calls in setData decides what stays on screen.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible

import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.atoms.ImageBubbleProgressBar
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.BaseBubbleRebindEvent
import com.zomato.chatsdk.chatuikit.data.ImageBubbleCommonDataInterface
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.VideoInfoView
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZCircleIconView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.zimageloader.ZImageLoader

import kotlin.Pair
import kotlin.math.max

/**
 * The interaction property overrides the parent's with the narrower ImageBubbleInteraction type,
 * so this view can raise image callbacks on the same object that receives the text-bubble
 * callbacks.
 */
class ImageBubbleView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    override val interaction: ImageBubbleInteraction? = null
) : TextBubbleView(ctx, attributeSet, defStyleAttr, defStyleRes, interaction) {
    /**
     * Holds the data passed to the last setData call. handleRebind and the click listeners in
     * updateDeliveryStatus read it when they run, so they act on the latest bound data, not on the
     * data that was bound when the listener was set.
     */
    var imageData: ImageBubbleDataInterface? = null

    /**
     * Callbacks this bubble raises for uploads, downloads, retries, load failures and image taps,
     * each carrying the bound data.
     */
    open interface ImageBubbleListener : BubbleInteraction {
        fun imageBubbleStopUploadButtonClicked(data: ImageBubbleDataInterface?)

        fun onImageDownloadFailed(data: ImageBubbleCommonDataInterface, exception: Exception?, exceptions: List<Throwable>?)

        fun imageBubbleImageClicked(imageBubbleData: ImageBubbleCommonDataInterface, imageView: ZRoundedImageView?, transitionName: String?)

        fun onImageDownloadRequested(data: ImageBubbleCommonDataInterface)

        fun imageBubbleUploadButtonClicked(data: ImageBubbleDataInterface)

        fun onRetryUpload(data: ImageBubbleCommonDataInterface)
    }

    /**
     * Joins the text-bubble callbacks with the image callbacks into the single type this view
     * expects as its interaction.
     */
    open interface ImageBubbleInteraction : TextBubbleInteraction, ImageBubbleListener

    // ================= VIEWS ================= //
    private lateinit var placeholderLayout: LinearLayout
    private lateinit var chatImage: ZRoundedImageView
    private lateinit var progressBar: ImageBubbleProgressBar
    private lateinit var placeholderImage: ZRoundedImageView
    private lateinit var playButton: ZCircleIconView
    private lateinit var rootContainer: FrameLayout
    private lateinit var videoInfo: VideoInfoView

    init {
        // The layout is inflated with no root, so it stays detached until it is added to
        // placeholderLayout below.
        val view = inflate(ctx, R.layout.chat_image_bubble, null)
        // Unlike the other views, this one is looked up in the bubble's own hierarchy and not in
        // the newly inflated layout.
        placeholderLayout = findViewById(R.id.layout_placeholder)
        chatImage = view.findViewById(R.id.chat_image)
        progressBar = view.findViewById(R.id.image_bubble_progress_bar)
        placeholderImage = view.findViewById(R.id.placeholder_image)
        playButton = view.findViewById(R.id.play_button)
        rootContainer = view.findViewById(R.id.root_container)
        videoInfo = view.findViewById(R.id.video_info)

        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(
            0,
            0,
            0,
            ResourceHelper.getDimensionOffset(R.dimen.sushi_spacing_micro)
        )
        // Inserting at DEFAULT_INDEX puts the image layout first in placeholderLayout, with a
        // small bottom margin.
        placeholderLayout.addView(view, DEFAULT_INDEX, params)
    }

    /**
     * As this is a parent layout more than one corners of
     * inner child view needs to be adjusted
     */
    private fun setRoundedCorners(radius: Float) {
        setOutlineWithRadius(radius, 0, rootContainer)
        setOutlineWithRadius(radius, 0, chatImage)
    }

    /**
     * Gives the container and the image the same width and height from setData, so the placeholder
     * background covers exactly the area the loaded picture will fill.
     */
    private fun setupViews(dimes: Pair<Int, Int>) {
        rootContainer?.setBackgroundColor(ContextCompat.getColor(context, R.color.placeholder_bg_color))
        rootContainer?.layoutParams?.width = dimes.first
        rootContainer?.layoutParams?.height = dimes.second

        if (placeholderImage != null) {
            val resource = ContextCompat.getDrawable(placeholderImage.context, R.drawable.default_placeholder_image)
            placeholderImage.setImageDrawable(resource)
        }

        chatImage?.layoutParams?.width = dimes.first
        chatImage?.layoutParams?.height = dimes.second

        setRoundedCorners(getDimenPixels(R.dimen.sushi_corner_radius, context).toFloat())

        // Passes the computed width to the parent's placeholder width setting.
        setPlaceholderWidthInPixels(dimes.first)

        playButton?.applyBackgroundStyle(ChatUiKit.getColor(R.color.color_black_alpha_sixty), 0, 0)
    }

    /**
     * The parent handles the event first. Then both a message-body update and a delivery-status
     * update refresh the overlay from the stored imageData.
     */
    override fun handleRebind(event: BaseBubbleRebindEvent) {
        super.handleRebind(event)

        when (event) {
            BaseBubbleRebindEvent.UPDATE_MESSAGE_BODY -> {
                updateDeliveryStatus(imageData?.deliveryStatus)
            }
            BaseBubbleRebindEvent.UPDATE_DELIVERY_STATUS -> {
                updateDeliveryStatus(imageData?.deliveryStatus)
            }
            else -> {
                // NOOP
            }
        }
    }

    /**
     * A null status returns without changing anything. FAILED shows the upload icon and a click
     * retries the upload. SENDING shows the stop icon and a click stops the upload. Any other
     * status hides the overlay, removes its click listener and shows the play button only for
     * video.
     */
    fun updateDeliveryStatus(deliveryStatus: DeliveryStatus?) {
        deliveryStatus?.let { isSending ->
            when (isSending) {
                DeliveryStatus.FAILED -> {
                    progressBar?.isVisible = true
                    progressBar?.setIcon(ImageBubbleProgressBar.Icon.UPLOAD_ICON)
                    progressBar?.setOnClickListener {
                        imageData?.let { interaction?.onRetryUpload(it) }
                    }

                    playButton?.isVisible = false
                }

                DeliveryStatus.SENDING -> {
                    progressBar?.isVisible = true
                    progressBar?.setIcon(ImageBubbleProgressBar.Icon.STOP_ICON)
                    progressBar?.setOnClickListener {
                        imageData?.let { interaction?.imageBubbleStopUploadButtonClicked(it) }
                    }
                    playButton?.isVisible = false
                }

                else -> {
                    progressBar?.isVisible = false
                    progressBar?.setOnClickListener(null)
                    playButton?.isVisible = imageData?.localMediaType == LocalMediaType.VIDEO
                }
            }
        }
    }

    fun bindImage(b: ImageBubbleDataInterface) {
        // A load starts only for LOCATION or TO_BE_UPLOADED, or for TO_BE_DOWNLOADED with
        // shouldDownload set to true. A null or false shouldDownload goes to the download prompt
        // in the else branch.
        if (b.imageNetworkState == ImageNetworkState.LOCATION ||
            b.imageNetworkState == ImageNetworkState.TO_BE_UPLOADED ||
            (b.imageNetworkState == ImageNetworkState.TO_BE_DOWNLOADED && b.shouldDownload == true)
        ) {
            ZImageLoader.loadWithKey(
                chatImage,
                null,
                b.image?.url,
                5,
                object : ZImageLoader.LoadCallback {
                    // On failure the placeholder replaces the image. LOCATION reports the failure
                    // and shows no overlay. TO_BE_DOWNLOADED reports it and offers a download
                    // button. TO_BE_UPLOADED reports nothing and offers an upload button.
                    override fun onError(e: Exception?, l: List<Throwable>?) {
                        chatImage?.isVisible = false
                        placeholderImage?.isVisible = true
                        playButton?.isVisible = false
                        when (b.imageNetworkState) {
                            ImageNetworkState.LOCATION -> {
                                progressBar?.isVisible = false
                                interaction?.onImageDownloadFailed(b, e, l)
                            }

                            ImageNetworkState.TO_BE_DOWNLOADED -> {
                                progressBar?.isVisible = true
                                interaction?.onImageDownloadFailed(b, e, l)
                                progressBar?.setIcon(ImageBubbleProgressBar.Icon.DOWNLOAD_ICON)
                                progressBar?.setOnClickListener {
                                    interaction?.onImageDownloadRequested(b)
                                }
                            }

                            ImageNetworkState.TO_BE_UPLOADED -> {
                                progressBar?.isVisible = true
                                progressBar?.setIcon(ImageBubbleProgressBar.Icon.UPLOAD_ICON)
                                progressBar?.setOnClickListener {
                                    interaction?.imageBubbleUploadButtonClicked(b)
                                }
                            }

                            else -> {
                                // no op
                            }
                        }
                    }

                    // The play button is first set for video. For TO_BE_UPLOADED it is then hidden
                    // and updateDeliveryStatus decides the final overlay, which for a status other
                    // than FAILED or SENDING can show the play button again.
                    override fun onResourceReady(view: ImageView?, resource: Bitmap?) {
                        chatImage.isVisible = true
                        placeholderImage.isVisible = false
                        progressBar.isVisible = false
                        playButton.isVisible = b.localMediaType == LocalMediaType.VIDEO
                        when (b.imageNetworkState) {
                            ImageNetworkState.TO_BE_UPLOADED -> {
                                playButton.isVisible = false
                                updateDeliveryStatus(b.deliveryStatus)
                            }

                            ImageNetworkState.TO_BE_DOWNLOADED, ImageNetworkState.LOCATION -> progressBar.isVisible =
                                false
                            else -> {
                                // no op
                            }
                        }
                    }

                    // Until the load ends, the placeholder and a stop overlay are shown, and
                    // tapping the overlay asks to stop the upload.
                    override fun onStart() {
                        progressBar.setIcon(ImageBubbleProgressBar.Icon.STOP_ICON)
                        progressBar.setOnClickListener {
                            interaction?.imageBubbleStopUploadButtonClicked(b)
                        }
                        chatImage.isVisible = false
                        placeholderImage.isVisible = true
                        progressBar.isVisible = true
                        playButton.isVisible = false
                    }
                },
                imageData?.key
            )
        } else {
            // When no load is made, the bubble shows the placeholder with a download button that
            // requests the image.
            chatImage.isVisible = false
            placeholderImage.isVisible = true
            progressBar.isVisible = true
            progressBar.setIcon(ImageBubbleProgressBar.Icon.DOWNLOAD_ICON)
            progressBar.setOnClickListener {
                interaction?.onImageDownloadRequested(b)
            }
            playButton.isVisible = false
        }
    }

    override fun setData(data: BaseBubbleData?) {
        super.setData(data)
        var imageDataInterface: ImageBubbleDataInterface? = null
        if (data is ImageBubbleDataInterface) {
            imageDataInterface = data
        }
        // Nothing happens here for data that is not an ImageBubbleDataInterface, beyond what the
        // parent's setData did. imageData is assigned before any other step, because the loader
        // key and the listeners read it.
        imageDataInterface?.let { b ->
            this.imageData = b
            val scale = 0.6f
            // Missing or zero image dimensions fall back to the max width.
            val w = b.image?.width
            val h = b.image?.height
            val maxWidth = getMaxPlaceholderWidthInPixels()
            val width = w?.toInt() ?: maxWidth
            val corWidth = if (width == 0) maxWidth else width
            val height = h?.toInt() ?: maxWidth
            val corHeight = if (height == 0) maxWidth else height
            val minWidth = (maxWidth * scale)

            // The width takes only two values. It is 60% of the max width when the image is at
            // most that wide, and the full max width otherwise.
            val newWidth = if (corWidth <= minWidth) {
                minWidth.toInt()
            } else {
                maxWidth
            }
            // The height keeps the image's aspect ratio and is then clamped between minWidth and
            // maxWidth. With a max width of 600, minWidth is 360. A 300x900 image gives width 360
            // and height 900/300*360 = 1080, which is capped to 600. A 1200x400 image gives width
            // 600 and height 200, which is raised to 360.
            val newHeight = (corHeight.toFloat() / corWidth * newWidth).toInt()
            //additional logic for large images of non-square
            //aspect ratios to reduce the height.
            val finalHeight =
                if (newHeight <= maxWidth) max(minWidth.toInt(), newHeight) else maxWidth
            val dimes = Pair(newWidth, finalHeight)
            setupViews(dimes)
            bindImage(b)
            // The image URL names the shared-element transition and is passed to the tap callback
            // with the same image view. A null URL leaves the transition name null.
            val transitionName = b.image?.url
            ViewCompat.setTransitionName(chatImage, transitionName)
            rootContainer?.setOnClickListener {
                interaction?.imageBubbleImageClicked(b, chatImage, transitionName)
            }
            // For pending uploads, the overlay is set from the delivery status straight away.
            // Loader callbacks that arrive later can change it again, and onResourceReady applies
            // the status once more.
            if (b.imageNetworkState == ImageNetworkState.TO_BE_UPLOADED) {
                updateDeliveryStatus(b.deliveryStatus)
            }

            // For video, the duration from the metadata is shown as a Long, or null when the
            // metadata has no duration. For any other media type, the video info view is hidden.
            if (b.localMediaType == LocalMediaType.VIDEO) {
                videoInfo?.setVideoDuration(b.imageBubbleMetaData?.duration?.toLong())
                videoInfo?.isVisible = true
            } else {
                videoInfo?.isVisible = false
            }
        }
    }

    companion object {
        /**
         * The position at which the inflated image layout is inserted into placeholderLayout,
         * which makes it the first child.
         */
        const val DEFAULT_INDEX = 0
    }

}
