/*
 * Shows a paged carousel of items with an optional logo and a dot indicator, and advances pages on
 * a timer. setData stores the data, sets each item's bottom-space flag, refills the inner adapter,
 * styles the indicator from the first item's background image, reattaches the indicator and
 * returns to page 0. The adapter inflates a page view per position, or reuses one tagged with that
 * position, and binds it through a new view holder. One Timer at a time posts page advances to the
 * UI thread; it starts on attach when there are two or more pages and again on each page
 * selection, pauses while the pager is touched and stops on detach.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import android.view.MotionEvent
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import androidx.core.graphics.ColorUtils
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator
import com.zomato.zimageloader.ZImageLoader
import java.util.Timer
import java.util.TimerTask

class ViewPagerSnippetType1View @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: ViewPagerSnippetType1Interaction? = null
) : FrameLayout(context, attributeSet, defStyleAttr, defStyleRes),
    DataSetter<ViewPagerSnippetType1Data> {

    /**
     * Last non-null value passed to setData; until then it is null, and auto-scroll falls back to
     * 4000 ms.
     */
    private var data: ViewPagerSnippetType1Data? = null
    val indicator: OverflowPagerIndicator?
    val viewPager: ViewPager?
    private val logoImage: ImageView?
    private var autoScrollTimer: Timer? = null
    /**
     * When true, the next page selection reattaches the indicator; setData clears it after
     * attaching the indicator itself.
     */
    var pendingIndicatorUpdate: Boolean = false
    val adapter = PagerItemAdapter()
    private val offsetSpace: Space?

    companion object {
        private const val placeholder = 0
    }

    /**
     * Page views are their own key objects and carry their position as a tag, so an existing child
     * can be found again by position.
     */
    inner class PagerItemAdapter : PagerAdapter() {
        val items = ArrayList<ViewPagerSnippetType1ItemData>()

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // A child already tagged with this position is reused without being added again;
            // otherwise a new page is inflated with no parent, tagged and added.
            val holder =
                container.findViewWithTag<View>(position) ?: LayoutInflater.from(context)
                .inflate(R.layout.layout_viewpager_type1_item, null)
                .apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    tag = position
                    container.addView(this)
                }
            // A new holder is built on every call, so the holder's item and bitmap start out null
            // here.
            val viewHolder = ViewPagerSnippetType1ViewHolder(holder, interaction)
            val item = items.getOrNull(position)
            val previousImageUrl = viewHolder.item?.titleImage?.url
            val newImageUrl = item?.titleImage?.url

            viewHolder.setItem(item)
            // A blank URL clears any icon; a URL that differs from the previous one clears the
            // icon and starts a square load, which TitleImageLoadCallback applies later.
            if (newImageUrl.isNullOrBlank()) {
                viewHolder.setBitmap(null)
            } else if (newImageUrl != previousImageUrl) {
                viewHolder.setBitmap(null)
                viewHolder.item?.titleImage?.url?.orEmptyString()?.let {
                    if (it.isNotBlank()) {
                        // Width and height are both the size_26 dimension, or 0 when resources are
                        // missing.
                        val size = holder.resources?.getDimensionPixelSize(R.dimen.size_26) ?: 0
                        ZImageLoader.loadBitmapWithSize(
                            ZImageLoader.appContext ?: context,
                            it,
                            size,
                            size,
                            TitleImageLoadCallback(
                                it,
                                viewHolder
                            )
                        )
                    }
                }
            }

            bindTextDataWithDefaults(
                viewHolder.titleView,
                ZTextData.create(25, item?.title, textColorAttr = android.R.attr.textColorPrimary)
            )
            // Replaces the text just bound, keeping its styling, with the icon-prefixed title, or
            // the plain title when no bitmap is set yet.
            viewHolder.titleView?.text = viewHolder.buildTitleText()

            bindTextDataWithDefaults(
                viewHolder.subtitleView,
                ZTextData.create(13, item?.subtitle, textColorAttr = android.R.attr.textColorPrimary)
            )

            // Runs after the holder's init, whose setOnClickListener makes the view clickable, so
            // this line decides clickability: only items with a click action.
            viewHolder.itemView.isClickable = item?.clickAction != null

            viewHolder.bgImageView?.let { loadImageAndToggleVisibilityDefault(it, item?.bgImage, null) }
            viewHolder.headerImageView?.let {
                loadImageAndToggleVisibilityDefault(
                    it,
                    item?.headerImage,
                    null
                )
            }

            // The flag is the same for every item (see setData), so pages without a header image
            // still keep the space whenever any page has one.
            viewHolder.bottomSpace?.visibility =
                if (item?.alwaysShowBottomSpace == true) View.VISIBLE else View.GONE
            return holder
        }

        override fun getCount(): Int = items.size

        override fun isViewFromObject(view: View, item: Any): Boolean = view == item

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) =
            container.removeView(item as View)

        /**
         * POSITION_NONE makes notifyDataSetChanged destroy and re-instantiate every page, so
         * refilled items are always rebound.
         */
        override fun getItemPosition(item: Any): Int = POSITION_NONE
    }

    /**
     * Runs on the Timer's own thread; post moves the page change onto the view's UI thread.
     */
    private inner class PagerAutoScrollTask : TimerTask() {
        override fun run() {
            post {
                val itemCount = adapter.getCount()
                if (itemCount > 0) {
                    viewPager?.let {
                        // Wraps around: with 3 items on page 2, (2 + 1) % 3 = 0 scrolls smoothly
                        // back to the first page.
                        it.setCurrentItem((it.currentItem + 1) % itemCount, true)
                    }
                }
            }
        }
    }

    init {
        View.inflate(context, R.layout.layout_viewpager_type1, this)
        indicator = findViewById(R.id.indicator)
        viewPager = findViewById(R.id.view_pager)
        logoImage = findViewById(R.id.logo_image)
        offsetSpace = findViewById(R.id.view_pager_offset)

        viewPager?.adapter = adapter
        // Page selection restarts the timer, so each manual or automatic page change begins a full
        // new interval.
        viewPager?.addOnPageChangeListener(PageChangeListener(this))

        // DOWN and MOVE stop auto-scroll, while UP and any other action, such as CANCEL, restart
        // it.
        viewPager?.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> updateAutoScroll(false)
                MotionEvent.ACTION_UP -> updateAutoScroll(true)
                MotionEvent.ACTION_MOVE -> updateAutoScroll(false)
                else -> updateAutoScroll(true)
            }
            // Returns false so the ViewPager still gets the touch and can swipe.
            false
        }
    }

    /**
     * Cancels and purges any current timer before starting another, so at most one timer is ever
     * scheduled; false just stops it.
     */
    fun updateAutoScroll(isStart: Boolean) {
        val duration = data?.autoScrollDuration?.toLong() ?: 4000L
        autoScrollTimer?.cancel()
        autoScrollTimer?.purge()
        autoScrollTimer = null
        if (isStart) {
            autoScrollTimer = Timer()
            // The first advance comes after one full interval and then repeats at that fixed rate,
            // e.g. 3000 gives advances at 3 s, 6 s, 9 s.
            autoScrollTimer?.scheduleAtFixedRate(PagerAutoScrollTask(), duration, duration)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Auto-scroll runs only when there are at least two pages.
        updateAutoScroll(isStart = adapter.getCount() > 1)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the timer when the view leaves the window, so no advances are posted while it is
        // detached.
        updateAutoScroll(isStart = false)
    }

    override fun setData(data: ViewPagerSnippetType1Data?) {
        // Null data is ignored, and the previous content and data stay in place.
        data ?: return
        // A running timer keeps its old period; the new autoScrollDuration applies at the next
        // updateAutoScroll call.
        this.data = data

        logoImage?.let { loadImageAndToggleVisibilityDefault(it, data.logo, null) }
        // Keeps every page alive when items exist; an empty list gives 0, which ViewPager raises
        // to its minimum of 1, and a null list gives 3.
        viewPager?.offscreenPageLimit = data.items?.size ?: 3

        // Writes one shared flag into every item: true if any item has a non-blank header image
        // URL.
        val hasHeaderImage = data.items?.firstOrNull {
            !it.headerImage?.url.isNullOrBlank()
        } != null
        data.items?.forEach {
            it.alwaysShowBottomSpace = hasHeaderImage
        }

        adapter.let {
            it.items.clear()
            it.items.addAll(data.items.orEmpty())
            it.notifyDataSetChanged()
        }

        // Dots appear only when there are two or more pages.
        indicator?.visibility = if (adapter.getCount() > 1) View.VISIBLE else View.GONE

        // Only the first item's background image decides the indicator margin, its colours and the
        // offset space.
        val hasBgImage = !data.items?.getOrNull(0)?.bgImage?.url.isNullOrBlank()
        (indicator?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
            if (hasBgImage) resources?.getDimensionPixelOffset(R.dimen.size_20) ?: 0 else 0

        // The offset space is shown only when there is no background image and a logo URL is
        // present.
        offsetSpace?.visibility =
            if (hasBgImage.not() && data.logo?.url.isNullOrBlank().not()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        if (hasBgImage) {
            val color = resources.getColor(R.color.sushi_white)
            // An alpha of 76 out of 255 makes the unselected dots about 30% opaque white over the
            // background image.
            indicator?.setDefaultDotColor(ColorUtils.setAlphaComponent(color, 76))
            indicator?.setSelectedDotColor(resources.getColor(R.color.sushi_white))
        } else {
            indicator?.setDefaultDotColor(resources.getColor(R.color.sushi_grey_400))
            indicator?.setSelectedDotColor(resources.getColor(R.color.sushi_grey_900))
        }

        // Attaches at page 0 to match the reset below, and clears the pending flag because
        // attachment has already happened.
        viewPager?.let {
            indicator?.attachToViewPager(0, it)
            pendingIndicatorUpdate = false
        }

        viewPager?.currentItem = 0
    }

    interface ViewPagerSnippetType1Interaction :
        ViewPagerSnippetType1ViewHolder.ViewPagerSnippetType1ItemClickListener
}
