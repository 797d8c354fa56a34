/*
 * Shows a horizontally scrolling list of snippets on top of a background layout, and the
 * background variant is picked by the runtime type of the bound data's background model. The
 * variants are a multi-line title, a single image, an image/title/button card, a header with
 * flipping titles plus an optional footer, a Lottie animation, or a rounded image/video media
 * card. bind() sizes the leading and trailing item decorations so the list starts after the header
 * and ends past the footer, then shows that variant's views and hides the others, then fills the
 * shared UniversalAdapter. onShow() adds scroll listeners that fade or slide the header and
 * footer, restores any saved scroll position and attaches the video view model; onHide() undoes
 * each of these. Taps that land on the header or footer buttons behind the list are caught by
 * OverlayTapDetector through a gesture listener on the RecyclerView.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.animation.AnimatorInflater
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.IconTextFormatter
import com.zomato.ui.atomiclib.utils.applyColorSpan
import com.zomato.ui.atomiclib.utils.applySizeSpan
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getFloatResource
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.setLayoutGravity
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setTextOrHide
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.helper.LeadingSpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.TrailingSpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalAdapterProvider
import com.zomato.ui.atomiclib.utils.video.toro.DefaultCacheManager
import com.zomato.ui.atomiclib.utils.video.toro.PlayerSelector
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.databinding.VideoBaseLayoutBinding
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageBottomContainerView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.ui.lib.utils.resizeAppCompatImage
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType1Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType2Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType3Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType5Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType6Data
import kotlin.math.roundToInt

/**
 * The renderer list feeds the inner UniversalAdapter, which lives as long as this holder. listener
 * receives the click actions from every background button, the type 4 header container and the
 * media card. onShow and onHide come from ActionListener, and getAdapter comes from
 * UniversalAdapterProvider.
 */
@Suppress("LABEL_NAME_CLASH")
class HorizontalListOverlayViewHolder(
    view: View,
    list: List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    val listener: ButtonClickListener? = null,
) : RecyclerView.ViewHolder(view), ActionListener, UniversalAdapterProvider {

    /**
     * Video-aware list that scrolls over the background views; init configures its cache manager,
     * player selector and scroll-stop behaviour.
     */
    val recyclerView: Container
    val titleTextView: ZTextView
    val overlayImage: ImageView
    val type3Container: LinearLayout
    val type4Container: LinearLayout
    val type4FooterContainer: LinearLayout
    val rootContainer: ConstraintLayout
    val lottieView: ZLottieAnimationView
    val type6Container: View
    val playerView: PlayerView
    val videoContainer: View
    /**
     * Points at the header's flipper after a type 4 bind, then at the footer's flipper once
     * bindFooterLayout runs, so onShow and onHide start and stop whichever was assigned last.
     */
    var viewFlipper: ViewFlipper? = null
    /**
     * Last bound data, read by onShow, onHide, trackVideoCompletion, bindMediaLayout's margin
     * logic and the delayed Lottie start's identity check.
     */
    var overlayData: HorizontalOverlayRvData? = null
    /**
     * Lazy, so the binding is created only the first time a video media item is bound.
     */
    val playerViewBinding by lazy { VideoBaseLayoutBinding.bind(playerView) }
    /**
     * Non-null only while a type 6 background holds video media; bindMediaLayout detaches and
     * replaces it on every call.
     */
    var videoViewModel: NonContainerVideoAllControlsType1VM? = null
    @JvmField val adapter: UniversalAdapter
    /**
     * Width-to-height ratio used when the media carries none: a 600 px wide card gets 600 / 0.6132
     * = 978 px of height after rounding.
     */
    val defaultAspectRatio = 0.6132f
    /**
     * Horizontal and vertical padding for the type 4 bottom tag.
     */
    val spacingMini: Int
    val spacingMicro: Int
    /**
     * Touch listener added by setupTouchHandling; bind removes it at the start of every bind so
     * rebinding a recycled holder does not stack listeners.
     */
    var gestureHandler: GestureTouchListener? = null
    /**
     * Pixel widths derived from the header and footer widthFactor, where 0 means none is set. They
     * act as caches so layout params change only when the width changes, and they are the fade
     * distances for the scroll listeners.
     */
    var headerWidth: Int = 0
    var footerWidth: Int = 0
    /**
     * The leading spacing pushes the first item past the header, and the trailing spacing leaves
     * room after the last item for the footer.
     */
    var headerSpacingHelper: LeadingSpacingDecoration? = null
    var footerSpacingHelper: TrailingSpacingDecoration? = null

    companion object {

        /**
         * Buttons of type "solid" get micro elevation; any other type, or null data, gets zero.
         */
        @JvmStatic
        fun setButtonElevation(context: Context, button: ZButton, data: ButtonData?) {
            button.apply {
                elevation = if (data?.type == "solid") {
                    context.resources.getDimensionPixelOffset(R.dimen.elevation_micro).toFloat()
                } else {
                    context.resources.getDimensionPixelOffset(R.dimen.dimen_0).toFloat()
                }
            }
        }

        /**
         * Rebuilds the flipper's children as one centred text view per title; removeAllViews first
         * keeps rebinds from piling up children. A null title list hides the flipper, while an
         * empty list leaves it visible with no children. Every flipper call is a safe call, so a
         * null flipper does nothing.
         */
        @JvmStatic
        fun setupTextFlipper(
            verticalTitles: List<TextData?>?,
            viewFlipper: ViewFlipper?,
            context: Context
        ) {
            verticalTitles?.let { titles ->
                viewFlipper?.visibility = View.VISIBLE
                viewFlipper?.removeAllViews()

                titles.forEach { title ->
                    val textView = ZTextView(context).apply {
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                        textAlignment = View.TEXT_ALIGNMENT_CENTER
                        gravity = Gravity.CENTER
                        setLayoutGravity(Gravity.CENTER, this)
                    }

                    textView.bindTextDataWithDefaults(
                        ZTextData.create(
                            37,
                            title,
                            colorResId = R.color.sushi_black
                        )
                    )
                    viewFlipper?.addView(textView)
                }

                // A single title stays static; only two or more titles start the automatic
                // flipping.
                if (titles.size > 1) {
                    viewFlipper?.setAutoStart(true)
                    viewFlipper?.startFlipping()
                }
            } ?: run {
                viewFlipper?.visibility = View.GONE
            }
        }
    }

    /**
     * Looks up the views, builds the adapter, layout manager and decorations, and sets up video
     * playback on the list once for the holder's lifetime.
     */
    init {
        recyclerView = itemView.findViewById(R.id.recyclerView)

        // Initialize views
        titleTextView = itemView.findViewById(R.id.tv_feature_set)
        overlayImage = itemView.findViewById(R.id.overlay_image)
        type3Container = itemView.findViewById(R.id.type_3_container)
        type4Container = itemView.findViewById(R.id.type_4_container)
        type4FooterContainer = itemView.findViewById(R.id.type_4_footer_container)
        rootContainer = itemView.findViewById(R.id.root_container)
        lottieView = itemView.findViewById(R.id.lottie_animation_view)
        type6Container = itemView.findViewById(R.id.type_6_container)
        // The player view and its controls sit inside the video include within type6Container; the
        // controls group is hidden further down.
        playerView = type6Container.findViewById<View>(R.id.layoutVideoIncludeId)
            .findViewById<PlayerView>(R.id.layoutVideoBaseIncludeId)
        val controlsViewGroup = type6Container.findViewById<View>(R.id.layoutVideoIncludeId)
            .findViewById<View>(R.id.controlsViewGroup)
        videoContainer = type6Container.findViewById<View>(R.id.layoutVideoIncludeId)

        // The same adapter instance stays in use for the holder's life; bind only replaces its
        // items.
        adapter = UniversalAdapter(list)

        // Resolved once here and reused on every bind for the tag padding.
        spacingMini = recyclerView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
        spacingMicro = recyclerView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

        // Both decorations start at half the screen width, 540 px on a 1080 px screen, and bind
        // normally overwrites them with the header and footer widths.
        headerSpacingHelper = LeadingSpacingDecoration(
            (getScreenWidthPx(itemView.context) * 50) / 100
        )
        footerSpacingHelper = TrailingSpacingDecoration(
            ((getScreenWidthPx(itemView.context) * 50) / 100),
            adapter
        )

        // An orientation of 0 is horizontal. The item lookup hands adapter items to the layout
        // manager, and recycleChildrenOnDetach returns children to the pool when the list is
        // detached from its window.
        recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(
            context = itemView.context,
            orientation = 0,
            itemLookup = object : SpanLayoutConfigGridLayoutManager.ItemLookup {
                override fun getItemAtPosition(position: Int): Any? {
                    return adapter.getItem(position)
                }
            })
            .apply { (this as LinearLayoutManager).recycleChildrenOnDetach = true }

        // These are added before the spacing decoration. RecyclerView sums the offsets of all
        // decorations, so the first item's left inset is the leading spacing plus its initial
        // spacing.
        headerSpacingHelper?.let { recyclerView.addItemDecoration(it) }
        footerSpacingHelper?.let { recyclerView.addItemDecoration(it) }

        // Gap to the right of every item except the last: macro spacing for VideoSnippetDataType4
        // and base spacing for everything else.
        val rightSpacingProvider: (Int) -> Int = { position ->
            when (getItemAt(position, adapter.items)) {
                is VideoSnippetDataType4 -> {
                    recyclerView.resources
                        .getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                }

                else -> {
                    recyclerView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }
            }
        }
        // Left inset of item 0 only, chosen by that item's type.
        val initialSpacingProvider: (Int) -> Int = {
            when (getItemAt(it, adapter.items)) {
                is V2ImageTextSnippetDataType19 -> {
                    getDimenPixels(
                        R.dimen.dimen_16,
                        recyclerView.context
                    )
                }

                is VideoSnippetDataType4 -> {
                    getDimenPixels(
                        R.dimen.size_24,
                        recyclerView.context
                    )
                }

                else -> recyclerView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            }
        }
        // Right inset of the last item only; type 19 items get dimen_16 and all others get base
        // spacing.
        val endSpacingProvider: (Int) -> Int = {
            when (getItemAt(it, adapter.items)) {
                is V2ImageTextSnippetDataType19 -> {
                    getDimenPixels(
                        R.dimen.dimen_16,
                        recyclerView.context
                    )
                }

                else -> recyclerView.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            }
        }
        // betweenSpacing is zero, so every gap comes from the edge lambda. With three items, item
        // 0 gets the initial gap on its left and the right gap on its right, item 1 gets 0 and the
        // right gap, and item 2 gets 0 and the end gap. A single item gets the initial and end
        // gaps.
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                BaseSpacingConfigurationProvider(
                    betweenSpacing = { 0 },
                    // Horizontal list: the first item gets the initial spacing on its left, the last
                    // one the end spacing on its right, every other item its right spacing.
                    conditionalEdgeSpacing = { position, _, _, _, _ ->
                        Pair(
                            if (position == 0) initialSpacingProvider(position) else 0,
                            if (position == adapter.itemCount - 1) endSpacingProvider(position) else rightSpacingProvider(position)
                        )
                    }
                )
            )
        )

        // Lets children draw outside the list's bounds.
        recyclerView.clipChildren = false
        // The video overlay controls are never shown for the background media.
        controlsViewGroup.visibility = View.GONE
        // Sets up playback on the list; with shouldStopVideosOnScroll false, scrolling alone does
        // not make the list stop videos.
        recyclerView.setCacheManager(DefaultCacheManager)
        recyclerView.setPlayerSelector(PlayerSelector.DEFAULT)
        recyclerView.shouldStopVideosOnScroll = false
    }


    /**
     * Sizes the header and footer space, drops the previous gesture listener and binds the
     * background variant that matches the data's type. Then it attaches the adapter with the new
     * items and applies the outer margins. Header and footer widths must be settled before the
     * variant branch, because the branches and the scroll listeners read headerWidth and
     * footerWidth.
     */
    fun bind(data: HorizontalOverlayRvData) {
        this.overlayData = data
        // An explicit data.marginStart wins. Otherwise a type 2 background whose first item is
        // ImageTextSnippetDataType18 gets screen width / items per screen, and a type 6 background
        // whose first item is ZV2ImageTextSnippetDataType16 gets its own items-per-screen value;
        // for example, 1080 / 2.5 gives 432. Any other case gives null.
        val marginStart = data.marginStart ?: (data.bgLayoutModel?.bgLayoutData as? BGLayoutType2Data)
            ?.takeIf { data.horizontalListItems?.let { items -> getItemAt(0, items) } is ImageTextSnippetDataType18 }
            ?.run {
                itemView.context?.let { context ->
                    val itemPerScreen = getFloatResource(R.dimen.items_per_screen_image_text_type_18, context)
                    // Also stored on the type 2 data, and its image branch later uses it as the
                    // overlay image width, so image and leading space match.
                    newWidth = (getScreenWidthPx(context) / itemPerScreen).toInt()
                    newWidth
                }
            } ?: (data.bgLayoutModel?.bgLayoutData as? BGLayoutType6Data)?.run {
            val context = itemView.context
            if (data.horizontalListItems?.let { items -> getItemAt(0, items) } is ZV2ImageTextSnippetDataType16 && context != null) {
                val itemPerScreen = getFloatResource(R.dimen.items_per_screen_image_text_v2_type_16, context)
                (getScreenWidthPx(context) / itemPerScreen).toInt()
            } else {
                null
            }
        }

        // A computed margin only moves the list; the header views are not resized here and
        // headerWidth keeps its earlier value.
        if (marginStart != null) {
            headerSpacingHelper?.leadingSpacing = marginStart
        } else {
            // widthFactor is a fraction of the screen, rounded to a whole percent first: 0.456
            // becomes 46, and on a 1080 px screen that gives 1080 * 46 / 100 = 496 px after
            // integer division. Zero or a null factor takes the reset branch.
            data.bgLayoutModel?.widthFactor?.takeIf { it > 0f }?.let { widthPercentage ->
                val width = (widthPercentage * 100).roundToInt()
                val widthPx = (getScreenWidthPx(itemView.context) * width) / 100
                // Layout params and spacing are touched only when the width actually changes
                // between binds.
                if (widthPx != headerWidth) {
                    headerWidth = widthPx
                    titleTextView.layoutParams.width = headerWidth
                    type3Container.layoutParams.width = headerWidth
                    type4Container.layoutParams.width = headerWidth
                    headerSpacingHelper?.leadingSpacing = headerWidth
                }
            } ?: run {
                // With no header width the list starts at the screen edge and the header fade
                // falls back to the view's own width.
                headerWidth = 0
                headerSpacingHelper?.leadingSpacing = 0
            }
        }

        // Same percent rounding as the header. No positive-value filter is applied here, so a
        // factor of 0 gives 0 px.
        data.footerData?.widthFactor?.let { widthPercentage ->
            val width = (widthPercentage * 100).roundToInt()
            val widthPx = (getScreenWidthPx(itemView.context) * width) / 100
            if (footerWidth != widthPx) {
                footerWidth = widthPx
                type4FooterContainer.layoutParams.width = footerWidth
                footerSpacingHelper?.trailingSpacing = footerWidth
            }
        } ?: run {
            footerWidth = 0
            footerSpacingHelper?.trailingSpacing = 0
        }
        // A new listener is installed later only by the type 4 and type 6 branches, and only when
        // a relevant button has a click action.
        gestureHandler?.let { recyclerView.removeOnItemTouchListener(it) }

        // Data with no background model, or one of another type, matches no branch, so no
        // variant's visibility is changed by this block.
        when (val layoutData = data.bgLayoutModel?.bgLayoutData) {
            is BGLayoutType1Data -> {
                // The title text is rebuilt only when there is at least one line.
                val verticalSubtitles = layoutData.multiLineModel
                if (!verticalSubtitles.isNullOrEmpty()) {
                    val textView = titleTextView
                    val context = textView.context
                    val actionButton = layoutData.actionButton
                    // Tapping the button span reports the layout's action button through
                    // handleButtonClick.
                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            handleButtonClick(layoutData.actionButton)
                        }
                    }
                    // Each line is appended with a trailing newline, so the button text lands on
                    // its own line: lines "A" and "B" with button "Go" give "A\nB\nGo".
                    var result = SpannableStringBuilder("")
                    verticalSubtitles.forEach { multiLineModel ->
                        val textData = multiLineModel.getTextData()
                        // A missing text gives an empty line, which still adds its newline.
                        val text = textData?.text ?: ""
                        val prefixIcon = textData?.prefixIcon
                        var spannableString = SpannableStringBuilder(text)
                        // Only lines whose prefix icon has a code get an icon. The formatter's
                        // spanned result replaces the plain builder for that line.
                        prefixIcon?.code?.let { code ->
                            val iconCodes = ArrayList<String>()
                            // "$" marks where the icon is placed
                            val iconText = "\$ $text"
                            iconCodes.add(code)
                            spannableString = SpannableStringBuilder(
                                IconTextFormatter.applyIconSpans(
                                    context,
                                    iconText,
                                    iconCodes.toTypedArray(),
                                    null,
                                    null,
                                    false,
                                    getDimenPixels(R.dimen.sushi_textsize_300, context).toFloat(),
                                    ContextCompat.getColor(context, R.color.sushi_yellow_600)
                                )
                            )
                        }
                        // Colour and size spans are applied to the finished line, whether or not
                        // it has an icon.
                        spannableString.applyColorSpan(context, textData?.color)
                        spannableString.applySizeSpan(context, textData?.font)
                        result = result.append(spannableString).append("\n")
                    }
                    actionButton?.let {
                        val buttonText = SpannableStringBuilder(it.text)
                        // The clickable span covers the whole button text.
                        buttonText.setSpan(clickableSpan, 0, buttonText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        result = result.append(buttonText)
                    }
                    setTextOrHide(textView, result)
                }

                // LinkMovementMethod is what routes taps on the text to the ClickableSpan.
                if (layoutData.actionButton != null) {
                    titleTextView.movementMethod = LinkMovementMethod.getInstance()
                }
                // Alpha is reset because HeaderFadeScrollListener may have faded this view during
                // an earlier binding.
                titleTextView.visibility = View.VISIBLE
                overlayImage.visibility = View.GONE
                lottieView.visibility = View.GONE
                type3Container.visibility = View.GONE
                type4Container.visibility = View.GONE
                type6Container.visibility = View.GONE
                type4FooterContainer.visibility = View.GONE
                titleTextView.alpha = 1f
            }

            is BGLayoutType2Data -> {
                // The overlay image for the type 2 variant; onShow later slides it with the list
                // instead of fading it.
                val imageTextInfoData =
                    ZImageData.create(
                        layoutData.image,
                        android.R.attr.windowBackground
                    )
                overlayImage.loadZImage(imageTextInfoData)
                // Int.MIN_VALUE means no width was computed at the start of bind, so the layout's
                // own width stays.
                if (layoutData.newWidth != Int.MIN_VALUE) {
                    overlayImage.layoutParams.apply {
                        width = layoutData.newWidth
                        // Reassigning the params is what makes the view request a new layout.
                        overlayImage.layoutParams = this
                    }
                }
                titleTextView.visibility = View.GONE
                overlayImage.visibility = View.VISIBLE
                lottieView.visibility = View.GONE
                type3Container.visibility = View.GONE
                type4Container.visibility = View.GONE
                type6Container.visibility = View.GONE
                type4FooterContainer.visibility = View.GONE
                // Alpha is reset in case an earlier fade left it lowered.
                overlayImage.alpha = 1f
            }

            is BGLayoutType3Data -> {
                // The image is shown only when its URL is not blank.
                type3Container.findViewById<ZRoundedImageView>(R.id.image)
                    ?.run {
                        loadImageAndToggleVisibilityDefault(layoutData.image, null)
                        visibility = when {
                            !layoutData.image?.url.isNullOrBlank() -> View.VISIBLE
                            else -> View.GONE
                        }
                    }
                type3Container.findViewById<ZTextView>(R.id.title)
                    ?.run {
                        bindTextDataWithDefaults(
                            ZTextData.create(12, layoutData.title)
                        )
                    }
                type3Container.findViewById<ZTextView>(R.id.header_title)
                    ?.run {
                        bindTextDataWithDefaults(
                            ZTextData.create(22, layoutData.preTitle)
                        )
                    }

                // The button is shown only with non-blank text, and it is clickable only when it
                // has a click action.
                type3Container.findViewById<ZButton>(R.id.action_button)
                    ?.run {
                        setButtonData(layoutData.actionButton)
                        visibility = when {
                            !layoutData.actionButton?.text.isNullOrBlank() -> View.VISIBLE
                            else -> View.GONE
                        }
                        setOnClickListener {
                            handleButtonClick(layoutData.actionButton)
                        }
                        // Set after setOnClickListener, because that call marks the view
                        // clickable; this line restores the data's intent.
                        isClickable = layoutData.actionButton?.clickAction != null
                    }

                // The tag is shown only when topTag exists, and it is bound from a copy so the
                // clip flags and 4f radius do not change the shared data.
                type3Container.findViewById<ImageBottomContainerView>(R.id.top_tag)
                    ?.run {
                        layoutData.topTag?.let {
                            visibility = View.VISIBLE
                            setData(
                                it.copy(
                                    shouldClipEnd = true,
                                    shouldClipStart = true,
                                    cornerRadius = 4f
                                )
                            )
                        } ?: run { visibility = View.GONE }
                    }

                // Vertical margins depend on the last list item, where type 69 moves the gap above
                // the container. An empty or null list takes the else branch.
                when (overlayData?.horizontalListItems?.lastOrNull()) {
                    is V2ImageTextSnippetDataType69 -> {
                        (type3Container.layoutParams as? ConstraintLayout.LayoutParams)
                            ?.topMargin = type3Container.resources.getDimensionPixelOffset(
                            R.dimen.sushi_spacing_page_side
                        )
                        (type3Container.layoutParams as? ConstraintLayout.LayoutParams)
                            ?.bottomMargin = 0

                    }
                    else -> {
                        (type3Container.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin =
                            0
                        (type3Container.layoutParams as? ConstraintLayout.LayoutParams)
                            ?.bottomMargin = type3Container.resources.getDimensionPixelOffset(
                            R.dimen.sushi_spacing_page_side
                        )
                    }
                }

                // When the last list item is type 19 the list gets extra top and bottom padding;
                // any other last item, or an empty list, gets none. Left and right padding are
                // kept.
                when (overlayData?.horizontalListItems?.lastOrNull()) {
                    is V2ImageTextSnippetDataType19 -> {
                        recyclerView.setPadding(
                            recyclerView.paddingLeft,
                            getDimenPixels(R.dimen.sushi_spacing_extra, recyclerView.context),
                            recyclerView.paddingRight,
                            getDimenPixels(R.dimen.sushi_spacing_extra, recyclerView.context)
                        )
                    }
                    else -> {
                        recyclerView.setPadding(
                            recyclerView.paddingLeft,
                            0,
                            recyclerView.paddingRight,
                            0
                        )
                    }
                }

                // type4FooterContainer is hidden as well, since type 3 has no footer.
                titleTextView.visibility = View.GONE
                overlayImage.visibility = View.GONE
                lottieView.visibility = View.GONE
                type4Container.visibility = View.GONE
                type6Container.visibility = View.GONE
                type4FooterContainer.visibility = View.GONE
                type3Container.visibility = View.VISIBLE
                type3Container.alpha = 1f
            }

            is BGLayoutType4Data -> {
                // Header variant with flipping titles, images, tag, button, title and subtitle;
                // the footer is bound afterwards from footerData when present.
                val context = itemView.context
                rootContainer.setBackgroundColor(rootContainer.resources.getColor(R.color.color_transparent))
                // Setup header content
                viewFlipper = type4Container.findViewById(R.id.viewFlipper)
                setupTextFlipper(layoutData.verticalTitles, viewFlipper, context)

                type4Container.findViewById<ZRoundedImageView>(R.id.top_image)
                    ?.run {
                        // Both images are resized with the same ratio and size resource before
                        // loading.
                        resizeAppCompatImage(
                            this,
                            layoutData.topImage,
                            1.75f,
                            R.dimen.size_35
                        )
                        loadImageAndToggleVisibilityDefault(layoutData.topImage, null)
                    }
                type4Container.findViewById<ZRoundedImageView>(R.id.bottom_image1)
                    ?.run {
                        resizeAppCompatImage(
                            this,
                            layoutData.bottomImage,
                            1.75f,
                            R.dimen.size_35
                        )
                        loadImageAndToggleVisibilityDefault(layoutData.bottomImage, null)
                    }
                // The tag's background comes from the same imageTextInfo, and the padding is
                // applied after binding.
                type4Container.findViewById<ZTag>(R.id.bottom_tag)
                    ?.run {
                        bindTagData(layoutData.imageTextInfo)
                        setBackgroundColorOrGradient(layoutData.imageTextInfo)
                        setPadding(spacingMini, spacingMicro, spacingMini, spacingMicro)
                    }
                // Elevation is set before the button data is bound; the button is hidden only when
                // its data is null.
                type4Container.findViewById<ZButton>(R.id.bottom_button)
                    ?.run {
                        setButtonElevation(context, this, layoutData.bottomButton)
                        setButtonData(layoutData.bottomButton)
                        visibility = when {
                            layoutData.bottomButton == null -> View.GONE
                            else -> View.VISIBLE
                        }
                        setOnClickListener {
                            handleButtonClick(layoutData.bottomButton)
                        }
                        // Set after setOnClickListener, which marks the view clickable, so a
                        // button without an action does not take taps.
                        isClickable = layoutData.bottomButton?.clickAction != null
                    }

                type4Container.findViewById<ZTextView>(R.id.title)
                    ?.run {
                        bindTextDataWithDefaults(
                            ZTextData.create(
                                14,
                                layoutData.title,
                                colorResId = R.color.sushi_black
                            )
                        )
                        visibility = when {
                            !layoutData.title?.text.isNullOrBlank() -> View.VISIBLE
                            else -> View.GONE
                        }
                    }
                type4Container.findViewById<ZTextView>(R.id.subtitle)
                    ?.run {
                        bindTextDataWithDefaults(
                            ZTextData.create(
                                36,
                                layoutData.subtitle,
                                colorResId = R.color.sushi_zred
                            )
                        )
                        visibility = when {
                            !layoutData.subtitle?.text.isNullOrBlank() -> View.VISIBLE
                            else -> View.GONE
                        }
                    }

                // A tap anywhere on the header container reports the layout's own click action,
                // not the button's.
                type4Container.setOnClickListener {
                    ResourceHelper.logger?.getTrackingProvider()?.trackClick(layoutData)
                    listener?.onBGActionButtonClicked(layoutData.clickAction)
                }

                titleTextView.visibility = View.GONE
                overlayImage.visibility = View.GONE
                lottieView.visibility = View.GONE
                type3Container.visibility = View.GONE
                type4Container.visibility = View.VISIBLE
                type6Container.visibility = View.GONE
                // Posted so item decorations are recomputed after the header has been laid out
                // with its new content.
                type4Container.post { recyclerView.invalidateItemDecorations() }
                // The isTracked flag on the data means the impression is sent once per data
                // object, even across rebinds.
                if (!layoutData.isTracked) {
                    layoutData.isTracked = true
                    ResourceHelper.logger?.getTrackingProvider()?.trackImpression(layoutData)
                }
                // The header button becomes the left tap target and the footer button the right
                // one; no listener is installed when neither has a click action.
                if (layoutData.bottomButton?.clickAction != null ||
                    (data.footerData?.bgLayoutData as? BGLayoutType4Data)?.bottomButton?.clickAction != null
                ) {
                    setupTouchHandling(
                        itemView.context,
                        layoutData.bottomButton,
                        (data.footerData?.bgLayoutData as? BGLayoutType4Data)?.bottomButton
                    )
                }
                // Without footer layout data the footer stays hidden.
                overlayData?.footerData?.bgLayoutData?.let {
                    bindFooterLayout(it as BGLayoutType4Data, itemView.context)
                } ?: kotlin.run {
                    type4FooterContainer.visibility = View.GONE
                }
            }

            is BGLayoutType6Data -> {
                bindMediaLayout(layoutData, itemView.context)
                // Only the footer button's click action decides whether tap handling is installed
                // for the media variant.
                if ((data.footerData?.bgLayoutData as? BGLayoutType4Data)?.bottomButton?.clickAction != null) {
                    setupTouchHandling(
                        itemView.context,
                        (data.bgLayoutModel?.bgLayoutData as? BGLayoutType4Data)?.bottomButton,
                        (data.footerData?.bgLayoutData as? BGLayoutType4Data)?.bottomButton
                    )
                }
                overlayData?.footerData?.bgLayoutData?.let {
                    bindFooterLayout(it as BGLayoutType4Data, itemView.context)
                } ?: kotlin.run {
                    type4FooterContainer.visibility = View.GONE
                }
            }

            is BGLayoutType5Data -> {
                // Transparent root; the Lottie view's height is derived from its laid-out width.
                rootContainer.setBackgroundColor(rootContainer.resources.getColor(R.color.color_transparent))
                // Height = width / aspect ratio, with 1.33 as the fallback: a 300 px width gives
                // 300 / 1.33 = 225.6, which rounds to 226 px.
                lottieView.layoutParams?.let { layoutParams ->
                    val itemWidth = layoutParams.width.toFloat()
                    val aspectRatio = layoutData.image?.aspectRatio ?: 1.33f
                    val itemHeight = (itemWidth / aspectRatio)
                    layoutParams.height = itemHeight.roundToInt()
                }

                // Without a non-empty animation URL the Lottie view is hidden.
                layoutData.image?.animationData?.takeIf { !it.url.isNullOrEmpty() }?.let {
                    // Only an explicit false shows the static final frame; null or true plays the
                    // animation.
                    if (layoutData.shouldPlayLottie == false) {
                        lottieView.visibility = View.VISIBLE
                        lottieView.setAnimationFromUrl(it.url)
                        lottieView.progress = 1.0f
                    } else {
                        // The list stays invisible until the animation ends. INVISIBLE keeps the
                        // Lottie view's space reserved during the delay.
                        recyclerView.alpha = 0.0f
                        lottieView.visibility = View.INVISIBLE
                        // A null repeat count becomes 0, so the animation plays once.
                        lottieView.repeatCount = it.repeatCount ?: 0
                        // Clears any animation and listeners left from an earlier bind of this
                        // recycled holder, so an old listener cannot fire for new data.
                        lottieView.cancelAnimation()
                        lottieView.clearAnimation()
                        lottieView.removeAllAnimatorListeners()
                        lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // Played once: later binds show the final frame, and the list
                                // fades back in.
                                layoutData.shouldPlayLottie = false
                                recyclerView.animate().alpha(1f).start()
                            }
                        })
                        // Starts after layoutData.delay; null means 0, which still defers the
                        // start to a later main-thread message.
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                // Skips the start if the holder was rebound to other data while
                                // the delay was pending.
                                if (overlayData === data) {
                                    lottieView.visibility = View.VISIBLE
                                    lottieView.setAnimationFromUrl(it.url)
                                    lottieView.playAnimation()
                                }
                            },
                            layoutData.delay ?: 0L
                        )
                    }
                } ?: kotlin.run {
                    lottieView.visibility = View.GONE
                }

                titleTextView.visibility = View.GONE
                overlayImage.visibility = View.GONE
                // Made visible explicitly because this branch may hide the list through its alpha.
                recyclerView.visibility = View.VISIBLE
                type3Container.visibility = View.GONE
                type4Container.visibility = View.GONE
                type4FooterContainer.visibility = View.GONE
                type6Container.visibility = View.GONE
            }
        }

        // The adapter is attached on every bind; a null item list becomes empty.
        recyclerView.adapter = adapter
        adapter.replaceItems(data.horizontalListItems ?: mutableListOf())
        // Outer margins come from the data's layout config and are applied last.
        itemView.setMarginsFromData(data.layoutConfigData)
    }

    /**
     * Binds the rounded media card. The media type picks image or video, then the title, height,
     * bottom margin, clicks and one-time impression tracking are set, and type6Container becomes
     * the only visible header view.
     */
    fun bindMediaLayout(g1: BGLayoutType6Data, context: Context) {
        rootContainer.setBackgroundColor(rootContainer.resources.getColor(R.color.color_transparent))
        // Press-state animator loaded from scale_animator.
        type6Container.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // At most one cast succeeds; media of any other type gives neither an image nor a video.
        val mediaDataImage = g1.media?.mediaData as? ImageData
        val mediaDataVideo = g1.media?.mediaData as? NetworkVideoData
        // Ratio precedence is the image's, then the video's, then defaultAspectRatio.
        val imageAspectRatio =
            mediaDataImage?.aspectRatio ?: mediaDataVideo?.aspectRatio ?: defaultAspectRatio
        // A given corner radius is converted to pixels; otherwise sushi_spacing_extra is used.
        val roundedDrawableRadius =
            g1.cornerRadius?.getDensityPixels() ?: context.resources.getDimensionPixelOffset(
                R.dimen.sushi_spacing_extra
            )
        setOutlineWithRadius(roundedDrawableRadius, 0, type6Container)
        type6Container.findViewById<ZRoundedImageView>(R.id.bg_image)?.run {
            loadImageAndToggleVisibilityDefault(mediaDataImage, null)
        }
        type6Container.findViewById<ZTextView>(R.id.title)
            ?.run {
                // A suffix icon code builds the text with the icon at the view's current text
                // size; without one, the plain styled title is bound.
                g1.title?.suffixIcon?.code?.let {
                    bindTextDataWithDefaults(
                        ZTextData.createWithText(
                            ViewStyleUtils.getTextWithIcon(
                                context,
                                false,
                                it,
                                g1.title?.text ?: "",
                                textSize,
                                context.resources.getColor(R.color.sushi_grey_200)
                            ),
                            ZTextData.create(
                                34,
                                g1.title,
                                colorResId = R.color.sushi_grey_200
                            )
                        )
                    )
                } ?: run {
                    bindTextDataWithDefaults(
                        ZTextData.create(
                            34,
                            g1.title,
                            colorResId = R.color.sushi_grey_200
                        )
                    )
                }
            }

        // Hides the show/hide control, the control group and the share button of the video
        // include.
        type6Container.findViewById<View>(R.id.layoutVideoIncludeId)
            ?.run {
                findViewById<View>(R.id.controlsShowHideView)?.visibility = View.GONE
                findViewById<View>(R.id.controlsViewGroup)?.visibility = View.GONE
                findViewById<View>(R.id.shareButton)?.visibility = View.GONE
            }

        // Posted so the container's width is measured: a 600 px width with ratio 0.6132 sets a
        // height of 978 px.
        type6Container.post {
            type6Container.layoutParams?.let { params ->
                params.height = (type6Container.width / imageAspectRatio).roundToInt()
                type6Container.layoutParams = params
            }
        }

        // The previous model is detached before it is replaced, so a rebind leaves no model
        // attached for old media.
        videoViewModel?.onDetach()
        videoViewModel = null

        // Only video media creates a model; it starts with fresh playback info and autoplay off,
        // so playback begins through playVideo.
        mediaDataVideo?.run {
            videoViewModel = HorizontalListMediaViewModel(
                context,
                this@HorizontalListOverlayViewHolder,
                playerView,
                VideoAllControlsType1Data(this),
                PlaybackInfo()
            ).apply {
                setAutoPlay(false)
                playerViewBinding.setViewModel(this)
            }
            videoContainer.visibility = View.VISIBLE
            playerView.visibility = View.VISIBLE
        } ?: kotlin.run {
            playerView.visibility = View.GONE
            videoContainer.visibility = View.GONE
        }

        // Bottom margin is dimen_20 when the first list item is ZV2ImageTextSnippetDataType16; any
        // other first item yields null.
        type6Container.setMarginsIfChanged(
            bottom = when ((overlayData?.bgLayoutModel?.bgLayoutData as? BGLayoutType6Data)) {
                null -> null
                else -> {
                    when (overlayData?.horizontalListItems?.let { getItemAt(0, it) }) {
                        is ZV2ImageTextSnippetDataType16 -> {
                            itemView.context?.let { getDimenPixels(R.dimen.dimen_20, it) }
                        }
                        else -> {
                            itemView.context?.let { getDimenPixels(R.dimen.dimen_10, it) }
                            null
                        }
                    }
                }
            }
        )

        // Card taps track the click and forward the layout's click action.
        type6Container.setOnClickListener {
            ResourceHelper.logger?.getTrackingProvider()?.trackClick(g1)
            listener?.onBGActionButtonClicked(g1.getClickAction())
        }
        // Touches on the video area are passed to the card's onTouchEvent, so the card handles
        // them as its own press and click.
        videoContainer.setOnTouchListener { _, event -> type6Container.onTouchEvent(event) }
        // One impression per data object, guarded by isTracked.
        if (!g1.isTracked) {
            g1.isTracked = true
            ResourceHelper.logger?.getTrackingProvider()?.trackImpression(g1)
        }

        // type4FooterContainer is left alone here; bind shows or hides it from footerData after
        // this call.
        titleTextView.visibility = View.GONE
        overlayImage.visibility = View.GONE
        type3Container.visibility = View.GONE
        type4Container.visibility = View.GONE
        lottieView.visibility = View.GONE
        type6Container.visibility = View.VISIBLE
    }


    /**
     * Builds a gesture detector that checks taps landing between list items against the header and
     * footer buttons, then adds it to the list as gestureHandler. Callers must have removed any
     * previous handler first, which bind does.
     */
    fun setupTouchHandling(
        context: Context,
        leftButtonData: ButtonData?,
        rightButtonData: ButtonData?
    ) {
        // The header tap reports the left button data and the footer tap reports the right button
        // data, each through handleButtonClick.
        val detector = GestureDetector(
            context,
            OverlayTapDetector(
                headerButtonView = type4Container.findViewById(R.id.bottom_button),
                footerButtonView = type4FooterContainer.findViewById(R.id.bottom_button),
                headerContainer = type4Container,
                footerContainer = type4FooterContainer,
                onHeaderTap = { handleButtonClick(leftButtonData) },
                onFooterTap = { handleButtonClick(rightButtonData) },
                recyclerView = recyclerView
            )
        )

        gestureHandler = GestureTouchListener(detector)
        recyclerView.addOnItemTouchListener(gestureHandler!!)
    }

    /**
     * The click is tracked even when data is null, and the click action, which may be null, is
     * forwarded to the listener if one is set.
     */
    fun handleButtonClick(data: ButtonData?) {
        ResourceHelper.logger?.getTrackingProvider()?.trackClick(data)
        listener?.onBGActionButtonClicked(data?.clickAction)
    }

    /**
     * Adds the scroll listeners for the current variant; onHide clears them all. Type 2 slides its
     * image with the list, while the other variants fade.
     */
    override fun onShow() {
        when (overlayData?.bgLayoutModel?.bgLayoutData) {
            is BGLayoutType1Data -> {
                recyclerView.addOnScrollListener(HeaderFadeScrollListener(titleTextView, true))
            }
            is BGLayoutType2Data -> {
                recyclerView.addOnScrollListener(HeaderFadeScrollListener(overlayImage, false))
            }
            is BGLayoutType3Data -> {
                recyclerView.addOnScrollListener(HeaderFadeScrollListener(type3Container, true))
            }
            is BGLayoutType4Data -> {
                recyclerView.addOnScrollListener(HeaderFadeScrollListener(type4Container, true))
                recyclerView.addOnScrollListener(FooterFadeScrollListener(type4FooterContainer))
                // Flipping restarts only when the footer has more than one vertical title.
                val verticalSubtitles = (overlayData?.footerData?.bgLayoutData as? BGLayoutType4Data)?.verticalTitles?.size ?: 0
                if (verticalSubtitles > 1) {
                    viewFlipper?.setAutoStart(true)
                    viewFlipper?.startFlipping()
                }
            }
            is BGLayoutType5Data -> {
                recyclerView.addOnScrollListener(HeaderFadeScrollListener(lottieView, true))
            }
            is BGLayoutType6Data -> {
                recyclerView.addOnScrollListener(HeaderFadeScrollListener(type6Container, true))
                recyclerView.addOnScrollListener(FooterFadeScrollListener(type4FooterContainer))
            }
        }

        val recyclerView: RecyclerView = recyclerView
        val scrollData: RecyclerViewScrollData? = overlayData?.scrollData
        // Null scrollData skips both inner branches, as does a false shouldSaveScrollState. A
        // pending reset clears both the flag and the saved state; otherwise a saved state is
        // restored once and then dropped.
        if (scrollData == null || scrollData.shouldSaveScrollState) {
            if (scrollData != null && scrollData.shouldResetScroll) {
                scrollData.shouldResetScroll = false
                scrollData.scrollState = null
            } else if (scrollData != null) {
                val savedState = scrollData.scrollState
                if (savedState != null) {
                    recyclerView.layoutManager?.onRestoreInstanceState(savedState)
                    scrollData.scrollState = null
                }
            }
        }
        // The video model is attached after the scroll position is restored.
        videoViewModel?.onAttach()
    }

    /**
     * Clears every scroll listener, saves the scroll position when allowed, stops the flipper,
     * records video completion and detaches the video model.
     */
    override fun onHide() {
        recyclerView.clearOnScrollListeners()
        val recyclerView: RecyclerView = recyclerView
        val scrollData: RecyclerViewScrollData? = overlayData?.scrollData
        // With null scrollData the safe call stores nothing.
        if (scrollData == null || scrollData.shouldSaveScrollState) {
            scrollData?.scrollState = recyclerView.layoutManager?.onSaveInstanceState()
        }
        viewFlipper?.stopFlipping()
        // Runs before onDetach, so the seekbar state is read from the model while it is still
        // attached.
        trackVideoCompletion()
        videoViewModel?.onDetach()
    }

    /**
     * Sends a single "completed" event for type 6 media once playback has reached the end: with
     * duration 15000 and position 15000 it fires, with position 14990 it does not.
     */
    fun trackVideoCompletion() {
        val layoutData = overlayData?.bgLayoutModel?.bgLayoutData as? BGLayoutType6Data
        layoutData?.let { data ->
            val baseVm = videoViewModel
            // A missing model or state counts as 0, which fails the duration > 0 check.
            val duration = baseVm?.getSeekbarState()?.duration ?: 0L
            val currentPos = baseVm?.getSeekbarState()?.position ?: 0L
            // isVideoDurationTracked on the data limits this to one event per data object.
            if (!data.isVideoDurationTracked && duration > 0 && duration <= currentPos) {
                data.isVideoDurationTracked = true
                ResourceHelper.logger?.getTrackingProvider()?.trackEvent(
                    layoutData,
                    "completed",
                    mapOf("var4" to duration)
                )
            }
        }
    }

    /**
     * Pauses only when the player is currently playing.
     */
    fun pauseVideo() {
        if (videoViewModel?.playerHelper?.isPlaying() == true) {

            videoViewModel?.pauseVideo()
        }
    }

    /**
     * Resumes only when a player helper exists and is not already playing.
     */
    fun playVideo() {
        if (videoViewModel?.playerHelper != null && videoViewModel?.playerHelper?.isPlaying() != true) {

            videoViewModel?.resumeVideo()
            videoViewModel?.playerHelper?.startPlayback()
        }
    }

    /**
     * Binds the footer's flipper, button and subtitle and shows the footer. Header views other
     * than type4Container and type6Container are hidden here.
     */
    fun bindFooterLayout(e1: BGLayoutType4Data, context: Context) {
        rootContainer.setBackgroundColor(rootContainer.resources.getColor(R.color.color_transparent))
        // Replaces viewFlipper, so onShow and onHide act on the footer's flipper from here on.
        viewFlipper = type4FooterContainer.findViewById(R.id.viewFlipper)
        setupTextFlipper(e1.verticalTitles, viewFlipper, context)

        // The button is hidden only when its data is null; it gets the same elevation rule as the
        // header button.
        type4FooterContainer.findViewById<ZButton>(R.id.bottom_button)
            ?.run {
                setButtonElevation(context, this, e1.bottomButton)
                setButtonData(e1.bottomButton)
                visibility = when {
                    e1.bottomButton == null -> {
                        View.GONE
                    }
                    else -> {
                        View.VISIBLE
                    }
                }
                setOnClickListener {
                    handleButtonClick(e1.bottomButton)
                }
                // Reapplied after setOnClickListener so that a button with no action does not take
                // taps.
                isClickable = e1.bottomButton?.clickAction != null
            }

        type4FooterContainer.findViewById<ZTextView>(R.id.subtitle)
            ?.run {
                bindTextDataWithDefaults(
                    ZTextData.create(
                        36,
                        e1.subtitle,
                        colorResId = R.color.sushi_zred
                    )
                )
                // The subtitle is hidden when its text is null or blank.
                visibility =
                    when {
                        e1.subtitle?.text.isNullOrBlank() -> {
                            View.GONE
                        }
                        else -> {
                            View.VISIBLE
                        }
                    }
            }

        titleTextView.visibility = View.GONE
        overlayImage.visibility = View.GONE
        lottieView.visibility = View.GONE
        type3Container.visibility = View.GONE
        type4FooterContainer.visibility = View.VISIBLE
    }

    override fun getAdapter(): UniversalAdapter = adapter

    /**
     * Fades the header out as the list scrolls over it, over the header width (or the view's own
     * width when no header width is set). With [fade] false the view moves with the list instead.
     */
    inner class HeaderFadeScrollListener(private val view: View, private val fade: Boolean) : RecyclerView.OnScrollListener() {
        /**
         * Reads the list's total horizontal scroll offset rather than the per-event dx.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val offset = recyclerView.computeHorizontalScrollOffset()
            // Without fading, the view is shifted left by the scroll offset so it moves with the
            // list.
            if (!fade) {
                view.translationX = -offset.toFloat()
                return
            }
            // Fade distance is headerWidth when set, else the view's current width.
            val width = headerWidth.takeIf { it > 0 } ?: view.width
            // A zero width means the view has not been laid out yet, so the alpha is left
            // unchanged.
            if (width <= 0) return
            // With a 496 px header, an offset of 248 gives alpha 0.5, and an offset of 496 or more
            // gives 0.
            view.alpha = 1f - (offset.toFloat() / width).coerceIn(0f, 1f)
        }
    }

    /**
     * Fades the footer in as the end of the list scrolls into view, over the footer width.
     */
    inner class FooterFadeScrollListener(private val view: View) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Remaining is the distance still to scroll before the list's end: range 3000, offset
            // 1700 and extent 1080 leave 220.
            val remaining = recyclerView.computeHorizontalScrollRange() -
                recyclerView.computeHorizontalScrollOffset() - recyclerView.computeHorizontalScrollExtent()
            // Fade distance is footerWidth when set, else the view's width; zero skips the update.
            val width = footerWidth.takeIf { it > 0 } ?: view.width
            if (width <= 0) return
            // With a 440 px footer, 220 px remaining gives alpha 0.5; at the end alpha is 1, and
            // 440 px or more away it is 0.
            view.alpha = 1f - (remaining.toFloat() / width).coerceIn(0f, 1f)
        }
    }

    /**
     * The action passed in may be null when the button or layout carries none.
     */
    interface ButtonClickListener {
        fun onBGActionButtonClicked(actionItemData: ActionItemData?)
    }

    /**
     * Single-tap listener that forwards taps hitting the header or footer button through the gaps
     * of the list; each view and callback may be null.
     */
    class OverlayTapDetector(
        val recyclerView: RecyclerView,
        val headerButtonView: View? = null,
        val footerButtonView: View? = null,
        val headerContainer: View? = null,
        val footerContainer: View? = null,
        val onHeaderTap: (() -> Unit)? = null,
        val onFooterTap: (() -> Unit)? = null,
    ) : GestureDetector.SimpleOnGestureListener() {

        companion object {
            /**
             * Shifts the button's bounds by the container's left/top into the container's parent
             * coordinates, and edges count as inside. With the container at (0, 100) and the
             * button at x 20..200, y 300..360, the hit area is x 20..200, y 400..460.
             */
            fun isTouchInside(event: MotionEvent, view: View?, parent: View?): Boolean {
                // A missing button or container never matches.
                if (view == null || parent == null) return false
                return event.x >= (parent.left + view.left) &&
                        event.x <= (parent.left + view.right) &&
                        event.y >= (parent.top + view.top) &&
                        event.y <= (parent.top + view.bottom)
            }
        }

        /**
         * Only taps that hit no list child are considered. The header is checked first, so if both
         * rectangles match only the header fires. A fully faded container, or a null one read as
         * alpha 0, is ignored.
         */
        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            val touchedChild = recyclerView.findChildViewUnder(event.x, event.y)

            if (touchedChild == null) {
                if ((headerContainer?.alpha ?: 0f) > 0f && isTouchInside(event, headerButtonView, headerContainer)) {
                    onHeaderTap?.invoke()
                } else if ((footerContainer?.alpha ?: 0f) > 0f && isTouchInside(
                        event,
                        footerButtonView,
                        footerContainer
                    )
                ) {
                    onFooterTap?.invoke()
                }
            }
            // Returns false in every case.
            return false
        }
    }
}
