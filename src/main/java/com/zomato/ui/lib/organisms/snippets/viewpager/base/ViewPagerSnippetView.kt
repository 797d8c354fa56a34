/*
 * Base pager snippet that inflates a pager, page dots and a close icon. It binds snippet data to
 * an adapter built by a subclass, logs one impression per item, and moves pages on a timer.
 * setData stores the data, sets up the adapter and dots, and then starts the timer. Detaching the
 * view cancels the timer and resets the page count.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.base

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.library.zomato.ordering.zStories.ViewPagerCustomDuration
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator
import java.util.Timer
import java.util.TimerTask

abstract class ViewPagerSnippetView<ITEMDATA : BaseViewPagerItemData, SNIPPETDATA : BaseViewPagerSnippetData<ITEMDATA>, VIEWTYPE: ViewPagerItemView<ITEMDATA>, ADAPTER : ViewPagerSnippetAdapter<ITEMDATA, VIEWTYPE>> @JvmOverloads
constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    layoutConfigData: LayoutConfigData = LayoutConfigData()
    ) : ConstraintLayout(ctx, attrs, defStyleAttr), DataSetter<SNIPPETDATA> {

    lateinit var dotsIndicator: OverflowPagerIndicator
    lateinit var viewPager: ViewPagerCustomDuration
    lateinit var closeIcon: ZIconFontTextView

    var snippetData: SNIPPETDATA? = null
    var autoScrollTimer: Timer? = null
    // Index of the next page the auto-scroll shows. It wraps back to INITIAL_VALUE once it reaches
    // the item count.
    var autoScrollCount: Int = INITIAL_VALUE

    // Set once the first page has been tracked from onPageScrolled. setData clears it for each new
    // adapter.
    private var hasAutoScrolled: Boolean = false

    companion object {
        const val INITIAL_VALUE = 0
    }

    init {
        inflate(context, R.layout.layout_viewpager_snippet, this)
        dotsIndicator = findViewById(R.id.dotsIndicator)
        viewPager = findViewById(R.id.viewPagerCustomDuration)
        viewPager.apply {
            this.clipToPadding = false
            pageMargin = getDimenPixels(R.dimen.sushi_spacing_page_side, context)
            // Padding comes from the constructor's layoutConfigData resource ids. With
            // clipToPadding false, neighbouring pages show inside this padding.
            this.setPadding(
                context.resources.getDimensionPixelSize(layoutConfigData.paddingStart),
                context.resources.getDimensionPixelSize(layoutConfigData.paddingTop),
                context.resources.getDimensionPixelSize(layoutConfigData.paddingEnd),
                context.resources.getDimensionPixelSize(layoutConfigData.paddingBottom)
            )
        }
        closeIcon = findViewById(R.id.closeIcon)
        // What a click on the close icon does is left to the subclass's configureView.
        closeIcon.setOnClickListener { configureView(it) }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageSelected(position: Int) {

                snippetData?.let { snippetData ->
                    snippetData.items?.getOrNull(position)?.let {
                        // The isTracked flag stops a second impression when the user comes back to
                        // a page.
                        if(!it.isTracked) {
                            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(it)
                            it.isTracked = true
                        }
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Tracks the first page once, since no page selection happens for it
                if(!hasAutoScrolled && positionOffset == 0f && positionOffsetPixels == 0) {
                    onPageSelected(0)
                    hasAutoScrolled = true
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    private fun setupTimer(data: SNIPPETDATA) {
        // Cancelling the old timer first keeps repeated setData calls from stacking timers.
        autoScrollTimer?.cancel()
        autoScrollTimer = Timer()
        viewPager.setOnTouchListener(ViewPagerTouchListener(data, this))
        // The handler uses the looper of the thread that calls setupTimer. Because the timer task
        // runs on the timer's own thread, the page change is posted here instead of being run
        // there.
        val handler = Handler()
        val action = Runnable {
            // Moves to the next page, starting over after the last one
            if (autoScrollCount >= data.items.size) {
                autoScrollCount = INITIAL_VALUE
            }
            viewPager.setCurrentItem(autoScrollCount++, true)
        }
        // The first run comes after 500 ms, and later runs follow every 3000 ms.
        autoScrollTimer?.schedule(AutoScrollTask(data, handler, action), 500, 3000)
    }

    internal class AutoScrollTask(private val snippetData: BaseViewPagerSnippetData<*>, private val handler: Handler, private val action: Runnable) : TimerTask() {
        override fun run() {
            // Because the flag is nullable, null or false skips the post while the timer keeps
            // ticking.
            if(snippetData.shouldAutoScroll == true) {
                handler.post(action)
            }
        }
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        autoScrollTimer?.run {
            cancel()
            // purge drops cancelled tasks from the timer's queue.
            purge()
        }
        autoScrollCount = 0
        autoScrollTimer = null
    }

    override fun setData(snippetData: SNIPPETDATA?) {

        snippetData?.run {

            // Empty data returns early, leaving the earlier data, adapter and timer in place.
            if(items.isNullOrEmpty()) {
                return
            }

            this@ViewPagerSnippetView.snippetData = snippetData
            closeIcon.visibility = if(shouldShowCross == true) VISIBLE else GONE

            hasAutoScrolled = false
            viewPager.adapter = createAdapter(items)
            // This sets the scroll duration factor to 5.0. ViewPagerTouchListener sets it to 1.0
            // once the user touches the pager.
            viewPager.setScrollDurationFactor(5.0)
            if(items.size > 1){
                // Dots show only when there is more than one page.
                dotsIndicator.attachToViewPager(0, viewPager)
                dotsIndicator.visibility = View.VISIBLE
            } else {
                dotsIndicator.visibility = View.GONE
            }
            setupTimer(this)
        }
    }

    abstract fun createAdapter(items: List<ITEMDATA>) : ADAPTER

    abstract fun configureView(view: View)
}
