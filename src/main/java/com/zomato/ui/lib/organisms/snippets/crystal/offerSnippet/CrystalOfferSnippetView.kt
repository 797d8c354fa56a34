/*
 * Draws and binds a ticket-shaped offer card that switches between a narrow collapsed layout and a
 * wider expanded one, each with claimed and unclaimed content. setData stores a
 * CrystalOfferSnippetData, sizes the child views for the current expansion, then passes the
 * matching GenericCrystalOffersData to bindStateData for content and to applyColors for paint
 * colours. onSizeChanged rebuilds three outline paths from the new bounds, and onDraw paints them
 * as shadow, fill and border behind the children. Taps on the card, icon or button go to
 * toggleExpandedState or to the optional OfferSnippetInteraction, and an expanded card can run a
 * button shimmer that is capped by a play counter.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.disableParentClipping
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setCircleBackground
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.helper.ViewVisibilityAnimationListener
import com.zomato.ui.lib.utils.setGradientBackgroundWithDefaults

/**
 * Every call on interaction is null-safe, so without one the removal, button, collision and
 * collapse callbacks do nothing and taps can only collapse the card through toggleExpandedState.
 */
class CrystalOfferSnippetView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: OfferSnippetInteraction? = null,
) : FrameLayout(context, attributeSet, defStyleAttr), DataSetter<CrystalOfferSnippetData> {

    /**
     * Holds all state for the card; toggleExpandedState flips isExpanded on this same object and
     * setData sets isTracked on it, and while it is null getCurrentStateData returns null.
     */
    var snippetData: CrystalOfferSnippetData? = null

    /**
     * The three outlines are rebuilt by buildOfferPath in onSizeChanged and only drawn in onDraw.
     */
    private val fillPath = Path()
    private val strokePath = Path()
    private val shadowPath = Path()

    /**
     * bounds is the full view; innerBounds is inset by strokeWidth on every side; shadowBounds is
     * the same size as bounds but shifted right and down by shadowOffset.
     */
    private val bounds = RectF()
    private val innerBounds = RectF()
    private val shadowBounds = RectF()

    /**
     * Widths come from screen width; on a 1080 px screen collapsed is 226 px, expanded 432 px and
     * imageWidth 146 px. onSizeChanged compares against the first two to tell a state toggle from
     * other resizes.
     */
    private val collapsedWidth = (getScreenWidth() * 0.21f).toInt()
    private val expandedWidth = (getScreenWidth() * 0.4f).toInt()
    private val imageWidth = (expandedWidth * 0.34f).toInt()
    /**
     * Both values are overwritten at the start of every buildOfferPath call, so these starting
     * values never reach a path.
     */
    private var cornerRadius = resources.getDimension(R.dimen.dimen_12)
    private var tailHeight = 0f
    /**
     * Fallback colours; applyColors reassigns borderColor and shadowColor and uses them only when
     * the state data has no colour of its own.
     */
    private var defaultBackgroundColor = ContextCompat.getColor(context, R.color.sushi_white)
    private var borderColor = ContextCompat.getColor(context, R.color.sushi_grey_300)
    private var shadowColor = ContextCompat.getColor(context, R.color.sushi_grey_300)

    private val shadowOffset = context.resources.getDimension(R.dimen.sushi_spacing_nano)
    /**
     * Used when the top right image gives no aspect ratio; with imageWidth 146 the height becomes
     * 146 / 3.625 = 40 px.
     */
    private val defaultAspectRatio = 3.625f
    private val shimmerDuration = 1800L
    /**
     * Also used to inset innerBounds, so the fill sits one stroke width inside the border outline.
     */
    private val strokeWidth = resources.getDimension(R.dimen.sushi_spacing_pico)

    private val fillPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            strokeWidth = this@CrystalOfferSnippetView.strokeWidth
            color = defaultBackgroundColor
        }

    private val strokePaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = this@CrystalOfferSnippetView.strokeWidth
            color = borderColor
        }

    /**
     * Its colour is replaced in applyColors, which also forces the alpha to 153 of 255, about 60%
     * opacity.
     */
    private val shadowPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            strokeWidth = resources.getDimension(R.dimen.size_4)
            color = shadowColor
        }

    /**
     * setData starts the shimmer only while buttonShimmerPlayedCount is below this cap; with the
     * defaults that is 0 < 5.
     */
    var buttonShimmerMaxPlayCount = DEFAULT_BUTTON_SHIMMER_MAX_PLAY_COUNT
    var buttonShimmerPlayedCount = UNSET_VALUE

    /**
     * The running shimmer; clearShimmerAnimation cancels it, drops its listener and nulls it
     * before a new one is created.
     */
    private var buttonShimmerAnimation: TranslateAnimation? = null

    /**
     * Assigned in init straight after inflation, so any use before init finishes would throw;
     * button and buttonShimmerView are internal so other code in the module can reach them.
     */
    private lateinit var title: ZTextView
    private lateinit var subtitle1: ZTextView
    private lateinit var subtitle2: ZTextView
    private lateinit var icon: ZIconFontTextView
    internal lateinit var button: ZButton
    private lateinit var separator: ZSeparator
    private lateinit var image: ZRoundedImageView
    private lateinit var container: ConstraintLayout
    private lateinit var dummyView: View
    private lateinit var imageContainer: FrameLayout
    private lateinit var topRightImage: ZRoundedImageView
    internal lateinit var buttonShimmerView: View
    private lateinit var buttonContainer: FrameLayout

    init {
        // A FrameLayout skips onDraw by default, and without this call the custom outline in
        // onDraw would never be painted.
        setWillNotDraw(false)
        View.inflate(context, R.layout.layout_crystal_offer_snippet, this)
        layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_crytsla_offers)
        title = findViewById(R.id.title)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        icon = findViewById(R.id.icon)
        button = findViewById(R.id.button)
        separator = findViewById(R.id.separator)
        image = findViewById(R.id.image)
        container = findViewById(R.id.container)
        dummyView = findViewById(R.id.dummyView)
        imageContainer = findViewById(R.id.image_container)
        topRightImage = findViewById(R.id.top_right_image)
        buttonShimmerView = findViewById(R.id.button_shimmer)
        buttonContainer = findViewById(R.id.button_container)
        setCircleBackground(buttonContainer, 0, null, null)
        // Disabling clipping lets the tail, the offset shadow and the image container, which is
        // translated upward, draw past this view's edges.
        elevation = 12f
        clipChildren = false
        clipToOutline = false
        clipToPadding = false
        disableParentClipping(image)
        separator.run { setBothSideIntented(true) }

        // Button taps are handled the same way as a direct call to handleButtonClick.
        button.setOnClickListener {
            handleButtonClick()
        }

        imageContainer.setCircleStrokeBackground(context.resources.getColor(R.color.sushi_color_white), null, null)
        // A closable state asks the interaction to remove the offer; otherwise
        // toggleExpandedState(null, false) collapses an expanded card with a non-null id and
        // leaves a collapsed card as it is.
        icon.setOnClickListener {
            if (getCurrentStateData()?.isClosable == true) {
                val currentStateData = getCurrentStateData()
                interaction?.removeOfferTapped(currentStateData)
            } else {
                toggleExpandedState(null, false)
            }
        }
        // A card tap follows the same rule: it collapses an expanded card and does nothing to a
        // collapsed one, since null never equals a non-null id.
        setOnClickListener {
            toggleExpandedState(null, false)
        }
        // The shimmer strip fades from transparent on the left to translucent white on the right.
        buttonShimmerView.setGradientBackgroundWithDefaults(
            intArrayOf(
                ContextCompat.getColor(context, R.color.color_transparent),
                ContextCompat.getColor(context, R.color.color_white_with_alpha_forty),
            ),
            GradientDrawable.Orientation.LEFT_RIGHT,
        )
    }

    /**
     * Chooses one of four state objects from isExpanded and isClaimed; for example isExpanded
     * false with isClaimed true gives collapsedState.claimedState, and a null in either flag gives
     * null.
     */
    private fun getCurrentStateData(): GenericCrystalOffersData? {
        val data: GenericCrystalOffersData? =
            if (snippetData?.isExpanded == true) {
                if (snippetData?.isClaimed == true) {
                    snippetData?.expandedState?.claimedState
                } else if (snippetData?.isClaimed == false) {
                    snippetData?.expandedState?.unclaimedState
                } else {
                    null
                }
            } else if (snippetData?.isExpanded == false) {
                if (snippetData?.isClaimed == true) {
                    snippetData?.collapsedState?.claimedState
                } else if (snippetData?.isClaimed == false) {
                    snippetData?.collapsedState?.unclaimedState
                } else {
                    null
                }
            } else {
                null
            }
        return data
    }

    /**
     * Logs a click for the current state's button, then forwards its click action along with the
     * whole snippet; nothing is sent when there is no button data, no action or no snippet data.
     */
    fun handleButtonClick() {
        getCurrentStateData()?.buttonData?.let { btnData ->
            ResourceHelper.logger?.getTrackingProvider()?.trackClick(btnData)
            btnData.clickAction?.let { action ->
                interaction?.onCrystalOfferSnippetButtonTapped(snippetData ?: return@let, action)
            }
        }
    }

    /**
     * Hides the view, cancels the animation and detaches its listener so a stale animation cannot
     * report back, then drops the reference so setData can build a new one.
     */
    fun clearShimmerAnimation(view: View?) {
        view?.removeCallbacks(null)
        view?.visibility = View.GONE
        buttonShimmerAnimation?.cancel()
        view?.clearAnimation()
        buttonShimmerAnimation?.setAnimationListener(null)
        buttonShimmerAnimation = null
    }

    fun setButtonShimmerMaxPlayCount(count: Int?) {
        // A null count brings back the default cap of 5.
        buttonShimmerMaxPlayCount = count ?: DEFAULT_BUTTON_SHIMMER_MAX_PLAY_COUNT
    }

    /**
     * Builds the card outline: semicircular notches cut into both sides at 35% of the height
     * and a small pointer on the bottom edge.
     */
    fun buildOfferPath(
        path: Path,
        rect: RectF,
    ) {
        // The collapsed card gets the smaller radius and a deeper tail; expanded, and also a null
        // isExpanded, use the larger radius and a shallower tail.
        if (snippetData?.isExpanded == false) {
            cornerRadius = resources.getDimension(R.dimen.sushi_spacing_macro)
            tailHeight = resources.getDimension(R.dimen.size_3)
        } else {
            cornerRadius = resources.getDimension(R.dimen.sushi_spacing_base)
            tailHeight = resources.getDimension(R.dimen.sushi_spacing_femto)
        }

        // Resetting first keeps each rebuild from adding to the previous outline.
        path.reset()

        // The outline is traced clockwise from 75% of the top edge; the fractions scale rect.right
        // and rect.bottom, not the width and height, so rects that do not start at 0 shift
        // slightly, for example shadowBounds with offset 2 on a 200 px view starts at 202 * 0.75 =
        // 151.5.
        path.moveTo(rect.right * 0.75f, rect.top)
        // Both control points sit on the top right corner, which gives a rounded corner that runs
        // down to just above the notch.
        path.cubicTo(rect.right, rect.top, rect.right, rect.top, rect.right, (rect.bottom * 0.35f) - cornerRadius + strokePaint.strokeWidth / 2)
        // The arc starts at the top of an oval centred on the right edge and turns
        // counterclockwise through its left side, cutting an inward notch; with bottom 200 and
        // radius 16 it spans y 54 to 70 and reaches 8 px inward.
        path.arcTo(rect.right - cornerRadius * 0.5f, (rect.bottom * 0.35f) - cornerRadius, rect.right + cornerRadius * 0.5f, (rect.bottom * 0.35f), 270f, -180f, true)
        path.lineTo(rect.right, rect.bottom * 0.75f)
        // This draws the rounded bottom right corner, and the bottom edge then runs left to 31% of
        // rect.right.
        path.cubicTo(rect.right, rect.bottom, rect.right, rect.bottom, rect.right * 0.75f, rect.bottom)
        path.lineTo(rect.right * 0.31f, rect.bottom)

        // The tail tip is at 28% of rect.right, tailHeight below the bottom, so it sits between
        // the base points at 31% and 25%; on a 200 px card they are x 62, 56 and 50.
        path.lineTo(rect.right * 0.28f, rect.bottom + tailHeight)

        path.lineTo(rect.right * 0.25f, rect.bottom)
        // The left side mirrors the right: a rounded bottom left corner, then straight up to 35%
        // of rect.bottom.
        path.cubicTo(rect.left, rect.bottom, rect.left, rect.bottom, rect.left, (rect.bottom * 0.75f))
        path.lineTo(rect.left, rect.bottom * 0.35f)
        // Starting at the oval's bottom and turning counterclockwise through its right side makes
        // the left notch also curve inward; this arc joins the previous segment instead of
        // starting a new contour.
        path.arcTo(rect.left - cornerRadius * 0.5f, (rect.bottom * 0.35f) - cornerRadius, rect.left + cornerRadius * 0.5f, (rect.bottom * 0.35f), 90f, -180f, false)
        // The rounded top left corner ends at 35% of rect.right, and the line back to 75% closes
        // the top edge.
        path.cubicTo(rect.left, rect.top, rect.left, rect.top, rect.right * 0.35f, rect.top)
        path.lineTo(rect.right * 0.75f, rect.top)
    }

    /**
     * With isExitAnimStart true and a matching id, the card flips isExpanded, with null counted as
     * false, and rebinds. In every other case it collapses only if it is expanded and expandedId
     * names a different card, so a caller can collapse all cards except the one with that id.
     */
    fun toggleExpandedState(
        expandedId: String?,
        isExitAnimStart: Boolean,
    ) {
        if (isExitAnimStart && expandedId == snippetData?.id) {
            snippetData?.run {
                isExpanded = (isExpanded ?: false).not()
            }
            setData(snippetData)
        } else {
            if (snippetData?.isExpanded == true && expandedId != snippetData?.id) {
                snippetData?.isExpanded = false
                setData(snippetData)
            }
        }
    }

    fun getSnippetId(): String? {
        return snippetData?.id
    }

    /**
     * The delayed transition has to begin before any child changes so that the fade and bounds
     * changes animate over 150 ms; its listener reports the end of a collapse to the interaction.
     */
    fun bindStateData(
        data: GenericCrystalOffersData?,
        isCollapsed: Boolean,
    ) {
        val set =
            TransitionSet().apply {
                addTransition(Fade())
                addTransition(ChangeBounds())
                ordering = TransitionSet.ORDERING_TOGETHER
                interpolator = DecelerateInterpolator()
                duration = 150
                addListener(
                    OfferTransitionListener(
                        isCollapsed = isCollapsed,
                        snippetView = this@CrystalOfferSnippetView,
                    ),
                )
            }

        TransitionManager.beginDelayedTransition(this@CrystalOfferSnippetView, set)

        // The icon is only shown when there is no top right image
        val iconData =
            data?.iconData?.takeIf {
                data.topRightImage?.url.isNullOrBlank()
            }
        // When there is no icon data, or a top right image URL is present, the icon is hidden.
        if (iconData != null) {
            icon.setIconDataWithFallback(iconData)
        } else {
            icon.visibility = View.GONE
        }
        image.loadImageAndToggleVisibilityDefault(data?.imageData, null)
        if (data?.imageData != null) {
            imageContainer.visibility = View.VISIBLE
        } else {
            imageContainer.visibility = View.GONE
        }
        // Height follows the aspect ratio at a fixed width; with imageWidth 146 a ratio of 2 gives
        // 73 px, and the default ratio gives 40 px.
        val aspectRatio = data?.topRightImage?.aspectRatio ?: defaultAspectRatio
        val calculatedHeight = imageWidth / aspectRatio
        topRightImage.updateLayoutParams {
            width = imageWidth
            height = calculatedHeight.toInt()
        }
        topRightImage.loadImageAndToggleVisibilityDefault(data?.topRightImage, null)
        // The title type depends on snippetData's current expansion, not on the isCollapsed
        // argument.
        title.setMarkdownTextDataWithDefaults(
            ZTextData.create(if (snippetData?.isExpanded == true) 23 else 11, data?.titleData),
        )
        subtitle1.setMarkdownTextDataWithDefaults(
            ZTextData.create(44, data?.subtitleData),
        )
        // Autosizing applies unless the subtitle sets shouldNotAdjustFontSize to true, so a null
        // flag still autosizes.
        val shouldAdjustTextSize = data?.subtitleData?.shouldNotAdjustFontSize == true
        if (shouldAdjustTextSize.not()) {
            val autoSizeMinTextSize = data?.subtitleData?.font?.buildTextStyle()
            // The first size comes from text type 40; the second is built from the subtitle font
            // when one exists and otherwise from text type 44, in 1 px steps.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                subtitle1,
                context.resources.getDimensionPixelOffset(ZTextView.getTextSizeDimen(40)),
                autoSizeMinTextSize ?: context.resources.getDimensionPixelOffset(
                    ZTextView.getTextSizeDimen(44),
                ),
                1, TypedValue.COMPLEX_UNIT_PX,
            )
        }
        subtitle2.setMarkdownTextDataWithDefaults(
            ZTextData.create(12, data?.subtitle2Data),
        )
        button.setButtonData(data?.buttonData)
        // Posting defers the read until after layout, so the shimmer height is taken from the
        // button's laid-out height.
        buttonShimmerView.post {
            buttonShimmerView.updateLayoutParams {
                height = button.height
            }
        }
        // The container copies the button's visibility as it stands right after setButtonData.
        buttonContainer.visibility = if (button.isVisible) VISIBLE else GONE
        // The separator and the shimmer strip appear only when the state has button data.
        if (data?.buttonData != null) {
            separator.visibility = VISIBLE
            buttonShimmerView.visibility = VISIBLE
        } else {
            separator.visibility = GONE
            buttonShimmerView.visibility = GONE
        }
    }

    /**
     * By default the border is green when claimed and grey otherwise, and the shadow is grey in
     * both cases; colours from the state data replace these defaults. There is no invalidate call
     * here, so the new paints show on the next draw.
     */
    fun applyColors(
        isClaimed: Boolean?,
        data: GenericCrystalOffersData?,
    ) {
        if (isClaimed == true) {
            borderColor = ContextCompat.getColor(context, R.color.sushi_green_500)
            shadowColor = ContextCompat.getColor(context, R.color.sushi_grey_300)
        } else {
            borderColor = ContextCompat.getColor(context, R.color.sushi_grey_300)
            shadowColor = ContextCompat.getColor(context, R.color.sushi_grey_300)
        }

        fillPaint.color = context.resolveColorData(data?.bgColor) ?: defaultBackgroundColor

        // Only the first border colour is used; a missing list or missing entry falls back to
        // borderColor.
        strokePaint.color = context.resolveColorData(getItemAt(0, data?.border?.colors)) ?: borderColor

        shadowPaint.color = context.getColorWithTransparency(data?.shadowColor) ?: shadowColor
        shadowPaint.color = ColorUtils.setAlphaComponent(shadowPaint.color, 153)
    }

    /**
     * A null item still replaces snippetData and then returns before any view is touched; an
     * impression is logged only when isTracked is exactly false, and then the flag is set to true.
     */
    override fun setData(item: CrystalOfferSnippetData?) {
        snippetData = item
        snippetData?.also {
            if (it.isTracked == false) {
                ResourceHelper.logger?.getTrackingProvider()?.trackImpression(it)
                it.isTracked = true
            }
        } ?: return

        val context = context
        // The expanded layout uses the larger image, a lifted image container, the expanded width
        // and a visible dummyView. Assigning container.layoutParams requests a layout, which also
        // picks up the image size changed in place.
        if (snippetData?.isExpanded == true) {
            image.layoutParams.apply {
                width = getDimenPixels(R.dimen.size_40, context)
                height = getDimenPixels(R.dimen.size_40, context)
            }
            icon.setMargins(
                getDimenPixels(R.dimen.size_7, context),
                getDimenPixels(R.dimen.size_7, context),
                getDimenPixels(R.dimen.size_7, context),
                getDimenPixels(R.dimen.size_7, context),
            )
            imageContainer.translationY = -1f * getDimenPixels(R.dimen.size_22, context)
            dummyView.visibility = VISIBLE
            container.layoutParams = FrameLayout.LayoutParams(expandedWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
            icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenPixels(R.dimen.size_9, context).toFloat())
            if (snippetData?.isClaimed == true) {
                imageContainer.setCircleStrokeBackground(
                    context.resources.getColor(R.color.sushi_green_050),
                    null,
                    null,
                )
                // Content is bound before colours in both branches, and the claimed branch gives
                // the image ring a green background.
                bindStateData(
                    isCollapsed = false,
                    data = snippetData?.expandedState?.claimedState,
                )
                applyColors(
                    isClaimed = snippetData?.isClaimed,
                    data = snippetData?.expandedState?.claimedState,
                )
            } else {
                imageContainer.setCircleStrokeBackground(
                    context.resources.getColor(R.color.sushi_color_white),
                    null,
                    null,
                )
                bindStateData(
                    isCollapsed = false,
                    data = snippetData?.expandedState?.unclaimedState,
                )
                applyColors(
                    isClaimed = snippetData?.isClaimed,
                    data = snippetData?.expandedState?.unclaimedState,
                )
            }
            // A null isButtonShimmerPlayed counts as not yet played; both this flag and the play
            // counter must allow another run.
            if ((snippetData?.isButtonShimmerPlayed == true).not() && buttonShimmerPlayedCount < buttonShimmerMaxPlayCount) {
                buttonShimmerView.run {
                    // Clearing first keeps two shimmer animations from running on the strip at
                    // once.
                    clearShimmerAnimation(buttonShimmerView)
                    // Sweeps the shimmer across the button from left to right
                    buttonShimmerAnimation =
                        TranslateAnimation(
                            Animation.RELATIVE_TO_PARENT,
                            -0.2f,
                            Animation.RELATIVE_TO_PARENT,
                            1.2f,
                            Animation.RELATIVE_TO_PARENT,
                            0f,
                            Animation.RELATIVE_TO_PARENT,
                            0f,
                        ).also {
                            // The strip travels from -0.2 to 1.2 of its parent's width, for
                            // example -60 to 360 px on a 300 px parent, after a 700 ms delay, over
                            // 1800 ms, once, and stays at its end position.
                            it.fillAfter = true
                            it.duration = shimmerDuration
                            it.repeatCount = 0
                            it.startOffset = SHIMMER_ANIMATE_DELAY
                            startAnimation(it)
                            it.setAnimationListener(ViewVisibilityAnimationListener(this))
                        }
                    // ButtonShimmerListener gets this card and the strip, so it can act on the
                    // snippet's shimmer state when the animation reports back.
                    buttonShimmerAnimation?.setAnimationListener(
                        ButtonShimmerListener(
                            this@CrystalOfferSnippetView,
                            buttonShimmerView,
                        ),
                    )
                }
            } else {
                // If the shimmer is not allowed, any earlier run is stopped and the strip hidden.
                clearShimmerAnimation(buttonShimmerView)
            }
        } else {
            // The collapsed layout uses smaller margins and image, a smaller lift and the
            // collapsed width. The icon is hidden here before bindStateData runs, and
            // bindStateData may set icon data on it again. The shimmer is not cleared on this
            // path.
            icon.setMargins(
                getDimenPixels(R.dimen.size_3, context),
                getDimenPixels(R.dimen.size_3, context),
                getDimenPixels(R.dimen.size_3, context),
                getDimenPixels(R.dimen.size_3, context),
            )
            imageContainer.translationY = -1f * getDimenPixels(R.dimen.dimen_15, context)
            image.layoutParams.apply {
                width = getDimenPixels(R.dimen.size_24, context)
                height = getDimenPixels(R.dimen.size_24, context)
            }
            dummyView.visibility = View.GONE
            container.layoutParams = FrameLayout.LayoutParams(collapsedWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
            icon.visibility = View.GONE
            icon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenPixels(R.dimen.size_10_point_five, context).toFloat())
            if (snippetData?.isClaimed == true) {
                imageContainer.setCircleStrokeBackground(
                    context.resources.getColor(R.color.sushi_green_050),
                    null,
                    null,
                )
                bindStateData(
                    isCollapsed = true,
                    data = snippetData?.collapsedState?.claimedState,
                )
                applyColors(
                    isClaimed = snippetData?.isClaimed,
                    data = snippetData?.collapsedState?.claimedState,
                )
            } else {
                imageContainer.setCircleStrokeBackground(
                    context.resources.getColor(R.color.sushi_color_white),
                    null,
                    null,
                )
                bindStateData(
                    isCollapsed = true,
                    data = snippetData?.collapsedState?.unclaimedState,
                )
                applyColors(
                    isClaimed = snippetData?.isClaimed,
                    data = snippetData?.collapsedState?.unclaimedState,
                )
            }
        }
    }

    /**
     * The layers are drawn in order shadow, fill, border so the border stays on top; because
     * onDraw runs before the children draw, the outline sits behind the content.
     */
    override fun onDraw(canvas: Canvas) {
        canvas?.save()
        super.onDraw(canvas)
        canvas?.drawPath(shadowPath, shadowPaint)
        canvas?.drawPath(fillPath, fillPaint)
        canvas?.drawPath(strokePath, strokePaint)
        canvas?.restore()
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int,
    ) {
        // Only a switch between the collapsed and expanded widths counts as an unchanged card size
        val isCardSizeNotChanged = (collapsedWidth == oldw || expandedWidth == oldw) && (collapsedWidth == w || expandedWidth == w)
        // For example, the first layout from width 0, or any width other than the two card widths,
        // reports a possible collision, while a toggle from 226 to 432 px does not; height changes
        // are not checked.
        super.onSizeChanged(w, h, oldw, oldh)
        if (isCardSizeNotChanged.not()) {
            interaction?.checkCrystalOfferCollisions(snippetData)
        }
        // The outer bounds are set first because the inner and shadow rects are derived from them.
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        innerBounds.set(bounds.left + strokeWidth, bounds.top + strokeWidth, bounds.right - strokeWidth, bounds.bottom - strokeWidth)
        shadowBounds.set(
            bounds.left + shadowOffset,
            bounds.top + shadowOffset,
            bounds.right + shadowOffset,
            bounds.bottom + shadowOffset,
        )
        // Each outline gets its own rect, so the fill is inset, the shadow is offset and the
        // border follows the full bounds.
        buildOfferPath(fillPath, innerBounds)
        buildOfferPath(shadowPath, shadowBounds)
        buildOfferPath(strokePath, bounds)
    }

    /**
     * This class is nested, not inner, so it holds the card explicitly; only the end of a
     * collapsing transition reaches the interaction, and the other callbacks do nothing.
     */
    class OfferTransitionListener(
        private val isCollapsed: Boolean,
        private val snippetView: CrystalOfferSnippetView,
    ) : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {}

        override fun onTransitionEnd(transition: Transition) {
            if (isCollapsed) {
                snippetView.interaction?.resetOfferPositionsOnCollapse(snippetView.snippetData)
            }
        }

        override fun onTransitionCancel(transition: Transition) {}

        override fun onTransitionPause(transition: Transition) {}

        override fun onTransitionResume(transition: Transition) {}
    }

    companion object {
        /**
         * The played count starts at zero, the default cap allows five shimmer runs, and each run
         * waits 700 ms before it starts.
         */
        private const val UNSET_VALUE = 0

        private const val DEFAULT_BUTTON_SHIMMER_MAX_PLAY_COUNT = 5

        private const val SHIMMER_ANIMATE_DELAY = 700L
    }
}
