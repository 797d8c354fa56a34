/*
 * Displays one restaurant card as an asynchronously inflated cell. onViewInflated finds every
 * child view once, installs click and animation listeners and creates the ZResCardBaseHelper;
 * setBaseData then stores a ZV2ResCardData3 in currentData, hands the shared card fields to the
 * helper and binds the card-specific parts. Those parts are the bottom image tags, top banner,
 * highlighted label, overlay subtitle, carousel tag, circular icon, loader, toggle Lottie and
 * top-right button. Click handlers read currentData and restaurantInteraction only when tapped, so
 * they follow each rebind. onViewInflated must run before setBaseData, and setHelperInteraction
 * should follow setBaseData.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressLoader
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.ZStaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.SnippetDefaults
import com.zomato.ui.atomiclib.utils.DebouncedClickListener
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.getTextColorPrimary
import com.zomato.ui.atomiclib.utils.parseIconFontSize
import com.zomato.ui.atomiclib.utils.recyclerview.AsyncCell
import com.zomato.ui.atomiclib.utils.rv.data.ApiRequestPayload
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.createSolidDrawable
import com.zomato.ui.atomiclib.utils.setBottomRoundOutline
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setSeparatorConfig
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.lib.data.tooltip.ToolTip
import com.zomato.ui.lib.molecules.AnimationEventListener
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextTopContainer
import com.zomato.ui.lib.organisms.snippets.interactions.BaseInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDefaultConfigData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageBottomContainerView
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ResBottomContainerRenderer
import com.zomato.ui.lib.snippets.CurvedTextViewType1

/**
 * The optional attrs and defStyle defaults let the view be built from code with only a Context;
 * all three values go unchanged to AsyncCell.
 */
open class ResCardV2Type3View(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AsyncCell(ctx, attrs, defStyle) {

    /**
     * Holds the second of at most two image-bottom tags, shown only when a second item exists.
     */
    private lateinit var bottomContainer2: ImageBottomContainerView
    /**
     * Holds the first of at most two image-bottom tags, used when there are one or two items in
     * vertical or unset orientation.
     */
    private lateinit var bottomContainer1: ImageBottomContainerView
    private lateinit var container: ConstraintLayout
    lateinit var circularIconView: StaticIconView
    /**
     * Transparent view that takes the taps for circularIconView, so the icon itself needs no
     * listener; its visibility is copied from the icon on each bind.
     */
    private lateinit var circularIconClickableView: View
    private lateinit var bottomSeparator: ZSeparator
    lateinit var highlightedLabel: StaticTextView
    lateinit var curvedTv: CurvedTextViewType1

    lateinit var ratingSnippetItem: RatingSnippetItem

    /**
     * Hosts the multi-item layout of image-bottom tags, sized to imageWidth, used instead of the
     * two bottom containers.
     */
    private lateinit var imageBottomLeftItemContainer: LinearLayout

    private lateinit var title: StaticTextView

    private lateinit var subtitle3: ZStaticTextView
    private lateinit var bottomOverlayView: View
    private lateinit var topOverlayView: View

    /**
     * Groups the carousel-page tag views; its visibility is decided in updateTopLeftMedia.
     */
    lateinit var topLeftMediaContainer: View
    private lateinit var topTagContainer: LinearLayout
    private lateinit var topLeftContainerTitle: ZStaticTextView
    private lateinit var topLeftContainerRightTitle: ZStaticTextView
    private lateinit var topLeftContainerSubtitle: ZStaticTextView

    lateinit var topRightLottie: ZLottieAnimationView

    private lateinit var progressBar: ZProgressLoader
    private lateinit var topRightButton: ZButton
    private lateinit var topContainerTitle: StaticTextView

    lateinit var helper: ZResCardBaseHelper

    /**
     * Wraps a page index into the carousel range. With 3 carousel items, index 7 maps to 1; with
     * no carousel or an empty one the size falls back to 1, so every index maps to 0.
     */
    fun getCarouselIndex(originalIndex: Int): Int {
        // A negative index stays negative, because % keeps the dividend's sign: -1 with 3 items
        // gives -1.
        val carouselSize = currentData?.mediaCarousel?.size?.takeIf { it > 0 } ?: 1
        return originalIndex % carouselSize
    }

    /**
     * Returns null until onViewInflated has created helper; the isInitialized check prevents an
     * access to the lateinit field from throwing before then.
     */
    open val animationPauserListener: AnimationEventListener?
        get() = if (::helper.isInitialized) {
            helper.viewSwitcherVH.animationController
        } else {
            null
        }

    /**
     * The view casts restaurantInteraction to this type at click time, so an interaction that only
     * implements RestaurantInteraction makes the tooltip, icon and button callbacks do nothing.
     */
    interface ResCardActionListener : RestaurantInteraction {
        fun showToolTip(postId: String?, view: View?, toolTip: ToolTip)

        fun onTopRightCircularIconClicked(postId: String?, view: View, iconData: IconData?)

        fun onTopRightButtonClicked(buttonData: ButtonData?)
    }

    private lateinit var topContainer: FrameLayout
    /**
     * Set in onViewInflated to 60% of the screen width in pixels, for example 648 on a 1080 px
     * screen; it stays 0.0 until then and caps the image-bottom tag widths.
     */
    private var imageWidth: Double = 0.0

    /**
     * Every lateinit field is assigned here, so setBaseData, updateTopLeftMedia and
     * setProgressVisible must not run before this method does.
     */
    override fun onViewInflated(view: View) {
        bottomContainer1 = findViewById<ImageBottomContainerView>(R.id.bottomContainer1)
        bottomContainer2 = findViewById<ImageBottomContainerView>(R.id.bottomContainer2)
        imageBottomLeftItemContainer = findViewById(R.id.image_bottom_left_item_container)
        highlightedLabel = findViewById(R.id.highlighted_labal)
        subtitle3 = findViewById(R.id.subtitle3)
        bottomOverlayView = findViewById(R.id.bottom_overlay_view)
        topOverlayView = findViewById<View>(R.id.top_overlay_view)
        curvedTv = findViewById(R.id.curved_tv)
        title = findViewById(R.id.title)
        container = findViewById<ConstraintLayout>(R.id.container)
        circularIconView = findViewById<StaticIconView>(R.id.right_circle_icon)
        circularIconClickableView = findViewById(R.id.right_circle_icon_clickable_view)
        bottomSeparator = findViewById(R.id.bottom_separator)
        topContainer = findViewById(R.id.top_container)
        topContainerTitle = findViewById(R.id.top_container_title)
        topLeftMediaContainer = findViewById(R.id.top_left_media_container)
        // These three labels and the tag box are looked up inside topLeftMediaContainer, so their
        // ids only need to be unique in that subtree.
        topTagContainer = topLeftMediaContainer.findViewById(R.id.top_tag_container)
        topLeftContainerTitle =
            topLeftMediaContainer.findViewById<ZStaticTextView>(R.id.top_tag_container_title)
        topLeftContainerRightTitle =
            topLeftMediaContainer.findViewById<ZStaticTextView>(R.id.top_tag_container_right_title)
        topLeftContainerSubtitle =
            topLeftMediaContainer.findViewById<ZStaticTextView>(R.id.top_tag_container_subtitle)

        topRightLottie = view.findViewById<ZLottieAnimationView>(R.id.top_right_lottie)

        ratingSnippetItem = view.findViewById<RatingSnippetItem>(R.id.ratingSnippet)
        topRightButton = view.findViewById<ZButton>(R.id.top_right_button)
        progressBar = view.findViewById<ZProgressLoader>(R.id.progress_bar)

        // Gives the card a small lift with a transparent ambient and grey spot shadow;
        // getShimmerView repeats the same values so the placeholder matches.
        container.apply {
            elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
            setShadowColors(
                ContextCompat.getColor(
                    context,
                    R.color.color_transparent
                ),
                ContextCompat.getColor(context, R.color.sushi_grey_600)
            )
        }
        // Does nothing when no data is bound, the data has no topRightButton, or the interaction
        // is not a ResCardActionListener.
        topRightButton.setOnClickListener {
            currentData?.topRightButton?.let { buttonData ->
                (restaurantInteraction as? ResCardActionListener)?.onTopRightButtonClicked(buttonData)
            }
        }

        // The debounced listener keeps rapid double taps from toggling twice; the toggle's own
        // uniqueId is passed as the source id.
        topRightLottie.setOnClickListener(object :
            DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                currentData?.rightToggleButton?.let {
                    SnippetToggleHelper.toggleSelection(
                        toggleButtonData = it,
                        actionListener = restaurantInteraction as? ToggleInteraction,
                        sourceId = it.uniqueId
                    )
                }
            }
        })

        // The animation state is written onto currentData rather than the view, so it travels with
        // the bound item; while no data is bound the callbacks record nothing.
        topRightLottie.addAnimatorListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    currentData?.currentAnimationState = 3
                }

                override fun onAnimationEnd(animation: Animator) {
                    currentData?.currentAnimationState = 2
                }

                override fun onAnimationCancel(animation: Animator) {
                    currentData?.currentAnimationState = 0
                }

                override fun onAnimationRepeat(animation: Animator) {}
            }
        )

        // circularIconView, not the tapped overlay, is passed as the anchor view, matching the
        // anchor used by showToolTipIfNeeded.
        circularIconClickableView.setOnClickListener {
            currentData?.circularIconData?.let { iconData ->
                (restaurantInteraction as? ResCardActionListener)?.onTopRightCircularIconClicked(
                    currentData?.id,
                    circularIconView,
                    iconData
                )
            }
        }

        // Created only after the views above are found; until this line animationPauserListener
        // returns null.
        helper = ZResCardBaseHelper(this)

        // Pressing the card plays the scale state-list animator.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.scale_animator
        )
        topContainer = findViewById(R.id.top_container)
        clipChildren = false
        imageWidth = getScreenWidthPx(context) * 0.6
    }

    /**
     * Builds the fallback text styles and image size the helper uses when the data gives none. The
     * image width is the screen width minus both page-side spacings, stored in totalPadding, and
     * the height is that width divided by the aspect ratio. For example, a width of 1080 with 48
     * per side leaves 984, and 984 / 1.65 ≈ 596.4, truncated to 596.
     */
    fun getResCardDefaultConfigData(): ResCardDefaultConfigData {
        val totalPadding = getScreenWidth() - (2 * getDimenPixels(
            R.dimen.sushi_spacing_page_side,
            context
        ))
        val defaultAspectRatio =
            currentData?.imageData?.aspectRatio ?: 1.65f
        val imageHeight = totalPadding / defaultAspectRatio
        return ResCardDefaultConfigData(
            ZTextData.create(
                36,
                currentData?.title,
                maxLines = 1
            ),
            ZTextData.create(
                23,
                currentData?.subtitle,
                textColor = R.color.sushi_grey_800,
                maxLines = 2
            ),
            ZTextData.create(
                23,
                currentData?.subtitle2,
                textColor = R.color.sushi_grey_800
            ),
            cornerRadius = resources.getDimension(R.dimen.dimen_20).toInt(),
            simpleImageDimension = SimpleImageDimension(
                totalPadding.toInt(), imageHeight.toInt()
            )
        )
    }

    /**
     * Builds the placeholder shown before the card binds: a full-width view 60% of the screen
     * width tall, with the card's rounded grey fill, shadow, side margins and elevation.
     */
    override fun getShimmerView(): View? {
        val view = View(context)
        view.layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (getScreenWidth() * 0.6).toInt())
        view.id = R.id.ghost_view
        view.setBackground(
            createSolidDrawable(
                view.resources.getDimension(R.dimen.dimen_20),
                ContextCompat.getColor(view.context, R.color.sushi_grey_100),
                view
            )
        )
        view.setShadowColors(
            ContextCompat.getColor(
                view.context,
                R.color.color_transparent
            ),
            ContextCompat.getColor(view.context, R.color.sushi_grey_600)
        )
        view.setMarginsFromDimensWithDefaults(
            start = R.dimen.sushi_spacing_base,
            end = R.dimen.sushi_spacing_base
        )
        view.elevation = view.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
        return view
    }

    /**
     * The flag is also stored on currentData, so a later setBaseData on the same data restores the
     * loader through setProgressVisible.
     */
    open fun applyPayload(payload: ApiRequestPayload) {
        currentData?.showProgressLoader = payload.isRequestOngoing
        setProgressVisible(payload.isRequestOngoing)
    }

    /**
     * Binds the tag over a carousel page. A null position counts as page 0, and pages more than
     * one away from currentSelectedPage are skipped. For example, with page 2 selected, position 4
     * returns at once, while positions 1 and 3 are bound. When no carousel item is found,
     * visibility is left unchanged, except that a null or empty carousel hides both containers
     * below.
     */
    fun updateTopLeftMedia(shouldRequestLayout: Boolean, position: Int?) {
        val pageToSet = position ?: 0
        if (Math.abs(pageToSet - (currentData?.currentSelectedPage ?: 0)) > 1) {
            return
        }
        val data = currentData?.mediaCarousel?.let {
            getItemAt(getCarouselIndex(pageToSet), it)
        }

        data?.let {
            topLeftMediaContainer.visibility = View.VISIBLE
            val topContainerData: V2ImageTextTopContainer? = it.topRightContainer
            if (topContainerData != null) {
                topTagContainer.visibility = View.VISIBLE
                val textColor = R.color.sushi_grey_050
                val maxLines = topContainerData.titleData?.maxLines ?: 1
                val topTitle: ZTextData? = ZTextData.create(
                    11,
                    topContainerData.titleData,
                    textColor = textColor,
                    maxLines = maxLines,
                    ellipsize = TextUtils.TruncateAt.END
                )
                val maxLinesRight: Int = topContainerData.rightTitleData?.maxLines ?: 1
                val rightTitle: ZTextData? = ZTextData.create(
                    11,
                    topContainerData.rightTitleData,
                    textColor = R.color.sushi_grey_050,
                    maxLines = maxLinesRight
                )
                val maxLinesSubtitle: Int = topContainerData.subtitleData?.maxLines ?: 1
                val subtitle: ZTextData? = ZTextData.create(
                    1,
                    topContainerData.subtitleData,
                    textColor = R.color.sushi_grey_050,
                    maxLines = maxLinesSubtitle
                )
                val cornerRadius: Float =
                    getDimenPixels(R.dimen.sushi_spacing_mini, context).toFloat()
                // Fallback chain for the fill: the item's bgColor, then black 500 at 0.3
                // transparency, then the translucent icon resource.
                val backgroundColor: Int =
                    getColorWithTransparency(context, topContainerData.bgColor)
                        ?: getColorWithTransparency(
                            context,
                            ColorData("black", "500", transparency = 0.3)
                        ) ?: ContextCompat.getColor(
                            context,
                            R.color.color_transluecent_icon_background
                        )

                // Eight values, one x and one y radius for each of the four corners, all equal so
                // every corner is rounded alike.
                val cornerRadii = floatArrayOf(
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius
                )
                val strokeWidth: Int =
                    getDimenPixels(R.dimen.sushi_spacing_pico, context)

                // Same fallback pattern for the stroke: the item's borderColor, then white 500 at
                // 0.8 transparency, then grey 500.
                val strokeColor: Int =
                    getColorWithTransparency(context, topContainerData.borderColor)
                        ?: getColorWithTransparency(
                            context,
                            ColorData("white", "500", transparency = 0.8)
                        ) ?: ContextCompat.getColor(
                            context,
                            R.color.sushi_grey_500
                        )
                topTagContainer.setStrokedRoundedBackground(
                    backgroundColor,
                    cornerRadii,
                    strokeColor,
                    strokeWidth
                )

                topTagContainer.setPadding(
                    getDimenPixels(R.dimen.dimen_5, context),
                    getDimenPixels(R.dimen.size_3, context),
                    getDimenPixels(R.dimen.dimen_5, context),
                    getDimenPixels(R.dimen.size_3, context)
                )

                topLeftContainerTitle.bindTextData(topTitle)
                topLeftContainerRightTitle.bindTextData(rightTitle)
                topLeftContainerSubtitle.bindTextData(subtitle)

            } else {
                topTagContainer.visibility = View.GONE
            }
        }
        // Hides both containers when there is no carousel at all, overriding any visibility left
        // from earlier bindings.
        if (currentData?.mediaCarousel == null || currentData?.mediaCarousel
                ?.isEmpty() == true
        ) {
            topLeftMediaContainer.visibility = View.GONE
            topTagContainer.visibility = View.GONE
        }
        // setBaseData passes false; callers outside a full bind pass true so the tag is remeasured
        // after its text changes.
        if (shouldRequestLayout) {
            topTagContainer.requestLayout()
        }
    }

    /**
     * While loading, the progress loader takes the icon's place: the icon is hidden and the
     * overlay stops taking clicks. The overlay's visibility is not changed here. When loading
     * ends, the icon returns only if circularIconData exists.
     */
    fun setProgressVisible(show: Boolean) {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
        circularIconView.visibility =
            if (show || currentData?.circularIconData == null) View.GONE else View.VISIBLE
        circularIconClickableView.isClickable = !show
    }

    /**
     * The tooltip is anchored on circularIconView and requested only when data carries toolTipData
     * and the interaction is a ResCardActionListener.
     */
    fun showToolTipIfNeeded() {
        if (currentData?.toolTipData != null) {
            (restaurantInteraction as? ResCardActionListener)?.run {
                showToolTip(
                    currentData?.id,
                    circularIconView,
                    currentData?.toolTipData!!
                )
            }
        }
    }

    /**
     * currentData is replaced even with null, so click handlers then do nothing; on null the
     * method returns without clearing any views.
     */
    fun setBaseData(baseData: ZV2ResCardData3?) {
        currentData = baseData
        if (baseData == null) {
            return
        }
        // Overwrites the data's rating size with the default before the helper reads it.
        baseData.ratingSize = SnippetDefaults.DEFAULT_RATING_SIZE

        // The helper binds the fields shared by card types first, using secondaryClickAction as
        // the click action and the sizes from getResCardDefaultConfigData as fallbacks.
        helper.setData(
            baseData = baseData,
            clickAction = baseData.secondaryClickAction,
            defaultConfigData = getResCardDefaultConfigData()
        )

        // Image-bottom tags are drawn only when there are no multi tags, bottomTags is null and
        // the container has items; otherwise all three tag views are hidden.
        if (baseData.multiTagData?.tagDataList.isNullOrEmpty()
            && baseData.bottomTags == null
            && !baseData.imageTagBottomContainer?.items.isNullOrEmpty()
        ) {
            // More than two items, or an orientation whose name is not "VERTICAL", selects the
            // combined container. For example, 3 items use it, and 2 items with a horizontal
            // orientation also use it. 2 items with a null or vertical orientation use
            // bottomContainer1 and bottomContainer2.
            if ((baseData.imageTagBottomContainer?.items?.size
                    ?: 0) > 2 || (baseData.imageTagBottomContainer?.orientation != null
                    && baseData.imageTagBottomContainer?.orientation?.name != "VERTICAL")
            ) {
                bottomContainer2.visibility = View.GONE
                bottomContainer1.visibility = View.GONE
                imageBottomLeftItemContainer.apply {
                    // layoutParams is assigned back so the new width is applied at the next
                    // layout.
                    layoutParams = layoutParams.also {
                        it.width = imageWidth.toInt()
                    }
                    ImageBottomContainerView.populate(this, baseData.imageTagBottomContainer, imageWidth.toInt())
                }
            } else {
                bottomContainer1.visibility = View.VISIBLE
                bottomContainer1.maximumViewWidth = imageWidth.toFloat()
                bottomContainer1.shouldTrimText = true
                // shouldFoldAtStart is set on the data item itself, so the flag stays on the model
                // after binding.
                bottomContainer1.setData(baseData.imageTagBottomContainer?.items?.let { getItemAt(0, it) }
                    ?.apply {
                        shouldFoldAtStart = true
                    })
                // With exactly one item this is null and bottomContainer2 is hidden.
                val secondItem = baseData.imageTagBottomContainer?.items?.let { getItemAt(1, it) }
                if (secondItem != null) {
                    bottomContainer2.visibility = View.VISIBLE
                    bottomContainer2.maximumViewWidth = imageWidth.toFloat()
                    bottomContainer2.shouldTrimText = true
                    bottomContainer2.setData(
                        baseData.imageTagBottomContainer?.items?.let { getItemAt(1, it) }
                            ?.apply {
                                shouldFoldAtStart = true
                            })
                } else {
                    bottomContainer2.visibility = View.GONE
                }

            }
        } else {
            bottomContainer1.visibility = View.GONE
            bottomContainer2.visibility = View.GONE
            imageBottomLeftItemContainer.visibility = GONE
        }
        bottomSeparator.setSeparatorConfig(baseData.bottomSeparator)

        title.setMaxLines(2)
        // Rounds the bottom of the top overlay with dimen_20, the same radius the default config
        // gives the card corners.
        setBottomRoundOutline(topOverlayView,
            context.resources.getDimension(R.dimen.dimen_20)
        )

        // The top banner is shown only when the data has a title; without one it is hidden and no
        // background or alpha is set.
        baseData.topContainer?.titleData?.let { topContainerTitle ->
            topContainer.visibility = View.VISIBLE
            setBottomRoundOutline(topContainer,
                getDimenPixels(
                    R.dimen.dimen_20,
                    context
                ).toFloat()
            )

            // A missing or unresolvable bgColor clears the background, so no color from an earlier
            // binding stays.
            resolveColorData(context, currentData?.topContainer?.bgColor)?.let {
                topContainer.setBackgroundColor(it)
            } ?: topContainer.setBackground(null)

            // Alpha is 1 minus the data's transparency: 0.3 gives 0.7, and null gives fully opaque
            // 1.
            topContainer.alpha =
                (1 - (currentData?.topContainer?.transparency ?: 0f)).toFloat()
            StaticViewBinder.bindTextView(this@ResCardV2Type3View.topContainerTitle,
                ZTextData.create(
                    32,
                    topContainerTitle,
                    textColor = R.color.sushi_white
                )
            )
            this@ResCardV2Type3View.topContainerTitle.compoundDrawablePadding =
                getDimenPixels(
                    R.dimen.sushi_spacing_mini,
                    context
                )
        } ?: run {
            topContainer.visibility = View.GONE
        }

        StaticViewBinder.bindTextView(highlightedLabel,
            ZTextData.create(
                21,
                baseData.highlightedLabel,
                textColor = R.color.sushi_green_600,
                iconColorRes = R.color.sushi_green_600
            )
        )

        // bottomOverlayView copies subtitle3's visibility as bindTextData left it, so the dark
        // overlay only appears behind a bound subtitle.
        subtitle3.bindTextData(
            ZTextData.create(
                2,
                baseData.subtitle3,
                textColor = R.color.sushi_white
            ),
            true
        )
        bottomOverlayView.visibility = subtitle3.visibility
        highlightedLabel.compoundDrawablePadding =
            getDimenPixels(R.dimen.dimen_4, context)

        // Without a rating snippet the title gets a page-side top margin; with one, a negative
        // margin pulls it up toward the rating.
        if (baseData.ratingSnippetItemData == null) {
            title.setMarginsFromDimensWithDefaults(
                top = R.dimen.sushi_spacing_page_side
            )
        } else {
            title.setMarginsFromDimensWithDefaults(
                top = R.dimen.sushi_spacing_micro_negative
            )
        }

        // A small downward shift of the highlighted label.
        highlightedLabel.translationY = resources.getDimension(R.dimen.sushi_spacing_nano)

        // Binds the tag for the page recorded on the data, which is always within one page of
        // itself, without a layout request.
        updateTopLeftMedia(shouldRequestLayout = false, currentData?.currentSelectedPage)

        baseData.circularIconData?.let {
            // The fallback is a concrete white, so the icon color resolves to white whenever the
            // data color cannot be resolved.
            val iconColor: Int? = resolveColorData(circularIconView.context, it.color)
                ?: ContextCompat.getColor(
                    circularIconView.context, R.color.sushi_white
                )
            circularIconView.text = it.code
            circularIconView.setTextColor(iconColor ?: getTextColorPrimary(circularIconView.context))
            // A given font size is parsed and mapped to a text-size dimension in pixels; otherwise
            // the default icon size dimension is used.
            if (it.fontSize != null) {
                val fontSize = it.parseIconFontSize()
                circularIconView.setTextSize(StaticViewBinder.toPixels(
                    context = circularIconView.context,
                    unit = TypedValue.COMPLEX_UNIT_PX,
                    value = circularIconView.resources.getDimension(
                        ZTextView.getTextSizeDimen(
                            fontSize
                        )
                    )
                ).toInt())
            } else {
                circularIconView.setTextSize(
                    circularIconView.context.resources.getDimensionPixelOffset(
                        R.dimen.static_icon_default_size
                    ))
            }
            // The icon glyph comes from an icon font, so code is drawn as a symbol rather than
            // text.
            circularIconView.setTypeFace(
                androidx.core.content.res.ResourcesCompat.getFont(circularIconView.context, R.font.wasabicons)
            )
            circularIconView.visibility = View.VISIBLE

            // Missing colors become 0, which is fully transparent.
            val bgColor = getColorWithTransparency(circularIconView.context, it.bgColor) ?: 0
            // Without a border radius, half the icon's layout height turns it into a circle: a 40
            // px tall icon gets radius 20.
            val cornerRadius = it.border?.radius?.getDensityPixels()
                ?: (circularIconView.layoutParams.height / 2f)
            val borderColor = getColorWithTransparency(
                circularIconView.context,
                it.border?.colors?.firstOrNull()
            ) ?: 0
            val strokeWidth = it.border?.width?.toInt() ?: getDimenPixels(R.dimen.sushi_spacing_nano, circularIconView.context)
            setRectBackgroundWithDefaults(circularIconView, bgColor, cornerRadius, borderColor, strokeWidth)
        } ?: run {
            circularIconView.visibility = View.GONE
        }
        // The tap overlay follows the icon, so a hidden icon cannot be tapped.
        circularIconClickableView.visibility = circularIconView.visibility

        // Runs after the icon is shown, so an ongoing request hides the icon again and blocks its
        // clicks.
        setProgressVisible(currentData?.showProgressLoader == true)

        // Binds the toggle Lottie from currentData, where the animator listener from
        // onViewInflated records the animation state.
        SnippetToggleHelper.bindAnimationState(this@ResCardV2Type3View.topRightLottie, currentData)

        // A missing button type is written back into the data as "solid" before the button is
        // bound.
        topRightButton.setButtonData(
            currentData?.topRightButton?.apply {
                type = type ?: "solid"
            },
            R.dimen.sushi_spacing_mini
        )
        topRightButton.setPaddingFromDimens(
            R.dimen.sushi_spacing_macro,
            R.dimen.sushi_spacing_mini,
            R.dimen.sushi_spacing_macro,
            R.dimen.sushi_spacing_mini
        )
        // "accessibility" is the platform's accessibility service name; the manager is fetched
        // again on every bind.
        val manager: AccessibilityManager? =
            (context?.getSystemService("accessibility") as? AccessibilityManager?)
        accessibilityManager = manager
    }

    var accessibilityManager: AccessibilityManager? = null

    /**
     * Reads the content description from currentData, so call this after setBaseData; called
     * earlier, it uses the previous card's text.
     */
    fun setHelperInteraction(interaction: BaseInteraction?) {
        contentDescription = currentData?.contentDescription?.accessibilityTextToRead
        restaurantInteraction = interaction
        helper.setInteraction(interaction)
    }

    /**
     * Single source of truth for the bound card; every listener and helper method in this view
     * reads it when it runs.
     */
    var currentData: ZV2ResCardData3? = null
    /**
     * Set by setHelperInteraction; click handlers cast it to the listener type they need at the
     * moment of the tap.
     */
    var restaurantInteraction: BaseInteraction? = null

    override fun getLayoutId(): Int = LAYOUT_ID_NONE

    companion object {
        const val LAYOUT_ID_NONE = 0
    }
}
