/*
 * A card view showing a rounded cover image with white title and subtitle at the bottom, an
 * optional gradient strip, an optional trailing icon and a video player that stays hidden until
 * network video is bound. setData binds the text, alignment, corner radii, gradient and images,
 * then setMedia hands NetworkVideoData to videoVM and sizes the injected PlayerView from the item
 * width and the video's aspect ratio. Playable and ContainerCallback calls are forwarded to
 * toroImplementation. onHide and pause clear pending main-thread callbacks and release the player
 * through videoVM. init adds exoPlayerView into playerContainer, so that view must not already
 * have a parent or addView throws.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getFloatResource
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.getItemWidth
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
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

/**
 * viewWidth is passed as the width argument to getItemWidth when the player height is computed,
 * and interaction receives every tap on the card.
 */
class VideoSnippetType4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null,
    var videoVM: ImageTextType5VideoViewModel? = null,
    val toroImplementation: ToroPlayerHost,
    val exoPlayerView: PlayerView,
    val viewWidth: Int = 2,
) : FrameLayout(context, attrs, defStyleAttr),
    DataSetter<VideoSnippetDataType4>,
    ActionListener,
    VideoPlaybackControls,
    Playable,
    ContainerCallback {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Holds the last non-null data given to setData; the click listener reads it when the tap
     * happens, so it always sends the current clickAction.
     */
    @JvmField var data: VideoSnippetDataType4? = null

    /**
     * The listener may receive null when nothing is bound yet or the bound data has no
     * clickAction.
     */
    interface Interaction {
        fun onVideoSnippetType4Clicked(actionItem: ActionItemData?)
    }

    private val mainImage = ZRoundedImageView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    private val playerContainer = ConstraintLayout(context)
    private val backgroundLayout = FrameLayout(context)
    private val bottomTrailingImage = ZRoundedImageView(context)

    /**
     * Only cleared here, in onHide and pause, so no queued main-thread message outlives a released
     * player.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        val spacingBase = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        setOnClickListener {
            interaction?.onVideoSnippetType4Clicked(data?.clickAction)
        }
        // This is the default press animation; setData replaces it and sets it to null when the
        // data has no clickAction.
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // An 80-size strip pinned to the bottom; its z lifts it above mainImage even though
        // mainImage is added later.
        backgroundLayout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, resources.getDimensionPixelOffset(R.dimen.size_80)).apply {
            gravity = Gravity.BOTTOM
        }
        backgroundLayout.z = resources.getDimension(R.dimen.sushi_spacing_pico)
        playerContainer.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        playerContainer.addView(exoPlayerView)
        addView(playerContainer)
        addView(backgroundLayout)
        // Both stay hidden until setData shows the gradient or setMedia finds network video.
        backgroundLayout.visibility = GONE
        playerContainer.visibility = GONE

        mainImage.apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setCornerRadius(4f.getDensityPixels().toFloat())
            scaleType = ImageView.ScaleType.CENTER_CROP
            aspectRatio = 0.5625f
        }

        // Added after playerContainer, so among children with the same z the image draws over the
        // player.
        addView(mainImage)

        // A LinearLayout is horizontal by default, so the text column sits at the start and the
        // trailing icon after it, with spacingBase margins on every side.
        val vertLayout =
            LinearLayout(context).apply {
                layoutParams =
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                        gravity = Gravity.BOTTOM
                    }
                setMargins(
                    spacingBase,
                    spacingBase,
                    spacingBase,
                    spacingBase,
                )
                // A z above backgroundLayout's pico value keeps the text drawn over both the
                // gradient strip and the image.
                z = this.resources.getDimension(R.dimen.sushi_spacing_nano)
            }

        val detailsContainer =
            LinearLayout(context).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.BOTTOM
                }
                orientation = LinearLayout.VERTICAL
            }

        titleView.apply {
            id = R.id.title
            setTextColor(
                ContextCompat.getColor(
                    titleView.context,
                    R.color.sushi_white,
                ),
            )
            // Type 25 matches the type setData passes to ZTextData.create, so the style set here
            // and the bound style agree; the subtitle uses 21 in the same way.
            setTextViewType(25)
            layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f,
                ).apply {
                    gravity = Gravity.BOTTOM
                }
        }

        subtitleView.apply {
            id = R.id.subtile
            setTextColor(
                ContextCompat.getColor(
                    subtitleView.context,
                    R.color.sushi_white,
                ),
            )
            setTextViewType(21)
            layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f,
                ).apply {
                    gravity = Gravity.BOTTOM
                }
        }

        // The trailing icon is a square of this size, with start margin spacingBase to separate it
        // from the text.
        val bottomTrailingImageSize = bottomTrailingImage.resources.getDimensionPixelOffset(R.dimen.size_24)

        bottomTrailingImage.apply {
            layoutParams =
                LinearLayout.LayoutParams(bottomTrailingImageSize, bottomTrailingImageSize).apply {
                    gravity = Gravity.BOTTOM or Gravity.END
                }
            setMargins(
                spacingBase,
                0,
                0,
                0,
            )
            // Stays hidden until loadImageAndToggleVisibilityDefault in setData receives image
            // data.
            visibility = GONE
        }

        detailsContainer.addView(titleView)
        detailsContainer.addView(subtitleView)
        vertLayout.addView(detailsContainer)
        vertLayout.addView(bottomTrailingImage)
        addView(vertLayout)
    }

    /**
     * Only NetworkVideoData sets up the player; any other media, or none, hides exoPlayerView.
     */
    private fun setMedia(item: VideoSnippetDataType4) {
        val media = item.media

        val mediaData = media?.mediaData

        if (mediaData is NetworkVideoData) {
            // When videoVM is null no item is handed over, but the player is still sized and made
            // visible below.
            val model = videoVM

            model?.setItem(
                VideoAllControlsType1Data(
                    video = mediaData,
                ),
            )

            // visibleCards falls back to the items_per_screen_video_type_4 resource when the data
            // does not set it.
            val individualImageWidth =
                getItemWidth(
                    context,
                    viewWidth,
                    item.visibleCards
                        ?: getFloatResource(R.dimen.items_per_screen_video_type_4, context),
                )

            // Player height follows the item width and the video's aspect ratio
            val params = exoPlayerView.layoutParams
            // For example, an item width of 360 with aspectRatio 1.5 gives a player height of 240.
            params.height =
                (individualImageWidth / mediaData.aspectRatio).toInt()
            exoPlayerView.layoutParams = params
            playerContainer.visibility = VISIBLE
            // Zoom mode fills the sized frame, cropping the video rather than letterboxing it.
            exoPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            exoPlayerView.visibility = VISIBLE
        } else {
            exoPlayerView.visibility = GONE
        }
    }

    override fun onShow() {
        toroImplementation.onShow()
    }

    /**
     * Behaves the same as pause: pending handler messages are dropped before videoVM releases the
     * player.
     */
    override fun onHide() {
        handler.removeCallbacksAndMessages(null)
        videoVM?.releasePlayer()
    }

    override fun pause() {
        handler.removeCallbacksAndMessages(null)
        videoVM?.releasePlayer()
    }

    /**
     * Only clears the hidden-thumbnail flag on videoVM; it does not call toroImplementation.
     */
    override fun play() {
        videoVM?.setThumbnailHidden(false)
    }

    override fun setData(data: VideoSnippetDataType4?) {
        // A null argument is ignored, so the previous binding stays on screen.
        if (data == null) return
        this.data = data

        // With no clickAction the animator is null, so pressing the card gives no scale feedback.
        stateListAnimator =
            data.clickAction?.let {
                AnimatorInflater.loadStateListAnimator(
                    context,
                    R.animator.scale_animator,
                )
            }
        titleView.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(25, data.titleData, colorRes = R.color.sushi_white),
        )
        // An alignment that getGravityFromString cannot resolve falls back to START; the subtitle
        // does the same.
        titleView.gravity = getGravityFromString(data.titleData?.alignment) ?: Gravity.START
        // this.data was assigned from data above, so it refers to the same object.
        subtitleView.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(21, this.data?.subtitleData, colorRes = R.color.sushi_white),
        )
        subtitleView.gravity = getGravityFromString(this.data?.subtitleData?.alignment) ?: Gravity.START
        setMedia(data)
        mainImage.loadImageAndToggleVisibilityDefault(data.imageData, null)

        // An explicit cornerRadius in dp wins, converted to pixels; otherwise
        // shouldRemoveCornerRadius gives 0, and anything else gives the sushi_spacing_base
        // dimension.
        val cornerRadius: Float =
            data.cornerRadius?.getDensityPixels()?.toFloat()
                ?: if (data.shouldRemoveCornerRadius == true) {
                    0f
                } else {
                    resources.getDimension(R.dimen.sushi_spacing_base)
                }

        // The image radius ignores data.cornerRadius and is either 0 or 4 dp, while the outline
        // below uses the computed cornerRadius.
        mainImage.setCornerRadius(if (this.data?.shouldRemoveCornerRadius == true) 0f else 4f.getDensityPixels().toFloat())
        // The outline uses the computed cornerRadius to round the shape of the whole card.
        setOutlineWithRadius(cornerRadius, 0, this)

        val bgGradientColorData = data.bgGradientColorData

        // Without gradient data the strip is hidden, so no background from an earlier binding
        // carries over.
        if (bgGradientColorData != null) {
            backgroundLayout.visibility = VISIBLE
            backgroundLayout.background =
                bgGradientColorData.getLinearGradientColorDrawable(
                    context,
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM,
                )
        } else {
            backgroundLayout.visibility = GONE
        }

        // Shows the trailing icon only when image data loads, otherwise it stays GONE.
        bottomTrailingImage.loadImageAndToggleVisibilityDefault(data.bottomTrailingImageData, null)
    }

    /**
     * This and the Playable methods below forward to toroImplementation, so this view keeps no
     * playback state of its own.
     */
    override fun attachTo(container: Container?) {
        toroImplementation.attachTo(container)
    }

    override fun getCurrentPlaybackInfo(): PlaybackInfo
        = toroImplementation.currentPlaybackInfo
    override fun getPlayerOrder(): Int
        = toroImplementation.playerOrder
    override fun getPlayerView(): View
        = toroImplementation.playerView
    override fun isPlaying(): Boolean
        = toroImplementation.isPlaying

    override fun isReady(): Boolean = toroImplementation.isReady()

    override fun restorePlayback(
        container: Container,
        info: PlaybackInfo?,
    ) {
        toroImplementation.restorePlayback(container, info)
    }

    /**
     * Releases through toroImplementation, unlike onHide and pause, which release through videoVM.
     */
    override fun release() {
        toroImplementation.release()
    }

    override fun isAttached(): Boolean = toroImplementation.isAttached()
}
