/*
 * Renders a rounded card whose media area shows either a slowly auto-scrolling horizontal image
 * carousel or an inline network video, surrounded by titles, images, a button and a bottom strip.
 * setData is the entry point: it stores the data in currentData, fills the text and image views,
 * then calls setMediaData, which chooses the carousel or the video path depending on whether media
 * type equals "video". The carousel path fills the UniversalAdapter and schedules a one-shot Timer
 * that smooth-scrolls toward the last item through SmoothScrollLayoutManager, while the video path
 * cancels that timer and builds a MediaSnippetType1VideoVM. Window attach/detach and lifecycle
 * events then drive the timer and the video view model, and taps on the card, the carousel overlay
 * and the video surface are reported through InteractionListener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type76

import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.WaveView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setupBlurWithRootView
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.utils.resizeAppCompatImage
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType12ViewRenderer

import eightbitlab.com.blurview.BlurView

import java.util.Timer
import java.util.TimerTask

class ZV2ImageTextSnippetType76
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interactionListener: InteractionListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataSetter<V2ImageTextSnippetType76Data>, LifecycleEventObserver {

    // Receives card and button taps; while it is null, every click handler below does nothing.
    var interaction: InteractionListener? = interactionListener

    private val blurView: BlurView
    private val blurViewRight: BlurView
    private val bottomTitle: ZTextView
    private val recyclerTopView: View
    private val recyclerView: RecyclerView
    private val rightButton: ZButton
    private val rightTitle: ZTextView
    private val subtitle: ZTextView
    private val title: ZTextView
    private val bgImage: ZRoundedImageView
    private val titleImage: ZRoundedImageView
    private val titleImageContainer: FrameLayout
    private val topRightImage: ZRoundedImageView
    private val separator: LinearLayout
    private val topLeftImage: ZRoundedImageView

    private val adapter: UniversalAdapter

    // Read by the click handlers and by setMediaData, setVideo and onStateChanged to decide the
    // media mode, so setData assigns it before any of them run.
    var currentData: V2ImageTextSnippetType76Data? = null

    private val baseSpacing: Int

    private val picoSpacing: Int
    private val videoView: MediaSnippetType1VideoView
    private val infoContainer: LinearLayout
    // Fallback width-to-height ratio for the video when the thumbnail gives none; 2 means a 600 px
    // wide player gets a 300 px height.
    private val defaultAspectRatio: Float
    // At most one pending auto-scroll timer is kept; it is cancelled and replaced on each schedule
    // and cleared on detach or when the video path is taken.
    private var refreshTimer: Timer? = null

    // Has to be assigned before setData for lifecycle events to reach onStateChanged, because
    // setData does the observer registration.
    var lifecycleOwner: LifecycleOwner? = null

    init {
        val macroSpacing = getDimenPixels(R.dimen.sushi_spacing_macro, context)
        baseSpacing = getDimenPixels(R.dimen.sushi_spacing_base, context)
        picoSpacing = getDimenPixels(R.dimen.sushi_spacing_pico, context)
        defaultAspectRatio = 2f

        // attachToRoot is true, so the layout's children become children of this ConstraintLayout,
        // which is why the findViewById calls below resolve on this view.
        LayoutInflater.from(context).inflate(R.layout.layout_v2_image_text_snippet_type_76, this, true)

        blurView = findViewById(R.id.blur_view)
        blurViewRight = findViewById(R.id.blur_view_right)
        bottomTitle = findViewById(R.id.bottom_container_title)
        recyclerTopView = findViewById(R.id.recycler_top_view)
        recyclerView = findViewById(R.id.recycler_view)
        rightButton = findViewById(R.id.right_button)
        rightTitle = findViewById(R.id.right_title)
        subtitle = findViewById(R.id.subtitle1)
        title = findViewById(R.id.title)
        bgImage = findViewById(R.id.bgImage)
        titleImage = findViewById(R.id.titleImage)
        titleImageContainer = findViewById(R.id.titleImageContainer)
        topRightImage = findViewById(R.id.topRightImage)
        separator = findViewById(R.id.separator1)
        topLeftImage = findViewById(R.id.top_left_image)
        videoView = findViewById(R.id.video_view)
        infoContainer = findViewById(R.id.info_container)

        elevation = resources.getDimensionPixelOffset(R.dimen.elevation_medium).toFloat()
        // The state list animator supplies the pressed scale feedback for the whole card, and
        // clipToPadding false lets children draw into the padding area.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        clipToPadding = false

        // Taps on the card are ignored until setData has stored data.
        setOnClickListener {
            currentData?.let { data ->
                interaction?.onV2ImageTextSnippetType76Clicked(data)
            }
        }

        rightButton.setOnClickListener {
            currentData?.let { data ->
                interaction?.onV2ImageTextSnippetType76ButtonClicked(data)
            }
        }

        // Returning false leaves the touch unconsumed, so the normal click handling registered
        // next still fires.
        recyclerTopView.setOnTouchListener { _, _ -> false }

        // The view above the carousel turns taps on the carousel area into ordinary card clicks.
        recyclerTopView.setOnClickListener {
            currentData?.let { data ->
                interaction?.onV2ImageTextSnippetType76Clicked(data)
            }
        }

        // The safe call skips wiring when the player has no surface view, so video taps only count
        // as card clicks when one exists.
        videoView.playerView.videoSurfaceView?.setOnClickListener {
            currentData?.let { data ->
                interaction?.onV2ImageTextSnippetType76Clicked(data)
            }
        }

        // Both blur badges use the macro spacing as radius; the rounded GradientDrawable plus the
        // BACKGROUND outline provider and clipToOutline clip the blurred content to that rounded
        // rectangle.
        val blurCornerRadius = macroSpacing.toFloat()
        blurView.setupBlurWithRootView(this).apply {
            setBlurRadius(20f)
        }
        blurView.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = blurCornerRadius
        }
        blurView.outlineProvider = ViewOutlineProvider.BACKGROUND
        blurView.clipToOutline = true

        blurViewRight.setupBlurWithRootView(this).apply {
            setBlurRadius(20f)
        }
        blurViewRight.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = blurCornerRadius
        }
        blurViewRight.outlineProvider = ViewOutlineProvider.BACKGROUND
        blurViewRight.clipToOutline = true

        // -2 is a wrap-content item width
        adapter = UniversalAdapter(arrayListOf(ImageTextSnippetType12ViewRenderer(width = -2)))

        // The custom manager replaces the default smooth scroll with the slow SmoothScroller
        // below.
        recyclerView.layoutManager = SmoothScrollLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
        val waveWidth = resources.getDimensionPixelOffset(R.dimen.size_20)
        val waveHeight = resources.getDimensionPixelOffset(R.dimen.dimen_10)
        separator.removeAllViews()
        val fillFactor = 2
        // Waves overlap because each is spaced at half its width; for example a 1080 px screen
        // with 60 px waves gives 1080 / 30 = 36, plus one, so 37 waves to cover the full width.
        val numWaves = 1 + (getScreenWidth() / (waveWidth / fillFactor))

        (1..numWaves).forEach { _ ->
            separator.addView(
                WaveView(getContext()).apply {
                    // Each wave gets a fixed size from the dimension resources and a filled paint
                    // in the white-with-alpha color.
                    layoutParams = ConstraintLayout.LayoutParams(
                        waveWidth,
                        waveHeight
                    )
                    val waveStrokeColor = resources.getColor(R.color.color_white_with_alpha_sixty)
                    resources.getDimensionPixelOffset(R.dimen.corner_stroke_one)

                    val wavePaint = Paint().apply {
                        style = Paint.Style.FILL
                        color = waveStrokeColor
                    }

                    paint = wavePaint
                    flipped = false
                }
            )
        }
    }

    // Grows both views' widths together from 0 to parsedWidth, or to 400 px when it is null, over
    // 3000 ms with deceleration; reassigning layoutParams on each frame makes the new width take
    // effect.
    fun animateTitleWidth(param: View?, textView: ZTextView?, parsedWidth: Int?) {
        val target = parsedWidth ?: 400
        val animator = ValueAnimator.ofInt(0, target)
        animator.duration = 3000
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { animation ->
            val width = animation.animatedValue as Int
            param?.layoutParams?.let {
                it.width = width
                param.layoutParams = it
            }
            textView?.layoutParams?.let {
                it.width = width
                textView.layoutParams = it
            }
        }
        animator.start()
    }

    // The adapter's count is captured at scheduling time, and an empty adapter leaves no timer
    // running because the old one is cancelled first.
    fun scheduleAutoScroll(recyclerView: RecyclerView?) {
        refreshTimer?.cancel()
        val itemCount = adapter.itemCount
        if (itemCount == 0) {
            return
        }
        refreshTimer = Timer()
        // The first scroll step runs 1000 ms after scheduling.
        // One slow smooth scroll towards the last item (see SmoothScroller), run on the UI thread.
        refreshTimer?.schedule(object : TimerTask() {
            override fun run() {
                recyclerView?.post { recyclerView.smoothScrollToPosition(itemCount - 1) }
            }
        }, 1000)
    }

    // Only smoothScrollToPosition is overridden; all other layout behaviour is that of a plain
    // LinearLayoutManager.
    class SmoothScrollLayoutManager(
        context: Context?,
        orientation: Int,
        reverseLayout: Boolean
    ) : LinearLayoutManager(context, orientation, reverseLayout) {

        /**
         * A failure while starting the scroll is logged through ResourceHelper rather than thrown
         * into the posted UI-thread runnable.
         */
        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
            try {
                val scrollToCenteredPosition = SmoothScroller(recyclerView.context)
                scrollToCenteredPosition.targetPosition = position
                startSmoothScroll(scrollToCenteredPosition)
            } catch (e: Exception) {
                ResourceHelper.logThrowable(e)
            }
        }

        class SmoothScroller(context: Context?) : LinearSmoothScroller(context) {

            /**
             * LinearSmoothScroller treats this value as milliseconds per pixel, so 50 makes a 1000
             * px distance take about 50 seconds, producing the slow drift.
             */
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                return 50f
            }
        }
    }

    // Reattaching, for instance after a recycled view returns to the screen, schedules the
    // carousel scroll again using the current adapter count.
    override fun onAttachedToWindow() {
        scheduleAutoScroll(recyclerView)
        videoView.videoVM?.pausePlayback()
        super.onAttachedToWindow()
    }

    // Cancelling the Timer also ends its background thread, and nulling it keeps setMediaData and
    // scheduleAutoScroll from touching a cancelled instance.
    override fun onDetachedFromWindow() {
        refreshTimer?.cancel()
        refreshTimer = null
        videoView.videoVM?.resumePlayback()
        super.onDetachedFromWindow()
    }

    // Only video media reacts, and each branch acts only while the video view is visible and
    // depending on the player's isPlaying state.
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (currentData?.media?.type != "video") {
            return
        }
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (videoView.isVisible && videoView.videoVM?.playerHelper?.isPlaying() != true) {
                    videoView.videoVM?.pausePlayback()
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                if (videoView.isVisible && videoView.videoVM?.playerHelper?.isPlaying() == true) {
                    videoView.videoVM?.resumePlayback()
                }
            }

            else -> {}
        }
    }

    // The branch tests currentData rather than data; setData assigns currentData = data just
    // before calling this, so the two agree on that path.
    private fun setMediaData(data: V2ImageTextSnippetType76Data?) {
        if (currentData?.media?.type != "video") {
            // Before switching to the carousel, a visible player whose isPlaying reports true
            // receives resumePlayback, then the video view is hidden.
            if (videoView.isVisible && videoView.videoVM?.playerHelper?.isPlaying() == true) {
                videoView.videoVM?.resumePlayback()
            }
            videoView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            recyclerTopView.visibility = View.VISIBLE
            adapter.clearItems()
            val carouselItems = currentData?.images
            val carouselItemsSize = carouselItems?.size ?: 0
            // The adapter always gets 100 items cycling through the images; with 3 images the
            // sequence is 0, 1, 2, 0, 1, ..., and with no images all 100 items carry a null image.
            repeat(100) { index ->
                val item = if (carouselItems != null && carouselItemsSize != 0) {
                    getItemAt(index % carouselItemsSize, carouselItems)
                } else {
                    null
                }
                adapter.append(
                    ImageTextSnippetDataType12(
                        image = item
                    )
                )
            }
            // Scheduling runs after the items are appended, so the captured count is 100 and the
            // scroll targets position 99.
            scheduleAutoScroll(recyclerView)
        } else {
            // The video path stops the carousel timer so no scroll is posted to the hidden
            // RecyclerView.
            refreshTimer?.cancel()
            refreshTimer = null
            setVideo(data)
        }
    }

    private fun setVideo(data: V2ImageTextSnippetType76Data?) {
        if (currentData?.media?.type != "video") {
            return
        }
        recyclerView.visibility = View.GONE
        recyclerTopView.visibility = View.GONE
        // When mediaData is not a NetworkVideoData the cast yields null and the block is skipped,
        // leaving both the carousel and the video view hidden.
        val videoData = (data?.media?.mediaData as? NetworkVideoData)
        videoData?.let {
            val aspectRatio = it.thumbnail?.aspectRatio ?: defaultAspectRatio
            with(videoView) {
                visibility = View.VISIBLE
                // Touch target and controls are hidden so the player shows only the video and
                // thumbnail.
                binding.touchTarget.visibility = View.GONE
                binding.controlsLayout.visibility = View.GONE
                applyDimens()
                binding.controlsInclude.thumbnailImage.loadImageAndToggleVisibilityDefault(it.thumbnail?.url?.let { url -> ImageData(url) }, null)
                val videoSnippetData =
                    MediaSnippetType1VideoData().apply {
                        shouldKeepScreenOn = false
                        shouldTakeAudioFocus = false
                        setFrom(it)
                        snippetVideoConfig?.showMute = 0
                        this.aspectRatio = aspectRatio
                    }

                val params = layoutParams
                // Height is derived from the current layout width; a 900 px width with aspect
                // ratio 1.5 gives a height of 600 px.
                params.height = (params.width / aspectRatio).toInt()
                layoutParams = params
                (infoContainer.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    topToBottom = videoView.id
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToStart = rightButton.id
                }
                (bottomTitle.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    topToBottom = infoContainer.id
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
                // A new view model is built on each bind and stored in videoVM, which the
                // lifecycle, attach and detach handlers use afterwards.
                val viewModel = MediaSnippetType1VideoVM(
                    playerView,
                    videoSnippetData,
                    binding,
                    VideoEventListener(this)
                )
                viewModel.setItem(videoSnippetData)
                viewModel.setupPlayer(videoView.playerView, videoSnippetData, viewModel.playbackInfo)
                binding.setViewModel(viewModel)
                // 4 is the zoom resize mode
                videoView.playerView.setResizeMode(4)
                videoVM = viewModel
                // The same visibility and isPlaying check as the ON_RESUME branch runs once right
                // after setup.
                if (videoView.isVisible && videoView.videoVM?.playerHelper?.isPlaying() != true) {
                    videoView.videoVM?.pausePlayback()
                }
            }
        }
    }

    // Views are filled in a fixed order: texts and title image first, then media via setMediaData,
    // then badges, bottom strip, background and lifecycle registration.
    override fun setData(data: V2ImageTextSnippetType76Data?) {
        currentData = data

        subtitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(22, data?.subtitleData, textColorRes = R.color.sushi_black)
        )
        titleImage.resizeAppCompatImage(data?.titleImage, 5.16f, R.dimen.size_30)
        titleImage.loadImageAndToggleVisibilityDefault(data?.titleImage, null)
        // The width animation runs only when shouldAnimate is true and isAnimated is exactly
        // false; a null isAnimated skips it.
        if (data?.shouldAnimate == true && data.isAnimated == false) {
            // Both widths start at 0 so the reveal begins from nothing before the animator grows
            // them.
            titleImageContainer.layoutParams?.width = 0
            subtitle.layoutParams?.width = 0
            val titleImageData = data.titleImage
            // Target width comes from an explicit width converted by toPixels, or else height
            // times aspectRatio through getDensityPixels (height 20 and ratio 3 gives 60 before
            // conversion); with neither, null makes animateTitleWidth use 400.
            val initialWidth = if (titleImageData?.width != null) {
                titleImageData.width?.let {
                    toPixels(it)
                }
            } else if (titleImageData?.aspectRatio != null) {
                val height = titleImageData.height
                if (height != null) {
                    getDensityPixels(height.toFloat() * (titleImageData.aspectRatio ?: 1f))
                } else {
                    null
                }
            } else {
                null
            }
            animateTitleWidth(titleImageContainer, subtitle, initialWidth)
        }
        title.setMarkdownTextDataWithDefaults(
            ZTextData.create(57, data?.titleData, textColorRes = R.color.sushi_black)
        )
        rightTitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(57, data?.rightTitle, textColorRes = R.color.sushi_black)
        )
        bgImage.loadImageAndToggleVisibilityDefault(data?.bgImage, null)
        topRightImage.resizeAppCompatImage(data?.topRightImage, 2.3f, R.dimen.size24)
        topRightImage.loadImageAndToggleVisibilityDefault(data?.topRightImage, null)
        // The right blur badge is shown only when the top right image has a non-blank URL,
        // mirroring the left badge below.
        blurViewRight.isVisible = data?.topRightImage?.url.isNullOrBlank().not()

        ZButton.setButtonData(rightButton, data?.rightButton)
        // setMediaData relies on currentData, which is already set to data above.
        setMediaData(data)

        topLeftImage.resizeAppCompatImage(data?.topLeftImageData, 4.093f, R.dimen.dimen_17)
        topLeftImage.loadImageAndToggleVisibilityDefault(data?.topLeftImageData, null)
        blurView.isVisible = data?.topLeftImageData?.url.isNullOrBlank().not()

        bottomTitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(33, data?.bottomContainer?.titleData, textColorRes = R.color.sushi_white)
        )
        // A missing or unresolvable bottom container color falls back to white.
        bottomTitle.setBackgroundColor(context.resolveColorData(data?.bottomContainer?.bgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_white))

        // Without a corner radius in the data the card uses the base spacing; the same radius is
        // applied to the background, the card outline and the carousel outline so all three stay
        // aligned.
        val cornerRadius = data?.cornerRadius?.toFloat() ?: baseSpacing.toFloat()
        setRectBackgroundWithDefaults(
            bgColor = context.resolveColorData(data?.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white),
            cornerRadius = cornerRadius,
            strokeColor = context.resolveColorData(data?.borderColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white),
            strokeWidth = picoSpacing
        )
        setOutlineWithRadius(cornerRadius, 0, recyclerView)
        setOutlineWithRadius(cornerRadius, 0, this)
        // Removing before adding keeps repeated setData calls from registering this view more than
        // once with the same lifecycle.
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner?.lifecycle?.addObserver(this)
    }


    // Both callbacks receive the currentData bound at the time of the tap.
    interface InteractionListener {
        fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?)

        fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?)
    }

    // Holds the video view so playback end can be handled on its current view model.
    class VideoEventListener(private val view: MediaSnippetType1VideoView) : MediaSnippetType1VideoVM.MediaSnippetType1VideoListener {

        override fun onControlsUpdated() {
            // no-op
        }

        /**
         * When the video finishes, pausePlayback is called on whatever view model the view holds
         * at that moment.
         */
        override fun onPlaybackEnded() {
            view.videoVM?.pausePlayback()
        }

        override fun onRenderedFirstFrame() {
            // no-op
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
