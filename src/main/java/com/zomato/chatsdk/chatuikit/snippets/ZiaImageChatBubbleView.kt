/*
 * Shows an image or video message as a chat bubble sized from the image's reported dimensions.
 * setData stores the image data, computes a placeholder box, sizes and rounds the views, and then
 * calls bindImage. bindImage either starts a network load, whose progress ImageBubbleLoadCallback
 * maps onto the views, or shows a download button. The callback reads the public views and
 * imageChatBubbleData directly, so those must be set before a load starts. A video bubble also
 * gets a duration label.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.application.zomato.R
import com.library.zomato.ordering.restaurant.viewholder.RestaurantViewHolderClickListener
import com.zomato.chatsdk.activities.MultiTargetClickListener
import com.zomato.chatsdk.chatuikit.atoms.ImageBubbleProgressBar
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.data.LocalMediaType
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleData
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.VideoInfoView
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZCircleIconView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.zimageloader.ZImageLoader
import kotlin.math.max

class ZiaImageChatBubbleView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    internal val interaction: ImageBubbleInteraction? = null
) : ZiaBaseChatBubbleView(ctx, attrs, defStyleAttr, defStyleRes, interaction) {

    private val placeholderLayout: LinearLayout
    val chatImage: ZRoundedImageView
    val progressBar: ImageBubbleProgressBar
    val placeholderImage: ZRoundedImageView
    val playButton: ZCircleIconView
    private val rootContainer: FrameLayout
    private val videoInfoView: VideoInfoView
    private val imageLoadCallback: ImageBubbleLoadCallback
    var imageChatBubbleData: ZiaImageChatBubbleData? = null
        private set

    interface ImageBubbleInteraction : ZiaBaseChatBubbleView.OnInteractiveChildClickListener, ImageBubbleView.ImageBubbleListener

    init {
        // The layout is inflated without a parent and then added to placeholderLayout, which is
        // looked up on this view itself rather than in the inflated tree.
        val inflatedView = View.inflate(ctx, R.layout.chat_zia_image_bubble, null)
        placeholderLayout = findViewById(R.id.layout_placeholder)
        chatImage = inflatedView.findViewById(R.id.chat_image)
        progressBar = inflatedView.findViewById(R.id.image_bubble_progress_bar)
        placeholderImage = inflatedView.findViewById(R.id.placeholder_image)
        playButton = inflatedView.findViewById(R.id.play_button)
        rootContainer = inflatedView.findViewById(R.id.root_container)
        videoInfoView = inflatedView.findViewById(R.id.video_info)

        // Index 0 puts the image ahead of anything placeholderLayout already holds, with a small
        // bottom margin below it.
        placeholderLayout.addView(inflatedView, 0, FrameLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, 0, 0, ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro))
        })

        rootContainer.setOnClickListener(MultiTargetClickListener(this, 3))
        // One callback instance serves every load, so it always reads the data currently bound to
        // this view.
        imageLoadCallback = ImageBubbleLoadCallback(this)
    }

    private fun setRoundedCorners(radius: Float) {
        setOutlineWithRadius(radius, 0, rootContainer)
        setOutlineWithRadius(radius, 0, chatImage)
    }

    /**
     * dimens is the width and then the height in pixels. The root container and the image get the
     * same box.
     */
    private fun setupViews(dimens: Pair<Int, Int>) {
        rootContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.placeholder_bg_color))
        rootContainer.layoutParams?.width = dimens.first
        rootContainer.layoutParams?.height = dimens.second
        placeholderImage.apply {
            setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.default_placeholder_image)
            )
        }
        if (chatImage.layoutParams?.width != dimens.first) {
            chatImage.layoutParams?.width = dimens.first
        }
        if (chatImage.layoutParams?.height != dimens.second) {
            chatImage.layoutParams?.height = dimens.second
        }
        setRoundedCorners(getDimenPixels(R.dimen.sushi_corner_radius, context).toFloat())
        playButton.applyBackgroundStyle(ChatUiKit.getColor(R.color.color_black_alpha_sixty), 0, 0)
    }

    fun getInteraction(): ImageBubbleInteraction? {
        return interaction
    }


    /**
     * A network load starts only when the image is waiting to be downloaded and shouldDownload is
     * exactly true, so a null flag falls through to the manual download button. The cache key
     * comes from imageChatBubbleData, which setData assigns before calling this method.
     */
    fun bindImage(data: ZiaImageChatBubbleData) {
        if (data.imageNetworkState == ImageNetworkState.TO_BE_DOWNLOADED && data.shouldDownload == true) {
            ZImageLoader.loadWithKey(
                chatImage,
                null,
                data.image?.url,
                5,
                imageLoadCallback,
                imageChatBubbleData?.key
            )
        } else {
            // This matches the state onError leaves behind, but here the click listener carries
            // the data for a download the user starts.
            chatImage.visibility = GONE
            placeholderImage.visibility = VISIBLE
            progressBar.visibility = VISIBLE
            progressBar.setIcon(ImageBubbleProgressBar.Icon.DOWNLOAD_ICON)
            progressBar.setOnClickListener(RestaurantViewHolderClickListener(this, 11, data))
            playButton.visibility = GONE
        }

    }

    override fun setData(chatBubbleData: ZiaBaseChatBubbleDataInterface?) {
        super.setData(chatBubbleData)

        // Data of any other type leaves the previous image data and views unchanged once the base
        // class has bound it.
        if (chatBubbleData is ZiaImageChatBubbleData) {
            this.imageChatBubbleData = chatBubbleData
            val height = chatBubbleData.image?.height
            val width = chatBubbleData.image?.width

            val defaultSize = getMaxPlaceholderWidthInPixels()

            // A missing or zero dimension falls back to the maximum size, so an image with no size
            // renders as a defaultSize square.
            val actualWidth: Int = width?.toInt()?.takeIf { it != DEFAULT_INT } ?: defaultSize
            val actualHeight: Int = height?.toInt()?.takeIf { it != DEFAULT_INT } ?: defaultSize

            // Example with defaultSize 600, which gives a minimum of 360. A 200 by 400 image is
            // widened to 360; its scaled height of 720 exceeds 600 and is capped at 600. A 1000 by
            // 500 image keeps width 600; its scaled height of 300 is raised to 360.
            val minPlaceholderWidth = defaultSize * 0.6f
            val usedPlaceholderWidth =
                if (actualWidth <= minPlaceholderWidth) minPlaceholderWidth.toInt() else defaultSize

            // Height follows the image's aspect ratio, clamped between the minimum width and the max size
            val scaledMinPlaceholderHeight = (actualHeight.toFloat() / actualWidth * usedPlaceholderWidth).toInt()
            var usedPlaceholderHeight =
                if (scaledMinPlaceholderHeight <= defaultSize) max(minPlaceholderWidth.toInt(), scaledMinPlaceholderHeight) else defaultSize

            setupViews(usedPlaceholderWidth to usedPlaceholderHeight)
            bindImage(chatBubbleData)
            // The message id becomes the image's transition name, so names are distinct only as
            // far as message ids are.
            ViewCompat.setTransitionName(chatImage, chatBubbleData.messageId)
            if (imageChatBubbleData?.localMediaType == LocalMediaType.VIDEO) {
                videoInfoView.setVideoDuration(chatBubbleData.imageBubbleMetaData?.duration?.toLong())
                videoInfoView.visibility = VISIBLE
            } else {
                videoInfoView.visibility = GONE
            }
        }
    }

    companion object {
        /**
         * Zero in an image width or height is treated as an unset dimension.
         */
        const val DEFAULT_INT = 0
    }
}
