/*
 * Renders a collapsible accordion header row and switches it between collapsed and expanded looks.
 * setData stores the item, binds the left image, texts, arrow icon and shimmer, then applies the
 * current state without animation. A tap on the row or on the arrow flips the stored item's
 * expanded flag in place and reports the item to the interaction. The same tap then rotates the
 * arrow, fades the left image and animates the bottom padding. The stored data is the shared state
 * every path reads. With null data, a tap still reports null and reapplies the collapsed look.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type7

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineBinder
import com.zomato.ui.lib.utils.ViewStyleUtils

/**
 * The interaction is optional; when it is null, taps still toggle and restyle the row locally but
 * nothing outside is told.
 */
class AccordionSnippetType7View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: AccordionType7Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr),
    DataSetter<AccordionSnippetDataType7> {

    companion object {
        const val ZERO_INT = 0
    }

    /**
     * These views are looked up once in init from the inflated layout, and every use goes through
     * a safe call, so a missing id only skips that part of the binding.
     */
    private var container: ConstraintLayout?
    private var titleView: ZTextView?
    private var subtitleView: ZTextView?
    private var rightTitleView: ZTextView?
    var rightIconView: ZIconFontTextView?
    private var leftImageView: ZRoundedImageView?
    private var leftContainer: FrameLayout?
    private var shimmerView: ShimmerView?
    private var extraPaddingView: View?
    @JvmField var data: AccordionSnippetDataType7? = null
    /**
     * Holds the running left-image fade so that a new toggle or a detach can cancel it before
     * anything else starts.
     */
    private var toggleAnimator: ObjectAnimator? = null
    /**
     * Holds the running bottom-padding animation; each animated applyExpandedState cancels the
     * previous one so that two animators never write the padding at once.
     */
    private var paddingAnimator: ValueAnimator? = null

    private val colorGrey600 = ContextCompat.getColor(context, R.color.sushi_grey_600)
    private val colorTransparent = ContextCompat.getColor(context, R.color.color_transparent)
    private val colorGrey050 = ContextCompat.getColor(context, R.color.sushi_grey_050)
    private val colorWhite = ContextCompat.getColor(context, R.color.sushi_white)
    private val colorGrey200 = ContextCompat.getColor(context, R.color.sushi_grey_200)

    /**
     * Float corner radius for the container background, while the Int sizes below are pixel sizes
     * used for padding.
     */
    private val spacingExtra = resources.getDimension(R.dimen.sushi_spacing_extra)
    private val dimenPointFive = resources.getDimensionPixelSize(R.dimen.dimen_point_five)
    /**
     * These are assigned in init; the padding animation's endpoints and the arrow's text size are
     * taken from them.
     */
    private val spacingMacro: Int
    val spacingFemto: Int
    val spacingBase: Int
    private val dimen20: Int

    /**
     * Applies only to the padding animation; the left-image fade uses its own 300 and 500
     * millisecond values.
     */
    private val animationDuration = 200L
    /**
     * Shared by every left-image toggle so that the container's children move to their new bounds
     * with a fast-out-slow-in curve.
     */
    private val transitionSet =
        TransitionSet().apply {
            addTransition(androidx.transition.ChangeBounds())
            setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator())
        }

    init {
        // Inflation must come first, because the findViewById calls below find nothing until the
        // layout is added to this view.
        View.inflate(context, R.layout.layout_accordion_snippet_type_7, this)
        spacingMacro = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        spacingFemto = resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
        spacingBase = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        dimen20 = ResourceHelper.getDimensionSize(R.dimen.dimen_20)

        container = findViewById(R.id.container)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        rightTitleView = findViewById(R.id.right_title)
        rightIconView = findViewById(R.id.right_icon)
        leftContainer = findViewById(R.id.left_container)
        leftImageView = findViewById(R.id.left_image)
        shimmerView = findViewById(R.id.shimmer_container)
        extraPaddingView = findViewById(R.id.extra_padding)

        // Lets children draw outside their bounds, so the container's shadow set below is not cut
        // off at this view's padding.
        clipToPadding = false
        clipChildren = false

        container?.setShadowColors(
            ContextCompat.getColor(context, R.color.sushi_grey_400),
            ContextCompat.getColor(context, R.color.sushi_grey_400)
        )

        // Example: for an item with expanded false, a tap makes the flag true. The arrow rotates
        // to its expanded angle, a toggling left image fades out, and the bottom padding animates
        // from dimen20 down to spacingMacro.
        setOnClickListener {
            // Null data counts as collapsed; the flag is flipped before the callback and the arrow.
            data?.let { it.expanded = !it.expanded }
            interaction?.handleAccordionSnippetType7Tap(data)
            rightIconView?.let { TimelineBinder.rotateIcon(it, data?.expanded == true) }
            animateLeftImage(data?.expanded ?: false)
            applyExpandedState(true)
        }
    }

    /**
     * Restyles the row from data's expanded flag, with null counting as collapsed. Expanded gives
     * a transparent container on a grey050 row; collapsed gives a white container with a grey200
     * outline on a transparent row. Only the bottom padding changes between states; left, top and
     * right stay at spacingBase, spacingFemto and spacingBase.
     */
    fun applyExpandedState(animate: Boolean) {
        val isExpanded = data?.expanded ?: false

        val startPadding: Int
        val endPadding: Int

        if (isExpanded) {
            startPadding = dimen20
            endPadding = spacingMacro

            container?.setRectBackgroundWithDefaults(
                colorTransparent,
                spacingExtra,
                colorTransparent,
                dimenPointFive)

            // When animating, the bottom padding runs from the collapsed value to the expanded one
            // over animationDuration. Otherwise the bottom padding is set straight to
            // spacingFemto.
            if (animate) {
                // Cancelling first stops an unfinished animation's updates from overwriting the
                // padding this one sets.
                paddingAnimator?.cancel()
                val valueAnimator = ValueAnimator.ofInt(startPadding, endPadding)
                paddingAnimator = valueAnimator
                valueAnimator.duration = animationDuration
                valueAnimator.interpolator = AccelerateInterpolator()
                // Each frame writes the animated Int as the bottom padding and keeps the other
                // three sides fixed.
                val updateListener =
                    ValueAnimator.AnimatorUpdateListener { animation ->
                        setPadding(spacingBase, spacingFemto, spacingBase, animation.animatedValue as Int)
                    }
                valueAnimator.addUpdateListener(updateListener)
                valueAnimator.start()
            } else {
                setPadding(
                    spacingBase,
                    spacingFemto,
                    spacingBase,
                    spacingFemto
                )
            }

            setBackgroundColor(colorGrey050)
        } else {
            startPadding = spacingMacro
            endPadding = dimen20

            container?.setRectBackgroundWithDefaults(
                colorWhite,
                spacingExtra,
                colorGrey200,
                dimenPointFive
            )

            // Collapsing mirrors the expanded branch: the bottom padding animates from
            // spacingMacro up to dimen20, or is set directly to dimen20.
            if (animate) {
                paddingAnimator?.cancel()
                val valueAnimator = ValueAnimator.ofInt(startPadding, endPadding)
                paddingAnimator = valueAnimator
                valueAnimator.duration = animationDuration
                valueAnimator.interpolator = AccelerateInterpolator()
                val updateListener =
                    ValueAnimator.AnimatorUpdateListener { animation ->
                        setPadding(spacingBase, spacingFemto, spacingBase, animation.animatedValue as Int)
                    }
                valueAnimator.addUpdateListener(updateListener)
                valueAnimator.start()
            } else {
                setPadding(
                    spacingBase,
                    spacingFemto,
                    spacingBase,
                    endPadding
                )
            }

            setBackgroundColor(colorTransparent)
        }
    }

    /**
     * The parameter carries the new expanded flag, not an animation switch. False (collapsed)
     * fades the left image in and shows it; true (expanded) fades it out and hides it, together
     * with the spacer view. Any earlier fade is cancelled first, and nothing else happens unless
     * the header asks for the left image to toggle.
     */
    fun animateLeftImage(animate: Boolean) {
        toggleAnimator?.cancel()
        toggleAnimator = null

        if (data?.headerData?.shouldToggleLeftImage != true) return

        leftContainer?.let { view ->
            toggleAnimator =
                if (!animate) {
                    ViewAnimations.FACTORY.fadeIn(view, 300L)
                } else {
                    ViewAnimations.FACTORY.fadeOut(view)
                }
            if (!animate) {
                leftContainer?.visibility = View.VISIBLE
                extraPaddingView?.visibility = View.VISIBLE
            } else {
                leftContainer?.visibility = View.GONE
                extraPaddingView?.visibility = View.GONE
            }
            // The fade starts only while the view is attached; onDetachedFromWindow cancels any
            // fade still running.
            if (isAttachedToWindow) {
                toggleAnimator?.setDuration(500L)?.start()
            }
            // Requests a bounds transition on the container, using transitionSet, after the left
            // image and spacer visibility have changed.
            container?.let { TransitionManager.beginDelayedTransition(it, transitionSet) }
        }
    }

    /**
     * Sets visibility and alpha together, so a container left at alpha 0 by an earlier fade-out
     * shows fully opaque again. The spacer view follows the same visibility.
     */
    fun setLeftContainerVisible(visible: Boolean) {
        if (visible) {
            leftContainer?.visibility = View.VISIBLE
            extraPaddingView?.visibility = View.VISIBLE
        } else {
            leftContainer?.visibility = View.GONE
            extraPaddingView?.visibility = View.GONE
        }
        leftContainer?.alpha = if (visible) 1f else 0f
    }

    /**
     * Stops the left-image fade when the view leaves the window, so no animator keeps running
     * against a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        toggleAnimator?.cancel()
        toggleAnimator = null
    }

    /**
     * Receives the item after its expanded flag has been flipped, or null when the view has no
     * data.
     */
    interface AccordionType7Interaction {
        fun handleAccordionSnippetType7Tap(item: AccordionSnippetDataType7?)
    }

    /**
     * Binds one item. applyExpandedState runs without animation so a rebound row shows its state
     * at once. The left container visibility set in this first block is replaced by the final
     * setLeftContainerVisible call; this block still loads and styles the image.
     */
    override fun setData(data: AccordionSnippetDataType7?) {
        this.data = data
        leftContainer?.let { leftContainerView ->
            val imageVisible = data?.headerData?.leftImage?.url.isNullOrBlank().not()
            if (imageVisible) {
                leftImageView?.let {
                    ViewStyleUtils.loadImageWithGlide(
                        data?.headerData?.leftImage,
                        it,
                        R.dimen.size_36,
                        data?.castImageAsDrawable ?: false
                    )
                }
                leftImageView?.setCornerRadius(resources.getDimension(R.dimen.sushi_spacing_macro))
                leftContainer?.setRectBackgroundWithDefaults(
                    ContextCompat.getColor(context, R.color.sushi_white),
                    resources.getDimension(R.dimen.corner_radius),
                    ContextCompat.getColor(context, R.color.sushi_grey_200),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                )
                leftContainerView.visibility = View.VISIBLE
            } else {
                leftContainerView.visibility = View.GONE
            }
        }

        titleView?.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(
                34,
                data?.headerData?.titleData,
                textColor = R.color.sushi_grey_800
            )
        )

        subtitleView?.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(
                22,
                data?.headerData?.subtitleData,
                textColor = R.color.sushi_grey_700
            )
        )

        rightTitleView?.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(
                32,
                data?.headerData?.rightTitle,
                textColor = R.color.sushi_grey_400
            )
        )

        // The arrow shows only when the header has icon data. Its rotation is set directly, 180
        // when expanded and 0 otherwise, so a rebound row starts at the right angle without
        // animating.
        val rightIconData = data?.headerData?.rightIcon
        if (rightIconData != null) {
            val rotation = if (data?.expanded == true) 180 else 0
            rightIconView?.rotation = rotation.toFloat()
            rightIconView?.visibility = View.VISIBLE
            rightIconView?.text = rightIconData.code
            rightIconView?.let {
                val color = it.context?.resolveColorData(rightIconData.color) ?: colorGrey600
                it.setTextColor(color)
            }

            // A fresh listener is set on every bind. An arrow tap runs the same sequence as a row
            // tap, and adds click tracking unless the icon disables it.
            rightIconView?.setOnClickListener(
                View.OnClickListener {
                    // The view's current data (not this bind's parameter) is flipped and reported.
                    val current = this@AccordionSnippetType7View.data
                    current?.let { d -> d.expanded = !d.expanded }
                    // The tracking check reads the icon's data, not the accordion's.
                    if (!rightIconData.disableClickTracking()) {
                        ResourceHelper.logger?.getTrackingProvider()?.trackClick(rightIconData)
                    }
                    interaction?.handleAccordionSnippetType7Tap(current)
                    rightIconView?.let { icon -> TimelineBinder.rotateIcon(icon, current?.expanded == true) }
                    animateLeftImage(current?.expanded ?: false)
                    applyExpandedState(true)
                }
            )
            rightIconView?.textSize = spacingMacro.toFloat()
        } else {
            rightIconView?.visibility = View.GONE
        }

        applyExpandedState(false)

        // Shimmer state
        if (data?.shouldFetchAdditionalInfo == true && data?.isAdditionalInfoFetched == false) {
            // The shimmer replaces the subtitle only while extra info is wanted and
            // isAdditionalInfoFetched is explicitly false; a null fetched flag shows the subtitle.
            shimmerView?.visibility = View.VISIBLE
            subtitleView?.visibility = View.GONE
        } else {
            shimmerView?.visibility = View.GONE
            subtitleView?.visibility = View.VISIBLE
        }

        // Left image initial state
        if (data?.headerData?.shouldToggleLeftImage == true) {
            // With toggling on, the image shows only when expanded is exactly false. A collapsed
            // item therefore shows it, while an expanded item or missing data hides it. Without
            // toggling, it follows the non-blank URL check.
            setLeftContainerVisible(data?.expanded == false)
        } else {
            val imageVisible = data?.headerData?.leftImage?.url.isNullOrBlank().not()
            setLeftContainerVisible(imageVisible)
        }
    }
}
