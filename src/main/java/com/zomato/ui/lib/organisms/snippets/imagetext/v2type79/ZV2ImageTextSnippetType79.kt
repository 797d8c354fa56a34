/*
 * Renders a selectable card with an optional left column (image, title, icon), central title and
 * subtitles, an optional right column (image, texts, button, stepper), and a countdown progress
 * view driven by GlobalTimer. setData binds every part from the model and ends by calling
 * updateBackground, which picks padding, fill and border from the tri-state isSelected. setData
 * never subscribes to a timer, so a caller has to call startTimerIfNotFinished after binding.
 * Attach and detach then re-add or remove this view as a subscriber, found by the bound data id,
 * while onTick redraws the countdown and onFinish hides it. Clicks, stepper events and ticks are
 * forwarded to InteractionListener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.Space
import android.widget.TextSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RectangularProgressView
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setLayoutGravity
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.setOnClickWithTracking
import com.zomato.ui.atomiclib.utils.setGradientOrColorBackground
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.utils.GlobalTimer
import com.zomato.ui.lib.utils.bindStepper
import com.zomato.ui.lib.utils.resizeAppCompatImage
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * The listener can be passed to the constructor or replaced later through setSnippetInteraction;
 * every callback reads the field at event time.
 */
class ZV2ImageTextSnippetType79 @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0, styleRes: Int = 0, var interaction: InteractionListener? = null
) : ConstraintLayout(context, attributeSet, defStyle, styleRes), DataSetter<V2ImageTextSnippetType79Data>, GlobalTimer.TimerListener {

    /**
     * Resolved once at construction; spacingBase serves as padding and as the default corner
     * radius when the model gives none.
     */
    private val spacingBase = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    /**
     * Used for the padding, corner radius and stroke of the unselected-neutral (isSelected ==
     * null) state.
     */
    private val spacingFemto = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
    private val strokeWidthDefault = context.resources.getDimensionPixelOffset(R.dimen.corner_stroke_one)
    private val transparentColor = context.resources.getColor(R.color.color_transparent)

    /**
     * Last model passed to setData; click lambdas and timer callbacks read it when they fire, and
     * updateBackground and onFinish write isSelected and isTimerFinished back into it.
     */
    @JvmField var data: V2ImageTextSnippetType79Data? = null

    var leftIconView: ZIconFontTextView? = null
    var rightIconView: ZIconFontTextView? = null
    var leftImage: ZRoundedImageView? = null
    var leftTitle: ZTextView? = null
    var title: ZTextView? = null
    var subtitle1: ZTextView? = null
    var subtitle2: ZTextView? = null
    var rightTitle: ZTextView? = null
    var rightSubtitle: ZTextView? = null
    var rightImage: ZRoundedImageView? = null
    var rightButton: ZButton? = null
    var leftButton: ZButton? = null
    var stepper: ZStepper? = null
    var stepperBottomText: ZTextView? = null
    var leftContainerEndSpace: Space? = null
    var rightContainerStartSpace: Space? = null

    /**
     * Shown in place of the plain title only when the right container carries timer data.
     */
    val textSwitcher: TextSwitcher
    private val timerProgressView: RectangularProgressView

    init {
        // Must run before any findViewById call below, since the child views only exist once the
        // layout is inflated into this view.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_79, this)
        leftIconView = findViewById(R.id.iftv_left)
        rightIconView = findViewById(R.id.iftv_right)
        leftImage = findViewById(R.id.riv_left)
        leftTitle = findViewById(R.id.tv_title_left)
        title = findViewById(R.id.tv_title)
        subtitle1 = findViewById(R.id.subtitle1)
        subtitle2 = findViewById(R.id.subtitle2)
        rightTitle = findViewById(R.id.tv_title_right)
        rightSubtitle = findViewById(R.id.tv_subtitle_right)
        rightImage = findViewById(R.id.riv_right)
        rightButton = findViewById(R.id.btn_right)
        leftButton = findViewById(R.id.btn_left)
        stepper = findViewById(R.id.stepper_right)
        stepperBottomText = findViewById(R.id.tv_stepper_bottom)
        leftContainerEndSpace = findViewById(R.id.left_container_end_space)
        rightContainerStartSpace = findViewById(R.id.right_container_start_space)

        textSwitcher = findViewById(R.id.text_switcher)
        textSwitcher.setInAnimation(getContext(), R.anim.slide_in_bottom)
        textSwitcher.setOutAnimation(getContext(), R.anim.slide_out_top)
        timerProgressView = findViewById(R.id.timer_progress_view)

        // The first lambda supplies the tracked payload lazily, so it reflects whatever model is
        // bound at click time rather than at construction.
        rightButton?.setOnClickWithTracking({
            data?.rightContainer?.button
        }, {
            interaction?.onV2ImageTextSnippetType79RightButtonClicked(data)
        })
        leftButton?.setOnClickWithTracking({
            data?.buttonLeft
        }, {
            interaction?.onV2ImageTextSnippetType79LeftButtonClicked(data)
        })

        // Increment and decrement are tracked before the listener is told, and an increment
        // failure is only forwarded, not tracked.
        stepper?.setStepperInterface(object : ZStepper.StepperInterface {
            override fun onIncrementFail() {
                interaction?.onV2ImageTextSnippetType79IncrementFail(data)
            }

            override fun onIncrement() {
                trackStepperChange(true)
                interaction?.onV2ImageTextSnippetType79StepperIncrement(data)
            }

            override fun onDecrement() {
                trackStepperChange(false)
                interaction?.onV2ImageTextSnippetType79StepperDecrement(data)
            }
        })
        setLayoutGravity(16, textSwitcher)
        // The factory has to be installed here, before setData calls setCurrentText, because a
        // TextSwitcher needs its child views created by the factory.
        textSwitcher.setFactory(SnippetTextViewFactory(context))
    }

    /**
     * Acts only when startTime is set: seconds become milliseconds for the max value (startTime 90
     * gives 90000), and a saved lastCurrentTime restores progress the same way (30 gives 30000).
     * It then gets or creates the shared timer keyed by the data id and subscribes this view.
     */
    private fun setupTimer(timerData: TimerData) {
        if (timerData.startTime != null) {
            val endTimeSeconds = timerData.startTime
            if (endTimeSeconds != null) {
                val endTime = (endTimeSeconds.toInt())

                timerData.lastCurrentTime?.let {
                    timerProgressView.setProgress(it.toFloat() * 1000)
                }
                timerProgressView.setMaxValue((endTime * 1000))
                updateTimerVisibility()
            } else {
                timerProgressView.visibility = View.GONE
            }
            val timer = GlobalTimer.getOrCreateTimer(
                GlobalTimer.InitModel(
                    timerData,
                    GlobalTimer.getDefaultTimerType(),
                    data?.id ?: ""
                )
            )
            timer?.addSubscriber(this)
        }
    }

    /**
     * Starts only when isTimerFinished is exactly false; a null flag, like a missing container or
     * timer, leaves the timer untouched. It reads the bound model, so it must follow setData.
     */
    fun startTimerIfNotFinished() {
        data?.rightContainer?.timerData?.let { timerData ->
            if (data?.rightContainer?.isTimerFinished == false) {
                setupTimer(timerData)
            }
        }
    }

    /**
     * A null isSelected uses femto radius and a transparent border, with base padding only when a
     * snippet background color exists. True and false use the model's corner radius (default
     * spacingBase) with a red or light-grey default border. Each branch also stores the state back
     * into data.
     */
    fun updateBackground(isSelected: Boolean?) {
        val cornerRadius = data?.cornerRadius?.let { it.toPixels() } ?: spacingBase
        val cornerRadiusFloat = cornerRadius.toFloat()
        val cornerRadiusFloatFloat = spacingFemto.toFloat()

        when (isSelected) {
            null -> {
                data?.isSelected = null
                when {
                    data?.snippetBGColor != null -> setPadding(spacingBase, spacingBase, spacingBase, spacingBase)
                    else -> setPadding(spacingFemto, spacingFemto, spacingFemto, spacingFemto)
                }
                val bgColor = resolveColorData(context, data?.snippetBGColor) ?: transparentColor
                val borderColor = transparentColor
                val strokeWidth = data?.strokeWidth?.let { it.toPixels() } ?: spacingFemto
                setRectBackgroundWithDefaults(this, bgColor, cornerRadiusFloatFloat, borderColor, strokeWidth)
            }
            true -> {
                setPadding(spacingBase, spacingBase, spacingBase, spacingBase)
                data?.isSelected = true
                val bgColor = resolveColorData(context, data?.selectedBgColor) ?: transparentColor
                val borderColor = resolveColorData(context, data?.selectedBorderColor) ?: context.resources.getColor(R.color.sushi_red_500)
                val strokeWidth = data?.strokeWidth?.let { it.toPixels() } ?: strokeWidthDefault
                setRectBackgroundWithDefaults(this, bgColor, cornerRadiusFloat, borderColor, strokeWidth)
            }
            else -> {
                setPadding(spacingBase, spacingBase, spacingBase, spacingBase)
                data?.isSelected = false
                val bgColor = resolveColorData(context, data?.unSelectedBgColor) ?: transparentColor
                val borderColor = resolveColorData(context, data?.unSelectedBorderColor) ?: context.resources.getColor(R.color.sushi_grey_100)
                val strokeWidth = data?.strokeWidth?.let { it.toPixels() } ?: strokeWidthDefault
                setRectBackgroundWithDefaults(this, bgColor, cornerRadiusFloat, borderColor, strokeWidth)
            }
        }
    }

    /**
     * Hidden only when shouldShowTimer is explicitly false; a null model, container, timer or flag
     * all leave the view visible.
     */
    fun updateTimerVisibility() {
        val isTimerVisible = !(data?.rightContainer?.timerData?.shouldShowTimer == false)

        timerProgressView.visibility = if (isTimerVisible) View.VISIBLE else View.GONE
    }

    /**
     * The tick is drawn only when the elapsed time is at or past endTime in milliseconds; a null
     * endTime counts as 0, so every tick passes. For 3725000 ms the split is 1 h, 2 min, 5 s,
     * giving "01:02:05".
     */
    override fun onTick(timeInMillis: Long, timerData: TimerData) {
        val endTimeInMillis = (timerData.endTime ?: 0L) * 1000

        if (timeInMillis >= endTimeInMillis) {
            timerProgressView.setProgress(timeInMillis.toFloat())

            // Hours wrap at 24, so durations of a day or more lose whole days.
            val hours: Long = timeInMillis / (1000 * 60 * 60) % 24
            val minutes: Long = timeInMillis / (1000 * 60) % 60
            val seconds: Long = timeInMillis / 1000 % 60

            val formatter: NumberFormat = DecimalFormat("00")
            val regularFormatter: NumberFormat = DecimalFormat("0")
            val time: String = if (hours > 0) {
                formatter.format(hours) + ":" + formatter.format(minutes) + ":" + formatter.format(seconds)
            } else {
                // Without hours, minutes below 10 get no leading zero, while seconds are always
                // two digits, and the two parts are joined as written here.
                val minutesText = if (minutes < 10) regularFormatter.format(minutes) else formatter.format(minutes)
                minutesText + "" + formatter.format(seconds)
            }

            timerProgressView.setCircleTextData(
                ZTextData.create(32, TextData(time))
            )

            // Reported only when the bound data has an id; the state id comes from the bound
            // model, not from the timerData argument.
            data?.id?.let {
                interaction?.onV2ImageTextSnippetType79TimerTick(it, timeInMillis, data?.rightContainer?.timerData?.currentTimerStateId)
            }
        }
    }

    /**
     * A recycled or re-attached view resumes ticks from an already running timer; getTimer does
     * not create one, so nothing starts here.
     */
    override fun onAttachedToWindow() {
        val id: String? = data?.id
        if (!id.isNullOrEmpty()) {
            GlobalTimer.getTimer(data?.id ?: "")?.addSubscriber(this)
        }
        super.onAttachedToWindow()
    }

    /**
     * Unsubscribing on detach stops ticks from reaching a view that is off screen.
     */
    override fun onDetachedFromWindow() {
        val id: String? = data?.id
        if (!id.isNullOrEmpty()) {
            GlobalTimer.getTimer(data?.id ?: "")?.removeSubscriber(this)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Marking the bound model finished keeps a later startTimerIfNotFinished on the same model
     * from restarting the countdown.
     */
    override fun onFinish(timerData: TimerData) {
        data?.rightContainer?.isTimerFinished = true
        timerProgressView.visibility = View.GONE
        interaction?.onV2ImageTextSnippetType79TimerEnd()
    }

    fun setSnippetInteraction(interaction: InteractionListener?) {
        this.interaction = interaction
    }

    /**
     * A null model is ignored, so the previous binding and its state stay on screen.
     */
    override fun setData(data: V2ImageTextSnippetType79Data?) {
        if (data == null) return
        this.data = data

        // Views are reused, so every branch below either sets or clears its view's state, keeping
        // old values from leaking into a new bind.
        data.leftContainer?.let { leftContainer ->

            leftContainerEndSpace?.visibility = View.VISIBLE
            //bg
            leftContainer.bgColor?.let { bgColorData ->
                leftTitle?.let { leftTitle ->
                    val radius = context.resources.getDimension(R.dimen.size_200)
                    // The left title and icon get the same rounded fill from the container's
                    // bgColor; without a bgColor both backgrounds are cleared.
                    setSolidBackgroundWithRadius(radius, ZColorData.create(colorData = bgColorData).getColor(
                        context),
                        leftTitle)
                }
                leftIconView?.let { leftIconView ->
                    val radius = context.resources.getDimension(R.dimen.size_200)
                    setSolidBackgroundWithRadius(radius, ZColorData.create(colorData = bgColorData).getColor(context), leftIconView)
                }
            } ?: run {
                leftTitle?.background = null
                leftIconView?.background = null
            }
            //image
            resizeAppCompatImage(leftImage, leftContainer.image, 1f, R.dimen.size_40)
            // The image is resized before it is loaded and its margins are applied afterwards.
            loadImageAndToggleVisibilityDefault(leftImage, leftContainer.image, 1f)
            setMarginsFromData(leftImage, leftContainer.imageLayoutConfigData)
            //texts
            leftTitle.setMarkdownTextDataWithDefaults(
                ZTextData.create(24, leftContainer.titleData)
            )
            //icon
            leftIconView.setIconDataWithFallback(leftContainer.icon)
        } ?: run {
            // With no left container, every view in that column and its end spacer are hidden.
            leftContainerEndSpace?.visibility = View.GONE
            leftImage?.visibility = View.GONE
            leftTitle?.visibility = View.GONE
            leftIconView?.visibility = View.GONE
        }

        data.rightContainer?.let { rightContainer ->
            rightContainerStartSpace?.visibility = View.VISIBLE
            loadImageAndToggleVisibilityDefault(rightImage, rightContainer.image, null)
            rightTitle.setMarkdownTextDataWithDefaults(
                ZTextData.create(24, rightContainer.titleData)
            )
            rightSubtitle.setMarkdownTextDataWithDefaults(
                ZTextData.create(24, rightContainer.subtitleData)
            )
            // The right button takes the container's button data, and the fixed compound drawable
            // padding set next is applied on every bind.
            rightButton?.setButtonData(rightContainer.button, R.dimen.dimen_0)
            rightButton?.compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_micro, context)
            bindStepper(stepper, ZStepperData.fromStepperData(rightContainer.stepper))

            // Handle stepper bottom text
            if (rightContainer.stepper != null) {
                stepperBottomText.setMarkdownTextDataWithDefaults(
                    ZTextData.create(
                        20,
                        rightContainer.stepper?.bottomText,
                        colorRes = R.color.sushi_grey_500
                    )
                )
            } else {
                stepperBottomText?.visibility = View.GONE
            }

            rightIconView.setIconDataWithFallback(rightContainer.icon)
        } ?: run {
            // With no right container, every view in that column and its start spacer are hidden.
            rightContainerStartSpace?.visibility = View.GONE
            rightImage?.visibility = View.GONE
            rightTitle?.visibility = View.GONE
            rightSubtitle?.visibility = View.GONE
            rightButton?.visibility = View.GONE
            stepper?.visibility = View.GONE
            stepperBottomText?.visibility = View.GONE
            rightIconView?.visibility = View.GONE
        }
        // Timer data decides the title view: the animated switcher takes the title text, or the
        // plain title gets full markdown binding. With a timer, the plain title view is not
        // touched here.
        val timerData = data.rightContainer?.timerData

        if (timerData != null) {
            textSwitcher.setCurrentText(data.titleData?.text)
            textSwitcher.visibility = View.VISIBLE
        } else {
            textSwitcher.visibility = View.GONE
            title.setMarkdownTextDataWithDefaults(
                ZTextData.create(24, data.titleData)
            )
        }

        // Text views
        subtitle1.setMarkdownTextDataWithDefaults(
            ZTextData.create(24, data.subtitleData)
        )
        subtitle2.setMarkdownTextDataWithDefaults(
            ZTextData.create(24, data.subtitle2Data)
        )

        // Gradient Color Data
        data.gradientColorData?.let { gradientColorData ->
            if (data.shouldUseDecoration != true) {
                this.setGradientOrColorBackground(gradientColorData, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
            } else {
                background = null
            }
        } ?: run {
            background = null
        }

        // Buttons
        leftButton?.setButtonData(data.buttonLeft, R.dimen.dimen_0)

        // Click Action
        if (data.clickAction != null) {
            isClickable = true
            isFocusable = true
            setOnClickListener {
                interaction?.onV2ImageTextSnippetType79Clicked(this.data)
            }
        } else {
            setOnClickListener(null)
            isClickable = false
            isFocusable = false
        }

        // Runs last so the selection state, padding and border from the model apply after every
        // other binding.
        updateBackground(data.isSelected)
    }

    /**
     * Callbacks receive the bound model, which may be null if no data was set before an event.
     */
    interface InteractionListener {
        fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?)
        fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?)
        fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?)
        fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?)
        fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?)
        fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?)
        fun onV2ImageTextSnippetType79TimerTick(id: String, time: Long, timerStateId: String?)
        fun onV2ImageTextSnippetType79TimerEnd()
    }

    companion object {
        const val ZERO = 0

        // Sends a tracking event with the stepper direction (1 = increment, 2 = decrement) and the current count
        private fun ZV2ImageTextSnippetType79.trackStepperChange(selectedState: Boolean) {
            // True maps to 1, false to 2, and a missing stepper count is sent as 0 under the var6
            // key.
            val stepperState = if (selectedState) 1 else 2
            val quantity = data?.rightContainer?.stepper?.count ?: 0
            val eventData = mutableMapOf("var5" to stepperState, "var6" to quantity)
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(data?.rightContainer?.stepper, eventData)
        }
    }
}
