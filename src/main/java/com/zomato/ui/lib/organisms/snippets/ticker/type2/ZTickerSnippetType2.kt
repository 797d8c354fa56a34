/*
 * Drives a self-scrolling image row. setData rebuilds the images from items that have an image
 * url, resets the scroll and sets the button. Each lifecycle or visibility callback flips one flag
 * and calls updateRunning, which starts or stops a runnable that reposts itself every frame. The
 * row moves only while it is shown, the host is resumed and at least one image exists.
 */
package com.zomato.ui.lib.organisms.snippets.ticker.type2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.HandlerHolder
import com.zomato.ui.atomiclib.utils.LifecycleCallbacks
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener

/**
 * The ticker snippet (type 2): the item images run sideways in a loop while the snippet is on
 * screen and the host is resumed, with a button under them. A tap on the button reports the data.
 */
class ZTickerSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    clickHandler: HandlerHolder? = null,
    val interaction: TickerSnippetType2Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ZTickerSnippetType2Data>, ActionListener,
    LifecycleCallbacks {

    private val tickerScroll: HorizontalScrollView
    private val tickerContainer: LinearLayout
    private val button: ZButton

    var snippetData: ZTickerSnippetType2Data? = null
    private var onScreen = false
    /**
     * Starts true, so a view shown before any pause or resume call ticks at once.
     */
    private var hostResumed = true
    /**
     * Tracks whether ticks should be posted; tickRunnable stops reposting as soon as this is
     * false.
     */
    private var ticking = false

    /** Moves the ticker by one step and schedules the next; at the end it starts over. */
    private val tickRunnable = object : Runnable {
        override fun run() {
            if (!ticking) return
            // Example: a 1000 px container in a 360 px scroll gives maxScroll 640. At 2 px per 16
            // ms tick it reaches the end after 320 ticks, about 5 s, then jumps back to 0. If the
            // images fit, nothing moves but the loop keeps posting.
            val maxScroll = tickerContainer.width - tickerScroll.width
            if (maxScroll > 0) {
                if (tickerScroll.scrollX >= maxScroll) tickerScroll.scrollTo(0, 0)
                else tickerScroll.scrollBy(STEP_PX, 0)
            }
            postDelayed(this, FRAME_MS)
        }
    }

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_ticker_snippet_type_2, this, true)
        tickerScroll = findViewById(R.id.ticker_scroll)
        tickerContainer = findViewById(R.id.ticker_container)
        button = findViewById(R.id.button)
        // The ticker moves by itself; touches must not drag it.
        tickerScroll.setOnTouchListener { _, _ -> true }
        button.setOnClickListener { interaction?.onZTickerSnippetType2Click(snippetData) }
        clickHandler?.setHandler(this)
    }

    override fun setData(item: ZTickerSnippetType2Data?) {
        snippetData = item
        tickerContainer.removeAllViews()
        // Null items and items without an image url get no view, so index counts only shown images
        // and only the first of them has no start margin.
        item?.tickerItems?.filter { it?.image?.url != null }?.forEachIndexed { index, tickerItem ->
            val image = ZRoundedImageView(context)
            // A non-positive itemHeight falls back to wrap content for both width and height.
            val size = item.itemHeight.takeIf { it > 0 } ?: LayoutParams.WRAP_CONTENT
            tickerContainer.addView(image, LayoutParams(size, size).apply {
                if (index > 0) marginStart = item.itemSpacing
            })
            loadImageAndToggleVisibility(image, tickerItem?.image, null)
        }
        tickerScroll.scrollTo(0, 0)
        button.setButtonData(item?.bottomButton)
        updateRunning()
    }

    override fun onShow() {
        onScreen = true
        updateRunning()
    }

    override fun onHide() {
        onScreen = false
        updateRunning()
    }

    override fun onResume() {
        hostResumed = true
        updateRunning()
    }

    override fun onPause() {
        hostResumed = false
        updateRunning()
    }

    override fun onStart() {}

    override fun onStop() {}

    override fun onDestroy() {
        onScreen = false
        updateRunning()
    }

    private fun updateRunning() {
        val shouldRun = onScreen && hostResumed && tickerContainer.childCount > 0
        // Does nothing when the state is unchanged. Otherwise any pending tick is removed before a
        // new one is posted, so at most one tick is ever queued.
        if (shouldRun == ticking) return
        ticking = shouldRun
        removeCallbacks(tickRunnable)
        if (shouldRun) post(tickRunnable)
    }

    companion object {
        private const val STEP_PX = 2
        private const val FRAME_MS = 16L
    }
}
