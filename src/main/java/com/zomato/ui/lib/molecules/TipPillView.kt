/*
 * Shows a tip amount tag (optional image and bottom label) and an expandable pill with a currency
 * prefix, a text field, error text and a right button for typing a custom tip. setData stores a
 * ZTipPillViewData in pillData, binds every sub-view, resets the card style and then runs
 * validateTipAmount. A TextWatcher reruns validation on every edit. Validation reads limits and
 * texts from pillData and writes the button's dismiss flag back into it, so binding, validation,
 * setPillVisibility and the click handlers all share pillData as mutable state. Card and
 * right-button taps reach callers only through tipToggleListener.
 */
package com.zomato.ui.lib.molecules

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.isNonZero
import com.zomato.ui.atomiclib.utils.isNumeric
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setGradientOrColorBackground
import com.zomato.ui.atomiclib.utils.setInputTypeFromString
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.lib.data.ztiptagview.ZTipInputTextData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

/**
 * The layout is inflated into this view in init, so every child view field is resolved before any
 * public method can run.
 */
class TipPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val card: CardView
    private val container: ConstraintLayout
    private val pillTextContainer: ConstraintLayout
    private val textInputField: ZTextInputField
    private val prefixText: ZTextView
    private val errorText: ZTextView
    private val rightButton: ZButton
    private val tagImage: ZRoundedImageView
    private val tagTitle: ZTextView
    private val bottomTag: ZTextView
    private val tagLayout: LinearLayout

    /**
     * Holds the last data given to setData; it is then mutated in place by setPillVisibility,
     * validateTipAmount and setMostTippedAmount. While null, taps do nothing and validation falls
     * back to limits of 1 to Int.MAX_VALUE.
     */
    var pillData: ZTipPillViewData? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.z_tip_pill_view, this, true)

        card = findViewById(R.id.z_tip_pill_view_card)
        container = findViewById(R.id.z_tip_pill_view_container)
        pillTextContainer = findViewById(R.id.pill_text_container)
        textInputField = findViewById(R.id.text_input_field)
        prefixText = findViewById(R.id.prefix_text)
        errorText = findViewById(R.id.error_text)
        rightButton = findViewById(R.id.right_button)
        tagImage = findViewById(R.id.ztip_tag_view_image)
        tagTitle = findViewById(R.id.ztip_tag_view_title)
        bottomTag = findViewById(R.id.ztip_tag_view_bottom_tag)
        tagLayout = findViewById(R.id.ztip_tag_view_ll)

        // A card tap selects this tip only while the text field is marked hidden; if textfield or
        // its isVisible is null, the comparison with false fails and the tap is ignored.
        card.setOnClickListener {
            if (pillData?.textfield?.isVisible == false) {
                pillData?.let { data ->
                    tipToggleListener?.onTipSelected(data)
                }
            }
        }

        // Every right-button tap reports a clear, whether it is showing dismiss text or action
        // text; the dismiss flag written by validateTipAmount is what tells the two apart.
        rightButton.setOnClickListener {
            pillData?.let { data ->
                tipToggleListener?.onTipCleared(data)
            }
        }

        // Validating on each keystroke keeps the button's enabled state and the error text in step
        // with what is typed.
        textInputField.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validateTipAmount()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        setBackgroundResource(R.color.color_transparent)
    }

    /**
     * Receives select and clear events from the card and right button; when null, those taps are
     * dropped.
     */
    var tipToggleListener: TipToggleListener? = null

    fun setTipToggleClickListener(listener: TipToggleListener?) {
        tipToggleListener = listener
    }

    interface TipToggleListener {
        fun onTipSelected(tipPillViewData: ZTipPillViewData?)
        fun onTipCleared(tipPillViewData: ZTipPillViewData?)
    }

    /**
     * Renders the amount in the tag title at text type 24 with the primary text colour; setData
     * calls this again on every bind, which resets any colour set through setTipTextColor.
     */
    private fun setTipAmountText(amount: String?) {
        val data = ZTextData.create(
            24,
            TextData(amount),
            colorAttr = android.R.attr.textColorPrimary,
        )
        tagTitle.bindTextDataWithDefaults(
            data
        )
    }

    fun setTipTextColor(color: Int) {
        tagTitle.setTextColor(color)
    }

    /**
     * Reads the container's actual visibility, not pillData's flag; the two stay in step only when
     * changed through setPillVisibility.
     */
    fun isPillVisible(): Boolean = pillTextContainer.visibility == View.VISIBLE

    /**
     * White fill, grey border of pico width and a huge corner radius. setData calls this on every
     * bind, so custom colours from applyBackgroundColors must be applied after setData to last.
     */
    fun applyDefaultStyle()  {
        card.setRectBackgroundWithDefaults(
            resources.getColor(R.color.sushi_white),
            resources.getDimension(R.dimen.sushi_corner_radius_huge),
            resources.getColor(R.color.sushi_grey_200),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
        )
    }

    /**
     * Applies custom background and border colours, falling back to theme colours.
     */
    fun applyBackgroundColors(backgroundColor: ColorData?, borderColor: ColorData?) {
        // Each colour that is null or cannot be resolved falls back separately, to themeColor050
        // for the fill and themeColor400 for the border.
        card.setRectBackgroundWithDefaults(
            context.resolveColorData(backgroundColor)
                ?: ThemeUtils.resolveThemeColor(R.attr.themeColor050, context),
            resources.getDimension(R.dimen.sushi_corner_radius_huge),
            context.resolveColorData(borderColor)
                ?: ThemeUtils.resolveThemeColor(R.attr.themeColor400, context),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
        )
    }

    /**
     * Updates both pillData's textfield flag and the real container visibility, so isPillVisible
     * and the card tap check agree afterwards.
     */
    fun setPillVisibility(visible: Boolean) {
        pillData?.textfield?.isVisible = visible
        pillTextContainer.visibility = if (visible) View.VISIBLE else View.GONE
        if(visible) {
            // The reserved end space is five times the page side spacing.
            val marginEnd = resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)*5
            val screenWidth = resources.displayMetrics.widthPixels
            // Before the first measure pass measuredWidth is 0, so half the screen is assumed.
            // Example: a 1080px screen, an unmeasured view and a 16px page side spacing give a tag
            // width of 540, a margin of 80 and a pill width of 1080 − 540 − 80 = 460.
            val tagWidth= if (measuredWidth != 0) measuredWidth else screenWidth / 2

            val layoutParams = pillTextContainer.layoutParams
            layoutParams?.width = screenWidth - tagWidth - marginEnd
            pillTextContainer.layoutParams = layoutParams
        }
    }

    fun validateTipAmount() {
        // A structured limit's amount wins over the plain limit field; with neither present, the
        // range defaults to 1 through Int.MAX_VALUE.
        val minLimit = pillData?.textfield?.minTipLimitData?.amount
            ?: pillData?.textfield?.minTipLimit ?: 1
        val maxLimit = pillData?.textfield?.maxTipLimitData?.amount
            ?: pillData?.textfield?.maxTipLimit ?: Int.MAX_VALUE

        val inputText = textInputField.getInputText().trim()?.toString() ?: ""

        when {
            // Empty input switches the button to dismiss mode: dismiss = true is stored in
            // pillData, the dismiss text is shown if present, and the button stays enabled so the
            // tip can be cleared.
            inputText.isEmpty() -> {
                pillData?.textfield?.rightButton?.dismiss = true
                pillData?.textfield?.rightButton?.dismissText?.let { dismissText ->
                    rightButton.setText(dismissText)
                }
                rightButton.isEnabled = true
                errorText.visibility = GONE
            }

            // A numeric, non-zero entry puts the button back in action mode and enables it only
            // inside the inclusive range. Example: with min 10 and max 500, "5" disables it and
            // shows the min error, "600" shows the max error, and "10" or "500" enable it with no
            // error.
            inputText.isNumeric() && inputText.toDouble().isNonZero() -> {
                pillData?.textfield?.rightButton?.dismiss = false
                rightButton.setText(pillData?.textfield?.rightButton?.text ?: "")

                val inputValue = inputText.toDouble()
                val isAmountValid = inputValue in minLimit.toDouble()..maxLimit.toDouble()
                rightButton.isEnabled = isAmountValid

                if (inputValue < minLimit) {
                    val errorTextData =
                        pillData?.textfield?.minTipLimitData?.errorText
                            ?: pillData?.textfield?.errorText

                    // The error shows only if the min-specific or the generic error text is
                    // non-empty; otherwise control falls through to the max check and the error is
                    // hidden at the end of this branch.
                    if (!pillData?.textfield?.minTipLimitData?.errorText?.text.isNullOrEmpty() ||
                        !pillData?.textfield?.errorText?.text.isNullOrEmpty()
                    ) {
                        errorText.visibility = VISIBLE
                        errorText.bindTextDataWithDefaults(
                            ZTextData.create(
                                20,
                                errorTextData,
                                colorAttr = R.attr.themeColor500,
                            )
                        )
                        // Returning here keeps the error visible, skipping the hide step that runs
                        // for in-range input.
                        return
                    }
                }
                if (inputValue > maxLimit) {
                    val errorTextData =
                        pillData?.textfield?.maxTipLimitData?.errorText
                            ?: pillData?.textfield?.errorText

                    if (!pillData?.textfield?.maxTipLimitData?.errorText?.text.isNullOrEmpty() ||
                        !pillData?.textfield?.errorText?.text.isNullOrEmpty()
                    ) {
                        errorText.visibility = VISIBLE
                        errorText.bindTextDataWithDefaults(
                            ZTextData.create(
                                20,
                                errorTextData,
                                colorAttr = R.attr.themeColor500,
                            )
                        )
                        return
                    }
                }
                // The input is in range, or no error text was configured, so any earlier error is
                // hidden.
                errorText.visibility = GONE
            }

            else -> {
                // Non-numeric or zero input, such as "0" or "abc", leaves the button in action
                // mode but disabled, with no error shown.
                pillData?.textfield?.rightButton?.dismiss = false
                rightButton.setText(pillData?.textfield?.rightButton?.text ?: "")
                rightButton.isEnabled = false
                errorText.visibility = GONE
            }
        }
    }

    /**
     * The large state uses half the mini spacing as top padding and the size_50 min height; the
     * normal state uses the full mini spacing and size_44.
     */
    fun setAsEnlarged(isLarge: Boolean) {
        val factor = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)

        if (isLarge) {
            this.setPadding(0, factor / 2, 0, 0)
            container.minHeight =
                resources.getDimensionPixelSize(R.dimen.size_50)
        } else {
            this.setPadding(0, factor, 0, 0)
            container.minHeight =
                resources.getDimensionPixelSize(R.dimen.size_44)
        }
    }

    /**
     * Returns whether the text field actually took focus.
     */
    fun getFocusOnTextField(): Boolean = textInputField.requestFocus()

    /**
     * Passing null only clears pillData; the views keep showing whatever was last bound.
     */
    fun setData(data: ZTipPillViewData?) {
        pillData = data
        data?.let {
            setTipAmountText(it.text)

            tagImage.loadImageAndToggleVisibilityDefault(it.imageData, 1f)

            // Bottom part (container)
            val bottomContainer = it.bottomContainer
            (bottomContainer?.title)?.let { title ->
                val titleData = ZTextData.create(
                    20,
                    title,
                    colorAttr = R.attr.themeColor500,
                )
                // With a title, bottomTag is bound and tagLayout gets micro bottom padding. With
                // no title, the elvis branch below gives tagLayout macro bottom padding and leaves
                // bottomTag's previous text untouched.
                bottomTag.bindTextDataWithDefaults(
                    titleData
                )
                // When the title carries no font size, the bottom tag text is forced to the size_8
                // dimension, in pixels.
                if (title.font?.size == null) {
                    bottomTag.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.size_8)
                    )
                }
                // padding for bottom tag
                tagLayout.setPadding(
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                )
            } ?: tagLayout.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            )

            // Background precedence is a solid bgColor that resolves, then a gradient, then no
            // background, which also drops the tag's top padding to zero.
            val gradientColorData = bottomContainer?.bgColor
            val resolvedColor = context.resolveColorData(gradientColorData)
            if (resolvedColor != null) {
                bottomTag.setBackgroundColor(resolvedColor)
                bottomTag.setPadding(
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                )
            } else bottomContainer?.gradientColorData?.let { gradient ->
                bottomTag.setGradientOrColorBackground(gradient)
                bottomTag.setPadding(
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                )
            } ?: run {
                // Clearing the background stops a reused view from keeping a colour from earlier
                // data.
                bottomTag.background = null
                bottomTag.setPadding(
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between),
                    resources.getDimensionPixelOffset(R.dimen.dimen_0),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                )
            }

            // Currency / prefix & right button
            val prefixData = ZTextData.create(
                24,
                text = it.currency,
            )
            // Shows the currency symbol before the input at the same text type, 24, as the field
            // and the tag title.
            prefixText.bindTextDataWithDefaults(
                prefixData
            )

            val buttonData = it.textfield?.rightButton
            // Binds the button from the textfield's right-button data; validateTipAmount later
            // replaces its text according to the input.
            rightButton.setButtonData(buttonData, R.dimen.dimen_0)
            textInputField.setZTextViewType(24)
            textInputField.setMaxLines(1)

            // EditText config
            val inputData: ZTipInputTextData? = it.textfield
            // The keyboard type comes from the data's input type string.
            textInputField.setInputTypeFromString(inputData?.inputType)

            textInputField.editText?.apply {
                // Shows a Done action on the keyboard, and the padding below removes only the edit
                // text's top padding.
                imeOptions = EditorInfo.IME_ACTION_DONE
                // Remove the top padding of the edit text
                setPadding(
                    paddingStart,      // keep start padding
                    0,                 // remove top padding
                    paddingEnd,        // keep end padding
                    paddingBottom      // keep bottom padding
                )
                // Any existing LengthFilter is removed before the new one is added, so repeated
                // binds do not stack length limits; other filters are kept.
                inputData?.maxLength?.let { maxLength ->
                    filters = filters.filterNot { filter -> filter is InputFilter.LengthFilter }.toTypedArray() +
                        InputFilter.LengthFilter(maxLength)
                }
            }

            // The card style is reset on every bind, and validation runs so the button and error
            // reflect the current text against the new limits.
            applyDefaultStyle()
            validateTipAmount()
        }
    }

    companion object {
        const val ZERO = 0
    }

    /**
     * Only stores the value in pillData and redraws nothing; it has no effect while pillData is
     * null.
     */
    fun setMostTippedAmount(mostTippedAmount: Double?) {
        pillData?.mostTippedAmount = mostTippedAmount
    }
}
