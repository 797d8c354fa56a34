/*
 * Shows up to four item cards stacked in one container and animates them between a collapsed pile,
 * where cards behind the first are shifted up by a small spacing and scaled down, and an expanded
 * list, where each card sits one full row above the previous. Binding new data fills the four card
 * slots by list position, then either measures the card size after layout or reuses the size
 * stored in the data, and finally snaps cards and container height to the current state.
 * Expanding, collapsing and removing an item animate between those same positions and heights. All
 * four cards report gestures through one shared handler, which decides whether a swipe dismisses a
 * card, expands the stack or only reports interaction to the weakly held AeroBarView. The
 * isAnimating flag is raised whenever an animation set starts and makes toggling and hiding return
 * early.
 */
package com.zomato.ui.android.aerobar

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.application.zomato.R

import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import java.lang.ref.WeakReference
import kotlin.math.absoluteValue

/**
 * callbackRef is held weakly, so every call made through it is skipped once its referent has been
 * collected and get() returns null.
 */
class MultiCardAeroBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val callbackRef: WeakReference<AeroBarView>?
) : ConstraintLayout(context, attrs, defStyleAttr), DataSetter<MultiCardAeroBarData> {

    /**
     * Expand state, impression flag and stored item size all live on this model, so they survive
     * rebinding; most checks compare isExpanded with true, which treats null as collapsed.
     */
    internal var data: MultiCardAeroBarData? = null
    /**
     * Size in pixels, either measured from the first card or restored from data; every card
     * translation and container height below is derived from these values.
     */
    var currentItemHeight: Int = 0
    var currentItemWidth: Int = 0
    /**
     * In pixels; serves both as the swipe distance reported to cards and as the cutoff that
     * onSwipeMove compares against.
     */
    var swipeThreshold: Float = 0f
    /**
     * Collapsed-state offset between stacked cards, also added once at the bottom of every
     * container height; itemPadding is the gap between rows when expanded.
     */
    var itemSpacing: Int = 0
    var itemPadding: Int = 0
    /**
     * Set to true right after an animation set starts; toggleExpanded and the contract's hide
     * return early while it is true.
     */
    var isAnimating = false

    // Views
    var title: ZTextView? = null
    var subtitle: ZTextView? = null
    /**
     * Its layoutParams.height is written directly by every height animator and by updateLayout, so
     * it never wraps its content.
     */
    var stackContainer: FrameLayout? = null
    /**
     * Slots map to item positions by order: first to index 0 up to fourth to index 3, with no slot
     * beyond that.
     */
    var firstCard: V2AeroBarItemViewWrapper? = null
    var secondCard: V2AeroBarItemViewWrapper? = null
    var thirdCard: V2AeroBarItemViewWrapper? = null
    var fourthCard: V2AeroBarItemViewWrapper? = null

    /**
     * One instance is handed to all four cards, so every decision here must work out which slot
     * the given item belongs to by comparing resIDs.
     */
    private val interactionHandler = object : AeroBarEventHandler {

        override fun getItemCount(): Int = 0

        // Cards can only be swiped while the stack is expanded.
        override fun isSwipeEnabled(): Boolean = data?.isExpanded == true
        override fun canSwipeLeft(): Boolean = true
        override fun canSwipeRight(): Boolean = false
        // With one item nothing is dismissed; the method reports interaction, forces the collapsed
        // callback state, re-enables impression tracking and returns false.
        override fun isDismissible(item: AeroBarData): Boolean {
            val isSingleton = data?.items?.size == 1
            if (isSingleton) {
                getVisibleCardResId()
                callbackRef?.get()?.onItemInteraction()
                callbackRef?.get()?.onExpandStateChanged(false)
                setTrackImpression(true)
                return false
            }

            // A swipe on a collapsed stack expands it and is tracked as a body click, and the
            // method then falls through to return true.
            if (data?.isExpanded == false) {
                toggleExpanded()
                onLeftAction(item)
            } else {
                // When expanded, only the card whose slot getVisibleCardResId picks may be
                // dismissed; any other card returns false after the same interaction reporting as
                // the single-item case.
                val visibleCardResId = getVisibleCardResId()
                if (visibleCardResId == item.resID) {
                    return true
                }
                callbackRef?.get()?.onItemInteraction()
                callbackRef?.get()?.onExpandStateChanged(false)
                setTrackImpression(true)
                return false
            }

            return true
        }

        override fun getSwipeDistance(): Float = swipeThreshold
        // For example, with a threshold of 250 px an input of -260 passes the check and returns
        // true, while -200 returns false; direction does not matter here.
        override fun onSwipeMove(input: Float): Boolean = when {
            input.absoluteValue >= swipeThreshold -> true
            else -> false
        }

        // Tracks the clear-cart tap first, then removes the item; nothing is removed when the item
        // or its resID is null.
        override fun onSwipeComplete(item: AeroBarData?) {
            AeroBarTracker.trackButtonTap(
                "aerobar_clear_cart",
                "1",
                listOf(item?.resID).toString(),
                null
            )
            if (item != null) {
                val resID = item.resID
                if (resID != null) {
                    // resID.toInt() throws NumberFormatException if the id is not a decimal
                    // integer; the removal callback receives both this view and the swiped item.
                    removeItem(resID.toInt(), AeroBarItemRemovalCallback(this@MultiCardAeroBarView, item))
                }
            }
        }

        override fun onSwipeBegin(item: AeroBarData?) {
            onSwipe(item)
        }

        // Returns true only for the visible card of an expanded stack; every other swipe is
        // reported as an interaction with the collapsed state and returns false.
        override fun onSwipe(item: AeroBarData?): Boolean {
            if (data?.isExpanded == true && getVisibleCardResId() == item?.resID) {
                // The visible expanded card handles its own swipe
                return true
            }
            callbackRef?.get()?.onItemInteraction()
            callbackRef?.get()?.onExpandStateChanged(false)
            setTrackImpression(true)
            return false
        }

        // The position sent with the tracking event is the index of the first item sharing this
        // resID, looked up again in the current list.
        override fun onLongPress(item: AeroBarData) {
            AeroBarTracker.trackAeroBarClickWithSource(
                item,
                "cta2",
                data?.items?.size?.toString(),
                data?.isExpanded?.toString(),
                data?.items?.indexOf(
                    data?.items?.firstOrNull { it.resID == item.resID }
                )?.toString()
            )
        }

        // Resets the swipe on every card whose slot holds a different resID than the given item,
        // leaving the matching card untouched.
        fun onItemSelectedCheck(item: AeroBarData?) {
            if (item?.resID != data?.items?.let { getItemAt(0, it) }?.resID) firstCard?.resetSwipe()
            if (item?.resID != data?.items?.let { getItemAt(1, it) }?.resID) secondCard?.resetSwipe()
            if (item?.resID != data?.items?.let { getItemAt(2, it) }?.resID) thirdCard?.resetSwipe()
            if (item?.resID != data?.items?.let { getItemAt(3, it) }?.resID) fourthCard?.resetSwipe()
        }

        override fun onLeftAction(item: AeroBarData) {
            AeroBarTracker.trackAeroBarClickWithSource(
                item,
                "Body",
                data?.items?.size?.toString(),
                data?.isExpanded?.toString(),
                data?.items?.indexOf(
                    data?.items?.firstOrNull { it.resID == item.resID }
                )?.toString()
            )
        }

        // The visible card of an expanded stack handles its own right action; otherwise
        // interaction is reported and, only when expanded, the tapped card is animated to its
        // threshold.
        override fun onRightAction(item: AeroBarData): Boolean {
            if (data?.isExpanded == true && getVisibleCardResId() == item.resID) {
                return true
            }
            callbackRef?.get()?.onItemInteraction()
            setTrackImpression(true)

            if (data?.isExpanded == true) {
                // Matches the item to its slot by resID; the matched card is driven to its
                // threshold and the other three are reset so only one card stays open.
                when (item.resID) {
                    data?.items?.let { getItemAt(0, it) }?.resID -> {
                        firstCard?.expandedCard?.animateToThreshold()
                        secondCard?.resetSwipe()
                        thirdCard?.resetSwipe()
                        fourthCard?.resetSwipe()
                    }

                    data?.items?.let { getItemAt(1, it) }?.resID -> {
                        secondCard?.expandedCard?.animateToThreshold()
                        firstCard?.resetSwipe()
                        thirdCard?.resetSwipe()
                        fourthCard?.resetSwipe()
                    }

                    data?.items?.let { getItemAt(2, it) }?.resID -> {
                        thirdCard?.expandedCard?.animateToThreshold()
                        firstCard?.resetSwipe()
                        secondCard?.resetSwipe()
                        fourthCard?.resetSwipe()
                    }

                    data?.items?.let { getItemAt(3, it) }?.resID -> {
                        fourthCard?.expandedCard?.animateToThreshold()
                        firstCard?.resetSwipe()
                        secondCard?.resetSwipe()
                        thirdCard?.resetSwipe()
                    }
                }

                // Only this expanded path is tracked as a cta1 link action and returns true; a
                // collapsed stack returns false without tracking.
                onLinkAction(item, "cta1")
                return true
            }
            return false
        }

        override fun onLinkAction(item: AeroBarData?, sourceId: String) {
            AeroBarTracker.trackAeroBarClickWithSource(
                item,
                sourceId,
                data?.items?.size?.toString(),
                data?.isExpanded?.toString(),
                data?.items?.indexOf(
                    data?.items?.firstOrNull { it.resID == item?.resID }
                )?.toString()
            )
        }

    }

    /**
     * Dimensions are read before inflation because the layout and later animations depend on them.
     */
    init {
        swipeThreshold = resources.getDimension(R.dimen.size_96)
        itemSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        itemPadding = resources.getDimensionPixelOffset(R.dimen.dimen_10)

        // Inflates into this view, then overrides any incoming layout params with full width and
        // wrap-content height.
        inflate(context, R.layout.layout_multi_card_aero_bar_view, this)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Initialize views
        title = findViewById(com.appsflyer.R.id.title)
        subtitle = findViewById(R.id.subtitle)
        stackContainer = findViewById(R.id.stack_container)
        firstCard = findViewById(R.id.first_card)
        secondCard = findViewById(R.id.second_card)
        thirdCard = findViewById(R.id.third_card)
        fourthCard = findViewById(R.id.fourth_card)

        // Set item listeners
        firstCard?.setMultiCardAeroBarParentChildInteraction(interactionHandler)
        secondCard?.setMultiCardAeroBarParentChildInteraction(interactionHandler)
        thirdCard?.setMultiCardAeroBarParentChildInteraction(interactionHandler)
        fourthCard?.setMultiCardAeroBarParentChildInteraction(interactionHandler)

        // Setup click listener for subtitle
        subtitle?.setOnClickListener {
            toggleExpanded()
        }
        subtitle?.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.scale_animator
        )

        // Registers the contract the AeroBarView uses to drive this view; of its methods only hide
        // has an effect.
        callbackRef?.get()?.setViewContract(object : AeroBarViewContract {
            override fun updateVisibility(
                immediate: Boolean,
                type: Boolean,
                adjustFooters: Boolean,
                duration: Long?,
                dispatchVisibility: Boolean,
                dispatchCallback: Boolean?
            ) {
                // No state to act upon
            }

            override fun isAeroBarShown(): Boolean {
                return false
            }

            override fun showItem(localCartId: Int, dismissCallback: AeroBarStateCallback) {
                // No state to act upon
            }

            // Hiding only collapses an expanded stack, and does nothing while an animation is
            // running.
            override fun hide() {
                if (isAnimating) return
                if (data?.isExpanded == true) {
                    toggleExpanded()
                }
            }
        })

        // Ensure the layout doesn't clip children
        clipChildren = false
        // Translated and scaled cards draw outside the container bounds, so clipping is turned off
        // on both this view and the stack container.
        clipToPadding = false
        stackContainer?.clipChildren = false
        stackContainer?.clipToPadding = false
    }

    /**
     * Removes one card with an animation, using a row layout when expanded and a scaled pile when
     * collapsed; the removal callback is passed to the listener attached to the animation set.
     */
    fun removeItem(
        resIdToRemove: Int,
        removalInteraction: AeroBarStateCallback
    ) {
        val isSingleton = data?.items?.size == 1
        // indexOf yields -1 when no item matches, which maps to no card below and ends the method;
        // the elvis return fires only when data or its item list is null.
        val activeItemIndex = data?.items?.indexOf(
            data?.items?.firstOrNull {
                resIdToRemove == it.resID.toInt()
            }
        ) ?: return
        val activeCard = when (activeItemIndex) {
            0 -> firstCard
            1 -> secondCard
            2 -> thirdCard
            3 -> fourthCard
            else -> null
        }

        // Indexes beyond 3 have no card slot, so nothing is animated for them.
        if (activeCard == null) return

        // Each card below the removed one moves up one row; for example, removing index 1 animates
        // the third and fourth cards (1 < 2 and 1 < 3) while the second, being removed, only
        // slides and fades.
        if (data?.isExpanded == true) {
            // Cards below the removed one move up
            val card1Enabled = activeItemIndex < 0
            val card2PosAfterRemoval = activeItemIndex < 1
            val card3PosAfterRemoval = activeItemIndex < 2
            val card4PosAfterRemoval = activeItemIndex < 3

            // Create animators for removing the active card
            val animatorSet = AnimatorSet()
            val animators = mutableListOf<Animator>()

            // 1. Slide out the active card to the left
            val slideOut = ValueAnimator.ofFloat(-currentItemWidth.toFloat())
            // With only an end value, this ValueAnimator runs translationX from 0 to minus the
            // card width, pushing the card off to the left.
            slideOut.addUpdateListener {
                activeCard.translationX = it.animatedValue as Float
            }

            // 2. Fade out the active card
            val fadeOut = ValueAnimator.ofFloat(1f, 0f)
            fadeOut.addUpdateListener {
                activeCard.alpha = it.animatedValue as Float
            }

            animators.add(slideOut)
            animators.add(fadeOut)

            // 3. Animate other cards into their new positions
            val card1Animator = createTranslationAnimator(
                firstCard,
                0f,
                -(currentItemHeight + itemPadding).toFloat()
            )
            if (card1Enabled) animators.add(card1Animator)

            // Moves the second card from its expanded row, one row up, back to the first card's
            // position.
            val card2Animator = createTranslationAnimator(
                secondCard,
                -(currentItemHeight + itemPadding).toFloat(),
                0f
            )
            if (card2PosAfterRemoval) animators.add(card2Animator)
            val card3Animator = createTranslationAnimator(
                thirdCard,
                -2 * (currentItemHeight + itemPadding).toFloat(),
                -(currentItemHeight + itemPadding).toFloat()
            )
            if (card3PosAfterRemoval) animators.add(card3Animator)

            val card4Animator = createTranslationAnimator(
                fourthCard,
                -3 * (currentItemHeight + itemPadding).toFloat(),
                -2 * (currentItemHeight + itemPadding).toFloat()
            )
            if (card4PosAfterRemoval) animators.add(card4Animator)

            // 4. Update container height
            val containerHeight = (stackContainer?.layoutParams?.height ?: 0).toFloat()
            // Shrinks the container by exactly one expanded row; for h = 100 and itemPadding = 12
            // that is 112 px.
            val heightAnimator = ValueAnimator.ofFloat(
                containerHeight,
                containerHeight - (currentItemHeight + itemPadding)
            )
            heightAnimator.addUpdateListener {
                stackContainer?.layoutParams?.height = (it.animatedValue as Float).toInt()
                stackContainer?.requestLayout()
            }

            // Add all animators to the set
            animators.add(heightAnimator)
            animatorSet.playTogether(animators)
            // The set's duration of 300 ms and its interpolator apply to every child animator.
            animatorSet.duration = 300
            animatorSet.interpolator = FastOutSlowInInterpolator()

            // Add completion listener
            animatorSet.addListener(
                MultiCardAnimatorListener(removalInteraction, this, isSingleton)
            )

            // The size is checked before removal, so two items means one remains afterwards and
            // the header text fades out.
            if (data?.items?.size == 2) {
                title?.let { ViewAnimations.FACTORY.fadeOut(it, 300, true).start() }
                subtitle?.let { ViewAnimations.FACTORY.fadeOut(it, 300, true).start() }
                callbackRef?.get()?.updateVisibility(
                    true,
                    false,
                    true,
                    300L,
                    AeroBarManager.getDataCopy().size > 1
                )
            }

            animatorSet.start()
            isAnimating = true
        } else {
            // Collapsed removal: the remaining cards each step one place toward the front, growing
            // to the scale of the slot ahead.
            val animators = mutableListOf<Animator>()

            // 1. Slide out the active card to the left
            val slideOut = ValueAnimator.ofFloat(-currentItemWidth.toFloat())
            slideOut.addUpdateListener {
                activeCard.translationX = it.animatedValue as Float
            }

            // 2. Fade out the active card
            val fadeOut = ValueAnimator.ofFloat(1f, 0f)
            fadeOut.addUpdateListener {
                activeCard.alpha = it.animatedValue as Float
            }

            animators.add(slideOut)
            animators.add(fadeOut)

            // 3. Animate other cards up in the stack
            val card2Scale = createScaleAnimator(secondCard, 0.94f, 1f)
            val card2Animator = createTranslationAnimator(
                secondCard,
                -itemSpacing.toFloat(),
                0f
            )

            if (activeItemIndex < 1) animators.add(card2Scale)
            if (activeItemIndex < 1) animators.add(card2Animator)

            val card3ScaleUp = createScaleAnimator(thirdCard, 0.88f, 0.94f)
            val card3Up = createTranslationAnimator(
                thirdCard,
                -2 * itemSpacing.toFloat(),
                -itemSpacing.toFloat()
            )
            if (activeItemIndex < 2) animators.add(card3ScaleUp)
            if (activeItemIndex < 2) animators.add(card3Up)

            val card4ScaleUp = createScaleAnimator(fourthCard, 0.82f, 0.88f)
            val card4Up = createTranslationAnimator(
                fourthCard,
                -3 * itemSpacing.toFloat(),
                -2 * itemSpacing.toFloat()
            )

            if (activeItemIndex < 3) animators.add(card4ScaleUp)
            if (activeItemIndex < 3) animators.add(card4Up)

            // 4. Update container height
            val containerHeight = (data?.items?.let { getItemAt(0, it) }?.let { currentItemHeight } ?: 0) +
                    (data?.items?.let { getItemAt(1, it) }?.let { itemSpacing } ?: 0) +
                    (data?.items?.let { getItemAt(2, it) }?.let { itemSpacing } ?: 0) +
                    (data?.items?.let { getItemAt(3, it) }?.let { itemSpacing } ?: 0) +
                    itemSpacing
            // For three items with h = 100 and spacing 8 the container starts at 100 + 8 + 8 + 0 +
            // 8 = 124 and ends at 116.
            val heightAnimator = ValueAnimator.ofFloat(
                containerHeight.toFloat(),
                (containerHeight - itemSpacing).toFloat()
            )
            heightAnimator.addUpdateListener {
                stackContainer?.layoutParams?.height = (it.animatedValue as Float).toInt()
                stackContainer?.requestLayout()
            }
            animators.add(heightAnimator)

            // Create the animator set
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(animators)
            animatorSet.duration = 400
            animatorSet.interpolator = FastOutSlowInInterpolator()

            // Add completion listener
            animatorSet.addListener(
                InteractionAnimatorListener(removalInteraction, this, isSingleton)
            )

            // Removing the only item hands visibility to the AeroBarView; the first two arguments
            // depend on whether the manager holds more than one entry.
            if (isSingleton) {
                callbackRef?.get()?.updateVisibility(
                    AeroBarManager.getDataCopy().size > 1,
                    false,
                    true,
                    300L,
                    AeroBarManager.getDataCopy().size > 1,
                    false
                )
            }

            animatorSet.start()
            isAnimating = true
        }

    }

    /**
     * Posted from setData when the stored height is 0, so the first card has been laid out and its
     * measured size is used.
     */
    internal fun setAeroBarItems() {
        // The dimension fallbacks apply only when firstCard is null; a present card always
        // supplies its own height and width.
        currentItemHeight = firstCard?.height
            ?: resources.getDimensionPixelOffset(R.dimen.size_80)
        currentItemWidth =
            firstCard?.width
                ?: (getScreenWidth() - resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose))
        firstCard?.setDimensions(
            currentItemWidth,
            currentItemHeight
        )
        secondCard?.setDimensions(
            currentItemWidth,
            currentItemHeight
        )
        thirdCard?.setDimensions(
            currentItemWidth,
            currentItemHeight
        )
        fourthCard?.setDimensions(
            currentItemWidth,
            currentItemHeight
        )

        callbackRef?.get()?.onExpandStateChanged(data?.isExpanded == true)

        // Storing the size on the model makes later setData calls take the branch that reuses it
        // instead of measuring again.
        data?.currentAeroBarItemHeight = currentItemHeight
        data?.currentAeroBarItemWidth = currentItemWidth
        callbackRef?.get()?.onItemDimensionsChanged(
            currentItemHeight,
            currentItemWidth
        )

        updateLayout()
    }

    // Enables or disables impression tracking
    fun setTrackImpression(shouldTrack: Boolean) {
        // The flag lives on the model for trackImpressions and is mirrored to the AeroBarView.
        data?.shouldTrackImpression = shouldTrack
        callbackRef?.get()?.setShouldTrackImpression(shouldTrack)
    }

    /**
     * Returns the item at a position in the current list, or null when there is no data.
     */
    fun getItemAt(index: Int): AeroBarData? = data?.items?.let { getItemAt(index, it) }

    /**
     * Every card gets the expanded text when expanded and the collapsed text otherwise.
     */
    fun updateSubtitles() {
        val commonText = data?.subtitle2Text
        val collapsedText = data?.collapsedStateSubtitle2Text

        if (data?.isExpanded == true) {
            firstCard?.setText(commonText)
            secondCard?.setText(commonText)
            thirdCard?.setText(commonText)
            fourthCard?.setText(commonText)
        } else {
            firstCard?.setText(collapsedText)
            secondCard?.setText(collapsedText)
            thirdCard?.setText(collapsedText)
            fourthCard?.setText(collapsedText)
        }

        // Force update for first card if only one exists
        if (data?.items?.size == 1) {
            // A single item always shows the expanded-state text, even when the stack is
            // collapsed.
            firstCard?.setText(commonText)
        }
    }

    // Helper method to check if a card is ready for action
    private fun isCardReady(card: V2AeroBarItemViewWrapper?): Boolean {
        // Calling this runs resetSwipe on the card; the result is true only when resetSwipe
        // returns true, and false for a null card.
        return card?.resetSwipe() == true
    }

    /**
     * Asks cards from first to fourth and stops at the first ready one, so later cards are not
     * asked; returns that slot's resID, or null if none is ready.
     */
    fun getVisibleCardResId(): String? {
        return when {
            isCardReady(firstCard) -> getItemAt(0)?.resID
            isCardReady(secondCard) -> getItemAt(1)?.resID
            isCardReady(thirdCard) -> getItemAt(2)?.resID
            isCardReady(fourthCard) -> getItemAt(3)?.resID
            else -> null
        }
    }

    /**
     * Flips the expand state and animates cards, container height and header text to match; the
     * flip happens before the animations, so listeners and callbacks see the new state.
     */
    fun toggleExpanded() {
        getVisibleCardResId()
        if (isAnimating) return

        // A null state becomes false here, because null?.not() is null, which is not equal to
        // true.
        data?.isExpanded = data?.isExpanded?.not() == true

        // Enable impression tracking
        setTrackImpression(true)
        // Impressions are tracked after the flip, so they report the new expand state.
        trackImpressions()

        if (data?.isExpanded == true) {
            title?.let { ViewAnimations.FACTORY.fadeIn(it, 200).start() }
            subtitle?.let { ViewAnimations.FACTORY.fadeIn(it, 200).start() }
        } else {
            title?.visibility = GONE
            subtitle?.visibility = GONE
        }
        updateSubtitles()
        // Expanding moves card n from (n - 1) spacings up to (n - 1) full rows up, while scaling
        // it from its pile size back to 1.
        if (data?.isExpanded == true) {
            callbackRef?.get()?.onExpandStateChanged(true)
            callbackRef?.get()?.setCollapsed(false)

            // Create animators for expanded state
            val card2ExpandScale = createScaleAnimator(secondCard, 0.94f, 1f)
            val card2Expand = createTranslationAnimator(
                secondCard,
                -itemSpacing.toFloat(),
                -(currentItemHeight + itemPadding).toFloat()
            )
            val card3ExpandScale = createScaleAnimator(thirdCard, 0.88f, 1f)
            val card3Expand = createTranslationAnimator(
                thirdCard,
                -2 * itemSpacing.toFloat(),
                -2 * (currentItemHeight + itemPadding).toFloat()
            )
            val card4ExpandScale = createScaleAnimator(fourthCard, 0.82f, 1f)
            val card4Expand = createTranslationAnimator(
                fourthCard,
                -3 * itemSpacing.toFloat(),
                -3 * (currentItemHeight + itemPadding).toFloat()
            )
            // With h = 200, spacing = 8, itemPadding = 20 and three items, the height runs from
            // 200 + 8 + 8 + 8 = 224 to 200 + 220 + 220 + 8 = 648.
            val containerExpandAnimator = ValueAnimator.ofFloat(
                ((data?.items?.let { getItemAt(0, it) }?.let { currentItemHeight } ?: 0) +
                        (data?.items?.let { getItemAt(1, it) }?.let { itemSpacing } ?: 0) +
                        (data?.items?.let { getItemAt(2, it) }?.let { itemSpacing } ?: 0) +
                        (data?.items?.let { getItemAt(3, it) }?.let { itemSpacing } ?: 0) +
                        itemSpacing).toFloat(),
                ((data?.items?.let { getItemAt(0, it) }?.let { currentItemHeight } ?: 0) +
                        (data?.items?.let { getItemAt(1, it) }?.let { currentItemHeight + itemPadding } ?: 0) +
                        (data?.items?.let { getItemAt(2, it) }?.let { currentItemHeight + itemPadding } ?: 0) +
                        (data?.items?.let { getItemAt(3, it) }?.let { currentItemHeight + itemPadding } ?: 0) +
                        itemSpacing).toFloat()
            )

            // Add height animation listener
            containerExpandAnimator.addUpdateListener {
                stackContainer?.layoutParams?.height = (it.animatedValue as Float).toInt()
                stackContainer?.requestLayout()
            }

            // Create the animator set
            val expandAnimatorSet = AnimatorSet()
            expandAnimatorSet.playTogether(
                card2ExpandScale, card2Expand,
                card3ExpandScale, card3Expand,
                card4ExpandScale, card4Expand,
                containerExpandAnimator
            )
            expandAnimatorSet.duration = 300
            expandAnimatorSet.interpolator = FastOutSlowInInterpolator()
            expandAnimatorSet.addListener(
                AnimatingResetListener(this)
            )
            // The AeroBarView is told the stack is expanded before the animation starts, with a
            // 300 ms duration to match the set.
            callbackRef?.get()?.updateVisibility(
                false,
                true,
                true,
                300L,
                AeroBarManager.getDataCopy().size > 1
            )
            expandAnimatorSet.start()
            isAnimating = true
        } else {
            // Collapsing reverses the expand animators, scaling cards back to 0.94, 0.88 and 0.82.
            callbackRef?.get()?.setCollapsed(true)

            // Create collapse animators
            val card2CollapseScale = createScaleAnimator(secondCard, 1f, 0.94f)
            val card2Collapse = createTranslationAnimator(
                secondCard,
                -(currentItemHeight + itemPadding).toFloat(),
                -itemSpacing.toFloat()
            )
            val card3CollapseScale = createScaleAnimator(thirdCard, 1f, 0.88f)
            val card3Collapse = createTranslationAnimator(
                thirdCard,
                -2 * (currentItemHeight + itemPadding).toFloat(),
                -2 * itemSpacing.toFloat()
            )
            val card4CollapseScale = createScaleAnimator(fourthCard, 1f, 0.82f)
            val card4Collapse = createTranslationAnimator(
                fourthCard,
                -3 * (currentItemHeight + itemPadding).toFloat(),
                -3 * itemSpacing.toFloat()
            )

            // Calculate new container height
            val containerHeightAnimator = ValueAnimator.ofFloat(
                ((data?.items?.let { getItemAt(0, it) }?.let { currentItemHeight } ?: 0) +
                        (data?.items?.let { getItemAt(1, it) }?.let { currentItemHeight + itemPadding } ?: 0) +
                        (data?.items?.let { getItemAt(2, it) }?.let { currentItemHeight + itemPadding } ?: 0) +
                        (data?.items?.let { getItemAt(3, it) }?.let { currentItemHeight + itemPadding } ?: 0) +
                        itemSpacing).toFloat(),
                ((data?.items?.let { getItemAt(0, it) }?.let { currentItemHeight } ?: 0) +
                        (data?.items?.let { getItemAt(1, it) }?.let { itemSpacing } ?: 0) +
                        (data?.items?.let { getItemAt(2, it) }?.let { itemSpacing } ?: 0) +
                        (data?.items?.let { getItemAt(3, it) }?.let { itemSpacing } ?: 0) +
                        itemSpacing).toFloat()
            )
            // The height written here runs the expand range backwards; with four items, h = 100,
            // spacing 8 and itemPadding 12 it goes from 100 + 3 * 112 + 8 = 444 down to 100 + 3 *
            // 8 + 8 = 132.
            containerHeightAnimator.addUpdateListener {
                stackContainer?.layoutParams?.height = (it.animatedValue as Float).toInt()
                stackContainer?.requestLayout()
            }
            // Create the animator set for collapse
            val collapseAnimatorSet = AnimatorSet()
            collapseAnimatorSet.playTogether(
                card2CollapseScale, card2Collapse,
                card3CollapseScale, card3Collapse,
                card4CollapseScale, card4Collapse,
                containerHeightAnimator
            )
            collapseAnimatorSet.duration = 300
            collapseAnimatorSet.interpolator = FastOutSlowInInterpolator()

            collapseAnimatorSet.addListener(CollapseNotifyAnimatorListener(this))
            callbackRef?.get()?.updateVisibility(
                true,
                false,
                true,
                300L,
                AeroBarManager.getDataCopy().size > 1
            )
            collapseAnimatorSet.start()
            isAnimating = true
        }
    }

    /**
     * Only a false flag blocks tracking; the flag is cleared before tracking, so repeat calls do
     * nothing until setTrackImpression(true) is called again.
     */
    fun trackImpressions() {
        if (data?.shouldTrackImpression == false) return
        setTrackImpression(false)
        // Expanded stacks report every item with its index; collapsed stacks report only the front
        // item at index 0.
        if (data?.isExpanded == true) {
            data?.items?.forEachIndexed { index, _ ->
                trackItemImpression(index)
            }
        } else {
            trackItemImpression(0)
        }
    }

    /**
     * Skips the event when no item is returned for the index.
     */
    fun trackItemImpression(index: Int) {
        val item = getItemAt(index)
        if (item != null) {
            AeroBarTracker.trackImpression(
                item,
                data?.items?.size?.toString(),
                data?.isExpanded?.toString(),
                index.toString()
            )
        }
    }

    /**
     * Binds new data and snaps the view to it without animation; the items' size comes either from
     * a posted measurement or from values already stored.
     */
    override fun setData(data: MultiCardAeroBarData?) {
        this.data = data
        // Null data is stored and the views are left as they were.
        if (data == null) return
        callbackRef?.get()?.setCollapsed(data.isExpanded == false)

        title?.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(
                36,
                data.title,
                colorRes = R.color.sushi_white
            )
        )
        // The subtitle text is set only when it differs, so an unchanged subtitle is not
        // reassigned.
        if (subtitle?.text != data.subtitle?.text) {
            subtitle?.text = data.subtitle?.text
        }

        title?.visibility =
            if (data.isExpanded == true) View.VISIBLE
            else View.GONE
        // Passes the collapsed and expanded states separately, so a null state sends false for
        // both.
        callbackRef?.get()?.updateVisibility(
            data.isExpanded == false,
            data.isExpanded == true,
            false,
            dispatchVisibility = AeroBarManager.getDataCopy().size > 1
        )
        subtitle?.visibility =
            if (data.isExpanded == true) View.VISIBLE
            else View.GONE

        // Slots without an item are hidden; slots with one are shown and handed their item.
        val item0 = data.items?.let { getItemAt(0, it) }
        val item1 = data.items?.let { getItemAt(1, it) }
        val item2 = data.items?.let { getItemAt(2, it) }
        val item3 = data.items?.let { getItemAt(3, it) }

        item0?.let {
            firstCard?.visibility = View.VISIBLE
            firstCard?.setVisibility(true)
            firstCard?.apply { expandedCard?.onItemSelected(it) }
        } ?: run {
            firstCard?.visibility = View.GONE
        }

        item1?.let {
            secondCard?.visibility = View.VISIBLE
            secondCard?.setVisibility(true)
            secondCard?.apply { expandedCard?.onItemSelected(it) }
        } ?: run {
            secondCard?.visibility = View.GONE
        }

        item2?.let {
            thirdCard?.visibility = View.VISIBLE
            thirdCard?.setVisibility(true)
            thirdCard?.apply { expandedCard?.onItemSelected(it) }
        } ?: run {
            thirdCard?.visibility = View.GONE
        }

        item3?.let {
            fourthCard?.visibility = View.VISIBLE
            fourthCard?.setVisibility(true)
            fourthCard?.apply { expandedCard?.onItemSelected(it) }
        } ?: run {
            fourthCard?.visibility = View.GONE
        }

        updateSubtitles()

        // Only a stored height of exactly 0 triggers measuring; a null height falls to the else
        // branch and keeps the current fields.
        if (data.currentAeroBarItemHeight?.equals(0) == true) {
            firstCard?.post { setAeroBarItems() }
        } else {
            // Each stored value is used when present; otherwise the size from the previous binding
            // stays.
            currentItemHeight = data.currentAeroBarItemHeight ?: currentItemHeight
            currentItemWidth = data.currentAeroBarItemWidth ?: currentItemWidth
            firstCard?.setDimensions(
                currentItemWidth,
                currentItemHeight
            )
            secondCard?.setDimensions(
                currentItemWidth,
                currentItemHeight
            )
            thirdCard?.setDimensions(
                currentItemWidth,
                currentItemHeight
            )
            fourthCard?.setDimensions(
                currentItemWidth,
                currentItemHeight
            )
            updateLayout()
        }
    }

    /**
     * Places cards and sizes the container for the current state in one step, using the same
     * positions and heights as the animations.
     */
    fun updateLayout() {
        val card2TranslationY: Float
        val card3TranslationY: Float
        val card4TranslationY: Float

        val card2ScaleX: Float
        val card2ScaleY: Float
        val card3ScaleX: Float
        val card3ScaleY: Float
        val card4ScaleX: Float
        val card4ScaleY: Float

        val targetContainerHeight: Int

        // Expanded: card n is shifted up by (n - 1) rows of currentItemHeight + itemPadding, all
        // at full scale.
        if (data?.isExpanded == true) {
            card2TranslationY = -(currentItemHeight + itemPadding).toFloat()
            card3TranslationY = -2 * (currentItemHeight + itemPadding).toFloat()
            card4TranslationY = -3 * (currentItemHeight + itemPadding).toFloat()

            targetContainerHeight = (data?.items?.let { getItemAt(0, it) }?.let { currentItemHeight } ?: 0) +
                    (data?.items?.let { getItemAt(1, it) }?.let { currentItemHeight + itemPadding } ?: 0) +
                    (data?.items?.let { getItemAt(2, it) }?.let { currentItemHeight + itemPadding } ?: 0) +
                    (data?.items?.let { getItemAt(3, it) }?.let { currentItemHeight + itemPadding } ?: 0) +
                    itemSpacing

            title?.visibility = View.VISIBLE
            subtitle?.visibility = View.VISIBLE
            callbackRef?.get()?.updateVisibility(
                false,
                true,
                false,
                dispatchVisibility = AeroBarManager.getDataCopy().size > 1
            )

            card2ScaleX = 1f
            card2ScaleY = 1f
            card3ScaleX = 1f
            card3ScaleY = 1f
            card4ScaleX = 1f
            card4ScaleY = 1f
        } else {
            // Collapsed: with spacing 8 the second, third and fourth cards sit 8, 16 and 24 px up
            // at 0.94, 0.88 and 0.82 scale.
            card2TranslationY = -itemSpacing.toFloat()
            card3TranslationY = -2 * itemSpacing.toFloat()
            card4TranslationY = -3 * itemSpacing.toFloat()

            targetContainerHeight = (data?.items?.let { getItemAt(0, it) }?.let { currentItemHeight } ?: 0) +
                    (data?.items?.let { getItemAt(1, it) }?.let { itemSpacing } ?: 0) +
                    (data?.items?.let { getItemAt(2, it) }?.let { itemSpacing } ?: 0) +
                    (data?.items?.let { getItemAt(3, it) }?.let { itemSpacing } ?: 0) +
                    itemSpacing
            title?.visibility = View.GONE
            subtitle?.visibility = View.GONE
            callbackRef?.get()?.updateVisibility(
                true,
                false,
                false,
                dispatchVisibility = AeroBarManager.getDataCopy().size > 1
            )

            card2ScaleX = 0.94f
            card2ScaleY = 0.94f
            card3ScaleX = 0.88f
            card3ScaleY = 0.88f
            card4ScaleX = 0.82f
            card4ScaleY = 0.82f
        }

        // Each property is written only when it differs, and the container is re-laid out only
        // when its height changes.
        if (secondCard?.translationY != card2TranslationY) {
            run {
                secondCard?.translationY = card2TranslationY
            }
        }
        if (thirdCard?.translationY != card3TranslationY) thirdCard?.translationY =
            card3TranslationY
        if (fourthCard?.translationY != card4TranslationY) fourthCard?.translationY =
            card4TranslationY

        if (secondCard?.scaleX != card2ScaleX) secondCard?.scaleX = card2ScaleX
        if (secondCard?.scaleY != card2ScaleY) secondCard?.scaleY = card2ScaleY

        if (thirdCard?.scaleX != card3ScaleX) thirdCard?.scaleX = card3ScaleX
        if (thirdCard?.scaleY != card3ScaleY) thirdCard?.scaleY = card3ScaleY

        if (fourthCard?.scaleX != card4ScaleX) fourthCard?.scaleX = card4ScaleX
        if (fourthCard?.scaleY != card4ScaleY) fourthCard?.scaleY = card4ScaleY

        if (stackContainer?.layoutParams?.height != targetContainerHeight) {
            stackContainer?.layoutParams?.height = targetContainerHeight
            stackContainer?.requestLayout()
        }
    }

    /**
     * Adds a slide-left and fade-out for one card to the caller's set; the caller staggers cards
     * by passing different start delays.
     */
    fun animateCardOut(
        animatorSet: AnimatorSet,
        card: V2AeroBarItemViewWrapper?,
        animStartDelay: Long
    ) {
        val slideOut = ValueAnimator.ofFloat(-currentItemWidth.toFloat())
        slideOut.addUpdateListener {
            card?.translationX = it.animatedValue as Float
        }
        val fadeOut = ValueAnimator.ofFloat(1f, 0f)
        fadeOut.addUpdateListener {
            card?.alpha = it.animatedValue as Float
        }
        // Duration, delay and interpolator are set on the caller's set, so each card's two
        // animators share them.
        animatorSet.duration = 225
        animatorSet.startDelay = animStartDelay
        animatorSet.interpolator = FastOutSlowInInterpolator()
        animatorSet.playTogether(slideOut, fadeOut)
    }

    companion object {
        /**
         * Scales the card uniformly, writing the same value to both axes on every frame.
         */
        private fun createScaleAnimator(
            card: V2AeroBarItemViewWrapper?,
            s: Float,
            scaleTo: Float
        ): ValueAnimator {
            val scaleAnimator = ValueAnimator.ofFloat(s, scaleTo)
            scaleAnimator.addUpdateListener {
                val scale = it.animatedValue as Float
                card?.scaleX = scale
                card?.scaleY = scale
            }
            return scaleAnimator
        }

        /**
         * Drives only translationY; a null card makes the animator run without moving anything.
         */
        private fun createTranslationAnimator(
            card: V2AeroBarItemViewWrapper?,
            s: Float,
            translationTo: Float
        ): ValueAnimator {
            val animator = ValueAnimator.ofFloat(
                s,
                translationTo
            )
            animator.addUpdateListener {
                card?.translationY = it.animatedValue as Float
            }
            return animator
        }

        const val DEFAULT_ITEM_INDEX = 0
    }
}
