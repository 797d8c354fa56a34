/*
 * Binds a video-and-text snippet: a video player area sized to the screen width, a title and
 * description parsed as markdown, an optional restaurant card with ratings, an optional action
 * button and a share button. setData builds a VideoSelectiveControlsType1Data from the snippet's
 * video and hands it to the AlternateVideoControlsVM, then attaches callbacks on that view model.
 * These callbacks track the impression, playback, seek and buffer events and report them through
 * VideoInteraction. Seek time comes from the two timestamp fields on the view, while play, buffer
 * and seek totals are kept on the controls data, and a pause reports and then clears them.
 */
package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.animation.AnimatorInflater
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.parseMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.application.zomato.R
import com.zomato.ui.lib.databinding.VideoAllControlsType1Binding
import com.zomato.ui.lib.organisms.snippets.interactions.DeeplinkInteraction
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.AlternateVideoControlsVM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.BandwidthStats
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2

/**
 * interaction and videoViewModel are plain constructor properties, so the host may pass them in or
 * assign them later, but both must be set before setData for clicks, binding and tracking to work.
 */
class ZVideoTextSnippetType2 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: VideoInteraction? = null,
    var videoViewModel: AlternateVideoControlsVM? = null
) : LinearLayout(ctx, attrs, defStyle), DataSetter<VideoTextSnippetDataType2> {

    /**
     * Kotlin runs initializers in declaration order, so this inflate must stay above the
     * findViewById properties below or they would find no views.
     */
    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.layout_video_text_snippet_type_2, this)
    }

    private val description: ZTextView = findViewById(R.id.description)
    private val resCard: LinearLayout = findViewById(R.id.resCard)
    private val resTitle: ZTextView = findViewById(R.id.resTitle)
    private val resSubtitle: ZTextView = findViewById(R.id.resSubtitle)
    private val resImage: ZRoundedImageView = findViewById(R.id.resImage)
    private val resRating: ZTag = findViewById(R.id.resRating)
    private val ratingView: RatingSnippetItem = findViewById(R.id.ratingViewHorizontal)
    private val button: ZButton = findViewById(R.id.button)
    private val title : ZTextView = findViewById(R.id.title)
    /**
     * The included video layout must have data binding; if bind returns null, the !! throws during
     * construction.
     */
    val binding: VideoAllControlsType1Binding = DataBindingUtil.bind<VideoAllControlsType1Binding>(findViewById<View>(R.id.layoutVideoIncludeId))!!

    /**
     * Holds the last bound item so that click and tracking lambdas created in setData read it when
     * they fire.
     */
    var snippetData: VideoTextSnippetDataType2? = null
    private var selectiveControlsData : VideoSelectiveControlsType1Data? = null

    /**
     * progressListener stamps seekStartTime and seekListener stamps seekEndTime; their difference
     * is added to totalSeekTime, so a seek is counted correctly only when progressListener fires
     * first.
     */
    private var seekStartTime : Long = 0L
    private var seekEndTime : Long = 0L

    private fun setUpRatingView(ratingList: List<RatingSnippetItemData>?) {
        // A null or empty list hides the rating row instead of binding nothing.
        ratingList?.takeIf { it.isNotEmpty() }?.let {
            ratingView.setVisibility(View.VISIBLE)
            ratingView.bindRatingData(null, it)
        } ?: also {
            ratingView.setVisibility(View.GONE)
        }
    }

    /**
     * A null item is ignored, so the view keeps whatever it showed before.
     */
    override fun setData(dataItem: VideoTextSnippetDataType2?) {
        dataItem?.apply {
            snippetData = dataItem
            selectiveControlsData = VideoSelectiveControlsType1Data().apply {
                setFrom(snippetData?.video)
                // These overrides come after setFrom, so this snippet always autoplays and shows
                // mute and is never fullscreen or rounded, whatever the video data says.
                snippetVideoConfig?.autoplay = 1
                snippetVideoConfig?.showMute = 1
                isFullscreen = false
                makeCornersRounded = false
            }

            (binding.rootLayout.layoutParams as? LinearLayout.LayoutParams)?.apply {
                // Height is screen width divided by aspect ratio, with 0.5625 when none is given:
                // for example 1080 / 0.5625 gives 1920 px.
                height = (context.getScreenWidthPx() / (selectiveControlsData?.aspectRatio ?: 0.5625f)).toInt()
                binding.rootLayout.layoutParams = this
            }
            videoViewModel?.setItem(selectiveControlsData)
            binding.setViewModel(videoViewModel as AlternateVideoControlsVM)
            videoViewModel?.remainingTimeListener = { remainingTime ->
                binding.videoSubtitle?.text = remainingTime
            }
            // Inside this block image, rating, title and subtitle resolve to the restaurant's
            // fields, not to the snippet's.
            restaurant?.apply {
                resCard.visibility = View.VISIBLE
                resCard.stateListAnimator = AnimatorInflater.loadStateListAnimator(resCard.context, R.animator.scale_animator)
                resCard.setOnClickListener {
                    // The current seekbar state is passed along so the receiver can continue
                    // playback from the same point.
                    interaction?.onVideoSelected(snippetData, videoViewModel?.getSeekbarState())
                }
                resImage.loadZImage(ZImageData.Companion.create(image))
                resRating.setZTagData(ZTagData.build(rating))
                setUpRatingView(ratingSnippets)
                resTitle.bindTextDataWithDefaults(ZTextData.Companion.create(
                        25, title, textColorAttr = android.R.attr.textColorPrimary))
                resSubtitle.bindTextDataWithDefaults(ZTextData.Companion.create(
                        13, subtitle, textColorAttr = android.R.attr.textColorPrimary))
            } ?: also {
                resCard.visibility = View.GONE
            }

            // Inside dataItem.apply, bare title, description and button refer to the item's
            // fields, so the view's widgets need the explicit this@ qualifier.
            this@ZVideoTextSnippetType2.title.bindTextDataWithDefaults(ZTextData.Companion.create(
                    35, title, textColorAttr = android.R.attr.textColorPrimary))
            // The text is set again from the markdown parse, so the parsed text is what shows; a
            // missing title gives an empty string.
            this@ZVideoTextSnippetType2.title.text = parseMarkdownTextWithDefaults(getContext(), title?.text
                    ?: "")
            this@ZVideoTextSnippetType2.description.bindTextDataWithDefaults(ZTextData.Companion.create(13, description, textColorAttr = android.R.attr.textColorSecondary))
            this@ZVideoTextSnippetType2.description.text = parseMarkdownTextWithDefaults(getContext(), description?.text ?: "")

            // The item's button data decides visibility: with data the widget is shown and wired,
            // and without it the widget is hidden.
            button?.run {
                this@ZVideoTextSnippetType2.button.visibility = View.VISIBLE
                this@ZVideoTextSnippetType2.button.setButtonData(this)
                this@ZVideoTextSnippetType2.button.setOnClickListener {
                    interaction?.onButtonClicked(snippetData?.button?.clickAction)
                }
            } ?: run {
                this@ZVideoTextSnippetType2.button.visibility = View.GONE
            }

            // The share button opens the system share sheet with the video's sharable text. It is
            // hidden when either the video or its shareData is null.
            video?.run {
                // Both the video and its shareData must be non-null for the share button to show;
                // either null hides it.
                shareData?.run {
                    binding.shareButton.visibility = View.VISIBLE
                    binding.shareButton.setOnClickListener {
                        // createChooser with a null title shows the system chooser without a
                        // custom heading.
                        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, sharableText)
                        context.startActivity(Intent.createChooser(intent, null))
                    }
                } ?: run { binding.shareButton.visibility = View.GONE }
            } ?: run { binding.shareButton.visibility = View.GONE }

            // The isTracked flag lives on the data item, so binding the same item again does not
            // send a second impression.
            if (snippetData?.isTracked != true) {
                snippetData?.isTracked = true
                interaction?.trackImpression(snippetData?.trackingDataList)
            }
            videoViewModel?.errorCallback = {
                interaction?.trackVideoStart(snippetData?.trackingDataList)
            }

            // Both seek arguments are ignored; the state is read from the view model's seekbar
            // instead.
            videoViewModel?.onSeekCallback = { _, _ ->
                interaction?.trackPlay(videoViewModel?.getSeekbarState(), snippetData?.trackingDataList, snippetData?.cleverTapTrackingDataList)
            }

            videoViewModel?.videoStartedCallback = { _, duration, resolution ->
                interaction?.trackResolutionChange(duration, resolution, snippetData?.trackingDataList)
            }

            // Records when progress interaction begins, which serves as the seek start time.
            videoViewModel?.progressListener = {
                seekStartTime = System.currentTimeMillis()
            }

            videoViewModel?.seekListener = {
                seekEndTime = System.currentTimeMillis()
                selectiveControlsData?.let { videoData ->
                    videoData.totalSeekTime += (seekEndTime - seekStartTime)
                }
            }

            // Marks the start of a watch session on the controls data passed in.
            videoViewModel?.actionPlay = { data ->
                data?.run { startWatchTime = System.currentTimeMillis() }
            }

            videoViewModel?.actionPause = { data ->
                data?.apply {
                    endWatchTime = System.currentTimeMillis()
                    interaction?.onBufferTimeReported(totalBufferTime, snippetData?.trackingDataList)
                    // Watch time excludes seeking and buffering: start 1000, end 11000, seek 2000
                    // and buffer 1000 give 11000 - (1000 + 2000 + 1000) = 7000 ms.
                    interaction?.trackWatchSession(seekbarData = videoViewModel?.getSeekbarState(),
                        watchTime = endWatchTime - (startWatchTime + totalSeekTime + totalBufferTime),
                        bufferTime = totalBufferTime,
                        trackingData = snippetData?.trackingDataList)

                    // This runs after both reports have read the session fields.
                    clearVideoSession()
                }
            }
        }
    }

    companion object{
        const val INITIAL_VALUE = 0
    }

    /**
     * The host implements this to receive the snippet's clicks and tracking events, as well as the
     * video and deeplink callbacks it inherits.
     */
    interface VideoInteraction : VideoInteractionListener, DeeplinkInteraction {

        fun trackEvents(impressionList: List<TrackingData>?, firstQuartileTrackingList: List<TrackingData>?)

        fun trackEventsPair(completedEventList: List<TrackingData>?, least: List<TrackingData>?)

        /**
         * seekData carries the playback position at the moment the restaurant card was tapped.
         */
        fun onVideoSelected(data: VideoTextSnippetDataType2?, seekData: ZExoSeekbar.SeekbarData?)

        fun onButtonClicked(actionData: ActionItemData?)

        fun trackImpression(trackingData: List<TrackingData>?)

        fun trackVideoStart(trackingData: List<TrackingData>?)

        fun trackResolutionChange(duration: Long, resolution: String, trackingData: List<TrackingData>?)

        fun trackPlay(seekbarData: ZExoSeekbar.SeekbarData?, trackingData: List<TrackingData>?, cleverTapTrackingData: List<TrackingData>?)

        fun onBufferTimeReported(totalBufferTime: Long, trackingData: List<TrackingData>?)

        /**
         * watchTime is already net of seek and buffer time, while bufferTime is passed separately.
         */
        fun trackWatchSession(seekbarData: ZExoSeekbar.SeekbarData?, watchTime: Long, bufferTime: Long, trackingData: List<TrackingData>?)
    }
}
