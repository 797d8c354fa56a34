/*
 * Renders a card with two image choices. setData keeps InfoRailType8Data, picks the state whose
 * type equals the data's currentState, and fills the title, subtitle, Lottie animation, two-part
 * progress bar, countdown tag, both image containers and a bottom button from it. Tapping an image
 * flips its container's defaultState between "selected" and "unselected" through
 * updateImageContainer, writing into the bound data itself, and relabels the button. While neither
 * choice is selected the bottom button shakes both icons; otherwise it shows a spinner and reports
 * button data and postback params to the interaction. The countdown is cancelled on detach and
 * resumed on attach, less the time spent away.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type8

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setLayoutWeight
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setRoundOutlineLeft
import com.zomato.ui.atomiclib.utils.setRoundOutlineRight
import com.zomato.ui.atomiclib.utils.setTwoLevelCornerBackground
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.snippets.ZImageTagView

/**
 * Can be built in code with an interaction or inflated from XML; in the XML case the interaction
 * stays null and button clicks reach no one.
 */
class InfoRailType8View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    val interaction: InfoRailType8Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataSetter<InfoRailType8Data> {

    /**
     * When BottomButtonClickListener calls this, both arguments are non-null, though
     * postbackParams can be empty.
     */
    interface InfoRailType8Interaction {
        fun onInfoRailType8ButtonClick(buttonData: ButtonData?, postbackParams: String?)
    }

    /**
     * Holds the last non-null value passed to setData; currentState reads it again on every
     * access.
     */
    private var data: InfoRailType8Data? = null
    /**
     * At most one countdown is live: setUpTimerTagData cancels the old one before starting
     * another, and detaching cancels and drops it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Holds an elapsed-realtime reading, taken only when a running countdown is cancelled on
     * detach; onAttachedToWindow subtracts the gap from the remaining time and then clears it.
     */
    private var detachedAt: Long? = null
    /**
     * Each bottom-button click made while nothing is selected builds a new pair of shake animators
     * and stores them here.
     */
    private var leftShakeAnimator: ObjectAnimator? = null
    private var rightShakeAnimator: ObjectAnimator? = null
    /**
     * Holds the literal text ${tr}; the backslash stops Kotlin from reading it as a string
     * template.
     */
    val TIME_REPLACE: String = "\${tr}"

    /**
     * These are the two values compared against each image container's defaultState and each
     * ImageState type; any other value, null included, matches neither.
     */
    private val selectedState = "selected"
    private val unselectedState = "unselected"

    /**
     * Kotlin runs property initializers and init blocks in source order, so the layout must be
     * inflated here, before the findViewById properties below, or their non-null lookups would
     * fail.
     */
    init {
        inflate(ctx, R.layout.layout_info_rail_type_8, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    private val bottomButton: ZButton = findViewById(R.id.buttonRail)
    private val progressIndicator: CircularProgressIndicator = findViewById(R.id.button_progres)
    private val centricText: ZTextView = findViewById(R.id.centric_text)
    private val leftIcon: ZIconFontTextView = findViewById(R.id.left_icon)
    private val leftImage: ZRoundedImageView = findViewById(R.id.left_image)
    private val leftImageText: ZTextView = findViewById(R.id.left_image_text)
    private val bottomContainer: LinearLayout = findViewById(R.id.ll_bottom_container)
    private val leftSubtitle: ZTextView = findViewById(R.id.left_subtitle)
    private val leftImageContainer: FrameLayout = findViewById(R.id.leftimageContainer)
    private val lottieView: ZLottieAnimationView = findViewById(R.id.lottieView)
    private val progressBar1: View = findViewById(R.id.progress1)
    private val progressBar2: View = findViewById(R.id.progress2)
    private val progressContainer: FrameLayout = findViewById(R.id.progressv2)
    private val rightImageContainer: FrameLayout = findViewById(R.id.rightImageContainer)
    private val rightIcon: ZIconFontTextView = findViewById(R.id.right_icon)
    private val rightImage: ZRoundedImageView = findViewById(R.id.right_image)
    private val rightImageText: ZTextView = findViewById(R.id.right_image_text)
    private val rightSubtitle: ZTextView = findViewById(R.id.right_subtitle)
    private val textContainer: ZTextView = findViewById(R.id.text_container)
    private val timerContainer: FrameLayout = findViewById(R.id.fl_timer_container)
    internal val timerTag: ZImageTagView = findViewById(R.id.timerTag)
    private val title: ZTextView = findViewById(R.id.title)
    private val subtitle: ZTextView = findViewById(R.id.subtitle)

    /**
     * Runs after every view property above is set, so the listeners can use them.
     */
    init {
        bottomButton.setOnClickListener(BottomButtonClickListener(this))

        leftImage.setOnClickListener {
            // Haptic feedback when clicking on the image
            leftImage.isHapticFeedbackEnabled = true
            leftImage.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            // A tap only selects: an unselected left container flips to selected, and tapping an
            // already selected one leaves the left state as it is.
            if (currentState?.leftInforRailTyppe8ImageContainer?.defaultState.equals(unselectedState)) {
                updateImageContainer(
                    currentState?.leftInforRailTyppe8ImageContainer,
                    currentState?.imageStates,
                    leftImage,
                    leftIcon
                )
            }

            // Keeps the choices exclusive. If the right side is also selected after the flip, it
            // is flipped back to unselected. Example: with right selected, tapping left leaves
            // left selected and right unselected.
            if (currentState?.leftInforRailTyppe8ImageContainer?.defaultState == selectedState &&
                (currentState?.rightInforRailTyppe8ImageContainer?.defaultState == selectedState)
            ) {
                updateImageContainer(
                    currentState?.rightInforRailTyppe8ImageContainer,
                    currentState?.imageStates,
                    rightImage,
                    rightIcon
                )
            }

            // setText returns Unit, so the fallback to the bottom button's own text runs only when
            // the left container has no bottomButtonText.
            currentState?.leftInforRailTyppe8ImageContainer?.bottomButtonText?.let {
                bottomButton.setText(it)
            } ?: bottomButton.setText(currentState?.infoRailType8BottomContainer?.buttonData?.text)
        }

        rightImage.setOnClickListener {
            // Haptic feedback when clicking on the image
            rightImage.isHapticFeedbackEnabled = true
            rightImage.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)

            // Mirrors the left listener with the sides swapped.
            if (currentState?.rightInforRailTyppe8ImageContainer?.defaultState.equals(unselectedState)) {
                updateImageContainer(
                    currentState?.rightInforRailTyppe8ImageContainer,
                    currentState?.imageStates,
                    rightImage,
                    rightIcon
                )
            }

            // Same exclusivity rule as the left listener: the left side is flipped back when both
            // end up selected.
            if (currentState?.rightInforRailTyppe8ImageContainer?.defaultState == selectedState &&
                (currentState?.leftInforRailTyppe8ImageContainer?.defaultState == selectedState)
            ) {
                updateImageContainer(
                    currentState?.leftInforRailTyppe8ImageContainer,
                    currentState?.imageStates,
                    leftImage,
                    leftIcon
                )
            }

            currentState?.rightInforRailTyppe8ImageContainer?.bottomButtonText?.let {
                bottomButton.setText(it)
            } ?: bottomButton.setText(currentState?.infoRailType8BottomContainer?.buttonData?.text)
        }
        // Turned off so children can draw outside their own and this view's bounds and into the
        // padding; disableClipChildren asks the same of the ancestors.
        clipChildren = false
        clipToOutline = false
        clipToPadding = false
        disableClipChildren(this)
        leftImage.aspectRatio = 1.0f
        rightImage.aspectRatio = 1.0f
    }

    /**
     * The animator references are cleared here and a new animator is built on the next shake. A
     * running countdown is cancelled and started again, less the time spent detached, when the view
     * is attached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        leftShakeAnimator = null
        rightShakeAnimator = null
        countDownTimer?.let {
            it.cancel()
            // The time is recorded only when a timer was running, so an attach that follows a
            // detach with no timer subtracts nothing.
            detachedAt = SystemClock.elapsedRealtime()
        }
        countDownTimer = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebuilds the countdown only when none is live and data is bound. The first attach after
        // setData, which already started a timer, is therefore skipped.
        if (countDownTimer == null && data != null) {
            val timerData = currentState?.timerData
            // Example: 60000 ms left at detach and 15000 ms away gives 45000 ms; being away longer
            // than the time left floors it at 0. The result is written back into the bound
            // TimerData so setUpTimerTagData counts from it.
            val away = detachedAt?.let { SystemClock.elapsedRealtime() - it } ?: 0L
            timerData?.lastCurrentTime?.let { timerData.lastCurrentTime = (it - away).coerceAtLeast(0L) }
            setUpTimerTagData(timerData)
        }
        detachedAt = null
    }

    /**
     * True only when both containers exist and both are unselected. A missing container has a null
     * state, which makes this false, and so does a missing current state.
     */
    private val buttonState: Boolean
        get() = currentState?.let {
            (it.leftInforRailTyppe8ImageContainer?.defaultState == unselectedState && it.rightInforRailTyppe8ImageContainer?.defaultState == unselectedState)
        } == true


    /**
     * Gives the postback params of the selected container, preferring the left one if both are
     * selected, or null when neither is.
     */
    private val currentSelectedState: String?
        get() = currentState?.let {
            when {
                it.leftInforRailTyppe8ImageContainer?.defaultState.equals(selectedState) -> {
                    it.leftInforRailTyppe8ImageContainer?.postbackParams
                }

                it.rightInforRailTyppe8ImageContainer?.defaultState.equals(selectedState) -> {
                    it.rightInforRailTyppe8ImageContainer?.postbackParams
                }

                else -> {
                    null
                }
            }
        }

    /**
     * Uses the same left-first choice as currentSelectedState, yielding the selected container's
     * bottomButtonText.
     */
    private val currentSelectedStateButtonText: String?
        get() = currentState?.let {
            when {
                it.leftInforRailTyppe8ImageContainer?.defaultState.equals(selectedState) -> {
                    it.leftInforRailTyppe8ImageContainer?.bottomButtonText
                }

                it.rightInforRailTyppe8ImageContainer?.defaultState.equals(selectedState) -> {
                    it.rightInforRailTyppe8ImageContainer?.bottomButtonText
                }

                else -> {
                    null
                }
            }
        }

    /**
     * Recomputed on every access from data.states, so a change to data.currentState shows at once.
     * Example: currentState "b" with state types ["a", "b"] gives the second entry's snippet data;
     * no match or no data gives null. Kotlin's nullable equals lets a null currentState match a
     * state whose type is null.
     */
    private val currentState: InfoRailType8SnippetStateData?
        get() {
            return this.data?.states?.find { (data?.currentState).equals(it.type) }
                ?.infoRailType8SnippetStateData

        }

    /**
     * Plays at most once per state: isLottiePlayed must be exactly false, so null skips playing,
     * and it is set true afterwards. When playing is skipped the view keeps its visibility; with
     * no animation data it is hidden.
     */
    private fun setUpLottieView(data: AnimationData?) {
        data?.let {
            if (currentState?.isLottiePlayed == false) {
                lottieView.visibility = View.VISIBLE
                lottieView.setAnimationFromUrl(it.url)
                // A missing repeatCount gives -1, which Android animators treat as repeating
                // forever.
                lottieView.setRepeatCount(it.repeatCount?.toInt() ?: -1) // Manually set repeat count
                lottieView.playAnimation() // Start the animation

                // Add a listener to toggle visibility after the animation ends
                lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        lottieView.visibility = View.GONE
                    }
                })
                currentState?.isLottiePlayed = true
            }
        } ?: kotlin.run {
            lottieView.visibility = View.GONE
        }
    }


    /**
     * Index 0 colours progressBar1 and index 1 colours progressBar2. Each falls back to a theme or
     * grey colour when the entry is missing or does not resolve.
     */
    private fun setUpProgressBar(progressData: ProgressBarData?) {
        progressData?.let {
            progressBar1.setBackgroundColor(
                context.resolveColorData(getItemAt(0, it.progressColors))
                    ?: ThemeUtils.resolveThemeColor(R.attr.themeColor500, context)
            )
            progressBar2.setBackgroundColor(
                context.resolveColorData(getItemAt(1, it.progressColors))
                    ?: resources.getColor(R.color.sushi_grey_500)
            )
            // Weights are split out of 100, so totalProgress is read on a 0 to 100 scale. Example:
            // 30 gives progressBar2 weight 30 and progressBar1 weight 70. With no totalProgress
            // the weights are left as they were.
            it.totalProgress?.let { progress ->
                progressBar2.setLayoutWeight(progress.toFloat())
                progressBar1.setLayoutWeight((100 - progress).toFloat())
            }
            progressBar2.setRoundOutlineLeft(resources.getDimensionPixelOffset(R.dimen.size_3).toFloat())
            progressBar1.setRoundOutlineRight(resources.getDimensionPixelOffset(R.dimen.size_3).toFloat())
            progressContainer.visibility = View.VISIBLE
        } ?: kotlin.run {
            progressContainer.visibility = View.GONE
        }
    }

    /**
     * Always begins by cancelling and dropping any live countdown, so a rebind or reattach never
     * leaves two timers running.
     */
    private fun setUpTimerTagData(timerData: TimerData?) {
        ZImageTagView.setTimerData(timerTag, timerData)
        timerTag.visibility = View.GONE
        countDownTimer?.cancel()
        countDownTimer = null
        timerData?.let {
            timerContainer.visibility = View.VISIBLE
            // With neither a start time nor a remaining time, the tag is set up as fixed text on
            // one ellipsized line, with no countdown.
            if (it.startTime == null && it.lastCurrentTime == null) {
                ZImageTagView.setTimerData(timerTag, it)
                timerTag.text.maxLines = 1
                timerTag.text.ellipsize = TextUtils.TruncateAt.END
                timerTag.minimumWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                timerTag.setPadding(
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                )
            } else {
                timerTag.visibility = View.GONE
                // Remaining milliseconds take priority over startTime, which is in seconds:
                // startTime 90 gives 90000 ms. This branch runs only when one of the two is set,
                // so startTime is non-null whenever lastCurrentTime is null.
                val time = it.lastCurrentTime ?: it.startTime!! * 1000
                val countDownTimer1 = InfoRailType8CountDownTimer(this, it, time).start()
                this.countDownTimer = countDownTimer1
            }
        } ?: kotlin.run {
            timerTag.visibility = View.GONE
            timerContainer.visibility = View.GONE
        }
    }

    /**
     * Binds the area below the images. The button text set by setButtonData is then replaced by
     * the selected container's non-empty bottomButtonText, so a rebind keeps the chosen option's
     * label.
     */
    private fun setupBottomContainer(bottomContainer: InfoRailType8BottomContainer?) {
        setUpProgressBar(bottomContainer?.progressBar)
        bottomContainer?.infoRailType8TitleContainer?.let {
            textContainer.bindTextDataWithDefaults(
                ZTextData.create(
                    14,
                    it.titleData,
                    textColorAttr = R.attr.themeColor600
                )
            )
            // The background is drawn only when bgColorData resolves; each radius goes through
            // getDensityPixels, and a missing radius means 0.
            context.resolveColorData(it.bgColorData)?.let { colorData ->
                setTwoLevelCornerBackground(
                    it.topRadius?.toFloat()?.getDensityPixels()?.toFloat() ?: 0f,
                    it.bottomRadius?.toFloat()?.getDensityPixels()?.toFloat() ?: 0f,
                    colorData.toInt(),
                    textContainer
                )
            }
        } ?: run {
            textContainer.visibility = View.GONE
        }
        leftSubtitle.bindTextDataWithDefaults(ZTextData.create(14, bottomContainer?.leftTextData, textColor = R.color.sushi_white))
        rightSubtitle.bindTextDataWithDefaults(ZTextData.create(14, bottomContainer?.rightTextData, textColor = R.color.sushi_white))
        // The row shows when at least one side text exists.
        if (bottomContainer?.leftTextData == null && bottomContainer?.rightTextData == null) {
            this.bottomContainer.visibility = View.GONE
        } else {
            this.bottomContainer.visibility = View.VISIBLE
        }

        // Hides any spinner left from an earlier click.
        progressIndicator.visibility = View.GONE
        ZButton.setButtonData(bottomButton, bottomContainer?.buttonData)
        currentSelectedStateButtonText?.let {
            if (currentSelectedStateButtonText.isNullOrEmpty().not()) {
                bottomButton.text = currentSelectedStateButtonText
            }
        }
    }


    /**
     * Chooses what to send from the current selections; nothing is sent while buttonState is true.
     */
    class BottomButtonClickListener(val infoRailView: InfoRailType8View) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            if (infoRailView.buttonState) {
                // Nothing is selected yet, so shake both icons instead of submitting
                infoRailView.leftShakeAnimator = infoRailView.createShakeAnimator(infoRailView.leftIcon)
                infoRailView.rightShakeAnimator = infoRailView.createShakeAnimator(infoRailView.rightIcon)
                infoRailView.leftShakeAnimator?.start()
                infoRailView.rightShakeAnimator?.start()
                return
            }
            // The spinner goes up before the callback; setButtonLoading(false) restores the label
            // and clickability.
            infoRailView.setButtonLoading(true)
            // If either container is unselected, the other one is not (past the check above), so
            // the selected container's params are sent, or an empty string when none is selected.
            // Otherwise, for example when both are selected, the bottom button's own params are
            // sent. Example: left selected and right unselected sends the left postbackParams.
            val postbackParams: String =
                if (infoRailView.currentState?.leftInforRailTyppe8ImageContainer?.defaultState.equals(infoRailView.unselectedState) ||
                    infoRailView.currentState?.rightInforRailTyppe8ImageContainer?.defaultState.equals(infoRailView.unselectedState)
                ) {
                    infoRailView.currentSelectedState ?: ""
                } else {
                    infoRailView.currentState?.infoRailType8BottomContainer?.buttonData?.postbackParams
                        ?: ""
                }

            // Follows the same split: either a fresh ButtonData carrying only the selected
            // container's button text, or the bottom container's ButtonData. The trailing elvis
            // covers only a missing bottom ButtonData.
            val buttonData: ButtonData =
                if (infoRailView.currentState?.leftInforRailTyppe8ImageContainer?.defaultState.equals(infoRailView.unselectedState) ||
                    infoRailView.currentState?.rightInforRailTyppe8ImageContainer?.defaultState.equals(infoRailView.unselectedState)
                ) {

                    ButtonData().apply {
                        this.text = infoRailView.currentSelectedStateButtonText
                    }
                } else {
                    infoRailView.currentState?.infoRailType8BottomContainer?.buttonData
                } ?: ButtonData()

            infoRailView.interaction?.onInfoRailType8ButtonClick(buttonData, postbackParams)
        }
    }

    /**
     * Walks up from the given view, turning off child clipping on it and on each ancestor
     * ViewGroup. It stops at a view with no parent or whose parent is not a View, such as the
     * window root.
     */
    fun disableClipChildren(view: View) {
        if (view.parent == null) {
            return
        }
        if (view is ViewGroup) {
            view.clipChildren = false
        }
        if (view.parent is View) {
            disableClipChildren(view.parent as View)
        }
    }

    /**
     * Flips the container's defaultState and styles the image and icon from the ImageState for the
     * new state. The flip happens even when imageStates has no entry for that state, leaving the
     * visuals unchanged. A null container, or one in neither state, is left as is.
     */
    fun updateImageContainer(
        imageContainer: InforRailTyppe8ImageContainer?,
        imageStates: ArrayList<ImageState>?,
        imageView: ZRoundedImageView,
        iconView: ZIconFontTextView
    ) {
        when {
            // For selected to unselected, a missing borderColor clears the image background,
            // removing any stroke drawn earlier.
            imageContainer?.defaultState.equals(selectedState) -> {
                val imageState = imageStates?.firstOrNull { it.type.equals(unselectedState) }
                imageContainer?.defaultState = unselectedState
                imageState?.let { state ->

                    state.borderColor?.let {
                        // The stroke uses a white fill, the resolved border colour and a fixed
                        // spacing width.
                        imageView.setCircleStrokeBackground(
                            resources.getColor(R.color.sushi_white),
                            context.resolveColorData(it),
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                        )
                    } ?: imageView.setBackground(null)

                    state.iconData?.let { iconData ->
                        iconView.setIconDataWithFallback(iconData)
                        context.resolveColorData(iconData.bgColor)?.toInt()
                            ?.let { bgColor ->
                                iconView.setCircleStrokeBackground(bgColor, null, null)

                            }
                    }
                }
            }

            // For unselected to selected, unlike the branch above, a missing borderColor keeps the
            // current background. The click is tracked with the container only when a matching
            // ImageState exists.
            imageContainer?.defaultState.equals(unselectedState) -> {
                val imageState = imageStates?.find { it.type.equals(selectedState) }
                imageContainer?.defaultState = selectedState
                imageState?.let { state ->

                    state.borderColor?.let {
                        imageView.setCircleStrokeBackground(
                            resources.getColor(R.color.sushi_white),
                            context.resolveColorData(it),
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                        )
                    }

                    state.iconData?.let { iconData ->
                        iconView.setIconDataWithFallback(iconData)
                        context.resolveColorData(iconData.bgColor)?.toInt()
                            ?.let { bgColor ->
                                iconView.setCircleStrokeBackground(bgColor, null, null)

                            }
                    }
                    com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider?.trackClick(imageContainer)
                }
            }
        }
    }

    /**
     * setData uses this at bind time to style one side from an ImageState without changing
     * defaultState. Unlike updateImageContainer, it hides the icon when there is no iconData and
     * sizes the icon from the image.
     */
    fun applyImageState(state: ImageState, imageView: ZRoundedImageView, iconView: ZIconFontTextView) {
        state.borderColor?.let {
            imageView.setCircleStrokeBackground(
                resources.getColor(R.color.sushi_white),
                context.resolveColorData(it),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            )
        } ?: imageView.setBackground(null)

        state.iconData?.let { iconData ->
            iconView.setIconDataWithFallback(iconData)
            context.resolveColorData(iconData.bgColor)?.toInt()
                ?.let { bgColor ->
                    iconView.setCircleStrokeBackground(bgColor, null, null)
                }
            // Posted so the image has been laid out first. Unit 0 is pixels, so a 200 px tall
            // image gives a 40 px icon.
            imageView.post {
                iconView.setTextSize(0, (imageView.height / 5).toFloat())
            }

        } ?: kotlin.run {
            iconView.visibility = View.GONE
        }
    }


    /**
     * Loading blanks the label, shows the spinner and ignores clicks. Ending it picks the label
     * from the left container first, then the right, then the bottom button's text.
     */
    fun setButtonLoading(isLoading: Boolean) {
        if (isLoading) {
            bottomButton.text = null
            progressIndicator.visibility = View.VISIBLE
            bottomButton.isClickable = false
        } else {
            progressIndicator.visibility = View.GONE
            currentState?.let {
                bottomButton.text = when {
                    it.leftInforRailTyppe8ImageContainer?.defaultState.equals(selectedState) -> {
                        it.leftInforRailTyppe8ImageContainer?.bottomButtonText
                    }

                    it.rightInforRailTyppe8ImageContainer?.defaultState.equals(selectedState) -> {
                        it.rightInforRailTyppe8ImageContainer?.bottomButtonText
                    }

                    else -> {
                        it.infoRailType8BottomContainer?.buttonData?.text
                    }
                }
            }
            bottomButton.isClickable = true
        }
    }

    /**
     * With one target value, the animator starts from the current translationX.
     * CycleInterpolator(2f) swings it through two sine periods in 500 ms: from 0 the icon goes to
     * -16 px, past 0 to +16 px and back, twice, ending where it began.
     */
    private fun createShakeAnimator(imageView: ZIconFontTextView): ObjectAnimator {
        return ObjectAnimator.ofFloat(imageView, "translationX", -16f).apply {
            duration = 500
            interpolator = CycleInterpolator(2f)
        }
    }

    companion object {

        /**
         * Default defStyleAttr, meaning no style attribute.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * A null argument is ignored and the previous binding stays. If no state matches currentState,
     * the data is stored but no view is rebound.
     */
    override fun setData(data: InfoRailType8Data?) {
        data ?: return
        this.data = data
        currentState?.let { stateData ->
            setUpLottieView(stateData.animationData)
            // Both colours fall back to white when missing or unresolvable.
            val bgColor = context.resolveColorData(stateData.bgColorData)?.toInt()
                ?: resources.getColor(R.color.sushi_white)
            val strokeColor = context.resolveColorData(stateData.borderColor)?.toInt()
                ?: resources.getColor(R.color.sushi_white)
            setRectBackgroundWithDefaults(
                bgColor,
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra).toFloat(),
                strokeColor,
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
            title?.bindTextDataWithDefaults(
                ZTextData.create(
                    36,
                    stateData.titleData,
                    textColor = R.color.sushi_white
                )
            )
            title.gravity = getGravityFromString(stateData.titleData?.alignment)

            subtitle.bindTextDataWithDefaults(ZTextData.create(25, stateData.subTitleData))
            subtitle.gravity = getGravityFromString(stateData.subTitleData?.alignment)

            setupBottomContainer(stateData.infoRailType8BottomContainer)
            // Restarts the countdown from the bound TimerData, cancelling any earlier one.
            setUpTimerTagData(stateData.timerData)

            stateData.leftInforRailTyppe8ImageContainer?.let { leftContainer ->
                leftImageContainer.visibility = View.VISIBLE
                leftImage.loadImageAndToggleVisibilityDefault(leftContainer.imageData, null)
                leftImageText.bindTextDataWithDefaults(
                    ZTextData.create(
                        24,
                        leftContainer.titleData,
                        textColor = R.color.sushi_grey_600
                    )
                )
                // The bottom margin is larger when a title is present; otherwise all four margins
                // are equal.
                if (leftContainer.titleData == null) {
                    leftImage.setMargins(
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    )
                } else {
                    leftImage.setMargins(
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.size_38)
                    )

                }
                // Only the value 1 disables taps; null or any other value keeps the image
                // clickable.
                val isActionDisabled = leftContainer.isActionDisabled == 1
                leftImage.isClickable = isActionDisabled.not()

            } ?: kotlin.run {
                leftImageContainer.visibility = View.GONE
            }

            stateData.rightInforRailTyppe8ImageContainer?.let { rightContainer ->
                rightImageContainer.visibility = View.VISIBLE
                rightImage.loadImageAndToggleVisibilityDefault(rightContainer.imageData, null)
                rightImageText.bindTextDataWithDefaults(
                    ZTextData.create(
                        24,
                        rightContainer.titleData,
                        textColor = R.color.sushi_grey_600
                    )
                )

                if (rightContainer.titleData == null) {
                    rightImage.setMargins(
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    )

                    // centricText takes its margins from the right container's title alone.
                    centricText.setMargins(
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    )
                } else {
                    rightImage.setMargins(
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.size_38)
                    )

                    centricText.setMargins(
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.size_38)
                    )
                }
                val isActionDisabled = rightContainer.isActionDisabled == 1
                rightImage.isClickable = isActionDisabled.not()

            } ?: kotlin.run {
                rightImageContainer.visibility = View.GONE
            }

            // Matches the ImageState whose non-null type equals the container's defaultState. No
            // match, including a missing container, hides the icon and clears the image
            // background.
            stateData.imageStates?.find { it.type != null && it.type == stateData.rightInforRailTyppe8ImageContainer?.defaultState }
                ?.let { imageState ->
                    applyImageState(imageState, rightImage, rightIcon)
                } ?: kotlin.run {
                rightIcon.visibility = View.GONE
                rightImage.background = null
            }

            stateData.imageStates?.find { it.type != null && it.type == stateData.leftInforRailTyppe8ImageContainer?.defaultState }
                ?.let { imageState ->
                    applyImageState(imageState, leftImage, leftIcon)
                } ?: kotlin.run {
                leftIcon.visibility = View.GONE
                leftImage.background = null
            }

            centricText.bindTextDataWithDefaults(
                ZTextData.create(
                    24,
                    stateData.imageCentricText,
                    textColor = R.color.sushi_grey_500
                )
            )

        }

    }

}
