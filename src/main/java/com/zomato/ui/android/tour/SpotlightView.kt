/*
 * Draws a full-screen tour overlay that paints the mask color and animates an eraser shape to
 * reveal one target at a time, taking the steps in order from stepQueue. showNextTarget polls a
 * step and picks a circle or rounded-rectangle eraser. Once the reveal finishes, it rebuilds the
 * tooltip views, places them beside a line drawn from the target, and fades the texts in when the
 * line animation ends. A tap on the background or the next button goes through handleNext, which
 * fades the tooltip and overlay out and then calls showNextTarget again; with an empty queue the
 * view finishes and asks to be removed. The disableTouch flag, also cleared by the action classes,
 * blocks input while these animations run.
 */
package com.zomato.ui.android.tour

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.internal.listeners.DelayedClickListener
import com.zomato.ui.android.nitro.textViewNew.NitroIconFontTextView
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import com.zomato.ui.android.tour.eraserShape.Circle
import com.zomato.ui.android.tour.eraserShape.EraserShape
import com.zomato.ui.android.tour.eraserShape.RoundRect
import com.zomato.ui.android.tour.models.EraserType
import com.zomato.ui.android.tour.models.NextTouch
import com.zomato.ui.android.tour.models.Padding
import com.zomato.ui.android.tour.models.SpotlightConfig
import com.zomato.ui.android.tour.models.TourItem
import com.zomato.ui.android.tour.target.TourTarget
import com.zomato.ui.android.tour.target.ViewTarget
import com.zomato.ui.android.tour.utils.TourUtils
import com.zomato.ui.android.tour.views.NormalLineAnimDrawable
import com.zomato.ui.atomiclib.utils.FontWrapper
import java.util.LinkedList
import java.util.Queue

class SpotlightView : FrameLayout{
    private var currentStep: TourItem? = null
    /**
     * Index reported to nextListener. Each report passes the current value and then increments it,
     * so the first step is reported as 0.
     */
    internal var stepIndex: Int = INITIAL_INDEX

    /**
     * While true, onTouchEvent consumes touches without advancing. It is set at the start of each
     * transition and cleared by FadeInParentAction and FadeOutIntroAction.
     */
    var disableTouch: Boolean = false
    /**
     * While true, onTouchEvent swallows every touch; FadeOutIntroAction resets it after removing
     * introLayout.
     */
    internal var introShowing = false
    internal var tipView: NitroTextView? = null
    internal var introLayout: LinearLayout? = null
    internal var iconView: ImageView? = null
    internal var skipView: NitroTextView? = null
    internal var hintView: NitroTextView? = null
    internal var footerView: NitroTextView? = null
    private var overlayView: View? = null
    private var tooltipLayout: LinearLayout? = null
    private var titleText: NitroTextView? = null
    private var subtitleText: NitroTextView? = null
    internal var nextButton: NitroIconFontTextView? = null
    internal var containerParams: LayoutParams? = null
    private var tooltipParams: LayoutParams? = null
    private var titleParams: LinearLayout.LayoutParams? = null
    private var subtitleParams: LinearLayout.LayoutParams? = null
    private var buttonParams: LinearLayout.LayoutParams? = null
    internal var tipParams: LinearLayout.LayoutParams? = null
    internal var hintParams: LinearLayout.LayoutParams? = null
    internal var extraParams: LinearLayout.LayoutParams? = null
    internal var footerParams: LinearLayout.LayoutParams? = null
    internal var nextButtonParams: LayoutParams? = null
    private var overlayParams: LayoutParams? = null

    /**
     * Supplies the colors, text sizes, durations, circle radius, maskColor and canSkip flag read
     * throughout the tour.
     */
    internal var style: SpotlightConfig= SpotlightConfig()

    /**
     * Pending steps. showNextTarget removes the head each time, and an empty queue means the
     * current step is the last one.
     */
    internal var stepQueue: Queue<TourItem> = LinkedList()
    /**
     * Starts as a ViewTarget wrapping null; showNextTarget replaces it with each step's target.
     */
    private var currentTarget: TourTarget = ViewTarget(null)

    internal var nextText: String = ""

    /**
     * A zero-duration circle over the initial target, so onDraw has a shape before the first step;
     * showNextTarget replaces it for every step.
     */
    private var eraser : EraserShape = Circle(0, currentTarget, 0)

    /**
     * Passed to the eraser in onDraw.
     */
    internal var maskPaint: Paint = Paint()
    /**
     * Paint for the connector line drawable built after each reveal.
     */
    internal var linePaint: Paint = Paint()
    /**
     * Callbacks supplied by the host. skipListener gets the step index when back skips the tour,
     * and nextListener gets the index plus whether the background or the button advanced it.
     * finishListener fires after the last step, and removeViewFromActivity is invoked to detach
     * this view.
     */
    var skipListener: (Int) -> Unit = {}
    var nextListener: (Int, NextTouch) -> Unit = { _: Int, _: NextTouch -> }
    var finishListener: () -> Unit = {}
    var removeViewFromActivity: () -> Unit = {}

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) :
            super(context, set, defStyleAttr)

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Returns an estimated tooltip height, not a width. It adds the measured heights of the title,
     * subtitle and next-button texts wrapped to availableWidth, plus the button margin and twice
     * its padding, then truncates to Int. The result sizes the connector line and lifts a centered
     * tooltip above the target.
     */
    private fun measureTooltipWidth(availableWidth: Int): Int {
        val totalHeight = TourUtils.getTextHeight(titleText?.text.toString(), availableWidth, style.titleSize) +
                TourUtils.getTextHeight(subtitleText?.text.toString(), availableWidth, style.subtitleSize) +
                TourUtils.getTextHeight(nextButton?.text.toString(), availableWidth, style.nextButtonSize) +
                ResourceHelper.getDimensionPixelSize(R.dimen.tour_next_button_margin) +
                ResourceHelper.getDimensionPixelSize(R.dimen.tour_next_button_padding) * 2
        return totalHeight.toInt()
    }

    /**
     * Advances from the background or the next button: it blocks touch, reports the finished step,
     * fades the tooltip and overlay out over baseFadeDuration and starts the eraser. Only the
     * overlay fade carries a completion callback, so showNextTarget runs once the overlay has
     * faded; both fades share one duration.
     */
    fun handleNext(touch: NextTouch) {
        disableTouch = true
        // Post-increment: on the first step the listener receives 0 and stepIndex becomes 1.
        nextListener.invoke(stepIndex++, touch)
        tooltipLayout?.let {
            it.startAnimation(
                TourUtils.getFadeAnim(
                    1f,
                    0f,
                    style.baseFadeDuration
                )
            )
        }
        overlayView?.let {
            it.startAnimation(
                TourUtils.getFadeAnim(
                    1f,
                    0f,
                    style.baseFadeDuration
                ) { showNextTarget() }
            )
        }
        eraser.start()
    }

    /**
     * Fades the whole view to transparent, then hides and detaches it. A tap on the last step
     * passes true, which reports that step and then the finish. The back-key skip passes false
     * because it has already called skipListener.
     */
    internal fun fadeOutParent(invokeListeners: Boolean, touch: NextTouch) {
        this@SpotlightView.startAnimation(
            TourUtils.getFadeAnim(
                1f, 0f,
                style.baseFadeDuration
            ) {
                if (invokeListeners) {
                    nextListener.invoke(stepIndex++, touch)
                    finishListener.invoke()
                }
                visibility = View.GONE
                removeViewFromActivity.invoke()
            }
        )
    }

    /**
     * Uses the integer half of the view width; a center exactly at the midpoint counts as left.
     */
    private fun isTargetOnRight(): Boolean {
        return currentTarget.getCenter().x > width / 2
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Back key
        if (event != null && event.keyCode == 4) {
            // Back is consumed on both down and up even when skipping is not allowed, so it never
            // reaches the host. Only the up event with canSkip set skips the remaining steps.
            if (style.canSkip && event.action == KeyEvent.ACTION_UP) {
                disableTouch = true
                skipListener.invoke(stepIndex)
                fadeOutParent(false, NextTouch.BUTTON)
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Shows the head of stepQueue. With an empty queue it reports finish and detaches at once,
     * without the fade used by fadeOutParent.
     */
    internal fun showNextTarget() {
        if (stepQueue.isEmpty()) {
            finishListener.invoke()
            removeViewFromActivity.invoke()
            return
        }
        val step = stepQueue.poll()
        step?.let {
            currentStep = it
            currentTarget = it.target
            disableTouch = true
            val w = currentTarget.getWidth()
            val h = currentTarget.getHeight()
            // An explicit eraserType wins. Otherwise a target whose sides differ by more than 10%
            // gets a rounded rectangle with a radius of one eighth of its shorter side, and a
            // near-square or zero-sized one gets a circle. Example: 300x100 gives a ratio of 3.0,
            // so RoundRect with radius 12.5; 105x100 gives 1.05, so Circle.
            val anim: EraserShape = if(currentStep?.eraserType == EraserType.RECTANGLE){
                // With RECTANGLE and no eraserRadius, the radius falls back to one eighth of the
                // width.
                RoundRect(
                    style.baseFadeDuration,
                    currentTarget, currentStep?.eraserRadius ?: w / 8f,
                    style.maskColor
                )
            }else if(currentStep?.eraserType == EraserType.CIRCLE){
                Circle(style.baseFadeDuration, currentTarget, style.maskColor)
            } else if (w == 0 || h == 0) {
                Circle(style.baseFadeDuration, currentTarget, style.maskColor)
            } else if (w > h) {
                if (w.toFloat() / h > 1.1){
                    RoundRect(style.baseFadeDuration, currentTarget, (h / 8f), style.maskColor)
                } else {
                    Circle(style.baseFadeDuration, currentTarget, style.maskColor)
                }
            } else {
                if (h.toFloat() / w > 1.1){
                    RoundRect(style.baseFadeDuration, currentTarget, (w / 8f), style.maskColor)
                } else {
                    Circle(style.baseFadeDuration, currentTarget, style.maskColor)
                }
            }

            // Stored before the reveal callback runs, so the callback and onDraw use this step's
            // shape, including getRadius for the line start.
            eraser = anim
            // Everything below runs once the eraser reports the reveal done, so the tooltip is
            // built only over an uncovered target.
            anim.setRevealListener {
                // Remove any views
                removeView(tooltipLayout)
                removeView(overlayView)
                // Initialize the textviews
                initViews()

                // The listener is attached again on every step because initViews builds a new
                // button each time.
                nextButton?.setOnClickListener(DelayedClickListener(ButtonTouchHandler(this)))

                // Place the tooltip
                val targetFullyVisible: Boolean
                val targetPoint: Padding
                // Horizontal center of the target; the connector line is vertical at this x.
                val lineX = (currentTarget.getRight() - currentTarget.getWidth() / 2).toFloat()
                // Text is measured against the space on the tooltip's side. For a right-side
                // target, width minus (width minus lineX) reduces to lineX; for a left-side one
                // the space is width minus lineX.
                val tooltipHeight = if (isTargetOnRight())
                    measureTooltipWidth((width - (width - lineX)).toInt())
                else
                    measureTooltipWidth((width - lineX).toInt())
                // For a target in the upper half, the line runs from the eraser's lower edge down
                // to 0.75 tooltip heights below the target. Example: bottom 400 and tooltipHeight
                // 200 end the line at y 550.
                if (currentTarget.getCenter().y < height / 2) {
                    targetPoint = Padding(
                        lineX,
                        currentTarget.getCenter().y + eraser.getRadius().toFloat(),
                        lineX,
                        tooltipHeight * 1.5f / 2 + currentTarget.getBottom()
                    )
                    targetFullyVisible = false
                } else {
                    // For a lower-half target, the line runs up from the eraser's upper edge to
                    // 1.5 tooltip heights above the target top, and targetFullyVisible marks the
                    // tooltip as going above it.
                    targetPoint = Padding(
                        lineX,
                        currentTarget.getCenter().y - eraser.getRadius().toFloat(),
                        lineX,
                        currentTarget.getTop() - tooltipHeight * 1.5f
                    )
                    targetFullyVisible = true
                }

                // Right-side tooltips keep x at 0 and span from the left edge to the line, with
                // right-aligned text. Left-side ones start at the line and span to the right edge.
                if (isTargetOnRight()) {
                    tooltipParams?.width = (width - (width - targetPoint.right)).toInt()
                    titleParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    subtitleParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    titleText?.gravity = Gravity.END
                    subtitleText?.gravity = Gravity.END
                    buttonParams?.gravity = Gravity.END

                    // Puts the tooltip top half a circle radius and half a title height above the
                    // line end, so the title sits roughly level with it.
                    tooltipLayout?.y = targetPoint.bottom -
                            ResourceHelper.getDimensionPixelSize(R.dimen.tour_circle_radius) / 2 -
                            TourUtils.getTextHeight(
                                titleText?.text.toString(),
                                tooltipParams?.width ?: 0,
                                style.titleSize
                            ) / 2
                } else {
                    tooltipParams?.width = (width - targetPoint.right).toInt()
                    tooltipLayout?.x = targetPoint.right
                    tooltipLayout?.y = targetPoint.bottom -
                            ResourceHelper.getDimensionPixelSize(R.dimen.tour_circle_radius) / 2 -
                            TourUtils.getTextHeight(
                                titleText?.text.toString(),
                                tooltipParams?.width ?: 0,
                                style.titleSize
                            ) / 2
                }


                // Targets within 32dp of the horizontal center get a tooltip centered on the
                // target instead. Example: width 1080 and center x 560 give diff 20, so width 1040
                // and x 40, spanning 40 to 1080 around 560. Center x 520 gives diff -20, so width
                // 1040 and x 0.
                val diff = currentTarget.getCenter().x - width / 2
                if (Math.abs(diff) <= (32 * ResourceHelper.getDisplayMetrics().density).toInt()
                ) {
                    tooltipParams?.width = if (diff > 0) {
                        width - 2 * diff
                    } else {
                        2 * diff + width
                    }
                    tooltipParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    titleText?.gravity = Gravity.CENTER_HORIZONTAL
                    subtitleText?.gravity = Gravity.CENTER_HORIZONTAL
                    titleParams?.gravity = Gravity.CENTER_HORIZONTAL
                    subtitleParams?.gravity = Gravity.CENTER_HORIZONTAL
                    buttonParams?.gravity = Gravity.CENTER_HORIZONTAL
                    buttonParams?.bottomMargin =
                        ResourceHelper.getDimensionPixelSize(R.dimen.tour_next_button_margin) / 2
                    tooltipLayout?.x = if (diff > 0) (2 * diff).toFloat() else 0f
                    // For a lower-half target, the tooltip goes above the line end by its measured
                    // height, two circle radii and 16dp. For an upper-half target, it goes below
                    // by one circle radius and 4dp.
                    tooltipLayout?.y = if (targetFullyVisible) {
                        targetPoint.bottom - measureTooltipWidth(tooltipParams?.width ?: 0) -
                                ResourceHelper.getDimensionPixelSize(R.dimen.tour_circle_radius) * 2 - (16 * ResourceHelper.getDisplayMetrics().density).toInt()
                    } else {
                        targetPoint.bottom + ResourceHelper.getDimensionPixelSize(R.dimen.tour_circle_radius) + (4 * ResourceHelper.getDisplayMetrics().density).toInt()
                    }
                }

                titleText?.setText(currentStep?.title)
                subtitleText?.setText(currentStep?.subtitle)
                // The step's index is used as a string resource id for the button label. When it
                // reads the same as R.string.next, a forward icon is added; otherwise the label is
                // padded with spaces.
                if(context.getString(currentStep?.index ?: 0) == context.getString(R.string.next)){
                    nextButton?.setIconText(
                        " " + context.getString(currentStep?.index ?: 0),
                        arrayOf(ResourceHelper.getString(R.string.icon_font_forward)),
                        null,
                        floatArrayOf((nextButton?.textSize ?: 0f) - 7f))
                }else{
                    nextButton?.setText(" ${context.getString(currentStep?.index ?: 0)} ")
                }
                // The overlay is added before the tooltip so the tooltip draws above it. The text
                // views are still GONE here and stay hidden until the line animation ends.
                addView(overlayView, overlayParams)
                addView(tooltipLayout, tooltipParams)
                tooltipLayout?.addView(titleText, titleParams)
                tooltipLayout?.addView(subtitleText, subtitleParams)
                tooltipLayout?.addView(nextButton, buttonParams)

                // Start the line drawing animation.
                val currentDrawable: Drawable = NormalLineAnimDrawable(linePaint, style.circleRadius)
                val lineAnimViewDrawable: NormalLineAnimDrawable =
                    currentDrawable as NormalLineAnimDrawable
                lineAnimViewDrawable.setLineAnimDuration(style.lineAnimDuration)
                // The Padding holds line coordinates: left and top are the start point, right and
                // bottom the end point.
                lineAnimViewDrawable.setPoints(arrayListOf(targetPoint))
                lineAnimViewDrawable.setmListner(object : AnimatorListenerAdapter() {
                    // The texts and the button fade in together. The button fade sets disableTouch
                    // at its start and, at its end, posts ReenableTouchRunnable with a 100 ms
                    // delay.
                    override fun onAnimationEnd(animator: Animator) {
                        titleText?.startAnimation(TourUtils.getFadeAnim(
                            0f, 1f,
                            style.detailsFadeAnimDuration))
                        subtitleText?.startAnimation(TourUtils.getFadeAnim(
                            0f, 1f,
                            style.detailsFadeAnimDuration))
                        nextButton?.startAnimation(TourUtils.getFadeAnim(
                            0f, 1f,
                            style.detailsFadeAnimDuration,{
                                disableTouch = true
                            },{
                                Handler().postDelayed(
                                    ReenableTouchRunnable(
                                        this@SpotlightView
                                    ), 100
                                )
                            }))
                        titleText?.visibility = View.VISIBLE
                        subtitleText?.visibility = View.VISIBLE
                        nextButton?.visibility = View.VISIBLE
                    }
                })
                // The line is drawn as the overlay's background, and the overlay spans the whole
                // view.
                overlayView?.background = lineAnimViewDrawable
                lineAnimViewDrawable.startLineAnim()
            }
        }
    }

    /**
     * Builds a fresh set of tooltip views and layout params for each step. showNextTarget removes
     * the previous tooltip and overlay first, then sets text, gravity and position on these new
     * objects before adding them.
     */
    internal fun initViews() {
        overlayParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        tooltipParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        titleParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        subtitleParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        buttonParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val nextButtonMargin =
            ResourceHelper.getDimensionPixelOffset(R.dimen.tour_next_button_margin)
        // Button margins are full on the left, right and bottom and half on top; the subtitle
        // below gets a quarter of the title margin on top.
        buttonParams?.apply {
            setMargins(nextButtonMargin, nextButtonMargin / 2, nextButtonMargin, nextButtonMargin)
        }

        val titleSubtitleMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.tour_title_subtitle_margin)
        titleParams?.apply {
            leftMargin = titleSubtitleMargin
            rightMargin = titleSubtitleMargin
        }
        subtitleParams?.apply {
            topMargin = titleSubtitleMargin / 4
            leftMargin = titleSubtitleMargin
            rightMargin = titleSubtitleMargin
        }
        overlayView = View(context)
        tooltipLayout = LinearLayout(context)
        titleText = NitroTextView(context)
        subtitleText = NitroTextView(context)
        nextButton = NitroIconFontTextView(context)
        tooltipLayout?.orientation = LinearLayout.VERTICAL
        titleText?.let {
            it.setNitroTextViewType(5)
            it.isAllCaps = false
            it.typeface = FontWrapper.getTypeface(FontWrapper.Fonts.Semibold)
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.titleSize)
            it.setTextColor(style.titleColor)
            it.visibility = View.GONE
        }

        subtitleText?.let {
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.subtitleSize)
            it.setTextColor(style.subtitleColor)
            it.typeface = FontWrapper.getTypeface(FontWrapper.Fonts.Regular)
            it.isAllCaps = false
            it.visibility = View.GONE
        }

        nextButton?.let {
            it.setNitroTextViewType(13)
            it.stateListAnimator = AnimatorInflater.loadStateListAnimator(it.context,
                R.animator.scale_animator)
            it.isAllCaps = false

            it.typeface = FontWrapper.getTypeface(FontWrapper.Fonts.Regular)
            it.setTextColor(style.nextButtonColor)
            it.background = it.context.getDrawable(R.drawable.tour_button_background)
            // Horizontal padding is 1.5 times the vertical padding, so 16px becomes 24px on the
            // sides.
            ResourceHelper.getDimensionPixelOffset(R.dimen.tour_next_button_padding).also { padding ->
                it.setPadding((padding * 1.5).toInt(), padding,
                    (padding * 1.5).toInt(), padding)
            }
            it.isAllCaps = false
            it.isSingleLine = true
            it.visibility = View.GONE
        }
    }

    /**
     * Paints the mask over everything, then lets the eraser cut its shape using maskPaint. While
     * draw returns true, invalidate requests another frame, so the eraser keeps animating.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawColor(style.maskColor)
        if (canvas != null && eraser.draw(canvas, maskPaint)) {
            invalidate()
        }
    }

    /**
     * Consumes every event, so touches never reach views behind the overlay. Blocked and intro
     * states return early; otherwise only ACTION_UP advances, and on the last step it finishes
     * with listeners.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (disableTouch){
            return true
        }

        if (introShowing){
            return true
        }

        if (event.action == MotionEvent.ACTION_UP) {
            // Set here and again in handleNext so that a second tap during the fade does nothing.
            disableTouch = true
            if(stepQueue.isEmpty()){
                fadeOutParent(true, NextTouch.BACKGROUND)
            }else{
                handleNext(NextTouch.BACKGROUND)
            }
        }
        return true
    }
}
