/*
 * Renders a restaurant card whose views are looked up in onViewInflated and filled by setBaseData.
 * It can also show a gradient container of title rows that expands and collapses in place.
 * setBaseData keeps the container's children in step with the data, reusing earlier rows and
 * dividers and creating more as needed, while animateExpand and rotateIcon run the open and close
 * motion. State that must survive a rebind (isExpanded, isTracked, the lottie animation state and
 * the border animation flags) is written back into currentData, which every listener and
 * onDrawForeground read. During an expand or collapse transition, onSizeChanged passes the card's
 * changing height to onDrawForeground, so the gradient border follows that height instead of
 * measuredHeight.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.transition.ChangeBounds
import android.transition.Transition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.application.zomato.R
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.ZStaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.ZStaticTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.DebouncedClickListener
import com.zomato.ui.atomiclib.utils.drawGradientBorder
import com.zomato.ui.atomiclib.utils.createSolidDrawable
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.recyclerview.AsyncCell
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.DurationConfig
import com.zomato.ui.atomiclib.utils.setGradientOrColorBackground
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.atomiclib.utils.setOnClickWithTracking
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.zomato.ui.lib.utils.VerticalSubtitleView
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import java.util.LinkedList

/**
 * The toggle click casts interaction to ToggleInteraction, so it is passed as null unless the
 * implementer also implements that interface.
 */
open class ZV2ResCardType11(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    open var interaction: Interaction? = null,
) : AsyncCell(ctx, set, defStyleAttr) {

    /**
     * Path, Rect and Paint are allocated once here and reused by drawGradientBorder on each
     * foreground draw, rather than created on every frame.
     */
    private val borderPath = Path()
    private val borderRect = Rect()
    private val borderPaint =
        Paint().apply {
            style = Paint.Style.STROKE
        }
    private val borderWidth =
        getDimenPixels(R.dimen.sushi_spacing_nano, context)
    /**
     * Used both for the border's corner radii and for the shimmer placeholder's background, so the
     * placeholder has the same rounding as the border.
     */
    val cornerRadius =
        resources.getDimension(R.dimen.dimen_20)
    /**
     * Eight values, an x and a y radius for each of the four corners, all equal to cornerRadius,
     * in the form that rounded-rect paths take.
     */
    private val cornerRadii =
        floatArrayOf(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
        )
    /**
     * Expand runs 300 ms and collapse 150 ms. animateExpand also uses their 150 ms difference to
     * stagger the row fade-ins.
     */
    private val expandDuration: Long = 300
    private val collapseDuration: Long = 150
    /**
     * Used for the right icon's rotation and for fading rightTitle back in on collapse.
     */
    private val rotateDuration: Long = 300L
    /**
     * Icon font code bound into rightIcon for the expand control.
     */
    private val iconCode = "e821"
    /**
     * Fallback image size for the corner-radius calculation in setBaseData when the first row's
     * image gives no size.
     */
    private val defaultImageSize =
        resources.getDimensionPixelSize(R.dimen.dimen_10)
    /**
     * Row image size used when titleImage has no width or height, both in bindTitleRow and for
     * newly created rows.
     */
    private val imageSize =
        resources.getDimensionPixelSize(R.dimen.dimen_20)
    /**
     * Added to the first row's image size before halving, to get the expandable container's corner
     * radius.
     */
    private val spacing =
        resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

    /**
     * Every lateinit view is assigned in onViewInflated. setBaseData, animateExpand and
     * bindTitleRow assume that has already run; only hideShimmer checks first.
     */
    lateinit var title: ZStaticTextView
    lateinit var subtitle: ZStaticTextView
    private lateinit var subtitle2: ZStaticTextView
    private lateinit var subtitle3: ZStaticTextView
    lateinit var subtitle3Container: ShimmerFrameLayout
    lateinit var ratingSnippet: RatingSnippetItem
    private lateinit var verticalSubtitleView: VerticalSubtitleView
    private lateinit var bottomVerticalSubtitle: VerticalSubtitleView
    lateinit var tag1: ZTag
    private lateinit var verticalSubtitlesLl: LinearLayout
    lateinit var topRightLottie: ZLottieAnimationView
    private lateinit var expandableContainer: LinearLayout
    private lateinit var rightIcon: ZStaticIconView
    private lateinit var rightTitle: ZStaticTextView
    private lateinit var rightContainer: LinearLayout

    /**
     * Click handlers, the transition listener, the lottie listener and onDrawForeground all read
     * this at event time, so they act on whatever was bound most recently. They also write state
     * back into it.
     */
    var currentData: ZV2ResCardData11? = null
    /**
     * Cached between draws: drawGradientBorder receives the previous gradient, and its return
     * value replaces it. setBaseData clears it so that new border data gets a fresh gradient.
     */
    private var borderGradient: LinearGradient? = null
    /**
     * Background colours used when expandableContainerData has no bgGradient: two blue 500 stops
     * followed by three blue 400 stops, drawn left to right.
     */
    private val defaultGradientColors = arrayListOf<ColorData>(
        ColorData(
            type = "blue",
            tint = "500",
        ),
        ColorData(
            type = "blue",
            tint = "500",
        ),
        ColorData(
            type = "blue",
            tint = "400",
        ),
        ColorData(
            type = "blue",
            tint = "400",
        ),
        ColorData(
            type = "blue",
            tint = "400",
        ),
    )
    /**
     * Kept so that onDetachedFromWindow can cancel a rotation that is still running.
     */
    private var rotationAnimator: ViewPropertyAnimator? = null

    /**
     * ChangeBounds with fast-out-slow-in easing, reused for every expand and collapse.
     * animateExpand sets its duration before each start.
     */
    private val transitionSet = TransitionSet().apply {
        addTransition(ChangeBounds())
        interpolator = FastOutSlowInInterpolator()
        addListener(
            object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {
                    // Border animation turns on only when there is a border to draw. While it is
                    // on, onDrawForeground uses borderAnimYFactor, which onSizeChanged keeps
                    // updating, instead of measuredHeight.
                    currentData?.shouldAnimateBorder = currentData?.border != null
                }

                override fun onTransitionEnd(transition: Transition) {
                    // End and cancel both switch the flag off and redraw, so the border returns to
                    // measuredHeight. Otherwise a cancelled transition would leave the border
                    // stuck at the last animated height.
                    currentData?.shouldAnimateBorder = false
                    invalidate()
                }

                override fun onTransitionCancel(transition: Transition) {
                    currentData?.shouldAnimateBorder = false
                    invalidate()
                }

                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionResume(transition: Transition) {}
            },
        )
    }

    override fun getLayoutId(): Int = 0

    /**
     * Placeholder view for the cell: full width and 60% of the screen width tall (a 1080 px wide
     * screen gives 648 px). It is grey 100, with the card's corner radius, shadow colours and
     * elevation.
     */
    override fun getShimmerView(): View =
        View(context).apply {
            layoutParams =
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (getScreenWidth() * 0.6).toInt(),
                )
            id = R.id.ghost_view
            background =
                createSolidDrawable(
                    cornerRadius,
                    ContextCompat.getColor(context, R.color.sushi_grey_100),
                    this,
                )
            setShadowColors(
                ambientShadowColor = ContextCompat.getColor(context, R.color.color_transparent),
                spotShadowColor = ContextCompat.getColor(context, R.color.sushi_grey_600),
            )
            elevation =
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
        }

    /**
     * Draws the border on top of the content before the normal foreground. During a bounds
     * transition the border height is borderAnimYFactor, or 0 while that is null; otherwise it is
     * measuredHeight. Being final, this cannot be overridden by subclasses.
     */
    final override fun onDrawForeground(canvas: Canvas) {
        currentData?.border?.let {
            borderGradient =
                drawGradientBorder(
                    this,
                    canvas,
                    it,
                    borderPaint,
                    borderPath,
                    borderRect,
                    borderGradient,
                    borderWidth,
                    cornerRadii,
                    height = if (currentData?.shouldAnimateBorder == true) currentData?.borderAnimYFactor ?: 0 else measuredHeight,
                )
        }
        super.onDrawForeground(canvas)
    }

    /**
     * Looks up child views, sets the card's shadows, elevation and state animator, and wires the
     * click and lottie listeners. It must run before setBaseData, which reads the lateinit views
     * it assigns.
     */
    override fun onViewInflated(view: View) {
        title =
            view.findViewById(R.id.title)
        subtitle =
            view.findViewById(R.id.subtitle1)
        subtitle2 =
            view.findViewById(R.id.subtitle2)
        subtitle3 =
            view.findViewById(R.id.subtitle3)
        ratingSnippet =
            view.findViewById(R.id.rating_snippet)
        tag1 = view.findViewById(R.id.tag1)
        verticalSubtitleView =
            view.findViewById(R.id.verticalSubtitleView)
        verticalSubtitlesLl = view.findViewById(R.id.verticalSubtitles)
        val topLeftImage: ZRoundedImageView = view.findViewById(R.id.top_left_image)
        topRightLottie = view.findViewById(R.id.top_right_lottie)
        expandableContainer = findViewById(R.id.expandable_container)
        rightIcon = findViewById(R.id.right_icon)
        rightTitle = findViewById(R.id.right_title)
        rightContainer = findViewById(R.id.right_container)
        subtitle3Container =
            findViewById(R.id.subtitle3_container)
        bottomVerticalSubtitle =
            findViewById(R.id.bottom_subtitle)

        // Transparent ambient shadow, grey 600 spot shadow and mini-spacing elevation: the same
        // shadow the shimmer placeholder uses.
        setShadowColors(
            ambientShadowColor = ContextCompat.getColor(context, R.color.color_transparent),
            spotShadowColor = ContextCompat.getColor(context, R.color.sushi_grey_600),
        )
        expandableContainer.setShadowColors(
            ambientShadowColor = ContextCompat.getColor(context, R.color.sushi_grey_600),
            spotShadowColor = ContextCompat.getColor(context, R.color.sushi_grey_600),
        )
        elevation =
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()

        // This state list animator runs on view state changes, such as being pressed.
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                context,
                R.animator.scale_animator,
            )

        subtitle.compoundDrawablePadding =
            getDimenPixels(R.dimen.sushi_spacing_mini, context)

        // Does nothing when the bound data has no rightToggleButton. The button's uniqueId is
        // passed as the source id.
        topRightLottie.setOnClickListener(
            object : DebouncedClickListener() {
                override fun onDebouncedClick(view: View) {
                    currentData?.rightToggleButton?.let { topRightButton ->
                        SnippetToggleHelper.toggleSelection(
                            toggleButtonData = topRightButton,
                            actionListener = interaction as? ToggleInteraction,
                            sourceId = topRightButton.uniqueId,
                        )
                    }
                }
            },
        )

        // Tapping either the round control or the container itself toggles expansion. The first
        // lambda reads expandableContainerData at tap time for setOnClickWithTracking.
        rightContainer.setOnClickWithTracking(
            { currentData?.expandableContainerData },
            View.OnClickListener { animateExpand() },
        )
        expandableContainer.setOnClickWithTracking(
            { currentData?.expandableContainerData },
            View.OnClickListener { animateExpand() },
        )

        // Animation states: 3 = running, 2 = finished, 0 = default
        topRightLottie.addAnimatorListener(object : Animator.AnimatorListener {
            // The state is kept on currentData rather than on the view, so it travels with the
            // data; setBaseData passes currentData to SnippetToggleHelper.bindAnimationState.
            override fun onAnimationStart(animation: Animator) {
                currentData?.currentAnimationState = 3
            }

            override fun onAnimationRepeat(animation: Animator) { }

            override fun onAnimationEnd(animation: Animator) {
                currentData?.currentAnimationState = 2
            }

            override fun onAnimationCancel(animation: Animator) {
                currentData?.currentAnimationState = 0
            }
        })
    }

    /**
     * Flips isExpanded and animates the change. It rotates rightIcon and starts a delayed
     * ChangeBounds transition so the card resizes smoothly. On expand it staggers a fade and
     * slide-in of rows and dividers; on collapse it hides them and fades rightTitle in. It needs
     * setBaseData to have built at least 2n - 1 container children for n subtitles.
     */
    fun animateExpand() {
        val isSingleExpandableSubtitle =
            currentData?.expandableContainerData?.expandableSubtitles?.size == 1
        // With a single row there is nothing to reveal; setBaseData also hides rightContainer in
        // that case.
        if (isSingleExpandableSubtitle) return

        // A null isExpanded becomes false. Nothing is written when expandableContainerData is
        // null.
        currentData?.expandableContainerData?.isExpanded =
            currentData?.expandableContainerData?.isExpanded?.not() ?: false

        rotateIcon(rightIcon, currentData?.expandableContainerData?.isExpanded == true, true)

        transitionSet.duration =
            if (currentData?.expandableContainerData?.isExpanded == true) {
                expandDuration
            } else {
                collapseDuration
            }

        (rootView as? FrameLayout)?.let {
            TransitionManager.beginDelayedTransition(it, transitionSet)
        }

        // Stagger step: the 150 ms gap between expand and collapse, spread over n - 1 steps. With
        // 3 subtitles, interval is 75 ms.
        val totalInterval = (expandDuration - collapseDuration)
        val interval =
            totalInterval / ((currentData?.expandableContainerData?.expandableSubtitles?.size ?: 0) - 1)

        if (currentData?.expandableContainerData?.isExpanded == true) {
            // Children 1 up to 2n - 1 (exclusive) are every row and divider after the
            // always-visible first row. With n = 3 these are children 1 to 4, which get durations
            // 150, 225, 300 and 375 ms from index × interval + 150.
            expandableContainer.children
                .toList()
                .subList(
                    1,
                    (currentData?.expandableContainerData?.expandableSubtitles?.size?.times((2))?.minus(1)) ?: 1,
                )
                .forEachIndexed { index, view ->

                    val config = DurationConfig(index * interval + collapseDuration)

                    // Each child fades in while sliding down from half its height above its
                    // resting place.
                    val fadeIn = ViewAnimations.FACTORY.fadeIn(view, config.duration)
                    val slideDown =
                        ViewAnimations.FACTORY.translateY(
                            view,
                            config.duration,
                            ViewAnimations.DECELERATE,
                            -view.height / 2f,
                            0f,
                        )

                    AnimatorSet().apply {
                        playTogether(fadeIn, slideDown)
                        duration = config.duration
                    }.start()
                }
            // The summary title is hidden while the rows are shown.
            rightTitle.isVisible = false
        } else {
            // Collapse hides the rows at once, leaving the ChangeBounds transition to animate the
            // card shrinking, while rightTitle fades back in over rotateDuration.
            hideExpandableViews()
            ViewAnimations.FACTORY.fadeIn(rightTitle, rotateDuration).start()
        }
    }

    /**
     * Turns the view to 180° when expand is true and to 0° otherwise. With animate false the angle
     * is set directly; setBaseData uses this so a recycled card shows the right state without
     * motion.
     */
    fun rotateIcon(
        view: ZStaticIconView,
        expand: Boolean,
        animate: Boolean,
    ) {
        val targetRotation = if (expand) 180 else 0
        if (animate) {
            // The animator is stored so that onDetachedFromWindow can cancel it.
            rotationAnimator =
                view.animate()
                    ?.rotation(targetRotation.toFloat())
                    ?.setDuration(rotateDuration)
            rotationAnimator?.start()
        } else {
            view.rotation = targetRotation.toFloat()
        }
    }

    /**
     * Fills one row. A ZRoundedImageView child gets the row image, a ZStaticTextView child gets
     * the title text, and any other child is hidden. Used for both newly created and reused rows.
     */
    fun bindTitleRow(
        titleContainer: LinearLayout,
        titleRvData: TitleRvData,
    ) {
        val titleContainerViews = titleContainer.children.toList()
        titleContainerViews.forEach { view ->
            when (view) {
                is ZRoundedImageView -> {
                    // The target size comes from titleImage, converted with toPixels, or else
                    // imageSize. If the view's current width differs, height becomes width ÷
                    // aspectRatio, discarding the given height. Otherwise, if the height differs,
                    // width becomes aspectRatio × height. For example, a 40 px width with
                    // aspectRatio 2 gives a 20 px height; aspectRatio defaults to 1.
                    var width =
                        titleRvData.titleImage?.width?.toPixels() ?: imageSize
                    var height =
                        titleRvData.titleImage?.height?.toPixels() ?: imageSize
                    var hasChanged = false
                    if (view.width != width) {
                        hasChanged = true
                        height =
                            width.div(
                                titleRvData.titleImage?.aspectRatio ?: 1f,
                            ).toInt()
                    } else if (view.height != height) {
                        hasChanged = true
                        width =
                            ((titleRvData.titleImage?.aspectRatio ?: 1f) * height).toInt()
                    }

                    // Layout params are replaced only when something changed, which avoids
                    // requesting a new layout on every rebind.
                    if (hasChanged) {
                        view.layoutParams =
                            LinearLayout.LayoutParams(width, height)
                    }

                    // FIT_XY stretches the image to fill the computed box.
                    view.loadZImage(
                        zImageData =
                            ZImageData.create(
                                imageData = titleRvData.titleImage,
                                scaleType = ImageView.ScaleType.FIT_XY,
                            ),
                    )
                }
                is ZStaticTextView -> {
                    // Title text defaults to white and to one line unless titleData sets maxLines.
                    view.bindTextData(
                        data =
                            ZTextData.create(
                                34,
                                titleRvData.titleData,
                                defaultTextColor = R.color.sushi_white,
                                maxLines = titleRvData.titleData?.maxLines ?: 1,
                            ),
                    )
                    // The start margin is mini spacing next to an image and femto spacing without
                    // one. The end margin is size_40 in both cases.
                    view.layoutParams =
                        (view.layoutParams as? LinearLayout.LayoutParams)
                            ?.apply {
                                marginStart =
                                    if (titleRvData.titleImage != null) {
                                        context.resources.getDimensionPixelSize(
                                            R.dimen.sushi_spacing_mini,
                                        )
                                    } else {
                                        context.resources.getDimensionPixelSize(
                                            R.dimen.sushi_spacing_femto,
                                        )
                                    }
                                marginEnd =
                                    context.resources.getDimensionPixelSize(
                                        R.dimen.size_40,
                                    )
                            }
                }
                else -> {
                    view.isVisible = false
                }
            }
        }
    }

    /**
     * Hides every child after the first, leaving only the first row. Used on collapse and when
     * setBaseData binds a collapsed card.
     */
    fun hideExpandableViews() {
        expandableContainer.children
            .drop(1)
            .forEach { it.isVisible = false }
    }

    /**
     * Returns early when called before onViewInflated has assigned subtitle3Container, as can
     * happen from onDetachedFromWindow.
     */
    fun hideShimmer() {
        if (!::subtitle3Container.isInitialized) return
        subtitle3Container.stopShimmer()
        subtitle3Container.hideShimmer()
    }

    /**
     * Stops any running icon rotation and the subtitle3 shimmer when the card leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        rotationAnimator?.cancel()
        hideShimmer()
    }

    /**
     * A null argument clears currentData and returns without touching the views. The views keep
     * their previous content, while listeners and the border then see no data. Per-bind border
     * state is reset first, so a recycled card does not reuse the previous data's gradient or
     * animated height.
     */
    fun setBaseData(data: ZV2ResCardData11?) {
        currentData = data
        if (data == null) return

        borderGradient = null
        currentData?.shouldAnimateBorder = false
        currentData?.borderAnimYFactor = null

        title.bindTextData(data = currentData?.titleData)
        subtitle.bindTextData(data = currentData?.subtitleData)
        subtitle2.bindTextData(data = currentData?.subtitle2Data)
        subtitle3.bindTextData(data = currentData?.subtitle3Data)
        // The shimmer is configured only when subtitle3's animationData has animate == true. It
        // uses 3000 ms per step and 0 repeats unless given, full base alpha and a grey 500
        // highlight. In every other case the shimmer is stopped and hidden.
        currentData?.subtitle3Data?.animationData?.let { animationData ->
            animationData.takeIf { it.animate == true }?.let {
                subtitle3Container.setShimmer(
                    Shimmer.ColorHighlightBuilder().apply {
                        setDuration(it.durationPerStep ?: 3000L)
                        setRepeatCount(it.repeatCount ?: 0)
                        setBaseAlpha(1f)
                        setHighlightColor(ContextCompat.getColor(context, R.color.sushi_grey_500))
                    }.build(),
                )
            } ?: hideShimmer()
        } ?: hideShimmer()

        tag1.bindTagData(
            tagData = currentData?.topLeftTag,
            fallbackTextRes = R.color.color_black_alpha_eighty,
            fallbackColorRes = R.color.sushi_grey_200,
            fallbackBorderRes = R.color.sushi_grey_400,
        )
        // Alpha is 1 minus transparency: a transparency of 0.3 gives 0.7, and no transparency
        // leaves the tag fully opaque.
        tag1.alpha = 1 - (currentData?.topLeftTag?.transparency?.toFloat() ?: 0f)

        // The expandable section appears whenever expandableSubtitles is non-null, even if the
        // list is empty.
        if (currentData?.expandableContainerData?.expandableSubtitles != null) {
            // The impression is logged once per data object. isTracked is set before logging, so
            // rebinding the same data does not log again. A null isTracked is never logged.
            if (currentData?.expandableContainerData?.isTracked == false) {
                currentData?.expandableContainerData?.isTracked =
                    true
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(currentData?.expandableContainerData)
            }
            expandableContainer.isVisible = true
            // The expand control appears only when there are two or more rows.
            rightContainer.isVisible =
                ((currentData?.expandableContainerData?.expandableSubtitles?.count()) ?: 0) > 1

            rightTitle.bindTextData(
                data =
                    ZTextData.create(
                        33,
                        currentData?.expandableContainerData?.rightTitle,
                        defaultTextColor = R.color.sushi_white,
                        maxLines = 1,
                    ),
            )

            // On the first bind, when the icon's text view does not exist yet, the size is passed
            // as defaultSize. After that, the size is set directly on the existing text view, in
            // pixels.
            if (rightIcon.getZIconFontTextView() == null) {
                rightIcon.bindIconData(
                    ZIconData.create(
                        IconData(iconCode),
                        colorRes = R.color.sushi_white,
                        defaultSize = context.resources.getDimensionPixelOffset(R.dimen.sushi_textsize_050),
                    ),
                    null,
                )
            } else {
                rightIcon.bindIconData(
                    ZIconData.create(
                        IconData(iconCode),
                        colorRes = R.color.sushi_white,
                    ),
                    null,
                )
                rightIcon.getZIconFontTextView()?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimensionPixelOffset(R.dimen.sushi_textsize_050).toFloat(),
                )
            }

            expandableContainer.setGradientOrColorBackground(
                gradientColorData = currentData?.expandableContainerData?.bgGradient ?: GradientColorData(colors = defaultGradientColors),
                orientation = GradientDrawable.Orientation.LEFT_RIGHT,
            )

            // The radius is half of the first image's size plus spacing. The size is the image
            // height, else its width, through toPixels, else defaultImageSize. For example, a 40
            // px image with 16 px spacing gives a radius of 28 px.
            val radius =
                (
                    (getItemAt(0, currentData?.expandableContainerData?.expandableSubtitles)?.titleImage?.let { imageData ->
                        (imageData.height ?: imageData.width)?.toPixels()
                    } ?: defaultImageSize).plus(
                        spacing,
                    )
                ).div(2f)

            setOutlineWithRadius(radius, 0, expandableContainer)

            // The control is 1.3 × radius tall, with 0.35 × radius margins on every side. For
            // radius 28 that is 36 px and 9 px, so the height plus top and bottom margins comes to
            // 54 px, close to the 56 px diameter.
            val iconContainerSize = (radius * 0.65f * 2).toInt()
            val iconMargin = (radius - (radius * 0.65f)).toInt()

            rightContainer.layoutParams?.let { params ->
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                params.height = iconContainerSize
            }
            // The background radius is 0.65 × radius, half the control's height, which gives it
            // fully rounded ends.
            setSolidBackgroundWithRadius(
                radius * 0.65f,
                ContextCompat.getColor(context, R.color.color_black_alpha_twenty_five),
                rightContainer,
            )
            rightContainer.setMarginsIfChanged(
                iconMargin,
                iconMargin,
                iconMargin,
                iconMargin,
            )

            // Rows are taken from this queue in order; each LinearLayout child, whether new or
            // reused, consumes one.
            val titleRvDataQueue = LinkedList<TitleRvData>()
            currentData?.expandableContainerData?.expandableSubtitles?.let { titleRvDataQueue.addAll(it) }

            // Even positions hold title rows, odd positions hold dividers
            val expandableContainerViews = expandableContainer.childCount
            // With n subtitles the container needs 2n - 1 children: n = 3 gives 5, with rows at 0,
            // 2 and 4 and dividers at 1 and 3. Looping to the larger of this and the current child
            // count also visits surplus children from an earlier, longer bind, so they get hidden.
            // The count is -1 for zero subtitles and 0 for null.
            val totalChildCount = ((currentData?.expandableContainerData?.expandableSubtitles?.size?.times(2))?.minus(1)) ?: 0
            val maxIteration = maxOf(totalChildCount, expandableContainerViews)
            repeat(maxIteration) { i ->
                if (i < expandableContainerViews) {
                    when (val view = expandableContainer.getChildAt(i)) {
                        null -> {}
                        is LinearLayout -> {
                            // Reused children are matched by type, not position: each LinearLayout
                            // takes the next row, and one left without a row is hidden.
                            val titleRvData = titleRvDataQueue.poll()

                            if (titleRvData == null) {
                                view.isVisible = false
                            } else {
                                bindTitleRow(titleContainer = view, titleRvData = titleRvData)

                                val isExpanded = currentData?.expandableContainerData?.isExpanded == true
                                // While collapsed, only the first row is shown.
                                view.isVisible =
                                    isExpanded || i == 0
                            }
                        }
                        else -> {
                            // A reused divider is shown only between rows: its index must be below
                            // 2n - 2 and there must be more than one row. With n = 3, dividers 1
                            // and 3 show and any at 5 or beyond are hidden.
                            if (i < totalChildCount - 1 && ((currentData?.expandableContainerData?.expandableSubtitles?.size ?: 0) > 1)) {
                                view.isVisible = true
                            } else {
                                view.isVisible = false
                            }
                        }
                    }
                } else if (i % 2 == 0) {
                    // A new row at an even index is an image plus a title in a horizontal layout
                    // with dimen_5 vertical padding. It is added, made visible if expanded or
                    // first, then filled by bindTitleRow.
                    titleRvDataQueue.poll()?.let { titleRvData ->
                        val titleContainer =
                            LinearLayout(context).apply {
                                orientation = LinearLayout.HORIZONTAL
                                gravity =
                                    Gravity.CENTER_VERTICAL
                                addView(
                                    ZRoundedImageView(context).apply {
                                        id = i
                                        layoutParams =
                                            LinearLayout.LayoutParams(
                                                imageSize,
                                                imageSize,
                                            )
                                    },
                                )
                                val titleView =
                                    ZStaticTextView(context).apply {
                                        id = R.id.title
                                    }
                                addView(titleView)
                                titleView.compoundDrawablePadding =
                                    getDimenPixels(R.dimen.sushi_spacing_micro, titleView.context)
                                titleView.layoutParams =
                                    (titleView.layoutParams as? LinearLayout.LayoutParams)
                                        ?.apply {
                                            marginStart =
                                                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
                                            marginEnd =
                                                context.resources.getDimensionPixelSize(R.dimen.size_40)
                                        }
                                setPadding(
                                    0,
                                    context.resources.getDimensionPixelSize(R.dimen.dimen_5),
                                    0,
                                    context.resources.getDimensionPixelSize(R.dimen.dimen_5),
                                )
                            }
                        expandableContainer.addView(titleContainer)
                        val isExpanded = currentData?.expandableContainerData?.isExpanded == true
                        titleContainer.isVisible = isExpanded || i == 0
                        bindTitleRow(titleContainer = titleContainer, titleRvData = titleRvData)
                    }
                } else {
                    // A new divider at an odd index is a dimen_point_five tall line in black 500
                    // at 0.8 alpha, or the black 25% colour if that lookup returns null.
                    View(context).apply {
                        val height =
                            resources.getDimensionPixelSize(R.dimen.dimen_point_five)
                        layoutParams =
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                height,
                            )

                        setBackgroundColor(
                            getColorWithTransparency(
                                context,
                                ColorData("black", "500", alpha = 0.8),
                            )
                                ?: ContextCompat.getColor(
                                    context,
                                    R.color.color_black_alpha_twenty_five,
                                ),
                        )
                        setMarginsIfChanged(
                            width +
                                context.resources.getDimensionPixelSize(
                                    R.dimen.sushi_spacing_micro,
                                ),
                            0,
                            0,
                            0,
                        )
                        if (i == 0) isVisible = false
                        expandableContainer.addView(this)
                    }.also {
                        // Applies the same visibility rule as for reused dividers, overriding
                        // whatever was set inside apply.
                        it.isVisible =
                            i < totalChildCount - 1 &&
                            ((currentData?.expandableContainerData?.expandableSubtitles?.size ?: 0) > 1)
                    }
                }
            }

            // The icon angle is snapped to the bound state without animation. When collapsed,
            // rightTitle is shown and every child after the first is hidden, including dividers
            // the loop made visible.
            if ((currentData?.expandableContainerData?.expandableSubtitles?.size ?: 0) > 1) {
                rotateIcon(
                    rightIcon,
                    expand = currentData?.expandableContainerData?.isExpanded == true,
                    animate = false,
                )
                if (currentData?.expandableContainerData?.isExpanded != true) {
                    rightTitle.isVisible = true
                    hideExpandableViews()
                } else {
                    rightTitle.isVisible = false
                }
            }
        } else {
            // Without expandableSubtitles, neither the container nor its control is shown.
            expandableContainer.isVisible = false
            rightContainer.isVisible = false
        }

        // Only the first rating item is shown; an empty or null list hides the rating snippet.
        currentData?.ratingSnippetItemData?.takeIf { it.isNotEmpty() }?.run {
            ratingSnippet.isVisible = true
            firstOrNull()?.let {
                ratingSnippet.setRatingSnippetItem(data = it)
            }
        } ?: run {
            ratingSnippet.isVisible = false
        }

        // All but the last subtitle go to the top list, the last one goes to the bottom view
        val subtitles = (currentData as? VerticalSubtitlesProvider)?.verticalSubtitles
        // splitIndex is the last index, but at least 0. Three subtitles split into [0, 2) on top
        // and [2, 3) at the bottom, and one subtitle leaves the top empty. An empty list makes
        // both parts empty, and data that is not a VerticalSubtitlesProvider gives null for both,
        // so both areas are hidden.
        val splitIndex = subtitles?.lastIndex?.coerceAtLeast(0) ?: 0
        val topVerticalSubtitles = subtitles?.subList(0, splitIndex)
        val bottomVerticalSubtitles = subtitles?.subList(splitIndex, subtitles.size)

        // Spacing is femto for a single entry and base for more than one.
        topVerticalSubtitles?.takeIf { it.isNotEmpty() }?.run {
            ViewStyleUtils.populateSubtitleLayout(
                context = verticalSubtitlesLl.context,
                verticalSubtitles = this,
                subtitleLayout = verticalSubtitlesLl,
                iconFontSize = 23,
                textColor = R.color.sushi_grey_900,
                spacingResId = takeIf { it.size == 1 }?.let { R.dimen.sushi_spacing_femto } ?: R.dimen.sushi_spacing_base,
                verticalSubtitleView = verticalSubtitleView,
            )
        } ?: run {
            verticalSubtitlesLl.isVisible = false
            verticalSubtitleView.isVisible = false
        }

        bottomVerticalSubtitles?.takeIf { it.isNotEmpty() }?.run {
            // A new LinearLayout that is never added to the card is passed as subtitleLayout, so
            // bottomVerticalSubtitle is the only view here that sits in the card.
            ViewStyleUtils.populateSubtitleLayout(
                context = bottomVerticalSubtitle.context,
                verticalSubtitles = this,
                subtitleLayout = LinearLayout(context),
                iconFontSize = 23,
                textColor = R.color.sushi_grey_900,
                spacingResId = takeIf { it.size == 1 }?.let { R.dimen.sushi_spacing_femto } ?: R.dimen.sushi_spacing_base,
                verticalSubtitleView = bottomVerticalSubtitle,
            )
        } ?: run {
            bottomVerticalSubtitle.isVisible = false
        }

        // Brings the lottie in line with the toggle and animation state held on currentData.
        SnippetToggleHelper.bindAnimationState(topRightLottie, currentData)
    }

    /**
     * Records each new height in borderAnimYFactor. While a ChangeBounds transition animates the
     * card's bounds, onDrawForeground draws the border to this height. Being final, this cannot be
     * overridden by subclasses.
     */
    final override fun onSizeChanged(
        width: Int,
        height: Int,
        oldWidth: Int,
        oldHeight: Int,
    ) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        currentData?.borderAnimYFactor = height
    }

    /**
     * The callback type the card is built with; it adds nothing to RestaurantInteraction.
     */
    interface Interaction : RestaurantInteraction
    companion object {
        const val DEFAULT_VALUE4 = 0
    }
}
