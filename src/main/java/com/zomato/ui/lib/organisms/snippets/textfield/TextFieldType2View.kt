/*
 * Shows a bordered text field with a markdown title and subtitle, bound from a TextFieldType2Data
 * through setData. setData styles the labels, chooses whether the field is editable, and builds
 * the input filters from the constructor filter plus an optional length cap. It then installs a
 * focus listener and loads the stored text while the watcher is detached, and reattaches the
 * watcher last. The watcher and the focus listener both write the field's text back into the same
 * data object. When that object is a FormFieldData, they also pass it to interaction.
 */
package com.zomato.ui.lib.organisms.snippets.textfield

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.textfield.TextFieldType2Data

/**
 * View that represents a form text field with a title, subtitle, placeholder
 * and a bordered container.
 */
class TextFieldType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interaction: FormFieldInteraction? = null,
    private val filter: InputFilter?,
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<TextFieldType2Data> {

    /**
     * This is the data object currently bound to the view. textWatcher and the focus listener
     * change its text in place, so whoever holds the same object sees the user's edits.
     */
    private var data: TextFieldType2Data? = null
    private var container: View? = null
    private val emptyText: String = ""
    /**
     * The length filter is cached across setData calls and replaced only when the maximum changes.
     * For example, binding with maxTextLength 10 twice reuses one instance, and a later binding
     * with 12 creates a new one.
     */
    private var maxLengthFilter: InputFilter.LengthFilter? = null
    private val inputField: ZTextInputField
    private val subtitleView: ZTextView
    private val titleView: ZTextView

    init {
        container = View.inflate(context, R.layout.form_field_textfield_type2, this)

        inputField = findViewById<ZTextInputField>(R.id.edit_text)
        subtitleView = findViewById<ZTextView>(R.id.subtitle)
        titleView = findViewById<ZTextView>(R.id.title)
    }

    /**
     * Applies a stroked background with all eight corner radii equal (x and y for each of the four
     * corners). Colors come from data, falling back to white and grey 300. The padding is
     * asymmetric: start and top get the nano spacing, end and bottom get twice that. For example,
     * a 4px nano spacing gives padding of 4, 4, 8, 8.
     */
    private fun setViewBackground(tintableView: View?) {
        tintableView?.run {
            val radius = getDimenPixels(R.dimen.sushi_spacing_base, this.context).toFloat()
            val bgColor =
                resolveColorData(tintableView.context, data?.bgColor)
                    ?: ContextCompat.getColor(
                        tintableView.context,
                        R.color.sushi_white,
                    )
            // This reads the outer view's data through the labeled this, because inside run the
            // receiver is tintableView.
            val borderColor =
                resolveColorData(
                    tintableView.context,
                    this@TextFieldType2View.data?.borderColor,
                ) ?: ContextCompat.getColor(tintableView.context, R.color.sushi_grey_300)
            tintableView.setStrokedRoundedBackground(
                bgColor = bgColor,
                cornerRadii = floatArrayOf(
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                    radius,
                ),
                strokeColor = borderColor,
                strokeWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            )
            val paddingSmall = getDimenPixels(R.dimen.sushi_spacing_nano, tintableView.context)
            val paddingBig = paddingSmall * 2
            setPaddingRelative(paddingSmall, paddingSmall, paddingBig, paddingBig)
        }
    }

    /**
     * On every text change it marks the data as user-edited, stores the new text and reports the
     * data. It does this only while attached, which setData avoids during its own setText calls.
     */
    private val textWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            data?.isEditedByUser = true
            data?.text?.text = s.toString()
            (data as? FormFieldData)?.let { interaction?.handleFormField(it) }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // do nothing
        }

        override fun afterTextChanged(s: Editable?) {
            // do nothing
        }
    }

    override fun setData(data: TextFieldType2Data?) {
        this.data = data

        // A null binding is stored, but the title, subtitle, text and listeners from any earlier
        // binding stay on screen.
        if (data == null) {
            return
        }

        titleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(type = 23, textData = data.title, color = R.color.sushi_grey_900),
        )
        subtitleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(type = 11, textData = data.subtitle, color = R.color.sushi_grey_600),
        )

        val filters = mutableListOf<InputFilter>()
        if (filter != null) {
            filters.add(filter)
        }
        // The watcher is detached so that the programmatic setText calls below do not mark the
        // data as edited or report it. It is reattached at the end of setData.
        inputField.removeTextWatcher(textWatcher)
        // When inactive, the field only becomes non-editable. The hint, size, filters and
        // background are not touched, so values from an earlier binding remain.
        if (data.isInactive == true) {
            inputField.setEditable(false)
        } else {
            inputField.setEditable(true)
            container?.isHapticFeedbackEnabled = true

            // Edit text field
            inputField.setEditable(true)

            inputField.editText.hint = data.placeholder?.text ?: emptyText
            inputField.editText.gravity = Gravity.NO_GRAVITY
            // Override the text size set by the base text appearance.
            inputField.editText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ZTextView.resolveDimensionPixelOffset(24,
                    context.resources,
                ).toFloat(),
            )

            val maxTextLength = data.maxTextLength
            if (maxTextLength != null) {
                val maxLength: Int = maxTextLength.toInt()

                // A new filter is created only when none exists or the cap differs from the cached
                // one.
                if (maxLengthFilter == null || maxLengthFilter?.max != maxLength) {
                    maxLengthFilter = InputFilter.LengthFilter(maxLength)
                }
                filters.add(maxLengthFilter!!)
            } else {
                maxLengthFilter?.let { filters.remove(it) }
            }

            with(inputField.editText) {
                background = null
                layoutParams?.height = getDimenPixels(R.dimen.size_75, context)
            }
            setViewBackground(inputField)

            // Input layout
            inputField.setHintEnabled(false)
            inputField.setCounterEnabled(false)

            // Filters are assigned only when the list is non-empty. With no constructor filter and
            // no maxTextLength, the edit text keeps whatever filters it had before.
            if (filters.isNotEmpty()) {
                inputField.editText.filters = filters.toTypedArray()
            }
        }

        // On every focus change, gained or lost, the current text is copied into data and
        // reported.
        inputField.setEditTextFocusListener(ZTextInputField.EditTextFocusListener { hasFocus ->
            // On every focus change the field's current text is written back and reported.
            this.data?.also { data ->
                data.text?.text = inputField.editText.getText()?.toString()
            }?.let { interaction?.handleFormField(it) }
        })

        inputField.editText?.setImeOptions(EditorInfo.IME_ACTION_DONE)
        // The field is cleared first, then the stored text is appended to the field's own buffer.
        // If that buffer is not a SpannableStringBuilder, the append yields null and the field is
        // cleared again, leaving it empty.
        data.text?.text?.let { textData ->

            inputField.editText?.setText(SpannableStringBuilder(emptyText))
            if ((inputField.editText.text as? SpannableStringBuilder)
                    ?.append(SpannableStringBuilder(textData)) == null
            ) {
                inputField.editText?.setText(SpannableStringBuilder(emptyText))
            }
        } ?: run {
            // With no stored text, the field is emptied so that text from a previous binding does
            // not remain.
            inputField.editText?.setText(SpannableStringBuilder(emptyText))
        }

        // The watcher is reattached only after the text is loaded, so only later changes count as
        // user edits.
        inputField.setTextWatcher(textWatcher)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
