/*
 * A stepper control made of a plus button, a title and a minus button inside a rounded container.
 * updateView rebuilds every visual property each time count, size, type, enabled state or a color
 * config changes. It works from a few fields and sets, in order: count state, visibility and
 * weights, fixed size, click routing, icon and title text, and finally colors. Taps never change
 * count; they only call StepperInterface, so the host has to assign the new count. While
 * shouldUpdateView is false, updateView only refreshes countState, which lets callers batch
 * several changes into one redraw.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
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
 * Uses JvmOverloads so XML inflation and code can call any of the four View constructor forms.
 * defStyleAttr and defStyleRes go both to FrameLayout and to the size attribute lookup in init.
 */
class ZStepperV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    // region variables
    private var stepperDefaultTitle : CharSequence? = null
    /**
     * Resolved eagerly from the current theme. The lazy configs read these, and the active config
     * fields further down are initialised during construction, so these must be declared above
     * them.
     */
    private val themeColor500 = ThemeUtils.resolveThemeColor(R.attr.themeColor500, context)
    private val themeColor050 = ThemeUtils.resolveThemeColor(R.attr.themeColor050, context)
    /**
     * Resolved on first use. Initialising disabledColorConfig and enabledNonZeroColorConfig during
     * construction forces the grey 100–500 colors and white at once. Black and grey 700 wait until
     * a second config is first read.
     */
    private val whiteColor by lazy {
        context.resources.getColor(R.color.sushi_white)
    }
    private val blackColor by lazy {
        context.resources.getColor(R.color.sushi_black)
    }
    /**
     * Despite its name, this resolves the theme's themeColor400 attribute rather than a fixed
     * color resource.
     */
    private val red400Color by lazy {
        ThemeUtils.resolveThemeColor(R.attr.themeColor400, context)
    }
    private val grey100Color by lazy {
        context.resources.getColor(R.color.sushi_grey_100)
    }
    private val grey300Color by lazy {
        context.resources.getColor(R.color.sushi_grey_300)
    }
    private val grey400Color by lazy {
        context.resources.getColor(R.color.sushi_grey_400)
    }
    private val grey500Color by lazy {
        context.resources.getColor(R.color.sushi_grey_500)
    }
    private val grey700Color by lazy {
        context.resources.getColor(R.color.sushi_grey_700)
    }

    /**
     * Title text view type used when a disabled message's ZTextData carries no type of its own.
     */
    val DISABLED_MESSAGE_DEFAULT_TEXT_VIEW_TYPE = 11

    val DISABLED_MESSAGE_DEFAULT_MAX_LINES = 2

    /**
     * Chooses text size, icon size, corner radius, padding and the fixed width and height in
     * updateView. The XML attribute maps 1 to 4 onto these in declaration order, while
     * setStepperSize uses its own integer mapping.
     */
    enum class StepperSize {
        SMALL,
        NORMAL,
        MEDIUM,
        LARGE
    }

    /**
     * NORMAL shows minus, count and plus. BINARY toggles between the default title with a plus and
     * the added label with a cross, and setStepperType and setMaxCount pin its maxCount to 1.
     */
    enum class StepperType {
        NORMAL,
        BINARY
    }

    /**
     * Derived only inside updateView: ZERO when count is exactly 0, and NON_ZERO for everything
     * else, negative counts included.
     */
    enum class StepperCountState {
        ZERO,
        NON_ZERO
    }

    /**
     * Changed through setEnabledWithText, which also decides whether a disabled message replaces
     * the stepper.
     */
    enum class StepperActiveState {
        ENABLED,
        DISABLED
    }

    /**
     * When maxCountPositiveActionButtonColor is set, setColorConfig uses it for the plus icon once
     * count >= maxCount. When it is null, the plus keeps positiveActionButtonColor.
     */
    data class ColorConfig(
        var textColor: Int,
        var positiveActionButtonColor: Int,
        var negativeActionButtonColor: Int,
        var borderColor: Int,
        var bgColor: Int,
        var maxCountPositiveActionButtonColor: Int? = null
    )

    /**
     * Default disabled look: grey fill and border with grey 500 text. The second disabled config
     * differs only in its darker grey 700 text.
     */
    val DISABLED_COLOR_CONFIG_1 by lazy {
        ColorConfig(
            textColor = grey500Color,
            positiveActionButtonColor = grey400Color,
            negativeActionButtonColor = grey400Color,
            borderColor = grey300Color,
            bgColor = grey100Color
        )
    }

    val DISABLED_COLOR_CONFIG_2 by lazy {
        ColorConfig(
            textColor = grey700Color,
            positiveActionButtonColor = grey400Color,
            negativeActionButtonColor = grey400Color,
            borderColor = grey300Color,
            bgColor = grey100Color
        )
    }

    /**
     * Default look with a non-zero count: solid theme color fill with white text and icons.
     */
    val ENABLED_NON_ZERO_COLOR_CONFIG_1 by lazy {
        ColorConfig(
            textColor = whiteColor,
            positiveActionButtonColor = whiteColor,
            negativeActionButtonColor = whiteColor,
            borderColor = themeColor500,
            bgColor = themeColor500
        )
    }

    /**
     * Alternative non-zero look: light theme tint fill, theme-colored icons and border, and black
     * text.
     */
    val ENABLED_NON_ZERO_COLOR_CONFIG_2 by lazy {
        ColorConfig(
            textColor = blackColor,
            positiveActionButtonColor = themeColor500,
            negativeActionButtonColor = themeColor500,
            borderColor = themeColor500,
            bgColor = themeColor050
        )
    }

    /**
     * Default look at count zero: a light tinted fill outlined in the theme color, with
     * theme-colored text and icons.
     */
    val ENABLED_ZERO_COLOR_CONFIG_1 by lazy {
        ColorConfig(
            textColor = themeColor500,
            positiveActionButtonColor = themeColor500,
            negativeActionButtonColor = themeColor500,
            borderColor = themeColor500,
            bgColor = themeColor050
        )
    }

    /**
     * These three are the configs updateView actually applies. The setters below swap them and
     * redraw.
     */
    private var disabledColorConfig = DISABLED_COLOR_CONFIG_1

    private var enabledNonZeroColorConfig = ENABLED_NON_ZERO_COLOR_CONFIG_1

    private var enabledZeroColorConfig = ENABLED_ZERO_COLOR_CONFIG_1

    /**
     * Callbacks the stepper fires instead of changing count itself. The host decides the new count
     * and assigns it back.
     */
    interface StepperInterface {
        fun onAddClicked()
        fun onRemoveClicked()
        fun onDisabledClicked()
        fun onMaxCountReached()
    }

    var stepperInterface: StepperInterface? = null

    /**
     * Kept as single instances so every updateView pass rewires the same listener objects.
     */
    private val addClickListener = View.OnClickListener {
        stepperInterface?.onAddClicked()
    }

    private val removeClickListener = View.OnClickListener {
        stepperInterface?.onRemoveClicked()
    }

    /**
     * Public and mutable, but only attached inside updateView's disabled branch. A replacement
     * takes effect on the next redraw.
     */
    var disabledClickListener = View.OnClickListener {
        stepperInterface?.onDisabledClicked()
    }

    /**
     * Every assignment redraws, even the same value. Nothing clamps the count to 0 or to maxCount.
     */
    var count = 0
        set(value) {
            field = value
            updateView()
        }

    private var size = StepperSize.NORMAL
    /**
     * Assigning this directly skips updateView and the maxCount rule that setStepperType applies.
     */
    internal var type = StepperType.NORMAL
    private var countState = StepperCountState.ZERO
    private var activeState = StepperActiveState.ENABLED

    /**
     * Non-null only while disabled with a message. It then switches the layout to a message-only
     * title with both buttons GONE.
     */
    private var disabledTextData : ZTextData? = null

    /**
     * Used only to pick the plus icon color in setColorConfig; count itself is never limited by
     * it.
     */
    internal var maxCount = Integer.MAX_VALUE

    private var shouldUpdateView = true

    /**
     * Counts above this, for example 100, shrink both buttons to weight 0.75 and the title to 1.5
     * so three digits fit.
     */
    private val highCountThreshold = 99

    // child views
    private val addButton: ZIconFontTextView
    private val removeButton: ZIconFontTextView
    private val title: ZTextView
    private val rootLayout: LinearLayout
    /**
     * Public so callers can reach it. This class only looks it up and never changes it.
     */
    val shine: View
    private val container: FrameLayout

    init {
        // Clears any existing children before inflating, so this FrameLayout holds exactly the
        // inflated stepper layout.
        removeAllViews()
        LayoutInflater.from(context).inflate(R.layout.v2_stepper_layout, this, true)
        addButton = requireViewById(R.id.button_add)
        removeButton = requireViewById(R.id.button_remove)
        rootLayout = requireViewById(R.id.ll_root)
        title = requireViewById(R.id.text_view_title)
        shine = requireViewById(R.id.shine)
        container = requireViewById(R.id.stepper_and_shine_container)

        // Index 0 is the size attribute, defaulting to 2 (NORMAL). Values outside 1 to 4 match no
        // branch, so size stays NORMAL.
        val array = context.theme.obtainStyledAttributes(attrs, AttributeUtils.stepperSizeAttrs, defStyleAttr, defStyleRes)

        when (array.getInt(0, 2)) {
            1 -> size = StepperSize.SMALL
            2 -> size = StepperSize.NORMAL
            3 -> size = StepperSize.MEDIUM
            4 -> size = StepperSize.LARGE
        }

        // The typed array must be recycled once read; nothing reads it after this.
        array.recycle()

        // First draw. The count setter has not run yet, so without this the view would show
        // unstyled inflated content.
        updateView()
    }

    // endregion

    // region setup

    private fun setColorConfig(colorConfig: ColorConfig) {
        // Called last in updateView. It reads count and maxCount, so it always reflects the state
        // set just before it.
        title.setTextColor(colorConfig.textColor)
        // Example: with maxCount 5 and count 5, the plus uses maxCountPositiveActionButtonColor
        // when present. With count 4, it uses the normal positive color.
        if(count >= maxCount) {
            addButton.setTextColor(colorConfig.maxCountPositiveActionButtonColor ?: colorConfig.positiveActionButtonColor)
        } else {
            addButton.setTextColor(colorConfig.positiveActionButtonColor)
        }
        removeButton.setTextColor(colorConfig.negativeActionButtonColor)
        // Corner radius is smaller for SMALL and otherwise the same. Border width comes from a
        // fixed dimension for every size.
        container.setRectBackgroundWithDefaults(
            colorConfig.bgColor, getDimenPixels(if(size == StepperSize.SMALL) R.dimen.sushi_spacing_mini else R.dimen.sushi_spacing_macro, context).toFloat(), colorConfig.borderColor, context.resources.getDimensionPixelSize(R.dimen.dimen_point_seven))
        // Clips children such as the shine view to the rounded background outline.
        container.clipToOutline = true
    }

    /**
     * An empty custom title counts as unset and falls back to the stepper_add string. The final
     * elvis only turns the nullable type into a non-null result.
     */
    fun getDefaultTextForStepper(): CharSequence{
        val text = if (stepperDefaultTitle.isNullOrEmpty()) context.getString(R.string.stepper_add) else stepperDefaultTitle
        return text ?: ""
    }

    /**
     * The text is ignored when enabling. Disabling with null text gives the greyed stepper with
     * the default title; disabling with text shows only that message.
     */
    fun setEnabledWithText(text: ZTextData?, isEnabled: Boolean) {
        if (isEnabled) {
            activeState = StepperActiveState.ENABLED
            disabledTextData = null
        } else {
            activeState = StepperActiveState.DISABLED
            disabledTextData = text
        }
        updateView() }

    fun updateView() {
        // Computed before the shouldUpdateView check, so countState stays current even while
        // drawing is paused.
        countState = if (count == 0) {
            StepperCountState.ZERO
        } else {
            StepperCountState.NON_ZERO
        }

        if (!shouldUpdateView) {
            return
        }

        // Resets the plus icon's margins and gravity because the zero and disabled branches move
        // it. Without the reset, an offset from an earlier pass would stick after the count
        // becomes non-zero.
        addButton.setMarginsFromDimens(R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0, R.dimen.dimen_0)
        addButton.gravity = Gravity.CENTER
        title.gravity = Gravity.CENTER

        // Each autosize maximum converts a pixel dimension back to dp and truncates it. For
        // example, 42 px at density 3 gives 14 dp. The minimum is 4 dp in 1 dp steps.
        when (size) {
            StepperSize.SMALL -> {
                title.setAutoSizeTextTypeUniformWithConfiguration(
                    4, (resources.getDimension(R.dimen.stepper_v2_text_size_small) / resources.displayMetrics.density).toInt(),
                    1, TypedValue.COMPLEX_UNIT_DIP
                )
            }
            StepperSize.MEDIUM -> {
                title.setAutoSizeTextTypeUniformWithConfiguration(
                    4, (resources.getDimension(R.dimen.stepper_v2_text_size_medium) / resources.displayMetrics.density).toInt(),
                    1, TypedValue.COMPLEX_UNIT_DIP
                )
            }
            StepperSize.LARGE -> {
                title.setAutoSizeTextTypeUniformWithConfiguration(
                    4, (resources.getDimension(R.dimen.stepper_v2_text_size_large) / resources.displayMetrics.density).toInt(),
                    1, TypedValue.COMPLEX_UNIT_DIP
                )
            }
            else -> {
                title.setAutoSizeTextTypeUniformWithConfiguration(
                    4, (resources.getDimension(R.dimen.stepper_v2_text_size_default) / resources.displayMetrics.density).toInt(),
                    1, TypedValue.COMPLEX_UNIT_DIP
                )
            }
        }

        addButton.setLayoutWeight(1f)
        // With a word label (count 0 or disabled) the title takes 2.5 of the row against 1 for
        // each button. A numeric count takes 1.
        title.setLayoutWeight(if (count != 0 && activeState != StepperActiveState.DISABLED) 1f else 2.5f)
        removeButton.setLayoutWeight(1f)

        when(activeState) {
            StepperActiveState.ENABLED -> {
                    when (countState) {
                        StepperCountState.ZERO -> {
                            title.visibility = View.VISIBLE
                            addButton.visibility = View.VISIBLE
                            removeButton.visibility = View.INVISIBLE
                            // In the zero state the plus is pinned to the top end corner beside
                            // the label instead of filling its cell.
                            addButton.gravity = Gravity.TOP or Gravity.END

                            // The plus autosizes up to 10 dp in SMALL and up to 13 dp in every
                            // other size.
                            if (size == StepperSize.SMALL) {
                                addButton.setAutoSizeTextTypeUniformWithConfiguration(
                                    4, 10,
                                    1, TypedValue.COMPLEX_UNIT_DIP
                                )
                            } else {
                                addButton.setAutoSizeTextTypeUniformWithConfiguration(
                                    4, 13,
                                    1, TypedValue.COMPLEX_UNIT_DIP
                                )
                            }

                            if (size == StepperSize.SMALL) {
                                // These padding values are raw pixels, not dp, so their visual
                                // size varies with screen density.
                                addButton.setPaddingRelative(4, 2, 8,2)
                            }

                            // Shifts the plus down and in from the end. SMALL uses a smaller top
                            // margin and no end margin.
                            addButton.setMarginsFromDimens(
                                R.dimen.dimen_0,
                                if (size == StepperSize.SMALL) R.dimen.sushi_spacing_nano else R.dimen.sushi_spacing_micro,
                                if(size == StepperSize.SMALL) R.dimen.dimen_0 else R.dimen.sushi_spacing_nano,
                                R.dimen.dimen_0
                            )
                        }

                        StepperCountState.NON_ZERO -> {
                            when(type) {
                                StepperType.NORMAL -> {
                                    title.visibility = View.VISIBLE
                                    title.setAutoSizeTextTypeUniformWithConfiguration(
                                        4, 16,
                                        1, TypedValue.COMPLEX_UNIT_DIP
                                    )
                                    // Turns off the autosize that the zero state may have enabled
                                    // on the plus, so the fixed icon size set later applies.
                                    androidx.core.widget.TextViewCompat.setAutoSizeTextTypeWithDefaults(addButton, androidx.core.widget.TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
                                    if (size == StepperSize.SMALL) {
                                        addButton.setPaddingRelative(4, 2, 2,2)
                                    }
                                    addButton.visibility = View.VISIBLE
                                    removeButton.visibility = View.VISIBLE

                                    // Checked after the base weights, so it overrides them only
                                    // for three or more digits.
                                    if(count > highCountThreshold) {
                                        title.setLayoutWeight(1.5f)
                                        addButton.setLayoutWeight(0.75f)
                                        removeButton.setLayoutWeight(0.75f)
                                    }
                                }

                                else -> {
                                    // BINARY with a count: the title is right-aligned next to a
                                    // left-aligned icon. The minus is INVISIBLE, so its 0.25
                                    // weight still reserves space.
                                    title.visibility = View.VISIBLE
                                    title.setAutoSizeTextTypeUniformWithConfiguration(
                                        4, 16,
                                        1, TypedValue.COMPLEX_UNIT_DIP
                                    )

                                    addButton.visibility = View.VISIBLE
                                    removeButton.visibility = View.INVISIBLE
                                    title.gravity = Gravity.CENTER_VERTICAL or Gravity.END
                                    addButton.gravity = Gravity.CENTER_VERTICAL or Gravity.START
                                    title.setLayoutWeight(2f)
                                    addButton.setLayoutWeight(0.75f)
                                    removeButton.setLayoutWeight(0.25f)
                                }
                            }
                        }
                    }
            }
            StepperActiveState.DISABLED -> {
                disabledTextData?.let {
                    // With a disabled message, both buttons are GONE, so the title takes the whole
                    // row.
                    title.visibility = View.VISIBLE
                    addButton.visibility = View.GONE
                    removeButton.visibility = View.GONE
                } ?: kotlin.run {
                    // Without a message, the disabled stepper copies the enabled zero layout: the
                    // label plus a corner-pinned plus icon.
                    title.visibility = View.VISIBLE
                    addButton.visibility = View.VISIBLE
                    removeButton.visibility = View.INVISIBLE
                    addButton.gravity = Gravity.TOP or Gravity.END

                    addButton.setMarginsFromDimens(
                        R.dimen.dimen_0,
                        if (size == StepperSize.SMALL) R.dimen.sushi_spacing_nano else R.dimen.sushi_spacing_micro,
                        if (size == StepperSize.SMALL) R.dimen.dimen_0 else R.dimen.sushi_spacing_nano,
                        R.dimen.dimen_0
                    )
                }
            }
        }

        val width: Int
        val height: Int

        // Each size has a fixed pixel width and height, applied below as FrameLayout params.
        when(size) {
            StepperSize.SMALL -> {
                width = context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_width_small)
                height = context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_height_small)
            }
            StepperSize.MEDIUM -> {
                width = context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_width_medium)
                height = context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_height_medium)
            }
            StepperSize.LARGE -> {
                width = context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_width_large)
                height = context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_height_large)
            }
            else -> {
                width = context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_width_normal)
                height = context.resources.getDimensionPixelOffset(R.dimen.v2_stepper_height_normal)
            }
        }

        // The same params object is set on both the row and the container, so they always match in
        // size.
        val params = LayoutParams(width, height)
        rootLayout.layoutParams = params
        container.layoutParams = params

        when(activeState) {
            StepperActiveState.ENABLED -> {
                    when (type) {
                        // BINARY turns the whole control into one toggle. Any child tap adds at
                        // zero and removes otherwise.
                        StepperType.BINARY -> {
                            when (countState) {
                                StepperCountState.ZERO -> {
                                    rootLayout.setOnClickListener(null)
                                    title.setOnClickListener(addClickListener)
                                    addButton.setOnClickListener(addClickListener)
                                    removeButton.setOnClickListener(addClickListener)
                                }

                                StepperCountState.NON_ZERO -> {
                                    rootLayout.setOnClickListener(null)
                                    title.setOnClickListener(removeClickListener)
                                    addButton.setOnClickListener(removeClickListener)
                                    removeButton.setOnClickListener(removeClickListener)
                                }
                            }
                        }

                        else -> {

                            when (countState) {
                                StepperCountState.ZERO -> {
                                    // NORMAL at zero: a tap anywhere, the row included, adds.
                                    rootLayout.setOnClickListener(addClickListener)
                                    title.setOnClickListener(addClickListener)
                                    addButton.setOnClickListener(addClickListener)
                                    removeButton.setOnClickListener(addClickListener)
                                }

                                StepperCountState.NON_ZERO -> {
                                    // NORMAL with a count: only the two icons respond. Tapping the
                                    // number does nothing.
                                    rootLayout.setOnClickListener(null)
                                    title.setOnClickListener(null)
                                    addButton.setOnClickListener(addClickListener)
                                    removeButton.setOnClickListener(removeClickListener)
                                }
                            }
                        }
                    }
            }

            StepperActiveState.DISABLED -> {
                // Disabled: every child reports a disabled click, and the row itself has no
                // listener.
                rootLayout.setOnClickListener(null)
                title.setOnClickListener(disabledClickListener)
                addButton.setOnClickListener(disabledClickListener)
                removeButton.setOnClickListener(disabledClickListener)
            }
        }

        val addIcon = context.getString(R.string.icon_font_plus)
        val removeIcon = context.getString(R.string.icon_font_remove)

        // SMALL and MEDIUM share the smallest icon size, LARGE gets the largest, and NORMAL sits
        // between.
        val iconSize = when(size) {
            StepperSize.LARGE -> context.resources.getDimension(R.dimen.sushi_textsize_500)
            StepperSize.SMALL -> context.resources.getDimension(R.dimen.sushi_textsize_100)
            StepperSize.MEDIUM -> context.resources.getDimension(R.dimen.sushi_textsize_100)
            else -> context.resources.getDimension(R.dimen.sushi_textsize_300)
        }
        addButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize)
        removeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize)

        // Starts from an empty title and the plus glyph. Only BINARY with a count swaps the glyph
        // for a cross.
        var titleText : CharSequence = ""
        var text = addIcon
        when(activeState) {
            StepperActiveState.ENABLED -> {
                    when(type) {
                        StepperType.NORMAL -> {
                            when(countState) {
                                StepperCountState.ZERO -> {
                                    titleText = getDefaultTextForStepper()
                                }
                                StepperCountState.NON_ZERO -> {
                                    titleText = count.toString()
                                }
                            }
                        }

                        else -> {
                            when(countState) {
                                StepperCountState.ZERO -> {
                                    titleText = getDefaultTextForStepper()
                                }
                                StepperCountState.NON_ZERO -> {
                                    titleText = context.getString(R.string.stepper_added)
                                    text = context.getString(R.string.icon_font_cross)
                                }
                            }
                        }
                    }
            }
            StepperActiveState.DISABLED -> {
                disabledTextData?.let {
                    // Uses the message's own type and maxLines when given. Otherwise it keeps the
                    // fallback type and the title's current line limit, and turns caps off so the
                    // message keeps its casing.
                    title.setTextViewType(it.type ?: DISABLED_MESSAGE_DEFAULT_TEXT_VIEW_TYPE)
                    title.isAllCaps = false
                    title.maxLines = it.maxLines ?: title.maxLines
                    titleText = it.text
                } ?: run {
                    // No message: the disabled stepper shows the default label in caps.
                    title.isAllCaps = true
                    titleText = getDefaultTextForStepper()
                }
            }
        }

        // text view type of the title for each stepper size
        val textType = when(size) {
                StepperSize.LARGE -> 36
                StepperSize.SMALL -> 33
                StepperSize.MEDIUM -> 34
                else -> 46
        }

        // A disabled message is set as plain text, so the type and maxLines chosen above survive.
        // Every other case is forced to a single all-caps line bound with the per-size type.
        if (activeState == StepperActiveState.DISABLED && disabledTextData != null) {
            title.text = titleText
        } else {
            title.isAllCaps = true
            title.maxLines = 1
            title.bindTextDataWithDefaults(ZTextData.create(textType = textType, text = titleText.toString()))
        }

        val fontSize = when(size) {
            StepperSize.LARGE -> getDimenPixels(R.dimen.stepper_v2_text_size_large, context)
            StepperSize.SMALL -> getDimenPixels(R.dimen.stepper_v2_text_size_small, context)
            StepperSize.MEDIUM -> getDimenPixels(R.dimen.stepper_v2_text_size_medium, context)
            else -> getDimenPixels(R.dimen.stepper_v2_text_size_default, context)
        }

        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize.toFloat())
        addButton.text = text
        removeButton.text = removeIcon

        // Colors go last because setColorConfig depends on count and maxCount, which are final by
        // now. Only the config matching the current state is applied.
        when(activeState) {
            StepperActiveState.ENABLED -> {
                when(countState) {
                    StepperCountState.ZERO -> {
                        setColorConfig(enabledZeroColorConfig)
                    }
                    StepperCountState.NON_ZERO -> {
                        setColorConfig(enabledNonZeroColorConfig)
                    }
                }
            }
            StepperActiveState.DISABLED -> {
                setColorConfig(disabledColorConfig)
            }
        }
        }

    // endregion

    // region setter functions

    fun setDisabledColorConfig(colorConfig: ColorConfig) {
        // Redraws at once, but the new colors show only while the stepper is in the matching
        // state.
        disabledColorConfig = colorConfig
        updateView()
    }

    fun setEnabledNonZeroColorConfig(colorConfig: ColorConfig) {
        enabledNonZeroColorConfig = colorConfig
        updateView()
    }

    fun setEnabledZeroColorConfig(colorConfig: ColorConfig) {
        enabledZeroColorConfig = colorConfig
        updateView()
    }

    fun setStepperDefaultTitle(title: CharSequence?) {
        // No redraw happens here. The new title appears on the next updateView, for example the
        // next count change.
        stepperDefaultTitle = title
    }

    fun setMaxCount(maxCount: Int) {
        // For BINARY the value passed in is ignored and maxCount becomes 1, so the plus reaches
        // its max color at count 1.
        this.maxCount = if (type == StepperType.BINARY) 1 else maxCount
        updateView()
    }

    fun setShouldUpdateView(shouldUpdateView: Boolean) {
        this.shouldUpdateView = shouldUpdateView
        // Turning updates back on redraws immediately, so every change made while paused shows at
        // once.
        if (shouldUpdateView) {
            updateView()
        }
    }

    // maps the integer size value to a stepper size, NORMAL for unknown values
    fun setStepperSize(stepperSize: Int) {
        // 0 and 1 map to NORMAL, 2 and 3 to SMALL, 4 to MEDIUM and 5 to LARGE. This differs from
        // the XML attribute's 1 to 4 mapping.
        when(stepperSize) {
            0 -> size = StepperSize.NORMAL
            1 -> size = StepperSize.NORMAL
            2 -> size = StepperSize.SMALL
            3 -> size = StepperSize.SMALL
            4 -> size = StepperSize.MEDIUM
            5 -> size = StepperSize.LARGE
            else -> size = StepperSize.NORMAL
        }
        updateView()
    }

    fun setStepperType(stepperType: Int) {
        // Only 0 selects BINARY. Every other value, negatives included, selects NORMAL.
        when(stepperType) {
            0 -> setStepperType(StepperType.BINARY)
            else -> setStepperType(StepperType.NORMAL)
        }
    }

    fun setStepperType(stepperType: StepperType) {
        type = stepperType
        // Switching to BINARY sets maxCount to 1. Switching to NORMAL keeps whatever maxCount
        // currently holds.
        maxCount = if (type == StepperType.BINARY) 1 else maxCount
        updateView()
    }

    // endregion

}
