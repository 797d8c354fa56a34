/*
 * Renders a card with a left media area, either a video player or a still thumbnail, and a right
 * column holding a top title, title, subtitle, image and button. setData stores the model first
 * and then fills the left side, the right side and the card backgrounds. The click listeners are
 * set once in init and read the stored data when a click happens, so they report the current
 * model's actions. Most Playable calls forward to the ToroPlayerHost, while the optional view
 * model receives the video item and releases its player on pause or hide.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOnClickWithTracking
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.atomiclib.utils.video.toro.Playable
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.atomiclib.utils.video.toro.widget.ContainerCallback
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextType5VideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.ToroPlayerHost
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoPlaybackControls
import com.zomato.ui.lib.utils.applyGradientCornerRadius

/**
 * The caller supplies the PlayerView and the toro host. defStyle falls back to DEFAULT_INT (0),
 * which means no default style attribute.
 */
class ZV3ImageTextSnippetType10 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_INT,
    var videoVM: ImageTextType5VideoViewModel? = null,
    val toroImplementation: ToroPlayerHost,
    val playerView: PlayerView,
    val interaction: SnippetInteraction? = null
) : ConstraintLayout(ctx, attrs, defStyle),
    DataSetter<V3ImageTextSnippetDataType10>,
    ActionListener,
    VideoPlaybackControls,
    Playable,
    ContainerCallback {

    /**
     * Receives the click action of whichever area was tapped. The action may be null when the
     * model has none.
     */
    interface SnippetInteraction {
        fun onZV3ImageTextSnippetType10Clicked(actionItemData: ActionItemData?)
    }

    private var titleView: ZTextView? = null
    private var topTitleView: ZTextView? = null
    private var subtitleView: ZTextView? = null
    private var button: ZButton? = null
    private var imageView: ZRoundedImageView? = null
    private var thumbnailView: ZRoundedImageView? = null
    private var videoContainer: ConstraintLayout? = null
    private var stackView1: View? = null
    private var stackView2: View? = null
    private var dummyView: FrameLayout? = null
    private var playerViewTitle: ZTextView? = null
    private var leftContainer: FrameLayout? = null

    /**
     * Runs on the main looper. Both onHide and pause clear every callback and message queued on
     * it.
     */
    private val handler =
        Handler(Looper.getMainLooper())

    /**
     * Applied whenever the model has no cornerRadius of its own. It is also the fixed radius for
     * the solid fallback background of the dummy view.
     */
    private val defaultCornerRadius = getDimenPixels(
        R.dimen.sushi_corner_radius_huge,
        context
    ).toFloat()

    /**
     * Kept even when setData gets null. The click lambdas and applyLeftContainerStyle read this
     * field, not a parameter.
     */
    @JvmField var data: V3ImageTextSnippetDataType10? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_v3_image_text_snippet_type_10, this, true)
        val rightContainer = findViewById<LinearLayout>(R.id.rightContainer)
        titleView = findViewById(R.id.title)
        topTitleView = findViewById(R.id.top_title)
        subtitleView = findViewById(R.id.subtitle)
        button = findViewById(R.id.button)
        imageView = findViewById(R.id.image)
        thumbnailView = findViewById(R.id.thumbnail_view)
        val root: ConstraintLayout? =
            findViewById(R.id.root)
        videoContainer = findViewById(R.id.container)
        stackView1 = findViewById(R.id.stack_view_1)
        stackView2 = findViewById(R.id.stack_view_2)
        dummyView = findViewById(R.id.dummy_view)
        playerViewTitle = findViewById(R.id.player_view_title)
        leftContainer = findViewById(R.id.left_container)

        // Places the caller's PlayerView inside the video container. This happens only once, so
        // later setData calls only toggle its visibility and size.
        videoContainer?.addView(playerView)

        // The first lambda supplies tracking data at click time. Tapping the video or the
        // thumbnail reports the same left container action.
        videoContainer?.setOnClickWithTracking({ data?.leftContainer }, {
            interaction?.onZV3ImageTextSnippetType10Clicked(data?.leftContainer?.clickAction)
        })
        thumbnailView?.setOnClickWithTracking({ data?.leftContainer }, {
            interaction?.onZV3ImageTextSnippetType10Clicked(data?.leftContainer?.clickAction)
        })
        button?.setOnClickWithTracking({ data?.rightContainerData?.bottomButton }, {
            interaction?.onZV3ImageTextSnippetType10Clicked(data?.rightContainerData?.bottomButton?.clickAction)
        })

        // The card fills its parent's width and wraps its height. This replaces any layout params
        // a parent assigned before init ran.
        layoutParams =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
    }

    override fun attachTo(container: Container?) {
        toroImplementation.attachTo(container)
    }

    override fun getCurrentPlaybackInfo(): PlaybackInfo? = toroImplementation.getCurrentPlaybackInfo()

    override fun getPlayerOrder(): Int = toroImplementation.getPlayerOrder()

    override fun getPlayerView(): View = toroImplementation.getPlayerView()

    override fun isPlaying(): Boolean = toroImplementation.isPlaying()

    override fun isReady(): Boolean = toroImplementation.isReady()

    override fun restorePlayback(container: Container, playbackInfo: PlaybackInfo?) {
        toroImplementation.restorePlayback(container, playbackInfo)
    }

    override fun release() {
        toroImplementation.release()
    }

    override fun onShow() {
        toroImplementation.onShow()
    }

    /**
     * Unlike the delegating methods, this clears pending handler work and releases the view
     * model's player instead of calling the toro host.
     */
    override fun onHide() {
        handler.removeCallbacksAndMessages(null)
        videoVM?.releasePlayer()
    }

    /**
     * Does the same as onHide: it drops queued handler work and releases the player through the
     * view model.
     */
    override fun pause() {
        handler.removeCallbacksAndMessages(null)
        videoVM?.releasePlayer()
    }

    /**
     * Starting playback only asks the view model to set its thumbnail-hidden flag to false; the
     * toro host is not called.
     */
    override fun play() {
        videoVM?.setThumbnailHidden(false)
    }

    override fun isAttached(): Boolean = toroImplementation.isAttached()

    /**
     * The media type picks the branch: NetworkVideoData shows the player, ImageData shows the
     * thumbnail, and anything else, including null, hides both stack views and the video
     * container.
     */
    private fun setLeftContainerData(data: V3ImageTextSnippetDataType10) {
        val mediaData = data.leftContainer?.media?.mediaData
        val imageData = mediaData as? ImageData
        val videoData = mediaData as? NetworkVideoData

        if (videoData != null) {
            // The thumbnail is loaded here but hidden again by setVideo at the end of this branch.
            thumbnailView.loadImageAndToggleVisibilityDefault(videoData.thumbnail?.url?.let { ImageData(it) }, null)
            // The player takes half the screen width, less the side spacing
            val playerWidth = getScreenWidthPx(context) / 2 -
                    context.resources.getDimensionPixelOffset(R.dimen.size_32)
            // Height follows the video's aspect ratio. For example, a 1080 px screen with a 96 px
            // spacing dimen gives 540 - 96 = 444 px of width, and an aspect ratio of 1.5 gives a
            // height of 296 px.
            val playerHeight = (playerWidth / videoData.aspectRatio).toInt()
            val playerLayoutParams = FrameLayout.LayoutParams(playerWidth,
                playerHeight)
            videoContainer?.layoutParams = playerLayoutParams
            stackView1?.visibility = View.VISIBLE
            stackView2?.visibility = View.VISIBLE
            applyLeftContainerStyle(data)
            setVideo(videoData)
        } else if (imageData != null) {
            thumbnailView.loadImageAndToggleVisibilityDefault(imageData, null)
            // Both the player and its container are hidden, so only the thumbnail shows for a
            // still image.
            playerView.visibility = View.GONE
            videoContainer?.visibility = View.GONE
            stackView1?.visibility = View.VISIBLE
            stackView2?.visibility = View.VISIBLE
            applyLeftContainerStyle(data)
        } else {
            // The thumbnail's visibility is not changed in this branch, so it keeps whatever state
            // the previous data left it in.
            stackView2?.visibility = View.GONE
            stackView1?.visibility = View.GONE
            videoContainer?.visibility = View.GONE
        }
    }

    /**
     * Text style codes and colors are fixed here; the model supplies only the text, alignment,
     * image and button.
     */
    private fun setRightContainerData(data: V3ImageTextSnippetDataType10?) {
        titleView?.setMarkdownTextDataWithDefaults(ZTextData
            .create(36,
                data?.rightContainerData?.title, colorResId = R.color.sushi_black))
        subtitleView?.setMarkdownTextDataWithDefaults(ZTextData
            .create(36,
                data?.rightContainerData?.subtitle, colorResId = R.color.sushi_red_500))
        topTitleView?.setMarkdownTextDataWithDefaults(ZTextData
            .create(23,
                data?.rightContainerData?.topTitle, colorResId = R.color.sushi_white))
        // Each view's gravity comes from the alignment string of its own text data.
        titleView?.gravity = getGravityFromString(data?.rightContainerData?.title?.alignment)
        subtitleView?.gravity = getGravityFromString(data?.rightContainerData?.subtitle?.alignment)
        topTitleView?.gravity = getGravityFromString(data?.rightContainerData?.topTitle?.alignment)
        imageView?.loadImageAndToggleVisibility(
            data?.rightContainerData?.topImage
        )
        // The button is bound with a dimen_0 dimension resource.
        button?.setButtonData(data?.rightContainerData?.bottomButton, R.dimen.dimen_0)
    }

    /**
     * Passes the video to the view model wrapped as VideoAllControlsType1Data, then shows the
     * container and the player and hides the thumbnail.
     */
    private fun setVideo(videoData: NetworkVideoData?) {
        videoVM?.setItem(VideoAllControlsType1Data(videoData))
        videoContainer?.visibility = View.VISIBLE
        playerView.visibility = View.VISIBLE
        // Zoom mode fills the sized container and crops the video instead of letting the player
        // letterbox it.
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        thumbnailView?.visibility = View.GONE
    }

    /**
     * The left container's outline uses the model's radius converted to pixels, or
     * defaultCornerRadius when the model has none.
     */
    fun applyLeftContainerStyle(data: V3ImageTextSnippetDataType10) {
        val cornerRadius = data.cornerRadius?.toPixels()?.toFloat() ?: defaultCornerRadius
        leftContainer.setOutlineWithRadius(cornerRadius, 0)
        playerViewTitle?.setMarkdownTextDataWithDefaults(ZTextData
            .create(23,
                data.leftContainer?.titleData, colorResId = R.color.sushi_white))
        // This reads this.data, not the parameter, so it relies on setData having stored the model
        // before calling setLeftContainerData.
        this.data?.leftContainer?.bgGradientColorData?.run {
            playerViewTitle?.background = getLinearGradientColorDrawable(context)
        }
    }

    /**
     * A null model is stored but leaves every view showing the previous content.
     */
    override fun setData(data: V3ImageTextSnippetDataType10?) {
        this.data = data
        data ?: return
        setLeftContainerData(data)
        setRightContainerData(data)
        val gradientColorData = data?.gradientColorData
        // With a gradient, the dummy view uses the model's radius. Without one, it gets solid
        // sushi_blue_100 at the default radius, even if the model sets a radius.
        if (gradientColorData != null) {
            val cornerRadius =
                (data?.cornerRadius?.toPixels() ?: defaultCornerRadius)
            dummyView?.let { applyGradientCornerRadius(it, gradientColorData, cornerRadius) }
        } else {
            dummyView?.setSolidBackgroundWithRadius(
                defaultCornerRadius,
                ContextCompat.getColor(
                    context,
                    R.color.sushi_blue_100
                )
            )
        }

        // Both stack views share the same radius and color. The color comes from stackColor with
        // transparency applied, and falls back to sushi_blue_300 when that returns null.
        stackView1?.setSolidBackgroundWithRadius(
            data?.cornerRadius?.toPixels() ?: defaultCornerRadius,
            getColorWithTransparency(context, data?.stackColor) ?: ContextCompat.getColor(
                context,
                R.color.sushi_blue_300
            )
        )
        stackView2?.setSolidBackgroundWithRadius(
            data?.cornerRadius?.toPixels() ?: defaultCornerRadius,
            getColorWithTransparency(context, data?.stackColor) ?: ContextCompat.getColor(
                context,
                R.color.sushi_blue_300
            )
        )
    }

    companion object {
        const val DEFAULT_INT: Int = 0
    }
}
