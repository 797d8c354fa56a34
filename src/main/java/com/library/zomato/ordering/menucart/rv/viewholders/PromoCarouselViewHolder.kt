/*
 * Shows a horizontally paged carousel of promo cards next to a left image panel, with a page-count
 * indicator, edge fades and optional timed auto-scroll. setData copies the items into the inner
 * pager adapter, which builds one MenuPromoV4View per page, then resets the indicators and the
 * left panel from the first item and queues view tracking for the first page. While the view is
 * attached and auto-scroll is enabled, a java.util.Timer fires AutoScrollTask on a background
 * thread, and the task posts work back to the UI thread. The shouldBind and autoScrollEnabled
 * flags on carouselData are shared state: shouldBind lets the same data bind only once, and
 * clearing autoScrollEnabled stops scrolling now and on later attaches.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.application.zomato.R
import com.application.zomato.login.v2.ViewTouchListener
import com.library.zomato.jumbo2.SwitchActionRunnable
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.data.OrderPromo
import com.library.zomato.ordering.dine.commons.snippets.popup.ClickActionListener
import com.library.zomato.ordering.gifting.TaggedObserver
import com.library.zomato.ordering.menucart.rv.data.PromoCarouselData
import com.library.zomato.ordering.utils.CartForegroundEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.EnhancedViewPager
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.AnimationFinishCallback
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.WeakCallbackHolder
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class PromoCarouselViewHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    communicator: MenuPromoV4View.PromoCommunicator? = null,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes),
    DataSetter<PromoCarouselData>,
    AnimationFinishCallback,
    ActionCallback {

    companion object {
        /**
         * Page selected, and tracked as viewed, after every bind.
         */
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Built with this view as its ActionCallback, so every page view gets this holder as its
     * parentInteraction.
     */
    val pagerAdapter = PromoPagerAdapter(this)
    private val cornerRadius =
        ResourceHelper.getDimension(R.dimen.sushi_spacing_extra)
    val communicator = communicator

    /**
     * Last non-null data passed to setData; the attach hook and every timer tick read its
     * autoScrollEnabled flag, and disableAutoScroll clears it.
     */
    internal var carouselData: PromoCarouselData? = null

    private val whiteColor = ResourceHelper.getColor(R.color.sushi_white)
    private val transparentColor = ResourceHelper.getColor(R.color.color_transparent)

    val viewPager: EnhancedViewPager?
    private val carouselContainer: View?
    val indicatorTotalCount: ZTextView?
    val dotIndicator: ThreeDotIndicator?
    private val rightGradient: View?
    private val leftGradient: View?
    private val indicatorContainer: LinearLayout?
    private val leftViewpagerImageOverlay: FrameLayout?
    private val image: ZRoundedImageView?
    private val bgImage:
        ZRoundedImageView?

    var autoScrollTimer: Timer? = null
    private var autoScrollTask: AutoScrollTask? = null
    var currentPosition: Int = 0

    /**
     * Subscribed for CartForegroundEvent only between attach and detach.
     */
    private val eventListener = TaggedObserver(this, 2)

    private var animator: WeakCallbackHolder? = null

    init {
        View.inflate(context, R.layout.layout_promo_item_v4, this)

        viewPager = findViewById(R.id.view_pager)
        carouselContainer = findViewById(R.id.carousel_container)
        indicatorTotalCount = findViewById(R.id.indicator_total_count)
        dotIndicator = findViewById(R.id.indicator)
        rightGradient = findViewById(R.id.right_gradient)
        leftGradient = findViewById(R.id.left_gradient)
        indicatorContainer = findViewById(R.id.indicator_container)
        leftViewpagerImageOverlay =
            findViewById(R.id.left_viewpager_image_overlay)
        image = findViewById(R.id.image)
        bgImage = findViewById(R.id.bg_image)

        // Looping is turned off, so the wrap-around on a multi-item carousel comes from the
        // adapter's large page count and modulo mapping.
        viewPager?.adapter = pagerAdapter
        viewPager?.loopEnabled = false
        viewPager?.addOnPageChangeListener(PromoPageChangeListener(this))
        viewPager?.setOnTouchListener(ViewTouchListener(this, 3))

        // Each edge gets a fade from white at the outer edge to transparent inward, so cards look
        // clipped softly at both sides.
        rightGradient?.background =
            GradientDrawable(
                GradientDrawable.Orientation.RIGHT_LEFT,
                intArrayOf(
                    whiteColor,
                    transparentColor,
                ),
            )
        leftGradient?.background =
            GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    whiteColor,
                    transparentColor,
                ),
            )

        carouselContainer?.let {
            setSolidBackgroundWithRadius(
                cornerRadius,
                ResourceHelper.getColor(R.color.sushi_white),
                it,
            )
        }

        // With the usual eight-value radii order (top-left, top-right, bottom-right, bottom-left,
        // each x then y), only the two left corners are rounded, so the panel joins the pager
        // flush on its right side.
        leftViewpagerImageOverlay?.setStrokedRoundedBackground(
            strokeColor = ResourceHelper.getColor(
                R.color.sushi_purple_100,
            ),
            cornerRadii = floatArrayOf(
                cornerRadius,
                cornerRadius,
                0f,
                0f,
                0f,
                0f,
                cornerRadius,
                cornerRadius,
            ),
            bgColor = ResourceHelper.getColor(R.color.sushi_purple_100),
            strokeWidth = 0,
        )

        // Defining the slide duration
        viewPager?.setCustomScrollDuration(350)

        // Bind the image animator
        animator = WeakCallbackHolder(WeakReference(this))

        leftViewpagerImageOverlay?.setOnClickListener(ClickActionListener(this, 16))
    }

    /**
     * Fill and stroke both use the promo's first gradient color, or sushi_blue_100 when it is
     * missing or cannot be resolved, and a zero stroke width leaves only the fill visible.
     */
    fun setupLeftContainerData(
        promo: OrderPromo?,
    ) {
        image?.cornerRadius = 0f
        image?.loadImageAndToggleVisibilityDefault(promo?.imageData, null)
        bgImage?.cornerRadius = 0f
        bgImage?.adjustViewBounds = true
        bgImage?.loadImageAndToggleVisibilityDefault(promo?.bgImageData, null)

        val mainColor = resolveColorData(context, promo?.gradientColorData?.getOrNull(0))
            ?: ResourceHelper.getColor(R.color.sushi_blue_100)
        val secondColor = mainColor

        leftViewpagerImageOverlay?.setStrokedRoundedBackground(
            strokeColor = mainColor,
            cornerRadii = floatArrayOf(
                cornerRadius,
                cornerRadius,
                0f,
                0f,
                0f,
                0f,
                cornerRadius,
                cornerRadius,
            ),
            bgColor = secondColor,
            strokeWidth = 0,
        )

        // Any running animation on the image is cancelled first, so the scale animation restarts
        // from the beginning for the new promo.
        image?.animation?.cancel()
        animator?.startScaleAnimation(image, 350)
    }

    override fun onAction() {
        disableAutoScroll()
    }

    /**
     * Clearing the flag as well as the timer matters: onAttachedToWindow would otherwise restart
     * scrolling on the next attach, and a tick already queued would still post.
     */
    fun disableAutoScroll() {
        carouselData?.autoScrollEnabled = false
        cancelAutoScroll()
    }

    fun cancelAutoScroll() {
        // Nothing is cancelled while no timer is running
        autoScrollTimer?.apply {
            cancel()
            purge()
            autoScrollTimer = null
        } ?: return
        // Reached only when a timer existed, so the task reference is dropped together with it.
        autoScrollTask?.apply {
            cancel()
            autoScrollTask = null
        }
    }

    inner class PromoPagerAdapter(
        private val interaction: ActionCallback,
    ) : PagerAdapter() {

        val items: ArrayList<MenuPromoV4Data?> = ArrayList()

        /**
         * With zero or one item the real size is returned; with two or more, 1000 pages let the
         * user keep swiping while instantiateItem maps each page back to an item.
         */
        override fun getCount(): Int {
            return if (items.size < 2) {
                items.size
            } else {
                1000
            }
        }

        override fun isViewFromObject(
            view: View,
            `object`: Any,
        ): Boolean {
            return view == `object`
        }

        override fun getItemPosition(`object`: Any): Int {
            // Forces pages to be recreated on notifyDataSetChanged
            return POSITION_NONE
        }

        override fun instantiateItem(
            container: ViewGroup,
            position: Int,
        ): Any {
            // The page number is reduced modulo the item count: with 3 items, page 7 gives 7 % 3 =
            // 1, the second item.
            val pos = position % pagerAdapter.items.size
            val promoItemView = MenuPromoV4View(
                container.context,
                communicator = communicator,
                parentInteraction = interaction,
            )
            promoItemView.setData(items.getOrNull(pos))
            container.addView(promoItemView)
            return promoItemView
        }

        override fun destroyItem(
            container: ViewGroup,
            position: Int,
            `object`: Any,
        ) {
            // Pages are the item views themselves, which is why isViewFromObject compares by
            // identity.
            container.removeView(`object` as View)
        }
    }

    /**
     * The index is used as a child index of the pager, and it is checked against both childCount
     * and the adapter count before use. A missing pager counts as -1 children, so nothing is
     * tracked.
     */
    fun trackPromoViewed(position: Int) {
        if (viewPager?.childCount ?: -1 > position &&
            position < (viewPager?.adapter?.count ?: 0)
        ) {
            val view: View? = viewPager?.getChildAt(position)
            when (view) {
                is MenuPromoV4View -> {
                    val data: MenuPromoV4Data? = view.data
                    // isTracked is stored on the item data, so each promo is reported at most once
                    // while that data object is in use.
                    if (data != null && data.isTracked.not()) {
                        view.communicator?.onPromoViewed(data)
                        view.data?.isTracked = true
                    }
                }
            }
        }
    }

    override fun onAnimationFinished() {
    }

    /**
     * Example: autoScrollDuration 5 gives period 5000 ms, so the first tick comes after 5 s and
     * then one every 5 s; a missing duration defaults to 3 s. Any old timer is cancelled first, so
     * attaching again does not stack timers. Scrolling starts only when the adapter has more than
     * one page and the data itself lists more than one item.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (carouselData?.autoScrollEnabled == true) {
            val shouldScroll = pagerAdapter.count > 1
            val duration = carouselData?.autoScrollDuration ?: 3
            val period = duration * 1000.toLong()
            autoScrollTimer?.cancel()
            autoScrollTimer?.purge()
            autoScrollTimer = null
            if (shouldScroll && (carouselData?.items?.size ?: 1) > 1) {
                autoScrollTimer = Timer()
                autoScrollTask = AutoScrollTask()
                autoScrollTimer?.scheduleAtFixedRate(autoScrollTask, period, period)
            }
        } else {
            cancelAutoScroll()
        }
        // Paired with the unregister in onDetachedFromWindow so the observer lives only while
        // attached. The cart opening in the foreground (nothing else listens to it) stops the auto-scroll.
        EventBus.subscribe(CartForegroundEvent, eventListener)
    }

    /**
     * Stops the timer so no background ticks keep firing or posting to a view that is off screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        cancelAutoScroll()

        EventBus.unsubscribe(CartForegroundEvent, eventListener)
    }

    /**
     * Runs on the Timer's own thread, which is why it only posts a runnable to the view instead of
     * touching the pager. The flag is checked again on every tick.
     */
    private inner class AutoScrollTask : TimerTask() {
        override fun run() {
            if (carouselData?.autoScrollEnabled == true) {
                post(SwitchActionRunnable(this@PromoCarouselViewHolder, 5))
            }
        }
    }

    /**
     * Null input is ignored and the previous data stays bound.
     */
    override fun setData(data: PromoCarouselData?) {
        if (data == null) {
            return
        }

        carouselData = data
        // A bind happens only while shouldBind is true. It is cleared below, so handing the same
        // object in again, for example on rebinding, leaves the pages alone.
        if (carouselData?.shouldBind != true) {
            return
        }
        val pageLimit = carouselData?.items?.size ?: 1
        // Keeps every real item's page alive off screen: with 4 items the limit is 3.
        viewPager?.offscreenPageLimit = pageLimit - 1

        val items = carouselData?.items ?: emptyList()
        pagerAdapter.items.clear()
        pagerAdapter.items.addAll(items)
        pagerAdapter.notifyDataSetChanged()

        carouselData?.shouldBind = false

        // Missing items count as 1, which hides the indicator. With 4 items the text reads "1/4"
        // and the dot indicator is set up for 4.
        val totalCount = carouselData?.items?.size ?: 1
        if (totalCount == 1) {
            indicatorContainer?.visibility = View.GONE
        } else {
            indicatorContainer?.visibility = View.VISIBLE
        }

        indicatorTotalCount?.text =
            "1/" + totalCount

        // The left panel always starts from the first item's promo, matching the reset to
        // DEFAULT_INDEX below.
        val firstItem = carouselData?.items?.getOrNull(0)
        setupLeftContainerData(
            firstItem?.promo,
        )

        // The fades are hidden only when there is exactly one item, because then there is nothing
        // beside it to scroll to.
        if (carouselData?.items?.size ?: 0 == 1) {
            rightGradient?.visibility = View.GONE
            leftGradient?.visibility = View.GONE
        } else {
            rightGradient?.visibility = View.VISIBLE
            leftGradient?.visibility = View.VISIBLE
        }
        dotIndicator?.setupTotalIndicatorCount(totalCount)
        viewPager?.currentItem = DEFAULT_INDEX

        currentPosition = 0

        // Posted so tracking runs after the pager has laid out and added its child views; run
        // right away, childCount could still be 0 and nothing would be reported.
        viewPager?.post {
            trackPromoViewed(DEFAULT_INDEX)
        }
    }
}
