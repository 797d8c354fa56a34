/*
 * Hosts a ViewPager2 and a bottom page indicator inside a ConstraintLayout and fills them from a
 * ZViewPagerV2Data. setData stores the data, then sets the background, adapter, items and start
 * page, fixes horizontal orientation and configures the indicator. Auto-scroll runs on a
 * main-looper Handler: the runnable advances data.currentPosition, scrolls, and posts itself
 * again. It starts on attach and stops on detach or when a flag turns false. data.currentPosition
 * is shared mutable state, written by setInitialPosition and the runnable and read through
 * currentNormalisedPosition.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import androidx.recyclerview.widget.RecyclerView
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.rv.adapter.InfiniteAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68View
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2OverflowIndicator
import com.zomato.ui.lib.organisms.snippets.viewpager2.vh.PagerVhActions
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType67Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType68Renderer
import com.zomato.ui.lib.utils.setViewHeight
import kotlin.jvm.internal.Ref

open class ZViewPagerV2 @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataSetter<ZViewPagerV2Data>, AutoScrollHost {

    companion object {
        /**
         * Type read from XML when the attribute is absent; type 1 selects the infinite-adapter
         * behaviour below.
         */
        const val DEFAULT_TYPE = 0
    }

    // ViewPager2 inflated from layout_carousel_v2 into this view
    var viewPager2: ViewPager2? = View.inflate(context, R.layout.layout_carousel_v2, this)
        .findViewById(R.id.viewPager2)
    
    var zViewPagerV2Type = DEFAULT_TYPE
    /**
     * Exposed as a plain field for Java callers; setData replaces it only with non-null data that
     * has items.
     */
    @JvmField var data: ZViewPagerV2Data? = null
    /**
     * Assigned only in setPagerAdapter, so it stays null until the first accepted setData.
     */
    var pagerAdapter: UniversalAdapter? = null
        private set

    // bottom indicator UI
    val bottomDotsIndicator: ViewPager2OverflowIndicator = findViewById(R.id.dotsBottomIndicator)
    val bottomDotsIndicatorBg: View = findViewById(R.id.dotsIndicatorBottomBg)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZViewPagerV2)
        // Index 0 of the ZViewPagerV2 styleable gives the pager type, defaulting to 0.
        zViewPagerV2Type = typedArray.getInt(0, 0)
        viewPager2?.let {
            // data is still null during init, so this always draws the white 16dp background.
            // setPagerConfigs redraws it when the radius differs or a background colour is set.
            setSolidBackgroundWithRadius(
                toPixels(16).toFloat(),
                context.resolveColorData(data?.defaultBackgroundColorData)
                    ?: ContextCompat.getColor(context, R.color.sushi_white),
                it
            )
        }
        typedArray.recycle()
    }
    
    // touch interceptor set via setOnInterceptTouchEvent
    private var touchInterceptor: TouchInterceptor? = null

    // checks orientation of viewPager, returns its height when vertical and its width otherwise
    private fun getPxViaOrientation() = if (viewPager2?.orientation == ViewPager2.ORIENTATION_VERTICAL) {
        viewPager2?.height ?: 0
    } else {
        viewPager2?.width ?: 0
    }
        
    /**
     * Adapter creation
     */
    private fun getRendererList(): ArrayList<Any> {
        // Builds fresh renderers on each call; if pagerInteraction does not implement a renderer's
        // listener type, the safe cast passes null to that renderer.
        return arrayListOf<Any>().apply {
            add(ImageTextType68Renderer(pagerInteraction as? V2ImageTextSnippetType68View.ClickListener))
            add(ImageTextType67Renderer(pagerInteraction as? V2ImageTextSnippetType67View.V2ImageTextSnippetType67Interaction))
        }
    }

    fun getInitialPosition(data: ZViewPagerV2Data?): Int {
        // Only type 1 with a saved position of 0 starts at the adapter's extra item count, so the
        // first real item sits away from the edge; any other position is used as given. This reads
        // pagerAdapter, so it must run after the adapter is built.
        val centralPosition = if (zViewPagerV2Type == 1 && data?.currentPosition == 0) {
            pagerAdapter?.getExtraItemCount() ?: 0
        } else {
            data?.currentPosition ?: 0
        }
        return centralPosition
    }

    /**
     * Stores the initial position in data and scrolls the pager to it.
     */
    private fun setInitialPosition(data: ZViewPagerV2Data?) {
        val centralPosition = getInitialPosition(data)

        // Writing back makes later auto-scroll steps count from the adjusted start, e.g. an extra
        // count of 3 turns 0 into 3.
        data?.currentPosition = centralPosition

        // A null duration takes the plain setCurrentItem path with no animation.
        customViewPager2Methods.scrollToPosition(
            centralPosition,
            false,
            null
        )
    }

    /**
     * Setup Adapter for the viewpager.
     */
    private fun setPagerAdapter(data: ZViewPagerV2Data) {
        val isARecyclerView = zViewPagerV2Type == 1
        // setData assigns this.data before calling here, so this reads the same items as the
        // parameter.
        val hasInitialListData = (this.data?.items?.size ?: 0) > 1

        // The infinite adapter is used only in type 1 with at least two items; a single item falls
        // back to UniversalAdapter, so it does not loop.
        pagerAdapter = if (isARecyclerView && hasInitialListData) {
            InfiniteAdapter(getRendererList() as List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>)
        } else {
            UniversalAdapter(getRendererList() as List<ScalableViewRenderer<out UniversalRvData, *>?>)
        } 
        
        viewPager2?.adapter = pagerAdapter
    
        // Items are loaded before setInitialPosition so the new adapter's extra item count is
        // available.
        data.items?.let { pagerAdapter?.replaceItems(it) }

        setInitialPosition(data)
    }


    /**
     * Setup initial configs for the viewpager.
     */
    private fun setPagerConfigs(data: ZViewPagerV2Data) {
        // Redrawn for a radius other than 16 or a custom background colour; otherwise the init
        // background is kept.
        if ((data.cornerRadius != null && data.cornerRadius != 16) || data.defaultBackgroundColorData != null) {
            viewPager2?.let {
                // Reads this.data's colour, which setData has already replaced with the parameter.
                setSolidBackgroundWithRadius(
                    (toPixels(data.cornerRadius ?: 16)).toFloat(),
                    context.resolveColorData(this@ZViewPagerV2.data?.defaultBackgroundColorData)
                        ?: ContextCompat.getColor(context, R.color.sushi_white),
                    it
                )
            }
        }
    }

    private fun setPagerBottomDotsIndicator(data: ZViewPagerV2Data) {
        if (viewPager2 == null) {
            return
        }

        if (data.shouldShowBottomDotsIndicatorBg) {
            bottomDotsIndicator.visibility = View.VISIBLE
            bottomDotsIndicatorBg.visibility = View.VISIBLE

            // "dash" maps to 1; "dot", null and any other value map to 0.
            val indicatorType =
                when (data.layoutData?.pagingConfig?.indicatorType) {
                    "dash" -> 1
                    "dot" -> 0
                    else -> 0
                }

            // Indicators and individual configuration of indicator
            // Setup of Dots Indicator for ViewPager2
            bottomDotsIndicator.setIndicatorConfig(
                IndicatorConfig(indicatorType)
            )

            bottomDotsIndicator.detachListeners()
            // The cast holds because the null check above returned early.
            bottomDotsIndicator.attachToViewPager(viewPager2 as ViewPager2)
            
            bottomDotsIndicator.setSelectedIndicatorColor(
                getColorWithTransparency(
                    context,
                    data.layoutData?.pagingConfig?.selectedColor
                )
            )
            bottomDotsIndicator.setDefaultIndicatorColor(
                getColorWithTransparency(
                    context,
                    data.layoutData?.pagingConfig?.unSelectedColor
                )
            )

            // Run last so the indicator is already attached when the pager position is set.
            syncPagerPosition(data)
        } else {
            bottomDotsIndicatorBg.visibility = View.GONE
            bottomDotsIndicator.visibility = View.GONE
        }
    }

    /**
     * Utils Methods
     */
    
    fun stopAutoScroll() {
        // Passing null drops every pending post on this handler, including the runnable.
        scrollHandler.removeCallbacksAndMessages(null)
        scrollHandler.removeCallbacks(autoScrollRunnable)
    }

    fun startAutoScroll(delay: Long?) {
        stopAutoScroll()
        // Null, zero or negative delays fall back to 2500 ms, e.g. 0 gives 2500 and 4000 stays
        // 4000. Stopping first keeps at most one pending step.
        val initialDelay = delay?.takeIf { it > 0 } ?: 2_500L

        scrollHandler.postDelayed(autoScrollRunnable, initialDelay)
    }

    // Advances to the next page and schedules the following auto scroll.
    override var autoScrollRunnable: Runnable = Runnable {
        // Both flags are read on each tick, so clearing either one ends the loop on the next step.
        if (data?.enableAutoScroll == true && data?.isPageVisible == true) {
            // The position grows without bound; currentNormalisedPosition maps it back into the
            // data range for the infinite adapter.
            data?.currentPosition = (data?.currentPosition ?: 0) + 1
            // The non-null 450 ms duration sends the default implementation down the animator
            // path, where the smoothScroll flag is not used.
            customViewPager2Methods.scrollToPosition(
                data?.currentPosition ?: 0,
                data?.enableSmoothScroll ?: false,
                450L
            )
            // Reschedules the next step; a null duration is passed through as null.
            startAutoScroll(data?.autoScrollDuration?.toLong())
        } else {
            stopAutoScroll()
        }
    }
    /**
     * Created on first use and bound to the main looper, so the runnable always runs on the UI
     * thread.
     */
    override val scrollHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    // function to sync pager position
    fun syncPagerPosition(data: ZViewPagerV2Data?) {
        val initialPosition = getInitialPosition(data)
        // Type 1 jumps one data length ahead and then back to the start without animation, e.g. 5
        // items with start 3 set item 8 and then item 3.
        if (zViewPagerV2Type == 1) {
            val itemsCount = data?.items?.size ?: 0
            viewPager2?.setCurrentItem(itemsCount + initialPosition, false)
            viewPager2?.setCurrentItem(initialPosition, false)
        } else {
            viewPager2?.setCurrentItem(initialPosition, false)
            // The indicator's callback is invoked directly with the same position.
            bottomDotsIndicator.attachedPageChangeCallback?.onPageSelected(initialPosition)
        }
    }

    fun normalisePosition(position: Int): Int {
        // Only an InfiniteAdapter wraps the position, e.g. data size 4 maps 10 to 2; with any
        // other adapter the position is returned unchanged.
        return (pagerAdapter as? InfiniteAdapter)?.getDataSize()?.let { position % it } ?: position
    }

    val currentNormalisedPosition: Int
        get() = normalisePosition(data?.currentPosition ?: 0)
    
    /** overrideable signatures **/

    open val pagerInteraction: PagerVhActions.PagerInteraction?
        get() = null

    /**
     * Open, and also replaceable through setCustomPager2Methods; setInitialPosition and the
     * auto-scroll runnable both scroll through it.
     */
    open var customViewPager2Methods: Pager2Methods = object : Pager2Methods {
        override fun scrollToPosition(position: Int, smoothScroll: Boolean, duration: Long?) {
            if (duration == null) {
                viewPager2?.setCurrentItem(position, smoothScroll)
            } else {
                viewPager2?.let { viewPager2 ->
                    val linearInterpolator = AccelerateDecelerateInterpolator()
                    // Mutable int cell shared by the update listener across all frames of one
                    // animation.
                    val adjustFillerCollected = Ref.IntRef()
                    // Animates the pixel distance to the target, e.g. from item 2 to 3 at width
                    // 1080 it runs 0 to 1080. Before layout the size is 0, so the range is 0 to 0.
                    val valueAnimator = ValueAnimator.ofInt(
                        0,
                        (position - viewPager2.currentItem) * getPxViaOrientation()
                    ).apply {
                        addUpdateListener(SmoothScrollUpdateListener(adjustFillerCollected, viewPager2))
                        addListener(FakeDragAnimatorListener(viewPager2))
                        interpolator = linearInterpolator
                    }
                    valueAnimator.setDuration(duration).start()
                }
            }
        }
    }


    /** Life cycle signatures **/
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clears any stale post before restarting, so reattaching resumes auto-scroll only when it
        // is enabled in the current data.
        stopAutoScroll()
        if (data?.enableAutoScroll == true) startAutoScroll(data?.autoScrollDuration?.toLong())
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoScroll()
    }

    /**
     * Final, like the other lifecycle overrides, so subclasses cannot bypass this handling.
     */
    final override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // An installed interceptor only observes the event; returning false means this layout
        // never takes the gesture from its children in that case.
        return touchInterceptor?.let {
            it.intercept(ev)
            false
        } ?: super.onInterceptTouchEvent(ev)
    }


    /** View UI signatures **/
    fun setNestedScrolling(isEnabled: Boolean) {
        viewPager2?.isNestedScrollingEnabled = isEnabled
    }

    fun setOffScreenPageLimit(limit: Int) {
        viewPager2?.offscreenPageLimit = limit
    }

    fun setPageTransformer(transformer: ViewPager2.PageTransformer) {
        viewPager2?.setPageTransformer(transformer)
    }

    fun setPageTransformer(transformers: List<ViewPager2.PageTransformer>) {
        viewPager2?.setPageTransformer(CompositePageTransformer().apply {
            transformers.forEach { addTransformer(it) }
        })
    }

    fun setOnInterceptTouchEvent(interceptor: TouchInterceptor) {
        touchInterceptor = interceptor
    }

    fun setViewPagerOrientation(orientation: Int) {
        viewPager2?.orientation = orientation
    }

    fun setPagerHeight(height: Int) {
        viewPager2?.let { setViewHeight(height, it) }
    }
    
    /** Data Setter  **/
    override fun setData(data: ZViewPagerV2Data?) {
        // Null or empty input is ignored, and the previous data, adapter and indicator are kept.
        if (data == null || data.items.isNullOrEmpty()) return

        // Assigned first because setPagerConfigs and setPagerAdapter read this.data rather than
        // the parameter.
        this.data = data
        
        setPagerConfigs(data)
        
        setPagerAdapter(data)
        
        // Forced after each setData, overriding any earlier setViewPagerOrientation call.
        setViewPagerOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
        
        setPagerBottomDotsIndicator(data)
    }

    /** Custom interface signatures **/
    val customPager2Methods: Pager2Methods
        get() = customViewPager2Methods

    fun setCustomPager2Methods(listener: Pager2Methods) {
        // Replaces the scroller used by later auto-scroll steps and initial positioning.
        customViewPager2Methods = listener
    }

    interface Pager2Methods {

        /**
         * scrolls the viewpager to the given position.
         *
         * @param position The new position that ViewPager2 should scroll to.
         * @param smoothScroll True to smoothly scroll to the new item, false to transition immediately
         * @param duration Custom animation duration. If null, then the default duration will be used.
         */
        fun scrollToPosition(position: Int, smoothScroll: Boolean, duration: Long?)
    }

    /**
     * The caller's result is discarded, so implementations can observe touches but cannot
     * intercept them.
     */
    interface TouchInterceptor {
        fun intercept(ev: MotionEvent?)
    }
}
