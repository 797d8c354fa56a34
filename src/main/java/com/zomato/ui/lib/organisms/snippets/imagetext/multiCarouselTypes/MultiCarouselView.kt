/*
 * A carousel view that splits a flat item list into pages of sectionCount items, shows them in a
 * ViewPager with a dot indicator, and moves to the next page on a timer. setData builds the pages,
 * installs a CarouselPagerAdapter, then schedules an AutoScrollTask on a new Timer. That task
 * posts through a Handler to advance currentPage, wrapping to the first page after the last. The
 * data's shouldAutoScroll flag is shared: the touch listener clears it and the task checks it on
 * every tick. Detaching from the window cancels the timer and resets currentPage.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator
import java.util.ArrayList
import java.util.Timer

class MultiCarouselView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    i: Int = 0
) : ConstraintLayout(ctx, set, i), DataSetter<ZMultiScrollViewRvData> {
    lateinit var indicator: OverflowPagerIndicator
    lateinit var viewPager: ViewPager
    var interaction: ItemClickListener? = null
    /**
     * Index of the page the auto-scroll last moved to; only the scroll runnable and
     * onDetachedFromWindow change it, so a user swipe does not update it.
     */
    var currentPage = DEFAULT_POSITION
    /**
     * Replaced on each setData with a non-empty list; null after the view is detached.
     */
    var autoScrollTimer: Timer? = null

    companion object {
        /**
         * Delay before the first tick and the interval between ticks, both in milliseconds, as
         * passed to Timer.schedule.
         */
        const val INITIAL_DELAY_MS = 500L
        const val PERIOD_MS = 3000L
        const val DEFAULT_POSITION = 0
    }

    /**
     * Inflates the layout into this view and binds both lateinit views here, so they are set
     * before any setData call.
     */
    init {
        View.inflate(context, R.layout.layout_carousel_gallery, this)
        indicator = findViewById(R.id.dotsIndicator)

        viewPager = findViewById(R.id.viewPager)
        // Turning off padding clipping lets pages draw into the pager's padding, and pageMargin
        // adds a gap between adjacent pages.
        viewPager.clipToPadding = false
        viewPager.pageMargin = getDimenPixels(R.dimen.sushi_spacing_page_side, viewPager.context)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops further ticks, and purge drops the cancelled tasks from the timer's
        // queue.
        autoScrollTimer?.cancel()
        autoScrollTimer?.purge()
        // Resetting the index lets a later setData start counting from the first page.
        currentPage = DEFAULT_POSITION
        autoScrollTimer = null
    }



    /**
     * Null data or an empty item list returns early, leaving any earlier adapter and timer in
     * place. The lint check is suppressed because the touch listener below never calls
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun setData(data: ZMultiScrollViewRvData?) {
        data?.also { zMultiScrollViewRvData ->
            zMultiScrollViewRvData.data?.takeIf { it.isNotEmpty() }?.apply {
                zMultiScrollViewRvData.data?.apply {
                    val sectionCount = zMultiScrollViewRvData.sectionCount

                    // This  will segregate the items based on counts
                    val tempDataHolder = arrayListOf<ZMultiScrollViewRvDataItem>()
                    val finalData = arrayListOf<List<ZMultiScrollViewRvDataItem>>()
                    // Splits items into pages of sectionCount, and the last, possibly shorter,
                    // page is added at the final index. Example: 5 items with sectionCount 2 give
                    // pages of 2, 2 and 1. A sectionCount below 1 puts every item on one page.
                    forEachIndexed { index, zMultiScrollViewRvDataItem ->
                        if (sectionCount > 0 && tempDataHolder.size == sectionCount) {
                            // A copy is stored because tempDataHolder is cleared and reused for
                            // the next page.
                            finalData.add(ArrayList(tempDataHolder))
                            tempDataHolder.clear()
                        }
                        tempDataHolder.add(zMultiScrollViewRvDataItem)
                        // Flushes the last page. With 4 items and sectionCount 2, the first page
                        // is flushed at index 2 and the second here at index 3.
                        if (index == size - 1) {
                            finalData.add(ArrayList(tempDataHolder))
                        }

                    }

                    // Each page becomes one pager item, and sectionCount becomes each row's
                    // weightSum.
                    viewPager.adapter =
                        CarouselPagerAdapter(
                            finalData,
                            interaction,
                            zMultiScrollViewRvData.sectionCount!!
                        )
                    // Cancels the timer from an earlier setData before creating a new one, so two
                    // timers don't both advance the page.
                    autoScrollTimer?.cancel()
                    autoScrollTimer = Timer()
                    // This tests the item count, not the page count, so a single page holding 2
                    // items still shows the indicator.
                    if (size > 1) {
                        indicator.attachToViewPager(DEFAULT_POSITION, viewPager)
                        indicator.visibility = View.VISIBLE
                    }
                    // Stop auto scrolling once the user touches the pager
                    viewPager.setOnTouchListener { _, _ ->
                        zMultiScrollViewRvData.shouldAutoScroll = false
                        // Returning false leaves the event unconsumed, so the pager still handles
                        // the swipe.
                        false
                    }
                    // Binds to the looper of the thread running setData, so the timer thread's
                    // ticks change the pager on that thread.
                    val handler = Handler()
                    val task =
                        Runnable {
                            if (viewPager.adapter != null) {
                                // Wraps after the last page. With 3 pages and a start at 0,
                                // successive ticks give 1, 2, 0, 1.
                                if (currentPage == finalData.size - 1) {
                                    currentPage = DEFAULT_POSITION
                                } else {
                                    currentPage++
                                }
                                viewPager.setCurrentItem(currentPage, true)
                            }
                        }
                    // The timer keeps ticking after a touch clears shouldAutoScroll, but
                    // AutoScrollTask then stops posting, so the page no longer moves.
                    autoScrollTimer?.schedule(
                        AutoScrollTask(
                            zMultiScrollViewRvData,
                            handler,
                            task
                        ), INITIAL_DELAY_MS, PERIOD_MS
                    )
                }
            }
        }
    }

    /**
     * Called with the tapped item from any page.
     */
    interface ItemClickListener {
        fun onItemClicked(data: ZMultiScrollViewRvDataItem)
    }

    /**
     * Builds each page as a horizontal row of item views. Because getItemPosition returns
     * POSITION_NONE, every page is rebuilt when the data set changes.
     */
    class CarouselPagerAdapter(
        var data: List<List<ZMultiScrollViewRvDataItem>>,
        val itemClickListener: ItemClickListener?,
        val columnCount: Int
    ) : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as? View)
        }

        override fun getCount(): Int {
            return data.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {

            // Only the first item's type picks the page layout. Any other type gets an empty View
            // that is never added to the container.
            if (data[position][0].type == "image_text_snippet_type_1") {
                val linearLayout = LinearLayout(container.context).apply {
                    layoutParams =
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                    // Each child has width 0 and weight 1 against a weightSum of columnCount. With
                    // columnCount 3, a page of 1 item fills a third of the row and leaves the rest
                    // empty.
                    weightSum = columnCount.toFloat()
                    setPadding(
                        getDimenPixels(R.dimen.sushi_spacing_mini, context),
                        0,
                        getDimenPixels(R.dimen.sushi_spacing_mini, context),
                        0
                    )
                }


                data[position].forEachIndexed { _, itemData ->
                    val data = itemData.itemData as? ImageTextSnippetDataType1
                    val itemView = ImageTextType1View(container.context).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(
                                0,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                1f
                            ).apply {
                                setPadding(
                                    getDimenPixels(R.dimen.sushi_spacing_mini, context),
                                    0,
                                    getDimenPixels(R.dimen.sushi_spacing_mini, context),
                                    0
                                )
                            }
                        setData(data)
                        // A tap reports the wrapping ZMultiScrollViewRvDataItem, not the inner
                        // snippet data.
                        setOnClickListener {
                            itemClickListener?.onItemClicked(itemData)
                        }
                    }

                    linearLayout.addView(itemView)
                }
                container.addView(linearLayout)
                // The returned row is the key object that isViewFromObject matches by equality.
                return linearLayout
            } else {
                return View(container.context)
            }
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

    }
}
