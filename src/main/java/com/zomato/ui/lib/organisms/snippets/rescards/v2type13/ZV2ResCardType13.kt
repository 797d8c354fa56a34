/*
 * Binds a card's data into an inflated layout and keeps one bottom slot cycling through several
 * items. The layout has a rating row with a button, a sized top image, a row of info items split
 * by separators, an optional background image and an animated bottom slot. setData stores the data
 * and binds every section. onShow builds the entry and exit animator sets once, then starts the
 * cycle, and onHide stops it. In the cycle, each exit animation's end swaps in the next item and
 * posts the entry animation. Each entry animation's end posts the next exit after the repeat
 * interval, so the loop runs until cancelAnimations removes the listeners and posted callbacks.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.lottie.ZLottieImageTextView
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.atomiclib.snippets.SnippetDefaults
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setGradientBackgroundWithStroke
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setOnClickWithTracking
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundOutlineBoth
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ImageTitleWithGradientData

class ZV2ResCardType13 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: ZV2ResCardType13Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataSetter<ZV2ResCardData13>, ActionListener {

    /**
     * Kept after setData so that click callbacks and the animation cycle read the latest rating
     * button, bottom items and animation config.
     */
    var cardData: ZV2ResCardData13? = null
    private val defaultBorderRadius = ResourceHelper.getDimensionSize(R.dimen.size_32).toFloat()
    /**
     * Rounds the background image when the data has no corner radius, and also sets the width and
     * height of a bottom item's image when neither size is given.
     */
    private val defaultCornerRadius = ResourceHelper.getDimensionSize(R.dimen.dimen_16).toFloat()
    /**
     * Slide distance used by the animators when the animated view has not been measured yet.
     */
    private val defaultHeight = ResourceHelper.getDimensionSize(R.dimen.dimen_18).toFloat()
    private val separatorWidth = ResourceHelper.getDimensionSize(R.dimen.sushi_spacing_pico)

    private val transparentColor = context.resources.getColor(R.color.color_transparent)

    private val ratingSnippet: RatingSnippetItem
    private val rightButton: ZButton
    private val topImage: ZRoundedImageView
    private val bottomContainer: FrameLayout
    private val bgImage: ZRoundedImageView
    private val lottieImageTextView: ZLottieImageTextView
    private val ratingContainer: LinearLayout
    private val ratingSeparator: View
    private val infoItemsContainer: LinearLayout

    /**
     * Built once in prepareAnimators and reused. cancelAnimations cancels them and strips their
     * listeners but never clears them, so later cycles reuse the same sets.
     */
    private var entryAnimatorSet: AnimatorSet? = null
    var exitAnimatorSet: AnimatorSet? = null

    /**
     * Posted on lottieImageTextView so cancelAnimations can remove it by identity. If the sets
     * have not been built yet, the safe call makes it do nothing.
     */
    private val exitStartRunnable = Runnable { exitAnimatorSet?.start() }
    /**
     * Makes the view visible before the entry animation starts, so the fade-in and slide are seen.
     */
    private val entryStartRunnable = Runnable {
        lottieImageTextView.visibility = View.VISIBLE
        entryAnimatorSet?.start()
    }

    init {
        inflate(ctx, R.layout.v2_res_card_type_13, this)
        ratingSnippet = findViewById(R.id.rating_snippet)
        rightButton = findViewById(R.id.right_button)
        topImage = findViewById(R.id.top_image)
        bottomContainer = findViewById(R.id.bottom_container)
        bgImage = findViewById(R.id.bg_image)
        lottieImageTextView = findViewById(R.id.lottie_image_text_view1)
        ratingContainer = findViewById(R.id.rating_container)
        ratingSeparator = findViewById(R.id.rating_separator)
        infoItemsContainer = findViewById(R.id.info_items_container)
        findViewById<View>(R.id.container)

        // The rating snippet and the right button both report the right button's click action, so
        // tapping either one has the same effect.
        ratingSnippet.setOnClickWithTracking(
            { cardData?.ratingContainerData?.rightButton },
            { interaction?.onZV2ResType13RightButtonClicked(cardData?.ratingContainerData?.rightButton?.clickAction) }
        )

        rightButton.setOnClickWithTracking(
            { cardData?.ratingContainerData?.rightButton },
            { interaction?.onZV2ResType13RightButtonClicked(cardData?.ratingContainerData?.rightButton?.clickAction) }
        )

        ((lottieImageTextView.lottieImageView.layoutParams) as? LinearLayout.LayoutParams)
            ?.setMarginEnd(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini))
    }

    /**
     * Shows or hides the rating row. The bottom margins of the top image and info row change with
     * it (sushi_spacing_extra and size_42 when shown, sushi_spacing_alone and size_48 when
     * hidden), so the layout keeps its spacing in both cases.
     */
    private fun setRatingContainerData(data: ZV2ResCardData13) {
        data.ratingContainerData?.let { containerData ->
            ratingContainer.visibility = VISIBLE
            topImage.setMarginsFromDimensWithDefaults(bottom = R.dimen.sushi_spacing_extra)
            infoItemsContainer.setMarginsFromDimensWithDefaults(bottom = R.dimen.size_42)
            containerData.ratingData?.let {
                ratingSnippet.visibility = VISIBLE
                // The rating data is changed in place before binding: a V2TagRatingData gets the
                // default rating size and its title font is cleared.
                ratingSnippet.setRatingSnippetItem(it.apply {
                    (ratingData as? V2TagRatingData)?.tagSize = SnippetDefaults.DEFAULT_RATING_SIZE
                    (ratingData as? V2TagRatingData)?.titleData?.apply {
                        font = null
                    }
                })
            } ?: run {
                ratingSnippet.visibility = GONE
            }
            ZButton.setButtonData(rightButton, containerData.rightButton)

            ratingSeparator.setBackgroundColor(getColorWithTransparency(context, containerData.separatorColor)
                ?: context.resources.getColor(R.color.sushi_grey_300))
            containerData.border?.let {
                // The border radius is converted from density units. The stroke uses the first
                // border color and twice the density-pixel width, so a width of 1 gives a stroke
                // of 2 dp in pixels. Missing values fall back to a 0 radius, a transparent color
                // and a 0 width.
                ratingContainer.setRectBackgroundWithDefaults(bgColor = transparentColor, cornerRadius = it.radius?.getDensityPixels()?.toFloat() ?: 0f, strokeColor = getColorWithTransparency(context, getItemAt(0, it.colors)) ?: transparentColor,strokeWidth = it.width?.getDensityPixels()?.times(2) ?: 0)
            } ?: run {
                ratingContainer.background = null
            }
        } ?: run {
            ratingContainer.visibility = GONE
            topImage.setMarginsFromDimensWithDefaults(bottom = R.dimen.sushi_spacing_alone)
            infoItemsContainer.setMarginsFromDimensWithDefaults(bottom = R.dimen.size_48)
        }
    }

    /**
     * Reuses child views between bindings. Rows that are not needed are hidden, not removed, so
     * growing back later re-shows them without creating new views.
     */
    private fun setupInfoItems(infoItems: List<ZInfoItemData>?) {
        infoItemsContainer.childCount
        if (infoItems.isNullOrEmpty()) {
            infoItemsContainer.visibility = GONE
            return
        } else {
            infoItemsContainer.visibility = VISIBLE
        }
        // Children alternate between item views (even indices) and separators (odd indices)
        if (infoItems.size > (infoItemsContainer.childCount + 1) / 2) {
            val diff = infoItems.size - (infoItemsContainer.childCount + 1) / 2
            for (i in 0 until diff) {
                // The same variable holds the separator first and then the new item view.
                var separator = View(context)
                separator.layoutParams = LinearLayout.LayoutParams(separatorWidth, -1)
                separator.setMarginsFromDimensWithDefaults(top = R.dimen.sushi_spacing_base, bottom = R.dimen.sushi_spacing_base)
                infoItemsContainer.addView(separator)
                separator = ZV2ResCardType13Item(context)
                separator.layoutParams = LinearLayout.LayoutParams(0, -1, 1f)
                infoItemsContainer.addView(separator)
            }
        } else if (infoItems.size < (infoItemsContainer.childCount + 1) / 2) {
            // Hides everything from the separator after the last needed item to the end. With 7
            // children and 2 items, children 3 to 6 are hidden.
            val toIndex = infoItemsContainer.childCount - 1
            val fromIndex = infoItems.size * 2 - 1
            if (fromIndex <= toIndex)
                (fromIndex..toIndex).forEach {
                    infoItemsContainer.getChildAt(it).visibility = View.GONE
                }
        }
        // Even children are item views and are always made visible. The odd separator after an
        // item appears only when that item has a border color, and the last item never gets one.
        infoItems.forEachIndexed { index, data ->
            val child = infoItemsContainer.getChildAt(index * 2)
            (child as? ZV2ResCardType13Item)?.setData(data)
            child.visibility = VISIBLE

            if (index < infoItems.size - 1) {
                infoItemsContainer.getChildAt(2 * index + 1).apply {
                    data.borderColor?.let {
                        setBackgroundColor(getColorWithTransparency(context, it)
                            ?: context.resources.getColor(R.color.sushi_corn_300))
                        visibility = VISIBLE
                    } ?: run {
                        visibility = GONE
                    }
                }
            }
        }
    }

    /**
     * Cancelling alone does not stop the loop, because each callback could post the next step.
     * That is why the listeners and both posted runnables are removed too. Alpha and translation
     * are then reset so the view rests fully visible at its layout position.
     */
    private fun cancelAnimations() {
        entryAnimatorSet?.apply {
            removeAllListeners()
            cancel()
        }
        exitAnimatorSet?.apply {
            removeAllListeners()
            cancel()
        }
        lottieImageTextView.removeCallbacks(exitStartRunnable)
        lottieImageTextView.removeCallbacks(entryStartRunnable)
        lottieImageTextView.alpha = 1f
        lottieImageTextView.translationY = 0f
    }

    /**
     * Binds one bottom item and styles the container around it.
     */
    private fun showBottomItem(item: ImageTitleWithGradientData?, cornerRadius: Float, borderColor: ColorData?, borderWidth: Int?) {
        lottieImageTextView.setData(item)
        // Use a fixed size when the image or its animation has no dimensions
        if ((item?.imageData?.width == null && item?.imageData?.height == null) ||
            (item?.imageData?.animationData?.width == null && item?.imageData?.animationData?.height == null)) {
            lottieImageTextView.setImageDimensions(defaultCornerRadius.toInt(), defaultCornerRadius.toInt(), null, null,
                !item?.imageData?.animationData?.url.isNullOrBlank())
        }

        // A solid background color takes priority over a gradient. For a gradient, the shared
        // gradient data is changed in place to carry the card's radius and stroke before it is
        // drawn bottom-to-top.
        item?.bgColor?.let { bgColor ->
            bottomContainer.setRectBackgroundWithDefaults(bgColor = getColorWithTransparency(context, bgColor) ?: transparentColor,
                cornerRadius = cornerRadius, strokeColor = getColorWithTransparency(context, borderColor) ?: transparentColor, strokeWidth = borderWidth ?: context.resources.getDimensionPixelSize(
                    R.dimen.sushi_spacing_femto))
        } ?: item?.gradientColorData?.let { gradientData ->
            gradientData.cornerRadius = cornerRadius
            gradientData.strokeColor = borderColor
            gradientData.strokeWidth = borderWidth ?: context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            bottomContainer.setGradientBackgroundWithStroke(gradientData, R.color.color_transparent, GradientDrawable.Orientation.BOTTOM_TOP, cornerRadius.toInt())
        }
    }

    /**
     * Runs once per view. After either set exists, later calls return right away, so the duration
     * and height are fixed at the first onShow.
     */
    private fun prepareAnimators() {
        if (entryAnimatorSet != null || exitAnimatorSet != null) return

        val animationDuration = cardData?.bottomItemsConfigData?.animationConfigData?.duration

        // Uses the measured height when the view has been laid out, or defaultHeight otherwise.
        val ivHeight = if (lottieImageTextView.measuredHeight > 0) {
            lottieImageTextView.measuredHeight.toFloat()
        } else {
            defaultHeight
        }

        val factory = ViewAnimations.FACTORY
        val view = lottieImageTextView
        // The animation duration comes from the card's animation config, or 300 ms when none is
        // given.
        val durationLong = animationDuration?.toLong() ?: 300L
        val height = if (ivHeight == 0f) view.getHeight().toFloat() else ivHeight

        // Entry fades in while sliding up from one view-height below to its resting place.
        val entryFadeIn = factory.fadeIn(view, durationLong)
        val entryTranslationY = factory.translateY(view, durationLong, ViewAnimations.DECELERATE, height, 0f)
        entryAnimatorSet = AnimatorSet().apply {
            playTogether(entryFadeIn, entryTranslationY)
            duration = durationLong
        }

        val view1 = lottieImageTextView
        val fadeOutDuration = animationDuration?.toLong() ?: 300L
        // Exit fades out while sliding up by the current height, or by the measured or default
        // height if the view has no height yet, so each item leaves upward as the next one enters
        // from below.
        val translationY = if (view1.getHeight() > 0) view1.getHeight().toFloat() else ivHeight

        val fadeOut = factory.fadeOut(view1, fadeOutDuration)
        val translationY1 = factory.translateY(view1, fadeOutDuration, ViewAnimations.DECELERATE, 0f, translationY * -1)
        exitAnimatorSet = AnimatorSet().apply {
            playTogether(fadeOut, translationY1)
            duration = fadeOutDuration
        }
    }

    /**
     * Always cancels first, so that listeners from an earlier call are removed before new ones are
     * added. Otherwise every rebind would stack another listener on each set.
     */
    private fun startBottomItemsCycle() {
        cancelAnimations()
        cardData?.bottomItems?.takeIf { it.isNotEmpty() }?.let { items ->
            val repeatInterval = cardData?.bottomItemsConfigData?.animationConfigData?.repeatInterval?.toLong() ?: 2500L
            val cornerRadius = cardData?.bottomItemsConfigData?.border?.radius?.getDensityPixels()?.toFloat() ?: defaultBorderRadius
            val borderColor = cardData?.bottomItemsConfigData?.border?.colors?.let { getItemAt(0, it) }
            val borderWidth = cardData?.bottomItemsConfigData?.border?.width?.getDensityPixels()
            // The first item is shown at once, without animation.
            showBottomItem(getItemAt(0, items) as? ImageTitleWithGradientData, cornerRadius, borderColor, borderWidth)
            lottieImageTextView.visibility = View.VISIBLE
            // Captured by the exit listener and advanced on every exit. With 3 items the order
            // goes 0, 1, 2, 0 and so on, using the size read here.
            var itemIndex = 0
            val size = cardData?.bottomItems?.size ?: 1
            // A single item is shown without animation, so no timer is posted and no listeners are
            // added.
            if (size > 1) {
                lottieImageTextView.postDelayed(exitStartRunnable, repeatInterval)

                entryAnimatorSet?.apply {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // Waits the repeat interval after an item has fully entered before
                            // starting its exit.
                            lottieImageTextView.postDelayed(exitStartRunnable, repeatInterval)
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }

                    })
                }

                exitAnimatorSet?.apply {
                    addListener(
                        object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {

                            }

                            override fun onAnimationEnd(animation: Animator) {
                                // Swaps in the next item only after the previous one has faded
                                // out, then posts the entry so it runs on the next pass of the
                                // view's message queue.
                                showBottomItem(getItemAt(++itemIndex % size, cardData?.bottomItems) as? ImageTitleWithGradientData, cornerRadius, borderColor, borderWidth)
                                lottieImageTextView.post(entryStartRunnable)
                            }

                            override fun onAnimationCancel(animation: Animator) {

                            }

                            override fun onAnimationRepeat(animation: Animator) {

                            }

                        }
                    )
                }
            }
        } ?: run {
            lottieImageTextView.visibility = View.GONE
        }
    }

    override fun onShow() {
        // The animators must exist before the cycle starts. Otherwise the posted exit finds no
        // set, and the listeners are never added.
        prepareAnimators()
        startBottomItemsCycle()
    }

    /**
     * Cancels the animator sets and removes pending posted callbacks.
     */
    override fun onHide() {
        cancelAnimations()
    }

    /**
     * A null argument is ignored and leaves the previous binding in place.
     */
    override fun setData(cardData: ZV2ResCardData13?) {
        cardData ?: return
        this.cardData = cardData
        contentDescription = cardData.contentDescription?.accessibilityTextToRead
        setRatingContainerData(cardData)
        // Sizes the top image from its data, converted to pixels, or wraps its content when a size
        // is missing.
        topImage.layoutParams?.width = cardData.imageData?.width?.toPixels() ?: ViewGroup.LayoutParams.WRAP_CONTENT
        topImage.layoutParams?.height = cardData.imageData?.height?.toPixels() ?: ViewGroup.LayoutParams.WRAP_CONTENT
        topImage.loadImageAndToggleVisibilityDefault(cardData.imageData, null)
        setupInfoItems(cardData.infoItems)
        // Only media of type "image" is shown as the background. Any other type hides the
        // background image.
        if (cardData.bgMedia != null && cardData.bgMedia?.type == "image") {
            bgImage.loadImageAndToggleVisibilityDefault(cardData.bgMedia?.mediaData as? ImageData, null)
        } else {
            bgImage.visibility = View.GONE
        }
        // Binding bottom items restarts the cycle right away. An empty or missing list stops any
        // running cycle and hides the bottom container.
        cardData.bottomItems?.takeIf { it.isNotEmpty() }?.let {
            bottomContainer.visibility = View.VISIBLE
            // A missing width falls back to 0.
            bottomContainer.layoutParams.width = cardData.bottomContainerWidth ?: 0
            startBottomItemsCycle()
        } ?: run {
            cancelAnimations()
            bottomContainer.visibility = View.GONE
        }
        // The background image's corner radius comes from the data, converted to pixels, or
        // defaultCornerRadius when missing.
        bgImage.setRoundOutlineBoth(cornerRadius = cardData.cornerRadius?.toPixels()?.toFloat() ?: defaultCornerRadius)
    }

    interface ZV2ResCardType13Interaction {
        fun onZV2ResType13RightButtonClicked(actionItemData: ActionItemData?)
    }

    companion object {
        const val ZERO = 0
    }
}
