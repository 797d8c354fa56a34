/*
 * Renders a card that binds one data object's texts, icons, images, tags, background and buttons,
 * and can show an hour, minute and second countdown fed by a shared GlobalTimer. setData drops any
 * earlier timer subscription, binds every view, picks the button data from the timer state, and
 * subscribes again when the view is already attached. Attaching subscribes and detaching
 * unsubscribes. Ticks are turned into zero-padded strings that are stored back on the data object
 * and shown. When the countdown ends, the data is marked finished and button2 replaces the button.
 * The click handlers read the current data at tap time, so a finished timer also changes which
 * callback a tap reports.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.LifecycleCallbacks
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setOnClickWithTracking
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.setSeparatorConfig
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.utils.GlobalTimer
import com.zomato.ui.lib.utils.ViewStyleUtils

/**
 * interaction receives every click callback. When lifecycleObserver is given, it gets this view as
 * its handler, so onDestroy can end the timer subscription.
 */
class ZV3ImageTextSnippetType33 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ZV3ImageTextSnippetType33Interaction? = null,
    val lifecycleObserver: ZLifecycleObserver? = null
) : FrameLayout(context, attrs, defStyle), DataSetter<ZV3ImageTextSnippetDataType33>, LifecycleCallbacks, GlobalTimer.TimerListener {

    /**
     * Default padding and stroke width of the image container when the image data gives no border
     * width.
     */
    private val imagePadding = resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
    /**
     * Corner radius used for the outline and backgrounds when the data has no cornerRadius.
     */
    private val defaultCornerRadius = getDimenPixels(R.dimen.size24, context).toFloat()
    private val imageCornerRadius = resources.getDimension(R.dimen.dimen_16)

    /**
     * Text shown between the digit groups. The shown code only reads it.
     */
    private var separator: String = ":"
    /**
     * Set only in subscribeTimer and cleared on detach and at the start of setData. When it is
     * non-null, the click handlers route taps by timer state. onTimerFinished unsubscribes but
     * keeps the reference, so a finished timer still counts as existing.
     */
    private var timer: GlobalTimer? = null
    /**
     * updateTimer writes hourLeft, minLeft and secLeft into this object. A later setData with the
     * same object therefore shows the last computed countdown instead of zeros.
     */
    @JvmField var data: ZV3ImageTextSnippetDataType33? = null

    private var rootContainer: ConstraintLayout? = null
    private var topTitle: ZTextView? = null
    private var topSubtitle: ZTextView? = null
    private var topLeftIcon: ZIconFontTextView? = null
    private var imageContainer: FrameLayout? = null
    private var image: ZRoundedImageView? = null
    private var imageTag: ZTag? = null
    private var bottomTag: ZTag? = null
    /**
     * Unlike the other views, this one is a non-null val, so the layout must contain R.id.image1.
     */
    private val image1: ZRoundedImageView
    private var title: ZTextView? = null
    private var subtitle: ZTextView? = null
    private var subtitle1Icon: ZIconFontTextView? = null
    private var topRightIcon: ZIconFontTextView? = null
    private var subtitle1: ZTextView? = null
    private var subtitle2: ZTextView? = null
    private var subtitle3: ZTextView? = null
    private var subtitle4: ZTextView? = null
    private var rightTitle3: ZTextView? = null
    var button: ZButton? = null
    private var timerContainer: ConstraintLayout? = null
    private var timerTitle: ZTextView? = null
    private var timerHour: ZTextView? = null
    private var timerMin: ZTextView? = null
    private var timerSec: ZTextView? = null
    private var timerSeparator1: ZTextView? = null
    private var timerSeparator2: ZTextView? = null
    private var sampleTitle: ZTextView? = null

    private var itemContainerDivider: ZSeparator? = null

    init {
        // The layout is inflated first, because every findViewById below looks inside it.
        inflate(context, R.layout.layout_v3_image_text_snippet_type_33, this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        rootContainer = findViewById(R.id.root_container)
        topTitle = findViewById(R.id.top_title)
        topSubtitle = findViewById(R.id.top_subtitle)
        topLeftIcon = findViewById(R.id.top_left_icon)
        imageContainer = findViewById(R.id.imageContainer)
        image = findViewById(R.id.image)
        imageTag = findViewById(R.id.imageTag)
        bottomTag = findViewById(R.id.bottomTag)
        image1 = findViewById(R.id.image1)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        subtitle1Icon = findViewById(R.id.subtitle1_icon)
        topRightIcon = findViewById(R.id.top_right_icon)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        subtitle4 = findViewById(R.id.subtitle4)
        rightTitle3 = findViewById(R.id.right_title_3)
        button = findViewById(R.id.button)
        timerContainer = findViewById(R.id.timerContainer)
        timerTitle = findViewById(R.id.timerTitle)
        timerHour = findViewById(R.id.timerHour)
        timerMin = findViewById(R.id.timerMin)
        timerSec = findViewById(R.id.timerSec)
        timerSeparator1 = findViewById(R.id.timerSeparator1)
        timerSeparator2 = findViewById(R.id.timerSeparator2)
        sampleTitle = findViewById(R.id.sample_title)
        itemContainerDivider = findViewById(R.id.item_container_divider)

        // Registers this view so that the observer's lifecycle events, including onDestroy, reach
        // it.
        lifecycleObserver?.setHandler(this)
        rootContainer?.setPadding(
            context.resources.getDimensionPixelSize(R.dimen.dimen_12),
            context.resources.getDimensionPixelSize(R.dimen.dimen_12),
            context.resources.getDimensionPixelSize(R.dimen.dimen_12),
            context.resources.getDimensionPixelSize(R.dimen.dimen_12)
        )
        setBackgroundColor(resources.getColor(R.color.sushi_color_white))
        setShadowColors(
            this,
            ContextCompat.getColor(context, R.color.sushi_grey_400),
            ContextCompat.getColor(context, R.color.sushi_grey_600)
        )
        elevation = resources.getDimensionPixelOffset(R.dimen.size_4).toFloat()
        // Root tap: with a timer still running it reports the data's clickAction. Once the timer
        // has finished, it reports button2's action as a button click. Without a timer it always
        // reports the data's clickAction. Null data or a missing action ends the lambda with no
        // callback.
        setOnClickWithTracking({ data }) { _ ->
            if (timer != null) {
                // if timer exists
                if (data?.isTimerFinished == false) {
                   interaction?.onZV3ImageTextSnippetType33Click((data ?: return@setOnClickWithTracking).clickAction)
                } else {
                   interaction?.onZV3ImageTextSnippetType33ButtonClick(
                        data?.button2?.clickAction ?: return@setOnClickWithTracking
                    )
                }
            } else {
                interaction?.onZV3ImageTextSnippetType33Click((data ?: return@setOnClickWithTracking).clickAction)
            }
        }

        // Button tap mirrors the root tap. While the timer runs, the button's current action is
        // reported as a button click. After it finishes, the data's clickAction is reported as a
        // snippet click. With no timer, the button action is reported.
        button?.setOnClickWithTracking({ button?.currentData }) { _ ->
            val buttonData = button?.currentData
            if (timer != null) {
                // if timer exists
                if (data?.isTimerFinished == false) {
                    interaction?.onZV3ImageTextSnippetType33ButtonClick(
                        buttonData?.clickAction ?: return@setOnClickWithTracking
                    )
                }
                else {
                    interaction?.onZV3ImageTextSnippetType33Click((data ?: return@setOnClickWithTracking).clickAction)
                }
            } else {
                interaction?.onZV3ImageTextSnippetType33ButtonClick(
                    buttonData?.clickAction ?: return@setOnClickWithTracking
                )
            }
        }

        topRightIcon?.setOnClickWithTracking({ data }) { _ ->
            // The icon's own click action is reported; an icon without one does nothing.
            data?.topRightIconData?.clickAction?.let {
                interaction?.onZV3ImageTextSnippetType33TopRightIconClick(it)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeTimer()
    }

    /** The timer is taken from data on attach, and in setData when the view is already attached. */
    private fun subscribeTimer() {
        // Only data with a timerObject takes part. The view subscribes only while the data is
        // unfinished and the timer is still one of the values in GlobalTimer.timers. Otherwise the
        // finished state is applied at once, so a card bound after its countdown ended shows
        // button2 and zeros without waiting for a tick.
        if (data?.timerObject != null) {
            timer = data?.timerObject
            if (data?.isTimerFinished != true && GlobalTimer.timers.containsValue(timer)) {
                timer?.addSubscriber(this)
            } else {
                onTimerFinished()
            }
        }
    }

    override fun onDestroy() {
        // Only the subscription ends here. The timer reference stays until detach or the next
        // setData.
        timer?.removeSubscriber(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The reference is cleared as well, so a re-attach runs subscribeTimer again from the
        // current data.
        timer?.removeSubscriber(this)
        timer = null
    }

    /**
     * Marks the data finished, so later setData calls and subscribeTimer skip the countdown for
     * this object. It then stops ticks, swaps in button2, optionally hides rightTitle3, and shows
     * the timer as 00:00:00.
     */
    private fun onTimerFinished() {
        data?.isTimerFinished = true
        timer?.removeSubscriber(this)
        button?.setButtonData(data?.button2, R.dimen.dimen_0)
        if (data?.shouldHideRightTitle3 == true) {
            rightTitle3?.visibility = GONE
        }
        updateTimer(0)
    }

    /**
     * These lifecycle callbacks do nothing in this view.
     */
    override fun onPause() {}

    override fun onResume() {}

    override fun onStart() {}

    override fun onStop() {}

    /**
     * Each tick carries the remaining milliseconds, which updateTimer turns into the digit texts.
     */
    override fun onTick(remainingTimeInMillis: Long, timerData: TimerData) {
        updateTimer(remainingTimeInMillis)
    }

    override fun onFinish(timerData: TimerData) {
        onTimerFinished()
    }

    override fun setData(item: ZV3ImageTextSnippetDataType33?) {
        // Unsubscribing first stops a reused view from getting ticks for the item it showed
        // before. A null item returns after this, so the views keep their earlier content.
        timer?.removeSubscriber(this)
        timer = null
        data = item
        if (item == null) return

        //OUTLINE/BG
        val radius = data?.cornerRadius?.let { toPixels(it).toFloat() } ?: defaultCornerRadius
        // Clips this view to the same radius used for the backgrounds. The radius comes from
        // cornerRadius through toPixels, or from defaultCornerRadius.
        setOutlineWithRadius(radius, 0, this)
        data?.bgGradient?.let { bgGradient ->
            bgGradient.cornerRadius = data?.cornerRadius?.let { toPixels(it).toFloat() }
                ?: defaultCornerRadius
            // GradientDrawable radii take one x and one y value per corner, so eight equal values
            // give four evenly rounded corners.
            val cornerRadiusArray = floatArrayOf(
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius
            )

            // The gradient goes on this view, while the flat colour below goes on rootContainer.
            // Each branch clears the other's background on a view that is reused across different data.
            rootContainer?.background = null
            // Draws the gradient and a thin border, from borderColor or a fallback colour, on this
            // view itself.
            ViewStyleUtils.applyGradientBackgroundWithStroke(
                view = this,
                gradientData = bgGradient,
                cornerRadii = cornerRadiusArray,
                gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM,
                strokeColor = resolveColorData(context, data?.borderColor) ?: ContextCompat.getColor(
                    context,
                    R.color.sushi_corn_100
                ),
                strokeWidth = getDimenPixels(
                    R.dimen.dimen_point_five,
                    context
                )
            )
        } ?: run {
            // Puts this view back to plain white, replacing any gradient left by earlier data,
            // before the optional flat colour goes on rootContainer.
            setBackgroundColor(resources.getColor(R.color.sushi_color_white))
            if (data?.bgColor != null) {
                rootContainer?.setRectBackgroundWithDefaults(
                    bgColor = resolveColorData(context, data?.bgColor) ?: ContextCompat.getColor(
                        context, R.color.sushi_black
                    ),
                    cornerRadius = data?.cornerRadius?.let { toPixels(it) }
                        ?: context.resources.getDimension(R.dimen.size24),
                    strokeColor = resolveColorData(context, data?.borderColor) ?: ContextCompat.getColor(
                        context, R.color.sushi_corn_100
                    ),
                    strokeWidth = getDimenPixels(R.dimen.dimen_point_five, this.context),
                )
            } else {
                // With neither a gradient nor bgColor, only the white background of this view
                // remains.
                rootContainer?.background = null
            }
        }

        //CONTAINER
        data?.topContainer?.let { topContainer ->
            topTitle.setMarkdownTextDataWithDefaults(data?.topContainer?.titleData)
            // When the top container is present, its title, subtitle and icon are bound, and the
            // icon gets a circular background from the icon's bgColor or a default colour.
            topSubtitle.setMarkdownTextDataWithDefaults(data?.topContainer?.subtitleData)
            topLeftIcon.setIconDataWithFallback(data?.topContainer?.iconData)
            topLeftIcon.setCircleStrokeBackground(
                context?.let { resolveColorData(it, data?.topContainer?.iconData?.bgColor) }
                    ?: context.resources.getColor(R.color.sushi_onion_100),
                null,
                null
            )
            // Shows the timer box only when the top container has timer data. The digits start
            // from the strings stored on the data object, or "00" when none exist yet, and are
            // then refreshed by ticks.
            topContainer.timer?.let { timerData ->
                //TIMER
                //timer container
                timerContainer?.visibility = VISIBLE
                timerContainer?.let { container ->
                    setSolidBackgroundWithRadius(
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                        resolveColorData(context, timerData.bgColor) ?: context.resources.getColor(R.color.color_black),
                        container
                    )
                }
                //timer title
                timerTitle?.setMarkdownTextDataWithDefaults(
                    ZTextData.create(
                        size = 42,
                        textData = timerData.titleData,
                        colorResId = R.color.color_black
                    )
                )

                //timer hours, minute, second values
                setTimerText(
                    timerHour,
                    data?.hourLeft ?: "00",
                    true
                )
                setTimerText(
                    timerMin,
                    data?.minLeft ?: "00",
                    true
                )
                setTimerText(
                    timerSec,
                    data?.secLeft ?: "00",
                    true
                )

                //timer symbols
                setTimerText(
                    timerSeparator1,
                    separator,
                    false
                )
                setTimerText(
                    timerSeparator2,
                    separator,
                    false
                )
            } ?: run {
                // Without timer data the timer box is removed from the layout.
                timerContainer?.visibility = View.GONE
            }
        } ?: run {
            // Without a top container every top view is hidden, including the timer box.
            topTitle?.visibility = GONE
            topSubtitle?.visibility = GONE
            timerContainer?.visibility = View.GONE
            topLeftIcon?.visibility = View.GONE
        }

        //IMAGES
        val borderWidth = data?.imageData?.border?.width?.let { getDensityPixels(it) }
        // The parsed border width serves as both the padding and the stroke width, so the stroke
        // fills the ring around the image. With no border width, both fall back to imagePadding.
        // The stroke colour is the first of the border colours, or a gold fallback.
        data?.imageData?.let {
            imageContainer?.visibility = VISIBLE
            val padding = borderWidth ?: imagePadding
            imageContainer?.setPadding(padding, padding, padding, padding)
            imageContainer?.setRectBackgroundWithDefaults(
                bgColor = context.resources.getColor(R.color.color_transparent),
                cornerRadius = imageCornerRadius,
                strokeColor = resolveColorData(context, it.border?.colors?.let { it1 -> getItemAt(0, it1) }) ?: resources.getColor(R.color.sushi_gold_500),
                strokeWidth = borderWidth ?: imagePadding
            )
            image.loadImageAndToggleVisibilityDefault(data?.imageData, null)
            // The two tags use the given default colours when their data has none.
            imageTag?.bindTagData(data?.tagData, R.color.sushi_purple_500, R.color.sushi_white)
            bottomTag?.bindTagData(data?.bottomTagData, R.color.sushi_blue_500, R.color.sushi_white)
        } ?: run {
            // With no image data the whole container, tags included, is hidden.
            imageContainer?.visibility = GONE
        }

        // Bound whether or not imageData is present.
        image1.loadImageAndToggleVisibilityDefault(data?.image1, null)

        //TEXTS
        title.setMarkdownTextDataWithDefaults(data?.titleData)

        // INVISIBLE keeps the sample title's space in the layout, and GONE removes it.
        if (data?.shouldShowSampleTitleTextView == true) {
            sampleTitle?.visibility = INVISIBLE
        } else {
            sampleTitle?.visibility = GONE
        }

        // setLines fixes the height to exactly that many lines, even for shorter text. The count
        // is the subtitle's maxLines when the flag is set, defaulting to 2, and otherwise 1.
        if (data?.shouldSetSubtitle1MaxNumberOfLines == true) {
            subtitle1?.setLines(data?.subtitle1Data?.maxLines ?: 2)
        } else {
            subtitle1?.setLines(1)
        }

        // The flag only raises subtitle4's line limit to 4. Its text is bound the same way in both
        // cases.
        if (data?.shouldShowSampleSubtitle4TextView == true) {
            subtitle4.setMarkdownTextDataWithDefaults(data?.subtitle4Data, maxLines = 4)
        } else {
            subtitle4.setMarkdownTextDataWithDefaults(data?.subtitle4Data)
        }
        subtitle4?.compoundDrawablePadding =
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

        subtitle.setMarkdownTextDataWithDefaults(data?.subtitleData)
        subtitle1Icon.setIconDataWithFallback(data?.subtitle1IconData)
        subtitle1.setMarkdownTextDataWithDefaults(data?.subtitle1Data)
        topRightIcon.setIconDataWithFallback(data?.topRightIconData)
        subtitle2.setMarkdownTextDataWithDefaults(data?.subtitle2Data)
        subtitle3.setMarkdownTextDataWithDefaults(data?.subtitle3Data)
        rightTitle3.setMarkdownTextDataWithDefaults(data?.rightTitle3Data)

        // divider
        itemContainerDivider?.setSeparatorConfig(data?.bottomSeparator, defaultColor = R.color.sushi_grey_200)
        //button
        if (data?.timerObject == null || data?.isTimerFinished == true) {
            // With no timer, or one that has finished, button2 is shown and rightTitle3 can be
            // hidden. This is the same end state onTimerFinished produces.
            button?.setButtonData(data?.button2, R.dimen.dimen_0)
            if (data?.shouldHideRightTitle3 == true) {
                rightTitle3?.visibility = GONE
            }
        } else {
            // While the countdown runs, the primary button is shown.
            button?.setButtonData(data?.button, R.dimen.dimen_0)
        }
        // setData cleared the timer, so a view bound while attached must subscribe here. A view
        // that is not attached yet subscribes in onAttachedToWindow.
        if (isAttachedToWindow) subscribeTimer()
    }

    /**
     * Digit views, with showBackground true, get a rounded background from the timer's
     * textContainer bgColor or grey. Separators get none. Every view gets its text at size 44 with
     * the textContainer gradient.
     */
    private fun setTimerText(view: ZTextView?, timerText: String, showBackground: Boolean?) {
        // background only for the digit boxes, not for the separators
        view?.takeIf { showBackground == true }?.let { textView ->
            val bgColor = resolveColorData(context, data?.topContainer?.timer?.textContainer?.bgColor)
                ?: context.resources.getColor(R.color.sushi_grey_500)
            setSolidBackgroundWithRadius(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro), bgColor, textView
            )
        }
        view?.let { textView ->
            textView.bindTextData(
                ZTextData.create(
                    size = 44,
                    textData = TextData(timerText, gradientColorData = data?.topContainer?.timer?.textContainer?.textGradient)
                )
            )
        }
    }

    private fun updateTimer(millis: Long) {
        // Worked example: 3725000 ms gives 3725 s, so 1 hour. 3725 mod 3600 is 125, giving 2
        // minutes and 5 seconds, shown as 01, 02 and 05. Hours have no upper cap, so 100 hours
        // shows as "100".
        val seconds: Long = millis / 1000
        data?.hourLeft = (seconds / (60 * 60)).toString()
        // Minutes and seconds within the current hour, by floor modulo, so each is 0..59.
        data?.minLeft = (seconds.mod(3600L).toInt() / 60).toLong().toString()
        data?.secLeft = (seconds.mod(3600L).toInt().mod(60)).toLong().toString()
        // The elvis operator binds tighter than <, so a missing value counts as 0. Each value
        // under 10 gets one leading zero.
        if (data?.hourLeft?.toInt() ?: ZERO < 10) {
            data?.hourLeft = "0" + data?.hourLeft
        }
        if (data?.minLeft?.toInt() ?: ZERO < 10) {
            data?.minLeft = "0" + data?.minLeft
        }
        if (data?.secLeft?.toInt() ?: ZERO < 10) {
            data?.secLeft = "0" + data?.secLeft
        }
        // Both the data strings and the views are updated, so a later rebind shows these same
        // values.
        timerHour?.text = data?.hourLeft
        timerMin?.text = data?.minLeft
        timerSec?.text = data?.secLeft
        timerSeparator1?.text = separator
        timerSeparator2?.text = separator

    }

    companion object {
        /**
         * Stands in for a missing value in the zero-padding checks of updateTimer.
         */
        const val ZERO = 0
    }
}
