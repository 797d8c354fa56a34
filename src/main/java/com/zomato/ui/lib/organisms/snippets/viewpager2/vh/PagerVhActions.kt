/*
 * A horizontal pager built on ZViewPagerV2 that shows ZViewPagerV2Data. setData sets the pager
 * type, stores the data, resets the touch points, sets up auto-scroll, registers a page-change
 * callback again and runs it for the stored position. On each selection the callback saves the
 * position, tells pagerInteraction, marks which item is visible, logs impressions once, and
 * preloads images for the pages next to it. A touch interceptor records the down and up points. It
 * reports a click when a touch ends with little movement.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.vh

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ImageView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.BaseViewPagerData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.zimageloader.ZImageLoader
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.max

class PagerVhActions @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    override val pagerInteraction: PagerInteraction? = null
) : ZViewPagerV2(ctx, attrs, defStyleAttr) {
    /**
     * Twice the system touch slop. A gesture that moves no more than this on either axis counts as
     * a tap.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop * 2
    private var downPoint = Pair(0.0F, 0.0F)
    private var upPoint = Pair(0.0F, 0.0F)
    /**
     * Holds the raw action of the last intercepted event. A click is reported only when this
     * equals ACTION_UP.
     */
    private var lastAction: Int = 0

    interface PagerInteraction {
        fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?)

        fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?)
    }

    var currentData: ZViewPagerV2Data? = null
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            // The outer item is matched against normalisePosition(position). The raw position is
            // what gets stored and reported.
            override fun onPageSelected(position: Int) {
                currentData?.currentPosition = position
                pagerInteraction?.onBillBoardType1PageSelected(position, currentData)

                currentData?.items?.forEachIndexed { index, item ->
                    val isCurrent = index == normalisePosition(position)
                    (item as? BaseViewPagerData)?.isPageVisible = isCurrent
                    if (isCurrent) {
                        if (item is V2ImageTextSnippetType67Data) {
                            // isTracked makes each item log its impression at most once, even when
                            // its page is selected again.
                            if (!item.isTracked) {
                                val trackingData = item as? BaseTrackingData
                                com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider?.let {
                                    it.trackImpression(trackingData)
                                }
                                item.isTracked = true
                            }

                            (item.items?.let { getItemAt(item.currentPosition, it) } as? BaseTrackingData)?.apply {
                                // The inner item at the snippet's own currentPosition is logged
                                // once as well. So a snippet that is selected again logs nothing
                                // new unless a different inner item is now current.
                                if (!isTracked) {
                                    com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider?.let {
                                        it.trackImpression(this)
                                    }
                                    isTracked = true
                                }
                            }
                        }
                    }
                }
                // Preload the shown image of the neighbouring pages
                listOf(position - 1, position + 1).forEach { neighbour ->
                    val neighbourIndex = normalisePosition(neighbour)
                    (currentData?.items?.let { getItemAt(neighbourIndex, it) } as? V2ImageTextSnippetType67Data)?.apply {
                        (getItemAt(normalisePosition(currentPosition), items) as? V2ImageTextSnippetType68Data)?.mediaContent?.mediaData?.apply {
                            (this as? ImageData)?.let {
                                // For the outer items on each side, the image of the inner item
                                // they currently show is preloaded. Nothing is loaded unless that
                                // media is ImageData.
                                ZImageLoader.loadWithScale(
                                    it.url,
                                    7,
                                    ImageView.ScaleType.FIT_CENTER,
                                    null
                                )
                            }
                        }
                    }
                }
            }
        }
    /**
     * The pageChangeCallback field keeps a strong reference, so get() returns the callback for as
     * long as this view exists.
     */
    private val callbackRef =
        WeakReference<ViewPager2.OnPageChangeCallback>(pageChangeCallback)

    init {
        setViewPagerOrientation(ViewPager2.ORIENTATION_HORIZONTAL)

        // Keeps one page built on each side of the current page.
        viewPager2?.offscreenPageLimit = 1
        viewPager2.let {
            clipToPadding = false
            clipChildren = false
            // The padding is set on this view with clipping turned off, so the next and previous
            // pages show past the edges.
            val padding = getDimenPixels(R.dimen.size_28, context)
            setPadding(padding, 0, padding, 0)
            setPageTransformer(
                MarginPageTransformer(getDimenPixels(R.dimen.sushi_spacing_base, context)),
            )

            isNestedScrollingEnabled = true

            setOnInterceptTouchEvent(object : ZViewPagerV2.TouchInterceptor {
                override fun intercept(event: MotionEvent?) {
                    // A null event is ignored, so the stored points and lastAction stay as they
                    // were.
                    if(event==null) return
                    event.apply {
                        setCoordinates(event)
                    }
                    val data = (currentData)?.items?.let {
                        getItemAt(normalisePosition(currentData?.currentPosition ?: 0), it)
                    } as? V2ImageTextSnippetType67Data
                    // For example, a selected snippet with 3 inner items gives true, so the parent
                    // is asked not to intercept touches. With 0 or 1 inner items the parent may
                    // intercept again.
                    val canInterceptClicks = (data?.items?.size ?: 0) > 1
                    parent.requestDisallowInterceptTouchEvent(canInterceptClicks)

                    // Movement is the larger of the x and y distances. Down at (10,10) and up at
                    // (14,30) gives 20, which is then compared with touchSlop.
                    val movementCheck = max(
                        abs(downPoint.first - upPoint.first),
                        abs(downPoint.second - upPoint.second)
                    )
                    if (movementCheck <= touchSlop) {
                        if (lastAction == MotionEvent.ACTION_UP) {
                            pagerInteraction?.onBillBoardType1Clicked(currentData?.currentPosition ?: 0, currentData)
                        }
                    }
                }

            })
        }
    }

    override fun setData(data: ZViewPagerV2Data?) {
        // The pager type is chosen before super.setData runs.
        setupViewPagerType(data)
        super.setData(data)
        currentData = data
        // Both points are reset, so a distance left from earlier data cannot count as movement.
        downPoint = Pair(0.0F, 0.0F)
        upPoint = downPoint
        setConfigs(data)
        // The callback is unregistered before it is registered, so calling setData again does not
        // register it twice.
        callbackRef.get()?.let { viewPager2?.unregisterOnPageChangeCallback(it) }
        callbackRef.get()?.let { viewPager2?.registerOnPageChangeCallback(it) }
        // The callback is called directly, so the stored position gets its visibility flags,
        // impressions and preloads without any swipe.
        callbackRef.get()?.onPageSelected(data?.currentPosition ?: 0)
    }

    /**
     * Null data leaves auto-scroll as it was.
     */
    private fun setConfigs(data: ZViewPagerV2Data?) {
        data?.let {
            if (it.enableAutoScroll) {
                startAutoScroll(it.autoScrollDuration?.toLong())
            } else {
                stopAutoScroll()
            }
        }
    }

    private fun setCoordinates(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downPoint = Pair(event.x, event.y)
            }
            // ACTION_CANCEL and ACTION_MOVE also update upPoint. A click still needs lastAction to
            // be ACTION_UP.
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_MOVE -> {
                upPoint = Pair(event.x, event.y)
            }
        }
        lastAction = event.action
    }

    private fun setupViewPagerType(data: ZViewPagerV2Data?) {
        // The type is 1 whenever isCyclic is set, even when it is false. It is 0 only when
        // isCyclic is null.
        if (data?.isCyclic != null)
            zViewPagerV2Type = 1
        else
            zViewPagerV2Type = 0
    }

}
