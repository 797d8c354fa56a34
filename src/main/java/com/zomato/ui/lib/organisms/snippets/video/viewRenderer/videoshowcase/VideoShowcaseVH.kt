/*
 * Binds one video showcase card: text, images, rating, top tag and vertical subtitles go to their
 * views, and the media item goes to the view model that drives playback. Player lifecycle calls go
 * to the injected ToroPlayerHost through delegation. onShow hands the media back to the view model
 * after the player's own onShow, and onHide releases the player. Taps on the card or single taps
 * on the video both end in onShowcaseClicked, which reports the click and the watch time through a
 * weakly held interaction.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.atomiclib.utils.video.toro.widget.ContainerCallback
import com.zomato.ui.lib.databinding.VideoSelectiveControlsType1Binding
import com.zomato.ui.lib.organisms.snippets.video.utils.ToroPlayerHost
import com.zomato.ui.lib.utils.VerticalSubtitleView
import com.zomato.ui.lib.utils.ViewStyleUtils
import java.lang.ref.WeakReference
import kotlin.math.round

/**
 * interactionRef is a var so that a pooled holder can be pointed at a new interaction. attachTo is
 * overridden only to forward to the same object that handles the delegated calls.
 */
class VideoShowcaseVH(
    view: View,
    videoSnippetBinding: VideoSelectiveControlsType1Binding,
    videoVM: VideoShowcaseVM,
    toroPlayerImplementation: ToroPlayerHost,
    var interactionRef: WeakReference<VideoShowcaseVR.VideoPlaybackInteraction?>? = null
) : BindingViewHolder<ZVideoShowcaseSnippetData, VideoShowcaseVM>(view, videoSnippetBinding, videoVM), ToroPlayerHost by toroPlayerImplementation,
    ContainerCallback {
    private val rootView = view
    private val binding = videoSnippetBinding
    val viewModel = videoVM
    val playerImplementation = toroPlayerImplementation
    /**
     * Holds the last item given to setData. onShow and onShowcaseClicked read it, so before the
     * first bind both of them act on null.
     */
    private var snippetData: ZVideoShowcaseSnippetData? = null
    private val container: CardView = view.findViewById(R.id.container)
    private val leftImage: ZRoundedImageView = view.findViewById(R.id.left_image)
    private val ratingSnippet: RatingSnippetItem = view.findViewById(R.id.ratingSnippet)
    private val subtitleView: ZTextView = view.findViewById(R.id.subtitle1)
    private val titleView: ZTextView = view.findViewById(R.id.title)
    private val topTag: ZTag = view.findViewById(R.id.topTag)
    private val verticalSubtitleView: VerticalSubtitleView = view.findViewById(R.id.verticalSubtitleView)
    private val verticalSubtitles: LinearLayout = view.findViewById(R.id.verticalSubtitles)

    /**
     * Notifies the interaction first, then takes watch time as now minus startWatchTime in
     * milliseconds: a start of 10000 with now at 13500 gives 3500. With no videoData, no tracking
     * call is made. With a cleared reference, neither call reaches anyone.
     */
    fun onShowcaseClicked() {
        interactionRef?.get()?.onVideoShowcaseButtonClicked(snippetData?.clickAction, snippetData)
        val timeWatched = viewModel.videoData?.let {
            val curTime = System.currentTimeMillis()
            curTime - it.startWatchTime
        }
        timeWatched?.let { interactionRef?.get()?.trackVideoShowcaseClicked(snippetData?.trackingDataList, it) }
    }

    /**
     * Card styling is the same for every item, so it runs once at construction and not in setData.
     * The stroke width is the half-point dimension rounded to whole pixels, so 1.4 px becomes 1.
     */
    init {
        container.context?.let { context ->
            container.setRectBackgroundWithDefaults(
                bgColor = ContextCompat.getColor(context, R.color.sushi_white),
                strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_300),
                cornerRadius = getDimenPixels(R.dimen.res_card_corner_radius, context),
                strokeWidth = round(context.resources.getDimension(R.dimen.dimen_point_five)).toInt(),
            )
        }
        // Elevation pairs with the shadow colors below: the ambient shadow is transparent and only
        // the grey spot shadow shows.
        container.elevation = container.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()

        container.setShadowColors(
            ambientShadowColor = ContextCompat.getColor(container.context, R.color.color_transparent),
            spotShadowColor = ContextCompat.getColor(container.context, R.color.sushi_grey_600),
        )
    }

    /**
     * The player implementation reacts first. Then the bound media is handed to the view model
     * again, so it has the item after onHide called releasePlayer. With no media, only the first
     * call runs.
     */
    override fun onShow() {
        playerImplementation.onShow()
        snippetData?.media?.let {
            viewModel.setItem(
                it
            )
        }
    }

    override fun onHide() = viewModel.releasePlayer()

    override fun setData(item: ZVideoShowcaseSnippetData?) {
        snippetData = item as ZVideoShowcaseSnippetData?
        titleView.bindTextDataWithDefaults(data = snippetData?.title)
        subtitleView.bindTextDataWithDefaults(data = snippetData?.subtitle1)
        // This layoutParams object is changed again at the end of setData, where the width is
        // derived from this height. The height must therefore be set first.
        val layoutParams = leftImage.layoutParams
        layoutParams.height = rootView.context.resources.getDimensionPixelOffset(R.dimen.video_showcase_left_image_height)
        leftImage.loadImageAndToggleVisibilityDefault(
            imageData = snippetData?.leftImage,
        )

        // GONE is set explicitly when there is no image, so a reused holder does not keep the
        // previous item's image.
        snippetData?.image?.let {
            binding.image.loadZImageAndToggleVisibility(
                zImageData = snippetData?.image,
            )
        } ?: binding.image.setVisibility(View.GONE)

        snippetData?.media?.let {
            viewModel.setItem(
                it
            )
        }

        // contentTitle gets the media id and contentId gets the snippet id, each empty when
        // missing.
        val uniqueId = snippetData?.media?.id.orEmpty()
        val contentType = snippetData?.id.orEmpty()
        viewModel.contentTitle = uniqueId
        viewModel.contentId = contentType
        // Completion is reported only while this holder's player is attached.
        viewModel.checkPlayable = SendTrackingDataVmLambda(this)

        // taps on the video open the showcase; the detector is created on the first touch
        var gestureDetector: GestureDetector? = null
        // A new listener and an empty detector slot are made on every setData, so the detector
        // lasts for one bind. Only confirmed single taps open the showcase. The value from
        // onTouchEvent is returned as the listener's consumed flag.
        viewModel.touchListener2 = View.OnTouchListener { v, event ->
            val detector = gestureDetector ?: GestureDetector(v.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    onShowcaseClicked()
                    return true
                }
            }).also { gestureDetector = it }
            detector.onTouchEvent(event)
        }

        // Plain clicks on the card go through the same onShowcaseClicked as video taps.
        container?.setOnClickListener { onShowcaseClicked() }

        // rating snippet
        snippetData?.ratingSnippetItemData
            ?.takeIf { it.isNotEmpty() }
            ?.let { ratingSnippetItemData ->
                ratingSnippet?.visibility = View.VISIBLE
                // Null or empty rating data skips this branch and hides the snippet instead.
                ratingSnippet?.bindRatingData(null, ratingSnippetItemData)
            } ?: ratingSnippet?.run {
            visibility = View.GONE
        }

        topTag?.setZTagDataWithVisibility(
            ZTagData.build(
                data = snippetData?.topTag,
                bgColorRes = R.color.sushi_black,
            )
        )

        // Transparency is inverted into alpha: 0.2 gives 0.8, and a missing tag or transparency
        // gives 0.5.
        topTag?.alpha = 1f - (snippetData?.topTag?.transparency?.toFloat() ?: 0.5f)
        // Only horizontal padding is applied. It falls back to 0 when resources are null.
        val padding = rootView.resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        topTag?.setPadding(padding ?: 0, 0, padding ?: 0, 0)

        // vertical subtitles
        snippetData?.verticalSubtitles
            ?.takeIf { it.isNotEmpty() }
            ?.let { verticalSubtitles ->
                this.verticalSubtitles.visibility = View.VISIBLE
                ViewStyleUtils.populateSubtitleLayout(
                    rootView.context,
                    verticalSubtitles,
                    this.verticalSubtitles,
                    33,
                    R.color.sushi_grey_800,
                    R.dimen.sushi_spacing_micro,
                    verticalSubtitleView = verticalSubtitleView
                )
            } ?: run {
            // A null or empty list hides both the view and its layout, so a reused holder shows
            // none of the previous item's subtitles.
            verticalSubtitleView.visibility = View.GONE
            this.verticalSubtitles.visibility = View.GONE
        }

        // left image
        val aspectRatio = snippetData?.leftImage?.aspectRatio
            ?: 2.66f
        // Width is height times aspect ratio, truncated: a 100 px height with the 2.66 default
        // gives 266 px.
        layoutParams.width = (layoutParams.height * aspectRatio).toInt()
    }

    override fun attachTo(newContainer: Container) {
        playerImplementation.attachTo(newContainer)
    }

    override fun isAttached(): Boolean = true

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
