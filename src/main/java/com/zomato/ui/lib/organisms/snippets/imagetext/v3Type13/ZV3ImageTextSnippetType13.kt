/*
 * Binds a v3 type-13 snippet card and keeps its countdown and button in step with a shared
 * GlobalTimer. setData styles the card, fills every child view, picks the button and then
 * subscribes to the data's timer object if the view is attached. onAttachedToWindow subscribes
 * again and onDetachedFromWindow drops the subscription, so a card scrolled off screen gets no
 * ticks. Ticks rewrite the hh:mm:ss fields, and the finish callback (or a timer that has already
 * ended) marks the data finished, swaps to the second button and shows zeros.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.LifecycleCallbacks
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.utils.GlobalTimer

/**
 * Card of a v3 type-13 snippet: a top strip (title, subtitle and a countdown), an image with two
 * tags, texts on the left and three right titles, and one button. While the snippet's timer runs
 * the button shows [ZV3ImageTextSnippetDataType13.button]; once it has finished (or without a
 * timer) it shows button2 and, if asked, hides the third right title.
 */
class ZV3ImageTextSnippetType13 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ZV3ImageTextSnippetType13Interaction? = null,
    val lifecycleObserver: ZLifecycleObserver? = null
) : FrameLayout(context, attrs, defStyle), DataSetter<ZV3ImageTextSnippetDataType13>, LifecycleCallbacks,
    GlobalTimer.TimerListener {

    /**
     * Fallback radius, in pixels, for data without corner_radius.
     */
    private val defaultCornerRadius = resources.getDimension(R.dimen.sushi_spacing_base)

    /**
     * Held for click handling and timer callbacks; onTimerFinished also writes isTimerFinished
     * into this same object.
     */
    private var data: ZV3ImageTextSnippetDataType13? = null
    /**
     * The timer this view last subscribed to, kept so that every later unsubscribe targets the
     * right object.
     */
    private var timer: GlobalTimer? = null

    /**
     * Property initializers run in declaration order, so inflating here must stay ahead of every
     * findViewById below, or they would all find nothing.
     */
    private val rootContainer: LinearLayout = run {
        inflate(context, R.layout.layout_v3_image_text_snippet_type_13, this)
        findViewById(R.id.root_container)
    }
    private val topTitle: ZTextView? = findViewById(R.id.top_title)
    private val topSubtitle: ZTextView? = findViewById(R.id.top_subtitle)
    private val timerContainer: LinearLayout? = findViewById(R.id.timerContainer)
    private val timerTitle: ZTextView? = findViewById(R.id.timerTitle)
    private val timerHour: ZTextView? = findViewById(R.id.timerHour)
    private val timerMin: ZTextView? = findViewById(R.id.timerMin)
    private val timerSec: ZTextView? = findViewById(R.id.timerSec)
    private val timerSeparator1: ZTextView? = findViewById(R.id.timerSeparator1)
    private val timerSeparator2: ZTextView? = findViewById(R.id.timerSeparator2)
    private val imageContainer: FrameLayout? = findViewById(R.id.imageContainer)
    private val image: ZRoundedImageView? = findViewById(R.id.image)
    private val imageTag: ZTag? = findViewById(R.id.imageTag)
    private val bottomTag: ZTag? = findViewById(R.id.bottomTag)
    private val image1: ZRoundedImageView? = findViewById(R.id.image1)
    private val title: ZTextView? = findViewById(R.id.title)
    private val subtitle: ZTextView? = findViewById(R.id.subtitle)
    private val subtitle1Icon: ZIconFontTextView? = findViewById(R.id.subtitle1_icon)
    private val subtitle1: ZTextView? = findViewById(R.id.subtitle1)
    private val rightTitle1: ZTextView? = findViewById(R.id.right_title_1)
    private val rightTitle2: ZTextView? = findViewById(R.id.right_title_2)
    private val rightTitle3: ZTextView? = findViewById(R.id.right_title_3)

    /** Read by click routers: the action sent is the one of the data the button shows now. */
    val button: ZButton? = findViewById(R.id.button)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The observer forwards the host's lifecycle here, so onDestroy drops the timer subscription.
        lifecycleObserver?.setHandler(this)
        // A whole-card click sends the bound data's clickAction, which is null when nothing is
        // bound.
        setOnClickListener {
            interaction?.onZV3ImageTextSnippetType13Click(data?.clickAction)
        }
        // Sends the action of whichever of button or button2 bindButton last set, so the action
        // follows the timer state.
        button?.setOnClickListener {
            interaction?.onZV3ImageTextSnippetType13ButtonClick(button?.currentData?.clickAction)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeTimer()
    }

    private fun subscribeTimer() {
        // Without a timer object nothing is subscribed and the existing timer field is left as it
        // is.
        val timerObject = data?.timerObject ?: return
        timer = timerObject
        // A timer that is finished or no longer registered shows the finished state at once.
        if (data?.isTimerFinished != true && GlobalTimer.timers.containsValue(timerObject)) {
            // Both checks must pass; otherwise the card goes straight to the finished state
            // without ever subscribing.
            timerObject.addSubscriber(this)
        } else {
            onTimerFinished()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Paired with subscribeTimer in onAttachedToWindow, so a recycled view subscribes again
        // when it reappears.
        timer?.removeSubscriber(this)
        timer = null
    }

    override fun onDestroy() {
        // Unlike detach, this keeps the timer reference.
        timer?.removeSubscriber(this)
    }

    /**
     * Of the lifecycle callbacks, only onDestroy does anything.
     */
    override fun onPause() {}

    override fun onResume() {}

    override fun onStart() {}

    override fun onStop() {}

    override fun onTick(time: Long, data: TimerData) {
        // The time is passed as is, so updateTimer reads it as milliseconds left.
        updateTimer(time)
    }

    override fun onFinish(data: TimerData) {
        onTimerFinished()
    }

    private fun onTimerFinished() {
        // Written back so that binding the same data again shows the finished state.
        data?.isTimerFinished = true
        timer?.removeSubscriber(this)
        bindButton()
        // Sets all three fields to "00".
        updateTimer(0)
    }

    override fun setData(item: ZV3ImageTextSnippetDataType13?) {
        // Unsubscribing from the old timer first keeps its ticks from overwriting this item's
        // texts after a rebind.
        timer?.removeSubscriber(this)
        timer = null
        data = item
        // With a null item the views keep their old content, and clicks send null actions.
        if (item == null) return

        // corner_radius is converted with toPixels, and the same radius clips the outline and
        // rounds the background.
        val radius = item.cornerRadius?.let { toPixels(it).toFloat() } ?: defaultCornerRadius
        setOutlineWithRadius(radius, 0, this)
        val gradient = item.bgGradient
        // When a gradient is present it wins, and no border stroke is drawn even if border_color
        // is set.
        if (gradient != null) {
            rootContainer.background = gradient.getLinearGradientColorDrawable(
                context,
                cornerRadius = radius,
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
            )
        } else {
            rootContainer.setRectBackgroundWithDefaults(
                bgColor = resolveColorData(context, item.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_white),
                cornerRadius = radius,
                strokeColor = resolveColorData(context, item.borderColor),
                strokeWidth = item.borderColor?.let { resources.getDimensionPixelOffset(R.dimen.dimen_point_five) }
            )
        }

        topTitle.setMarkdownTextDataWithDefaults(item.topContainer?.titleData)
        topSubtitle.setMarkdownTextDataWithDefaults(item.topContainer?.subtitleData)
        val timerData = item.topContainer?.timer
        if (timerData != null) {
            // The timer strip shows only when top_container carries a timer.
            timerContainer?.visibility = VISIBLE
            timerContainer?.background = GradientDrawable().apply {
                cornerRadius = resources.getDimension(R.dimen.sushi_spacing_micro)
                setColor(
                    resolveColorData(context, timerData.bgColor)
                        ?: ContextCompat.getColor(context, R.color.sushi_black)
                )
            }
            timerTitle.setMarkdownTextDataWithDefaults(
                com.zomato.ui.atomiclib.data.text.ZTextData.create(42, timerData.titleData)
            )
            timerSeparator1?.text = SEPARATOR
            timerSeparator2?.text = SEPARATOR
            // The countdown starts from duration in seconds until the first tick. A duration of
            // 3725 becomes 3,725,000 ms and shows 01:02:05.
            updateTimer(timerData.duration?.times(1000L) ?: 0L)
        } else {
            timerContainer?.visibility = GONE
        }

        if (item.imageData != null) {
            // Both tags are set only when there is an image, because hiding the container hides
            // them too.
            imageContainer?.visibility = VISIBLE
            image.loadImageAndToggleVisibilityDefault(item.imageData, null)
            imageTag?.setTagData(item.tagData)
            bottomTag?.setTagData(item.bottomTagData)
        } else {
            imageContainer?.visibility = GONE
        }
        image1.loadImageAndToggleVisibilityDefault(item.image1, null)

        title.setMarkdownTextDataWithDefaults(item.titleData)
        subtitle.setMarkdownTextDataWithDefaults(item.subtitleData)
        subtitle1Icon.setIconDataWithFallback(item.subtitle1IconData)
        subtitle1.setMarkdownTextDataWithDefaults(item.subtitle1Data)
        rightTitle1.setMarkdownTextDataWithDefaults(item.rightTitle1Data)
        rightTitle2.setMarkdownTextDataWithDefaults(item.rightTitle2Data)
        rightTitle3.setMarkdownTextDataWithDefaults(item.rightTitle3Data)
        // This runs after rightTitle3 is bound, so hiding it is the last change made to
        // rightTitle3 in this pass.
        bindButton()
        // When the view is detached, onAttachedToWindow subscribes later instead.
        if (isAttachedToWindow) subscribeTimer()
    }

    /** button while the timer runs; button2 once it has finished or when there is no timer. */
    private fun bindButton() {
        val item = data ?: return
        // The running branch never hides rightTitle3, and the finished branch hides it only when
        // shouldHideRightTitle3 is true.
        if (item.timerObject == null || item.isTimerFinished == true) {
            button?.setButtonData(item.button2)
            if (item.shouldHideRightTitle3 == true) {
                rightTitle3?.visibility = GONE
            }
        } else {
            button?.setButtonData(item.button)
        }
        // The button is hidden when it holds no data after setButtonData, for example when the
        // chosen button is absent.
        button?.visibility = if (button?.currentData == null) GONE else VISIBLE
    }

    /** Shows the time left as two-digit hours, minutes and seconds (hours are not wrapped at 24). */
    private fun updateTimer(millis: Long) {
        // Integer division drops any part of a second, so 59,999 ms shows 00:00:59.
        val seconds = millis / 1000
        // Hours keep counting past 24. For 90,061 s this gives 25, and minutes and seconds give 01
        // and 01.
        timerHour?.text = twoDigits(seconds / 3600)
        timerMin?.text = twoDigits((seconds / 60) % 60)
        timerSec?.text = twoDigits(seconds % 60)
    }

    /**
     * Pads only single digits, so 7 becomes "07" while 125 stays "125".
     */
    private fun twoDigits(value: Long): String = if (value < 10) "0$value" else value.toString()

    companion object {
        // This goes between hours and minutes and between minutes and seconds.
        private const val SEPARATOR = ":"
    }
}
