/*
 * Renders a quantity stepper as a frame holding an inflated row of an add icon, a title and a
 * remove icon, and reports taps to a StepperListener without changing its own count. The host
 * pushes state through setCount, setMaxCount, setStepperType, the color config setters,
 * activeState and titleData, and count, maxCount, type and activeState together decide what is
 * shown. updateUi rebuilds the whole view from that state in one pass: visibility and layout
 * weights, root size, click wiring, title text and icons, then colors. The color setters, setCount
 * and setMaxCount call it themselves, while changes made through setStepperType, activeState or
 * titleData only show after the next updateUi.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.utils.AttributeUtils
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.setLayoutWeight
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

/**
 * This is a UI component that is used to increase or decrease the quantity of a particular product.
 * This is the v3 version of the component.
 */
class ZStepperV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The Size of the stepper
     */
    enum class StepperSize {
        /**
         * The only size, so every size branch in updateUi resolves to v3_stepper_height_large;
         * adding a value would leave heightPx and widthPx unassigned in the when blocks there
         * until a branch is added to both.
         */
        MEDIUM
    }

    /**
     * The Type of the stepper
     */
    enum class StepperType {
        NORMAL,
        /**
         * Selecting BINARY also sets maxCount to 1, and setMaxCount keeps it at 1 afterwards; a
         * non-zero BINARY stepper shows the added string with a cross icon in place of the count.
         */
        BINARY
    }

    /**
     * The state of count
     */
    enum class StepperCountState {
        /**
         * Chosen only when count equals DEFAULT_VALUE; any other value, negative ones included, is
         * NON_ZERO.
         */
        ZERO,
        NON_ZERO
    }

    /**
     * The state of stepper's active components
     */
    enum class StepperActiveState {
        ENABLED,
        /**
         * In this state the title and both buttons report onDisabledRemove through
         * disabledClickListener, and titleData, when set, replaces the buttons with a message.
         */
        DISABLED
    }

    /**
     * Interface to communicate actions
     */
    interface StepperListener {
        fun onAdd()

        fun onRemove()

        /**
         * Fired by primaryClickListener while count is below maxCount; at or above it the same
         * listener fires onRemove.
         */
        fun onDisabledAdd()

        /**
         * Fired by the default disabledClickListener, which the DISABLED state attaches to the
         * title and both buttons.
         */
        fun onDisabledRemove()
    }

    companion object {
        /**
         * Initial count, and the one value updateUi treats as empty: it selects the zero state and
         * WRAP_CONTENT width, and the title is not rebound.
         */
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Five colors applied together by setColorConfig; the text and icon colors go to the title and
     * buttons, while border and background go to both the frame and the add button. Instances are
     * stored by reference and have mutable fields, so changing a passed instance shows at the next
     * updateUi.
     */
    data class ColorConfig(
        var textColor: Int,
        var positiveActionButtonColor: Int,
        var negativeActionButtonColor: Int,
        var borderColor: Int,
        var bgColor: Int
    )

    private val addButton: ZIconFontTextView
    private val removeButton: ZIconFontTextView
    private val rootLayout: LinearLayout
    private val titleView: ZTextView
    /**
     * Only setCount changes it; taps never do, they only notify the listener.
     */
    private var count: Int = DEFAULT_VALUE
    /**
     * When set, the DISABLED state shows this message alone in place of the buttons; assigning it
     * does not redraw, so updateUi must follow.
     */
    var titleData: ZTextData? = null
    private var stepperSize: StepperSize = StepperSize.MEDIUM
    private var stepperType: StepperType = StepperType.NORMAL
    private var countState: StepperCountState = StepperCountState.ZERO
    /**
     * Changing it does not redraw by itself; updateUi or setCount must follow to rewire clicks and
     * recolor.
     */
    var activeState: StepperActiveState = StepperActiveState.ENABLED
    /**
     * Count at which primaryClickListener reports onRemove and the positive icon turns red;
     * Int.MAX_VALUE means no cap until setMaxCount or a BINARY type lowers it.
     */
    private var maxCount: Int = Int.MAX_VALUE
    /**
     * Resolved once from the theme during construction, unlike the lazy colors below, which are
     * read on first use.
     */
    private var accentColor = ThemeUtils.resolveThemeColor(R.attr.themeColor500, context)
    private var lightAccentColor = ThemeUtils.resolveThemeColor(R.attr.themeColor050,context)

    private val whiteColor by lazy { context.resources.getColor(R.color.sushi_white) }
    private val blackColor by lazy { context.resources.getColor(R.color.sushi_black) }
    private val red400Color by lazy { ThemeUtils.resolveThemeColor(R.attr.themeColor400,context) }
    private val grey100Color by lazy { context.resources.getColor(R.color.sushi_grey_100) }
    private val grey300Color by lazy { context.resources.getColor(R.color.sushi_grey_300) }
    private val grey400Color by lazy { context.resources.getColor(R.color.sushi_grey_400) }
    private val grey500Color by lazy { context.resources.getColor(R.color.sushi_grey_500) }
    private val grey700Color by lazy { context.resources.getColor(R.color.sushi_grey_700) }

    val DISABLED_MESSAGE_DEFAULT_TEXT_VIEW_TYPE = 11
    val DISABLED_MESSAGE_DEFAULT_MAX_LINES = 2

    /**
     * Differs from DISABLED_COLOR_CONFIG_2 only in text color, grey500 here against grey700 there.
     */
    val DISABLED_COLOR_CONFIG_1 by lazy {
        ColorConfig(
            grey500Color, //text color
            grey400Color, //positive icon color
            grey400Color, // negative icon color
            grey300Color, //border color
            grey100Color, //bg color
        )
    }

    val DISABLED_COLOR_CONFIG_2 by lazy {
        ColorConfig(
            grey700Color, //text color
            grey400Color, //positive icon color
            grey400Color, // negative icon color
            grey300Color, //border color
            grey100Color, //bg color
        )
    }


    // Accent filled with white content
    val ENABLED_NON_ZERO_COLOR_CONFIG_1 by lazy {
        ColorConfig(
            whiteColor,
            whiteColor,
            whiteColor,
            accentColor,
            accentColor,
        )
    }

    // Light accent filled with black text
    val ENABLED_NON_ZERO_COLOR_CONFIG_2 by lazy {
        ColorConfig(
            blackColor,
            accentColor,
            accentColor,
            accentColor,
            lightAccentColor,
        )
    }

    // Accent filled with white content
    val ENABLED_ZERO_COLOR_CONFIG_1 by lazy {
        ColorConfig(
            whiteColor,
            whiteColor,
            whiteColor,
            accentColor,
            accentColor,
        )
    }

    /**
     * These initializers run in declaration order during construction and read the lazy configs
     * above, so they must stay below them.
     */
    private var disabledColorConfig: ColorConfig = DISABLED_COLOR_CONFIG_1

    private var enabledNonZeroColorConfig: ColorConfig = ENABLED_NON_ZERO_COLOR_CONFIG_1

    private var enabledZeroColorConfig: ColorConfig = ENABLED_ZERO_COLOR_CONFIG_1

    /**
     * Replaces the stored config and redraws at once; it is only applied while activeState is
     * DISABLED.
     */
    fun setDisabledColorConfig(colorConfig: ColorConfig) {
        disabledColorConfig = colorConfig
        updateUi()
    }

    /**
     * Used in the enabled state at any non-zero count; at or above maxCount a copy with a red
     * positive color is applied instead, so this instance is left as it was.
     */
    fun setEnabledNonZeroColorConfig(colorConfig: ColorConfig) {
        enabledNonZeroColorConfig = colorConfig
        updateUi()
    }

    fun setEnabledZeroColorConfig(colorConfig: ColorConfig) {
        enabledZeroColorConfig = colorConfig
        updateUi()
    }

    /**
     * Maps an integer to a type: 0 gives BINARY, any other value NORMAL. It does not call
     * updateUi, so the new type shows only after the next setCount, setMaxCount or updateUi.
     */
    fun setStepperType(stepperType: Int) {
        when (stepperType) {
            0 -> {
                setV3StepperType(StepperType.BINARY)
            }

            else -> {
                setV3StepperType(StepperType.NORMAL)
            }
        }
    }

    /**
     * Paints the frame itself and the add button with the same rounded, stroked background; the
     * remove button only gets its icon color.
     */
    private fun setColorConfig(colorConfig: ColorConfig) {
        titleView.setTextColor(colorConfig.textColor)
        addButton.setTextColor(colorConfig.positiveActionButtonColor)
        removeButton.setTextColor(colorConfig.negativeActionButtonColor)
        setRectBackgroundWithDefaults(
            cornerRadius = getDimenPixels(R.dimen.sushi_spacing_mini, context),
            bgColor = colorConfig.bgColor,
            strokeColor = colorConfig.borderColor,
            strokeWidth = context.resources.getDimensionPixelSize(R.dimen.dimen_point_seven)
        )
        addButton.setRectBackgroundWithDefaults(
            cornerRadius = getDimenPixels(R.dimen.sushi_spacing_mini, context),
            bgColor = colorConfig.bgColor,
            strokeColor = colorConfig.borderColor,
            strokeWidth = context.resources.getDimensionPixelSize(R.dimen.dimen_point_seven)
        )
    }

    /**
     * Only BINARY touches maxCount; choosing NORMAL keeps whatever cap was set before.
     */
    private fun setV3StepperType(stepperType: StepperType) {
        this.stepperType = stepperType
        if (stepperType == StepperType.BINARY) {
            maxCount = 1
        }
    }

    /**
     * init stores a forwarding object here, so the click listeners have a target before
     * setStepperInterface is called.
     */
    private var stepperListener: StepperListener? = null

    fun setStepperInterface(zStepperInterface: StepperListener) {
        stepperListener = zStepperInterface
    }

    // At the max count a tap removes; below it, it reports a disabled add.
    val primaryClickListener = View.OnClickListener {
        // Example: a BINARY stepper at count 1 with maxCount 1 reports onRemove; at count 0 it
        // reports onDisabledAdd.
        if (count >= maxCount) {
            stepperListener?.onRemove()
        } else {
            stepperListener?.onDisabledAdd()
        }
    }
    // A BINARY stepper at count 0 does not call onAdd; every other stepper type calls it at any count.
    val secondaryClickListener = View.OnClickListener {
        if (stepperType != StepperType.BINARY || count != 0) {
            stepperListener?.onAdd()
        }
    }
    /**
     * Attached to the views only inside updateUi, so a replacement takes effect at the next
     * redraw.
     */
    var disabledClickListener: View.OnClickListener = View.OnClickListener { stepperListener?.onDisabledRemove() }

    /**
     * Counts above this, 100 and up, get a wider title in a NORMAL stepper so three or more digits
     * fit.
     */
    private val scaleThreshold = 99


    init {
        // Clears any existing children so the inflated layout is the only content before the views
        // are looked up.
        removeAllViews()
        LayoutInflater.from(getContext()).inflate(R.layout.v3_stepper_layout, this, true)

        // requireViewById throws when an id is absent, so the layout and these ids must stay in
        // step.
        addButton = requireViewById(R.id.button_add)
        removeButton = requireViewById(R.id.button_remove)
        rootLayout = requireViewById(R.id.ll_root)
        titleView = requireViewById(R.id.text_view_title)

        val a = context.theme.obtainStyledAttributes(
            attrs,
            AttributeUtils.stepperSizeV3Attrs,
            defStyleAttr,
            defStyleRes
        )
        a.getInt(R.styleable.ZStepperSizeAttrsV3_stepper_size_v3, 1)
        // Set directly to MEDIUM, the only StepperSize.
        stepperSize = StepperSize.MEDIUM
        a.recycle()

        // Each callback forwards only when stepperListener is some other object. While this object
        // is itself the stored listener the check fails, so taps before setStepperInterface are
        // dropped instead of looping back into themselves.
        setStepperInterface(object : StepperListener {
            override fun onAdd() {
                if (stepperListener !== this) stepperListener?.onAdd()
            }

            override fun onRemove() {
                if (stepperListener !== this) stepperListener?.onRemove()
            }

            override fun onDisabledAdd() {
                if (stepperListener !== this) stepperListener?.onDisabledAdd()
            }

            override fun onDisabledRemove() {
                if (stepperListener !== this) stepperListener?.onDisabledRemove()
            }
        })
        // Builds the initial enabled, zero-count, NORMAL look before any setter runs.
        updateUi()
    }


    /**
     * Every call redoes layout, wiring, text and color from the current state, and later steps
     * overwrite earlier ones: the enabled block resets the caps and maxLines that titleData set,
     * and colors come last.
     */
    fun updateUi() {
        countState = if (count == DEFAULT_VALUE) {
            StepperCountState.ZERO
        } else {
            StepperCountState.NON_ZERO
        }
        val defaultPadding = R.dimen.dimen_0
        addButton.setMarginsFromDimens(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
        val stepper_v3_text_size_default = R.dimen.stepper_v3_text_size_default
        // Auto-size range in dp: minimum 4, maximum the default text dimension in pixels divided
        // by density, step 1. For example, 42 px at density 3.0 gives a 14 dp maximum.
        titleView.setAutoSizeTextTypeUniformWithConfiguration(
            4,
            (resources.getDimension(stepper_v3_text_size_default) / resources.displayMetrics.density).toInt(),
            1,
            TypedValue.COMPLEX_UNIT_DIP
        )

        when (activeState) {
            StepperActiveState.ENABLED -> {
                addButton.setVisibility(VISIBLE)
                when (countState) {
                    StepperCountState.NON_ZERO -> {
                        when (stepperType) {
                            StepperType.NORMAL -> {
                                titleView.setVisibility(VISIBLE)
                                titleView.setAutoSizeTextTypeUniformWithConfiguration(
                                    4,
                                    (resources.getDimension(stepper_v3_text_size_default) / resources.displayMetrics.density).toInt(),
                                    1,
                                    TypedValue.COMPLEX_UNIT_DIP
                                )
                                removeButton.setVisibility(VISIBLE)
                                // Example: count 100 is above 99, so the title gets 1.5 of the 3.0
                                // total weight, half the row, and each button a quarter; at 99 or
                                // below no weight is set here.
                                if (count > scaleThreshold) {
                                    titleView.setLayoutWeight(1.5f)
                                    addButton.setLayoutWeight(0.75f)
                                    removeButton.setLayoutWeight(0.75f)
                                }
                            }

                            else -> {
                                titleView.setVisibility(VISIBLE)
                                titleView.setAutoSizeTextTypeUniformWithConfiguration(
                                    4,
                                    (resources.getDimension(stepper_v3_text_size_default) / resources.displayMetrics.density).toInt(),
                                    1,
                                    TypedValue.COMPLEX_UNIT_DIP
                                )
                                // INVISIBLE rather than GONE keeps the remove slot's 0.25 weight
                                // in the row, so the title takes 2.0 of 3.0, two thirds of the
                                // width.
                                removeButton.setVisibility(INVISIBLE)
                                titleView.setLayoutWeight(2.0f)
                                addButton.setLayoutWeight(0.75f)
                                removeButton.setLayoutWeight(0.25f)
                            }
                        }
                    }

                    else -> {
                        // The zero state leaves only the add button visible, with auto-size off
                        // and zero margins.
                        titleView.setVisibility(GONE)
                        removeButton.setVisibility(GONE)
                        androidx.core.widget.TextViewCompat.setAutoSizeTextTypeWithDefaults(addButton, androidx.core.widget.TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
                        titleView.setAutoSizeTextTypeUniformWithConfiguration(
                            4,
                            (resources.getDimension(stepper_v3_text_size_default) / resources.displayMetrics.density).toInt(),
                            1,
                            TypedValue.COMPLEX_UNIT_DIP
                        )
                        addButton.setMarginsFromDimens(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
                    }
                }

            }

            else -> {
                // A disabled stepper with titleData shows only the message; without it, the title
                // sits beside a top-end add button while remove stays invisible.
                titleData?.let {
                    titleView.setVisibility(VISIBLE)
                    addButton.setVisibility(GONE)
                    removeButton.setVisibility(GONE)
                } ?: run {
                    titleView.setVisibility(VISIBLE)
                    addButton.setVisibility(VISIBLE)
                    removeButton.setVisibility(INVISIBLE)
                    addButton.setGravity(Gravity.END or Gravity.TOP)
                    addButton.setMarginsFromDimens(defaultPadding, defaultPadding, defaultPadding, defaultPadding)
                }
            }
        }

        val heightPx: Int
        val widthPx: Int
        // Width depends only on count, not on activeState: WRAP_CONTENT at 0 and MATCH_PARENT
        // otherwise; the height is the same either way.
        when (count) {
            DEFAULT_VALUE -> {
                when (stepperSize) {
                    StepperSize.MEDIUM -> {
                        heightPx = context.resources.getDimensionPixelOffset(R.dimen.v3_stepper_height_large)
                        widthPx = ViewGroup.LayoutParams.WRAP_CONTENT
                    }

                }
            }

            else -> {

                when (stepperSize) {
                    StepperSize.MEDIUM -> {
                        heightPx = context.resources.getDimensionPixelOffset(R.dimen.v3_stepper_height_large)
                        widthPx = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
            }
        }
        // Inside a FrameLayout subclass LayoutParams resolves to FrameLayout.LayoutParams,
        // replacing whatever params the inflated root had.
        val layoutParams = LayoutParams(widthPx, heightPx)
        rootLayout.setLayoutParams(layoutParams)

        when (activeState) {
            StepperActiveState.ENABLED -> {

                when (stepperType) {

                    // BINARY sends all three views to secondaryClickListener once the count is
                    // non-zero and to primaryClickListener at zero; rootLayout gets no listener in
                    // either case.
                    StepperType.BINARY -> {
                        when (countState) {
                            StepperCountState.NON_ZERO -> {
                                rootLayout.setOnClickListener(null)

                                titleView.setOnClickListener(secondaryClickListener)
                                addButton.setOnClickListener(secondaryClickListener)
                                removeButton.setOnClickListener(secondaryClickListener)
                            }

                            else -> {
                                rootLayout.setOnClickListener(null)

                                titleView.setOnClickListener(primaryClickListener)
                                addButton.setOnClickListener(primaryClickListener)
                                removeButton.setOnClickListener(primaryClickListener)
                            }
                        }
                    }
                    else -> {
                        when (countState) {

                            StepperCountState.NON_ZERO -> {
                                rootLayout.setOnClickListener(null)

                                // With a count the title is not clickable; the add button gets
                                // primaryClickListener and the remove button
                                // secondaryClickListener.
                                titleView.setOnClickListener(null)
                                addButton.setOnClickListener(primaryClickListener)
                                removeButton.setOnClickListener(secondaryClickListener)
                            }
                            else -> {
                                // At zero the whole row, rootLayout included, reports through
                                // primaryClickListener.
                                rootLayout.setOnClickListener(primaryClickListener)

                                titleView.setOnClickListener(primaryClickListener)
                                addButton.setOnClickListener(primaryClickListener)
                                removeButton.setOnClickListener(primaryClickListener)
                            }
                        }
                    }
                }
            }
            StepperActiveState.DISABLED -> {

                // rootLayout is cleared, so only the three child views report, each as
                // onDisabledRemove.
                rootLayout.setOnClickListener(null)
                titleView.setOnClickListener(disabledClickListener)
                addButton.setOnClickListener(disabledClickListener)
                removeButton.setOnClickListener(disabledClickListener)
            }
        }

        // Default icons; only a non-zero BINARY stepper swaps the add icon for a cross below.
        var addButtonZomatoIcon: String = context.getString(R.string.icon_font_plus)
        var removeButtonZomatoIcon: String = context.getString(R.string.icon_font_remove)

        val addRemoveButtonTextSize = context.resources.getDimension(R.dimen.sushi_textsize_700)
        addButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, addRemoveButtonTextSize)
        removeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, addRemoveButtonTextSize)

        val titleViewTextSize = getDimenPixels(R.dimen.stepper_v3_text_size_default, context)
        var titleText: CharSequence = ""
        // Title text is the count for NORMAL, the added string for a non-zero BINARY stepper, and
        // the add string at zero or when disabled without titleData.
        when (activeState) {
            StepperActiveState.ENABLED -> {
                when (stepperType) {
                    StepperType.NORMAL -> {
                        when (countState) {
                            StepperCountState.NON_ZERO -> {
                                titleText = count.toString()
                            }
                            else -> {
                                titleText = context.getString(R.string.stepper_add)
                            }
                        }

                    }
                    else -> {
                        when (countState) {
                            StepperCountState.NON_ZERO -> {
                                titleText = context.getString(R.string.stepper_added)
                                addButtonZomatoIcon = context.getString(R.string.icon_font_cross)
                            }
                            else -> {
                                titleText = context.getString(R.string.stepper_add)
                            }
                        }
                    }
                }
            }
            StepperActiveState.DISABLED -> {
                titleData?.let {
                    // Falls back to DISABLED_MESSAGE_DEFAULT_TEXT_VIEW_TYPE when the data has no
                    // type, and keeps the current maxLines when it gives none.
                    titleView.setTextViewType(it.type ?: DISABLED_MESSAGE_DEFAULT_TEXT_VIEW_TYPE)
                    titleView.isAllCaps = false
                    titleView.maxLines = it.maxLines ?: titleView.maxLines
                    titleText = it.text
                } ?: run {
                    titleView.isAllCaps = true
                    titleText = context.getString(R.string.stepper_add)
                }
            }
        }
        // The enabled state always ends as one all-caps line, undoing titleData settings left from
        // an earlier disabled pass.
        if (activeState == StepperActiveState.ENABLED) {
            titleView.isAllCaps = true
            titleView.maxLines = 1
        }
        // In the enabled zero state the title is not rebound here, as it is GONE anyway.
        if (activeState == StepperActiveState.DISABLED && titleData != null) {
            // titleData text is set directly so the text view type chosen above stays; the other
            // cases bind a fresh ZTextData.
            titleView.text = titleText
        } else if (count !=DEFAULT_VALUE || activeState == StepperActiveState.DISABLED){
            titleView.bindTextDataWithDefaults(
                ZTextData.create(
                    35,
                    text = titleText.toString()
                )
            )
        }
        titleViewTextSize.toFloat().let { size->
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,size)
        }
        addButton.setText(addButtonZomatoIcon)
        removeButton.setText(removeButtonZomatoIcon)

        // Colors are applied last, so they override any title color the binding above set.
        when (activeState) {
            StepperActiveState.ENABLED -> {
                when (countState) {
                    StepperCountState.NON_ZERO -> {

                        // If count has reached the max limit, show the positive button in red.
                        if (count >= maxCount) {
                            // Example: a BINARY stepper at count 1 with maxCount 1 draws its cross
                            // in red400Color; a new ColorConfig is built so the stored config
                            // keeps its own positive color.
                            val colorConfig = enabledNonZeroColorConfig.let {
                                ColorConfig(
                                    it.textColor,
                                    red400Color, // red positive button,
                                    it.negativeActionButtonColor,
                                    it.borderColor,
                                    it.bgColor
                                )
                            }
                            setColorConfig(colorConfig)

                        } else {
                            setColorConfig(enabledNonZeroColorConfig)
                        }
                    }
                    else -> {
                        setColorConfig(enabledZeroColorConfig)
                    }
                }
            }
            else -> {
                setColorConfig(disabledColorConfig)
            }
        }
    }

    fun setCount(count: Int) {
        // Stored as given, without clamping to 0 or maxCount, then redrawn.
        this.count = count
        updateUi()
    }

    fun getCount(): Int {
        return this.count
    }

    fun setMaxCount(count: Int) {
        // BINARY ignores the argument and stays at 1; NORMAL takes the value as given, and the
        // redraw re-evaluates the red max color.
        this.maxCount = if (stepperType == StepperType.BINARY) {
            1
        } else {
            count
        }

        updateUi()
    }
}
