/*
 * Shows a payment option as a collapsible row. A type-1 header sits on top, and when the data has
 * expanded container data, a body below holds an optional single-line text field, an assistive
 * text line and a button. setData binds the whole row and lays it out without animation, while
 * header clicks come back through the type-1 interaction and toggle expansion with animation. The
 * text watcher writes each edit into the bound data's text field model and recomputes its
 * validity. That makes the data object shared mutable state, which the bottom button then hands to
 * the Interaction.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.setInputTypeFromString
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class PaymentSnippetType2View
@JvmOverloads
constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    val interaction: Interaction? = null
) : LinearLayout(ctx, attrs, defStyleAttr),
    DataSetter<PaymentSnippetType2Data>,
    PaymentSnippetType1View.Interaction {

    // Callbacks to the host. Each method receives the whole row data, which is null if nothing has
    // been bound yet.
    interface Interaction {
        fun onPaymentSnippetType2ContainerClicked(data: PaymentSnippetType2Data?)
        fun onPaymentSnippetType2ContainerToggled(data: PaymentSnippetType2Data?)
        fun onPaymentSnippetType2ExpandedBottomButtonClicked(data: PaymentSnippetType2Data?)
    }

    companion object {
        /**
         * A defStyleAttr of 0 tells the Android view system not to look up a default style
         * attribute.
         */
        const val DEFAULT_VALUE = 0
    }

    private val type1View: PaymentSnippetType1View
    private val button: ZButton
    private val textField: ZTextInputField
    private val expandedContainer: View
    private var errorText: ZTextView
    private val holderContainer: View
    private val triangle: PaymentTriangleView
    // Set by setData and mutated by both the watcher and toggleExpansion; it stays null until the
    // first bind.
    private var data: PaymentSnippetType2Data? = null

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        // Every edit stores the trimmed text back into textFieldData, creating the TextData if
        // needed. It then recomputes isValid and resets the stroke colour and assistive text to
        // their neutral styling.
        override fun afterTextChanged(editable: Editable) {
            // When no text field model is bound, edits are not stored anywhere and the styling is
            // not reset.
            data
                ?.expandedContainerData
                ?.textFieldData
                ?.let { textFieldData ->
                    textFieldData
                        .text
                        ?.let { it.text = editable.toString().trim() }
                        ?: run {
                            textFieldData.text = TextData(editable.toString().trim())
                        }

                    // Blank input is treated as valid
                    textFieldData.isValid =
                        if (textFieldData.validationRegex != null) {
                            val regex =
                                textFieldData.validationRegex?.let {
                                    // An invalid pattern makes Regex throw while the user is
                                    // typing, not when the data is bound.
                                    Regex(it)
                                }
                            if (regex == null || editable.isBlank()) {
                                true
                            } else {
                                // matches requires the whole text to fit the pattern. For example,
                                // a pattern of \d{4} accepts 1234 but rejects 12345.
                                editable.matches(regex)
                            }
                        } else {
                            true
                        }

                    textField.setBoxStrokeColor(resources.getColor(R.color.sushi_grey_200))
                    errorText.setMarkdownTextDataWithDefaults(
                        ZTextData.create(
                            textType = 12,
                            textData = data?.expandedContainerData?.textFieldData?.assistiveText,
                            textColorRes = R.color.sushi_grey_500)
                    )
                }
        }
    }

    init {
        // The layout must be inflated before the findViewById calls below, since they look up
        // views inside it.
        inflate(ctx, R.layout.payments_snippet_type_2, this)

        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        type1View = findViewById(R.id.top_container)
        button = findViewById(R.id.button)
        textField = findViewById(R.id.text_input_field)
        expandedContainer = findViewById(R.id.expanded_container)
        errorText = findViewById(R.id.error_text)
        holderContainer = findViewById(R.id.holder_container)
        triangle = findViewById(R.id.triangle)

        // Text type 24 is used for both the field style and, resolved to pixels, the edit text
        // size, so the two stay consistent.
        textField.setZTextViewType(24)
        textField.setMaxLines(1)
        textField.editText.run {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, ZTextView.resolveDimensionPixelOffset(24, context.resources).toFloat())
            imeOptions = EditorInfo.IME_ACTION_DONE
        }

        // Only rows with expanded data report bottom button clicks, and they pass the whole row
        // data rather than the button data.
        button.setOnClickListener {
                data?.expandedContainerData?.let {
                    interaction?.onPaymentSnippetType2ExpandedBottomButtonClicked(data)
                }
            }

        // This view registers itself as the header's listener, so header button, container and
        // right icon clicks all come back here and toggle the row.
        type1View.setClickListeners(this)
    }

    override fun setData(data: PaymentSnippetType2Data?) {
        this.data = data
        // A null bind is stored, but the previous content stays on screen.
        if (data != null) {
            triangle.applyTriangleStyle(data)
            type1View.setData(data)

            val expandedContainerData = (this.data?.expandedContainerData)
            val textFieldData = expandedContainerData?.textFieldData
            if (expandedContainerData != null && textFieldData != null) {
                textField.visibility = View.VISIBLE

                // Inactive fields are made read-only and skip the hint, gravity and max-lines
                // setup that the active branch applies.
                if (textFieldData.isInactive == true) {
                    textField.setEditable(false)
                } else {
                    textField.setHint(textFieldData.placeholder?.text ?: "")
                    textField.setHintEnabled(true)
                    textField.setEditable(true)
                    textField.editText.gravity = Gravity.NO_GRAVITY
                    textField.setMaxLines(1)
                }

                textField.setPrefixText(textFieldData.prefixText?.text)
                textField.setTextWatcher(textWatcher)

                if (textFieldData.shouldConsumeFocus == true) {
                    textField.editText.requestFocus()
                    // Focus is taken at once, and the keyboard is requested 500 ms later. If the
                    // system service is not an InputMethodManager, the `as?` cast gives null and
                    // no keyboard is shown.
                    textField.postDelayed({
                        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                            ?.showSoftInput(textField.editText, InputMethodManager.SHOW_IMPLICIT)
                    }, 500)
                } else {
                    textField.editText.clearFocus()
                }

                textField.editText.imeOptions = EditorInfo.IME_ACTION_DONE
                textField.setInputTypeFromString(textFieldData.inputType)
                // When no text is stored, setText(null) leaves the field empty.
                textField.editText.setText(textFieldData.text?.text)
            } else {
                // Without a text field model the field is hidden, but the button and assistive
                // text below are still bound from expanded data that may be null.
                textField.visibility = View.GONE
            }

            ZButton.setButtonData(button, this.data?.expandedContainerData?.buttonData)
            errorText.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    textType = 12,
                    textData = data.expandedContainerData?.textFieldData?.assistiveText,
                    textColorRes = R.color.sushi_grey_500)
            )
            // On bind, the toggle icon and the layout update without animation; toggleExpansion
            // repeats both steps with animation.
            type1View.rotateToggleIcon(this.data?.isExpanded, false)
            setBackground(false)
        }
    }

    private fun setBackground(isAnimated: Boolean) {
        // The shared helper lays out the expanded body according to data.isExpanded, and
        // isAnimated separates a bind from a user toggle. The style helper then styles the holder,
        // header and triangle.
        handleExpandCollapse(data, isAnimated, 1L, type1View, expandedContainer)
        applySnippetStyle(data, holderContainer, type1View, findViewById<View>(R.id.triangle))
    }

    // Only rows with expanded data flip isExpanded. A null isExpanded is treated as collapsed, so
    // the first toggle expands the row.
    fun toggleExpansion() {
        if (data?.expandedContainerData != null) {
            data?.isExpanded = !(data?.isExpanded ?: false)
            type1View.rotateToggleIcon(data?.isExpanded, true)
            setBackground(true)
            // Rows with expanded data send the toggle callback, while rows without it only send
            // the click callback.
            interaction?.let {
                interaction.onPaymentSnippetType2ContainerToggled(data)
            } ?: interaction?.onPaymentSnippetType2ContainerClicked(data)
        } else {
            interaction?.onPaymentSnippetType2ContainerClicked(data)
        }
    }

    // Header button, container and right icon clicks all go to toggleExpansion, so the three
    // behave the same.
    override fun onPaymentSnippetType1ButtonClicked(data: ButtonData?) {
        toggleExpansion()
    }

    override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {
        toggleExpansion()
    }

    override fun onPaymentSnippetType1RightIconClicked(data: ActionItemData?) {
        toggleExpansion()
    }

    override fun onPaymentSnippetType1CheckBoxClicked(isChecked: Boolean?, data: ImageTextCheckBox3Data?) {
        // no-op
    }

    override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) {
        // no-op
    }
}
