/*
 * A framed text form field that binds TextFieldData to a title, an input field, an error line and
 * an optional reverse character counter. setData picks one of three modes (inactive, reverse
 * counter or plain counter) and gathers input filters. It then installs FieldTextWatcher and fills
 * the text last. In reverse-counter mode, MaxLengthFilter calls MaxLengthListener, which uses
 * applyStyle, mainHandler and debounceDelayMs on this view to flash and reset the frame;
 * onDetachedFromWindow clears that handler.
 */
package com.zomato.ui.lib.organisms.snippets.textfield

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxFocusListener

/**
 * The filter passed in goes first in the filter list, ahead of any filters the data asks for.
 */
class TextFieldView @JvmOverloads constructor(
    context: Context,
    attr : AttributeSet? = null,
    defAttr: Int = 0,
    val interaction: FormFieldInteraction? = null,
    private val filter: InputFilter?
) : FrameLayout(context, attr, defAttr), DataSetter<TextFieldData> {
    private var limitListener: MaxLengthListener? = null
    val debounceDelayMs = 500L
    /**
     * This main-thread handler is shared with MaxLengthListener for its delayed restyle.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    private val emptyText = ""
    private val capsInputType = "capitals"
    /**
     * Inflating with this as root attaches the layout and returns this view itself, so rootLayout
     * frames the whole field. Because property initializers run in order, this must stay before
     * the findViewById lookups below.
     */
    var rootLayout: View? = View.inflate(context, R.layout.form_field_textfield, this)

    val inputField: ZTextInputField = findViewById(R.id.edit_text)
    val counterView: ZTextView = findViewById(R.id.reverse_char_counter)
    val titleView: ZTextView = findViewById(R.id.title)
    val errorView: ZTextView = findViewById(R.id.subtitle)

    /**
     * Draws the rounded, stroked frame and colours the counter. When maxLengthValue is set and
     * currentTextLength exceeds it (e.g. 51 of 50), the stroke and counter take the theme's 700
     * colour; otherwise, including with a null max, they are grey.
     */
    fun applyStyle(view: View?, currentTextLength: Int, maxLengthValue: Int?) {
        view?.apply {
            val cornerRadiusFactor =
                getDimenPixels(R.dimen.sushi_spacing_base, this.context).toFloat()
            val fillColor = ContextCompat.getColor(context, R.color.sushi_white)
            val cornerRadiusArray = floatArrayOf(
                cornerRadiusFactor,
                cornerRadiusFactor,
                cornerRadiusFactor,
                cornerRadiusFactor,
                cornerRadiusFactor,
                cornerRadiusFactor,
                cornerRadiusFactor,
                cornerRadiusFactor,
            )
            val strokeBorderColor =
                if (maxLengthValue != null && currentTextLength > maxLengthValue) ThemeUtils.resolveThemeColor(
                    R.attr
                        .themeColor700, this.context
                ) else ContextCompat.getColor(context, R.color.sushi_grey_300)

            this.setStrokedRoundedBackground(
                fillColor,
                cornerRadii = cornerRadiusArray,
                strokeColor = strokeBorderColor,
                strokeWidth = (resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
            )
            counterView.setTextColor(
                if (maxLengthValue != null && currentTextLength > maxLengthValue)
                    ThemeUtils.resolveThemeColor(R.attr.themeColor700, this.context) else ContextCompat.getColor(context, R.color.sushi_grey_400)
            )

            val padding = getDimenPixels(R.dimen.sushi_spacing_nano, this.context)
            // End and bottom padding are twice the start and top padding.
            setPaddingRelative(padding, padding, (padding * 2), (padding * 2))
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Clears the edit text and then appends the stored text; it leaves the field empty when data
     * or its text is null. If the editable is not a SpannableStringBuilder, nothing is appended.
     */
    fun applyFieldText(data: TextFieldData?) {
        data?.text?.text?.let { fieldText ->
            inputField.editText.setText(SpannableStringBuilder(emptyText))
            val editableText = inputField.editText.text as? SpannableStringBuilder
            editableText?.append(SpannableStringBuilder(fieldText))
        } ?: run {
            inputField.editText.setText(SpannableStringBuilder(emptyText))
        }
    }

    override fun onDetachedFromWindow() {
        // Drops a pending restyle so it cannot run after the view leaves the window.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    override fun setData(data: TextFieldData?) {
        data ?: return
        // A missing title or error text hides that view.
        data.title?.let {
            titleView.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    size = 23,
                    textData = it,
                    textColorRes = R.color.sushi_grey_900,
                ),
            )
        } ?: run { titleView.visibility = View.GONE }
        data.errorText?.let {
            errorView.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    size = 21,
                    textData = data.errorText,
                    textColorRes = R.color.sushi_red_600,
                ),
            )
        } ?: run { errorView.visibility = View.GONE }
        val filtersList = mutableListOf<InputFilter>()
        filter?.let { filtersList.add(it) }

        // Caps mode needs inputType to equal "capitals" exactly, case-sensitively; it adds an
        // AllCaps filter and, at the end, sets isAllCaps.
        val shouldApplyAllCapsZigza = with(data) {
            inputType.equals(capsInputType, ignoreCase = false)
        }
        val shouldApplyAllCapsAndroid = with(data) {
            inputType.equals(capsInputType, ignoreCase = false)
        }
        if (shouldApplyAllCapsZigza) filtersList.add(InputFilter.AllCaps())
        // An inactive field is only made uneditable; no filters, counter or hint are set up.
        if (data.isInactive == true) inputField.setEditable(false) else {
            rootLayout?.isHapticFeedbackEnabled = true
            // In reverse-counter mode, the frame from applyStyle replaces the edit text
            // background, the input field's own hint and counter are off, and counterView shows
            // the count that FieldTextWatcher writes.
            if (data.reverseCounterStyle) {
                counterView.visibility = View.VISIBLE
                inputField.setEditable(true)
                inputField.editText.hint = data.placeholder?.text ?: ""
                inputField.editText.gravity = Gravity.NO_GRAVITY
                inputField.editText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ZTextView.resolveDimensionPixelOffset(24, context.resources).toFloat()
                )
                inputField.editText.background = null
                inputField.editText.layoutParams?.apply {
                    height = getDimenPixels(R.dimen.size_75, inputField.editText.context)
                }
                // The field starts in the normal, under-limit style.
                applyStyle(rootLayout, 0, data.maxTextLength)
                inputField.setHintEnabled(false)
                inputField.setCounterEnabled(false)
                limitListener = MaxLengthListener(data, this)
                // Without maxTextLength no MaxLengthFilter is added, so the listener is never
                // called.
                data.maxTextLength?.let { maxTextLengthValue ->
                    filtersList.add(MaxLengthFilter(maxTextLengthValue, limitListener))
                }
            } else {
                counterView.visibility = View.GONE
                inputField.setEditable(true)
                inputField.editText.hint = data.placeholder?.text ?: ""
                inputField.editText.gravity = Gravity.NO_GRAVITY
                // Single line lets FieldTextWatcher switch the text size between empty and filled.
                inputField.setMaxLines(1)
                inputField.setHintEnabled(false)
                data.maxTextLength?.let { maxTextLengthValue ->
                    inputField.setCounterMaxLength(maxTextLengthValue)
                    // The counter shows unless shouldShowCounter is explicitly false.
                    inputField.setCounterEnabled(data.shouldShowCounter != false)

                    // Only an explicit false makes the limit hard; null lets typing go past
                    // maxTextLength.
                    if (data.shouldExceedCharLimitAllowed == false) {
                        filtersList.add(InputFilter.LengthFilter(maxTextLengthValue))
                    }
                } ?: run { inputField.setCounterEnabled(false) }
            }
            // With nothing collected, the edit text keeps its existing filters.
            if (filtersList.isNotEmpty()) {
                inputField.editText.filters = filtersList.toTypedArray()
            }
        }
        inputField.editText.isAllCaps = shouldApplyAllCapsAndroid
        inputField.setTextWatcher(FieldTextWatcher(data, this))
        inputField.setEditTextFocusListener(TextBoxFocusListener(this, 1))
        inputField.editText.imeOptions = 6
        // Text is filled last, after the filters are set, so they also apply to the stored text.
        applyFieldText(data)
    }
}
