/*
 * Shows a paged carousel of super-hit menu cards with a dot indicator, timed auto-scrolling and
 * one-time view tracking. setData copies the items into the inner pager adapter and resets the
 * pager to the first page. It reports that page as viewed once, and after layout it gives every
 * card the tallest card's height. Attaching to a window reports the carousel as viewed once,
 * starts auto-scroll when there is more than one page and subscribes to menu item events;
 * detaching cancels the timer and unsubscribes. The shouldBind, shouldResize and isTracked flags
 * live on the data objects, so binding the same data object again only stores the reference.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.library.zomato.ordering.dine.welcome.view.EventDispatcher
import com.library.zomato.ordering.menucart.rv.data.SuperHitMenuItemCarouselData
import com.library.zomato.ordering.menucart.rv.data.SuperHitMenuItemData
import com.library.zomato.ordering.utils.MenuEventKeys
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.view.LoaderUtils.setHeight as updateHeight
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator
import java.util.Timer
import java.util.TimerTask

class SuperHitCarouselVH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE,
    defStyleRes: Int = DEFAULT_VALUE,
    var interaction: SuperHitInteraction
) : FrameLayout(context, attrs, defStyle, defStyleRes), DataSetter<SuperHitMenuItemCarouselData> {

    /**
     * Adds a carousel-level callback to the card interaction; onAttachedToWindow fires it only
     * while the bound data's isTracked is false.
     */
    interface SuperHitInteraction : SuperHitCardView.Interaction {
        fun onSuperHitViewed(carouselData: SuperHitMenuItemCarouselData?)
    }

    val pagerIndicator: OverflowPagerIndicator?
    val viewPager: ViewPager?
    private val carouselContainer: View?

    var carouselData: SuperHitMenuItemCarouselData? = null
    /**
     * The timer and task are rebuilt on each startAutoScroll call and dropped by cancelAutoScroll.
     */
    private var autoScrollTimer: Timer? = null
    private var autoScrollTask: AutoScrollTask? = null
    private val pagerAdapter = CarouselPagerAdapter()
    /**
     * Reset to 0 in setData and then raised to the tallest card height during the resize pass.
     */
    private var maxCardHeight = DEFAULT_VALUE
    private val spacingMicro =
        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    /**
     * Cleared in setData once the indicator has been attached to the pager.
     */
    var pendingReset = false

    private val eventSubscriber = EventDispatcher(this, 7)

    init {
        View.inflate(context, R.layout.layout_superhit_carousel_viewpager, this)
        pagerIndicator = findViewById(R.id.indicator)
        viewPager = findViewById(R.id.view_pager)
        carouselContainer = findViewById(R.id.carousel_container)

        // The adapter is set once; setData changes its item list in place and notifies it.
        viewPager?.adapter = pagerAdapter

        viewPager?.addOnPageChangeListener(SuperHitPageChangeListener(this))

        viewPager?.setOnTouchListener(MultiTargetTouchListener(this, 0))
    }

    override fun setData(data: SuperHitMenuItemCarouselData?) {
        // A null bind is ignored, so the previous data stays.
        data ?: return
        carouselData = data
        maxCardHeight = 0
        // After the first full bind, shouldBind is false, so a rebind of the same object only
        // stores it and resets maxCardHeight.
        if (!data.shouldBind)
            return
        // A limit equal to the item count keeps every page attached, so the resize pass below can
        // reach every card as a pager child.
        viewPager?.offscreenPageLimit = carouselData?.items?.size ?: 0
        val items = carouselData?.items ?: emptyList()
        pagerAdapter.items.clear()
        pagerAdapter.items.addAll(items)
        pagerAdapter.notifyDataSetChanged()
        carouselContainer?.setBackgroundColor(resources.getColor(R.color.sushi_indigo_050))
        // The indicator is hidden when there are zero or one pages.
        pagerIndicator?.visibility = if (pagerAdapter.count > 1) View.VISIBLE else View.GONE
        pagerIndicator?.setDefaultDotColor(ResourceHelper.getColor(R.color.sushi_grey_600))
        // The selected dot uses the data's indicator color, or red when that color is absent or
        // cannot be resolved.
        pagerIndicator?.setSelectedDotColor(
            context.resolveColorData(carouselData?.indicatorColorData)
                ?: ResourceHelper.getColor(R.color.sushi_red_500)
        )
        viewPager?.let {
            pagerIndicator?.attachToViewPager(0, it)
            pendingReset = false
        }
        viewPager?.currentItem = 0
        // Only page 0 is reported here, and its isTracked is set before the callback so later
        // binds skip it.
        carouselData?.items?.let { getItemAt(0, it) }?.let {
            if (!it.isTracked) {
                carouselData?.items?.let { list -> getItemAt(0, list) }?.isTracked = true
                interaction.onSuperHitCarouselItemViewed(
                    it,
                    it.source.orEmpty()
                )
            }
        }
        carouselData?.shouldBind = false
        // Gives every card the height of the tallest one
        viewPager?.runAfterLayout {
            if (carouselData?.shouldResize == true) {
                carouselData?.shouldResize = true
                // Example: cards measuring 300, 420 and 380 give maxCardHeight 420; children that
                // are not SuperHitCardView are skipped.
                for (i in 0 until (viewPager?.childCount ?: DEFAULT_VALUE)) {
                    val child = viewPager?.getChildAt(i) as? SuperHitCardView
                    if (child != null) {
                        maxCardHeight = child.superHitCardParentContainer.coerceAtLeast(maxCardHeight)
                    }
                }
                // A micro spacing is added to the tallest height before it is applied to every
                // card's root container.
                maxCardHeight += spacingMicro

                for (i in 0 until (viewPager?.childCount ?: DEFAULT_VALUE)) {
                    val child = viewPager?.getChildAt(i) as? SuperHitCardView
                    if (child != null) {
                        updateHeight(maxCardHeight, child.rootContainer)
                    }
                }
            }
        }
    }

    fun startAutoScroll(shouldScroll: Boolean) {
        // Falls back to 4000 ms when there is no data or no duration.
        val delay = carouselData?.autoScrollDuration ?: 4_000L
        // The old timer is cancelled first, so repeated calls never leave two timers running.
        autoScrollTimer?.cancel()
        autoScrollTimer?.purge()
        autoScrollTimer = null
        if (shouldScroll) {
            autoScrollTimer = Timer()
            autoScrollTask = AutoScrollTask(this)
            // The first tick comes after one delay, then one tick comes every delay.
            autoScrollTimer?.scheduleAtFixedRate(
                    autoScrollTask,
                    delay,
                    delay
            )
        }
    }

    fun cancelAutoScroll() {
        autoScrollTimer?.cancel()
        autoScrollTimer?.purge()
        autoScrollTimer = null
        autoScrollTask?.cancel()
        autoScrollTask = null
    }

    // Moves the pager to the next page on the main thread, wrapping around at the end
    private class AutoScrollTask(private val carousel: SuperHitCarouselVH) : TimerTask() {
        /**
         * run() executes on the Timer's thread, so the page change is posted to the UI thread.
         * autoScrollEnabled is checked on each tick, so when it is false, ticks do nothing and the
         * timer keeps running.
         */
        override fun run() {
            if (carousel.carouselData?.autoScrollEnabled == true) {
                carousel.post {
                    carousel.viewPager?.currentItem?.let {
                        // Example: with 3 pages, page 2 wraps to 0 and page 0 moves to 1.
                        carousel.viewPager?.setCurrentItem(if (it + 1 >= carousel.pagerAdapter.count) 0 else it + 1, true)
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With no data the check is false, so nothing is reported.
        if (carouselData?.isTracked == false) {
            carouselData?.isTracked = true
            interaction.onSuperHitViewed(carouselData)
        }
        startAutoScroll(pagerAdapter.count > 1)
        EventBus.subscribe(MenuEventKeys.menuItemEventKey, eventSubscriber)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAutoScroll()
        EventBus.unsubscribe(MenuEventKeys.menuItemEventKey, eventSubscriber)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * An inner class, so each card it creates can share the carousel's interaction.
     */
    inner class CarouselPagerAdapter : PagerAdapter() {

        val items = ArrayList<SuperHitMenuItemData>()

        override fun getCount(): Int = items.size

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Each page gets a new card bound to the item at its position.
            val view = SuperHitCardView(container.context, interaction = interaction)
            view.setData(getItemAt(position, items))
            container.addView(view)
            return view
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so new items
         * are always shown.
         */
        override fun getItemPosition(obj: Any): Int {
            return POSITION_NONE
        }
    }
}
