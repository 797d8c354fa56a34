/*
 * A custom view that shows a quick-nav strip: a title, two subtitles, left and right offer images,
 * an optional Lottie animation and a horizontal row of QuickNavFreebieView cards, one per order
 * item. setData stores the strip in currentData, reports an impression and then refreshes the
 * texts, images, animation, separator, cards and background in that order. Every other method
 * reads currentData, so it reflects whatever was last passed to setData. Card taps and button taps
 * arrive through the card listener methods and are forwarded with currentData to the outer
 * listener. A button tap on a locked item first shakes the subtitle.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.BaseQuickNavStripData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.QuickNavOrderItemData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.V2QuickNavStripData
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.view.LoaderUtils.setViewHeight as updateViewHeight
import com.zomato.ui.android.animations.TextColorAnimatorListener
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import kotlin.math.max

class V2QuickNavSectionVH @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var listener: QuickNavListener? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataSetter<V2QuickNavStripData>, QuickNavFreebieView.QuickNavListener {
    override fun onItemSelected(item: QuickNavOrderItemData) {
        listener?.onV2QuickNavOrderItemTapped(currentData, item)
    }

    override fun onItemAdded(item: QuickNavOrderItemData) {
        // The comparison ignores case, and a null status never matches, so no shake happens for
        // it.
        if (item?.itemCurrentStatus.equals("CLAIM_LOCKED", ignoreCase = true)) {
            // Ending a running shake puts the subtitle back at its resting offset before the new
            // animation reads its start value.
            shakeAnimator?.takeIf { it.isRunning }?.end()
            subtitleView?.animation?.cancel()
            // Shake the subtitle sideways to signal that the item is locked
            subtitleView?.let { textView ->
                val currentTextColor = textView.currentTextColor
                // With only an end value, the animation starts from the current translationX.
                // CycleInterpolator(2) swings the fraction through two sine cycles in 400 ms, so
                // from rest the subtitle moves up to 16 px each way and finishes back at its
                // start.
                val animator = ObjectAnimator.ofFloat(textView, "translationX", -16.0f)
                animator.duration = 400L
                animator.interpolator = CycleInterpolator(2.0f)
                // The listener is handed the text colour read before the shake starts.
                animator.addListener(TextColorAnimatorListener(textView, currentTextColor))
                shakeAnimator = animator
                animator.start()
            }
        }
        // The outer listener is told about every button tap, whether or not the item is locked.
        listener?.onV2QuickNavOrderItemButtonTapped(currentData, item)
    }

    interface QuickNavListener {
        fun onV2QuickNavSectionImpression(data: V2QuickNavStripData?)

        fun onV2QuickNavOrderItemTapped(stripData: V2QuickNavStripData?, item: QuickNavOrderItemData?)

        fun onV2QuickNavOrderItemButtonTapped(stripData: V2QuickNavStripData?, item: QuickNavOrderItemData?)
    }

    private val quickNavContainer: ConstraintLayout?
    private val titleView: ZTextView?
    private val subtitleView: ZTextView?
    private val subtitle2View: ZTextView?
    private val rightImageView: ZRoundedImageView?
    private val leftImageView: ZRoundedImageView?
    private val itemScrollView: HorizontalScrollView
    /**
     * The card row is public, while the rest of the views are private.
     */
    val itemContainer: LinearLayout
    private val offerAnimationView: ZLottieAnimationView?
    private val separatorView: ZSeparator?
    var currentData: V2QuickNavStripData? = null
    /**
     * This is a float used in the card-width arithmetic, whereas spacingFemto is a whole pixel
     * offset added to the shared card height.
     */
    private val spacingBase = ResourceHelper.getDimension(R.dimen.sushi_spacing_base)
    private val spacingFemto = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    /**
     * Kept so that a later shake or a new setData call can stop an animation that is still
     * running.
     */
    private var shakeAnimator: ObjectAnimator? = null
    private var maxCardHeight = 0

    class StripDataHolder(val stripData: BaseQuickNavStripData?)

    init {
        /**
         * The layout is inflated into this view before the lookups below. itemScrollView and
         * itemContainer are non-null, so the layout must contain those ids.
         */
        View.inflate(ctx, R.layout.layout_menu_v2_quicknav_section, this)
        quickNavContainer = findViewById(R.id.quick_nav_strip_parent_container)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        rightImageView = findViewById(R.id.offer_nav_strip_right_image)
        subtitle2View = findViewById(R.id.subtitle2)
        separatorView = findViewById(R.id.item_separator)
        itemScrollView = findViewById(R.id.item_container_scrollview)
        itemContainer = findViewById(R.id.item_container)
        offerAnimationView = findViewById(R.id.offer_nav_animation)
        leftImageView = findViewById(R.id.offer_nav_strip_left_image)
    }

    override fun setData(data: V2QuickNavStripData?) {
        currentData = data
        // An impression is reported on every call, including rebinding the same data.
        listener?.onV2QuickNavSectionImpression(currentData)
        shakeAnimator?.cancel()
        setupTexts()
        // This also toggles the animation view's visibility, which the block below sets again.
        updateOfferImages()
        if (currentData?.rightImage?.animationData?.url.isNullOrEmpty()) {
            offerAnimationView?.visibility = View.GONE
        } else {
            offerAnimationView?.visibility = View.VISIBLE
            // The repeat count defaults to 1 when the animation data gives none.
            offerAnimationView?.repeatCount = currentData?.rightImage?.animationData?.repeatCount ?: 1
            offerAnimationView?.setAnimationFromUrl(currentData?.rightImage?.animationData?.url)
            // The flag is cleared on the data object itself, so binding the same object again
            // shows the animation without replaying it.
            if (currentData?.shouldShowOfferStripAnimation == true) {
                offerAnimationView?.playAnimation()
                currentData?.shouldShowOfferStripAnimation = false
            }
        }
        if (currentData?.subtitle2?.text.isNullOrEmpty()) {
            separatorView?.visibility = View.GONE
        } else {
            separatorView?.visibility = View.VISIBLE
        }
        setupItems()
        updateBackgroundAndPadding()
    }

    fun updateOfferImages() {
        if (currentData?.rightImage?.url.isNullOrEmpty()) {
            rightImageView?.visibility = View.GONE
        } else {
            rightImageView?.loadImageAndToggleVisibilityDefault(currentData?.rightImage, null)
        }
        if (currentData?.leftImage?.url.isNullOrEmpty()) {
            leftImageView?.visibility = View.GONE
        } else {
            leftImageView?.loadImageAndToggleVisibilityDefault(currentData?.leftImage, null)
        }
        if (currentData?.rightImage?.animationData?.url.isNullOrEmpty()) {
            offerAnimationView?.visibility = View.GONE
        } else {
            offerAnimationView?.visibility = View.VISIBLE
        }
    }

    /**
     * Card width is the screen width divided by a factor, minus two base spacings. For example, on
     * a 1080 px screen with a hypothetical 16 px spacing, one item gets 1080 − 32 = 1048 px. Two
     * or more items get 1080 / 1.2 − 32 = 868 px, so the next card shows at the edge of the
     * scroll.
     */
    fun setupItems() {
        updateItemScrollVisibility()
        val numOfItems = currentData?.orderItems?.size ?: 0
        // Old cards are removed first so that rebinding does not append duplicates.
        itemContainer.removeAllViews()
        val itemWidthFactor = when {
            numOfItems == 1 -> 1f
            else -> 1.2f
        }
        val itemWidth = context.getScreenWidthPx() / itemWidthFactor - (2 * spacingBase)
        currentData?.orderItems?.forEach {
            val itemView = QuickNavFreebieView(itemContainer.context, listener = this)
            itemView.layoutParams = ConstraintLayout.LayoutParams(itemWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            // Only multi-card rows get an end margin between the cards.
            if (numOfItems > 1) { itemView.setMarginsFromDimensWithDefaults(end = R.dimen.sushi_spacing_base) }
            itemView.setData(it)
            itemContainer.addView(itemView)
        }

        if (numOfItems > 0) {
            // Card heights are only known after layout, so the equal-height pass waits for it and
            // is skipped entirely when there are no items.
            itemScrollView.runAfterLayout {
                if (currentData?.shouldResize == true) {
                    currentData?.shouldResize = true
                    // Give every card the height of the tallest one
                    maxCardHeight = 0
                    val childCount = itemContainer.childCount
                    for (index in 0 until childCount) {
                        (itemContainer.getChildAt(index) as? QuickNavFreebieView)?.let {
                            maxCardHeight = max(it.cardParentContainer, maxCardHeight)
                        }
                    }
                    maxCardHeight += spacingFemto
                    val resizeCount = itemContainer.childCount
                    for (index in 0 until resizeCount) {
                        (itemContainer.getChildAt(index) as? QuickNavFreebieView)?.parentContainer?.let {
                            updateViewHeight(maxCardHeight, it)
                        }
                    }
                }
            }
        }
    }

    fun updateItemScrollVisibility() {
        // A null or empty item list hides the whole scroll row.
        itemScrollView.visibility = if (ListUtils.isCollectionEmpty(currentData?.orderItems)) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun updateBackgroundAndPadding() {
        // When the colour data is absent or cannot be resolved, the container falls back to white.
        context?.resolveColorData(currentData?.bgColor)?.let {
            quickNavContainer?.setBackgroundColor(it)
        } ?: quickNavContainer?.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white))

        // The container gets femto bottom padding when cards are shown and base padding when they
        // are not.
        if (ListUtils.isCollectionEmpty(currentData?.orderItems).not()) {
            quickNavContainer?.setPaddingFromDimensWithDefaults(bottom = R.dimen.sushi_spacing_femto)
        } else {
            quickNavContainer?.setPaddingFromDimensWithDefaults(bottom = R.dimen.sushi_spacing_base)
        }
    }

    fun setupTexts() {
        // Each text view gets a default colour in case the data carries none: black for the title,
        // blue for the subtitle and grey for the second subtitle.
        titleView?.setMarkdownTextDataWithDefaults(ZTextData.Companion.create(45, textData = currentData?.title, colorResId = R.color.color_black))
        subtitleView?.setMarkdownTextDataWithDefaults(ZTextData.Companion.create(23, textData = currentData?.subtitle, colorResId = R.color.sushi_blue_500))
        subtitle2View?.setMarkdownTextDataWithDefaults(ZTextData.Companion.create(22, textData = currentData?.subtitle2, colorResId = R.color.sushi_grey_500))
    }
}
