/*
 * A phone number form field: a fixed "+" country code label, a numeric single-line input with a
 * clear icon, and an error line. setData binds a PhoneNumberData. It first copies the current
 * number and country code into the data's jsonObject and inputData map, then sets up the prefix,
 * the error text, editability and filters, and installs a text watcher. Every later edit writes
 * the trimmed text back into that same data object, hides the error, recomputes isValid through
 * isValidInput and passes the object to the listener.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.application.zomato.R
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.data.PhoneNumberData

class PhoneNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val listener: PhoneNumberListener? = null,
    private val inputFilter: InputFilter? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<PhoneNumberData> {
    /**
     * Holds the object last passed to setData; the watcher updates this same instance in place
     * rather than a copy.
     */
    var phoneNumberData: PhoneNumberData? = null
    private val emptyText: String = ""
    /**
     * The layout must be inflated before the findViewById initializers below run. Property
     * initializers run in declaration order, so moving this line down would make those lookups
     * fail.
     */
    private var rootView: View? = View.inflate(context, R.layout.phone_number_edit_view, this)
    val editField: ZTextInputField = findViewById(R.id.edit_text)
    private val countryIsdText: ZTextView = findViewById(R.id.country_isd)
    val errorView: ZTextView = findViewById(R.id.error_text)
    private val crossIcon: ZIconFontTextView = findViewById(R.id.cross_icon)
    /**
     * These keys are shared by jsonObject and inputData, so both carry the same field names.
     */
    private val phoneNumberKey = "phone_number"
    private val countryIsdKey = "country_isd_code"
    private val plusPrefix = "+"
    private val delayMillis = 400L
    var size = getDimenPixels(R.dimen.size22, context).toFloat()

    /**
     * Receives the same mutated PhoneNumberData after every text change, with value, jsonObject,
     * inputData and isValid already updated.
     */
    interface PhoneNumberListener {
        fun onChanged(phoneNumberData: PhoneNumberData)
    }

    init {
        val crossIconPadding = getDimenPixels(R.dimen.size_8, context).toFloat()
        editField.editText.inputType = InputType.TYPE_CLASS_NUMBER
        crossIcon.setPadding(
            crossIconPadding.toInt(),
            crossIconPadding.toInt(),
            crossIconPadding.toInt(),
            crossIconPadding.toInt()
        )
        // Clearing goes through the text watcher like any edit. When the data has a
        // validationRegex, the blank result then sets isValid to false.
        crossIcon.setOnClickListener {
            editField.getEditText()?.getText()?.clear()
        }
        crossIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenPixels(R.dimen.dimen_13, context).toFloat())
        editField.setZTextViewType(23)
        editField.setMaxLines(1)
        editField.getEditText()?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ZTextView.resolveDimensionPixelOffset(23, resources).toFloat()
        )
        editField.getEditText()?.imeOptions = EditorInfo.IME_ACTION_DONE
        // Start padding is replaced by size_42 and bottom padding shrinks by size_3, while top
        // keeps its current value and the current end padding fills the right slot.
        editField.getEditText()?.setPadding(
            getDimenPixels(R.dimen.size_42, context),
            editField.getEditText()?.getPaddingTop()!!,
            editField.getEditText()?.getPaddingEnd()!!,
            editField.getEditText()
                ?.getPaddingBottom()!! - getDimenPixels(R.dimen.size_3, context)
        )
        this.editField.setEditTextFocusListener(EditTextFocusListener(this))
    }

    // Blank input never passes; without a regex any other input is accepted
    fun isValidInput(regexString: String?, inputFieldValue: Editable?): Boolean {
        // Regex.matches tests the whole input, so with "\d{10}" the input "9876543210" passes but
        // "98765" fails.
        val regex = regexString?.let { Regex(it) }
        if (inputFieldValue != null && regex != null && !inputFieldValue.isBlank()) {
            return regex.matches(inputFieldValue)
        }
        // With no regex or blank input the result is decided here: null passes, non-blank passes,
        // and blank fails.
        return inputFieldValue == null || (!inputFieldValue.isBlank() && inputFieldValue.isNotEmpty())
    }

    /**
     * A null argument is ignored and leaves the previous binding in place. Each call replaces
     * jsonObject with a fresh object, so values from an earlier bind are not carried over.
     */
    override fun setData(data: PhoneNumberData?) {
        if (data == null) return
        phoneNumberData = data
        data.jsonObject = JsonObject()
        data.jsonObject?.let {
            it.addProperty(phoneNumberKey, phoneNumberData?.value?.text)
            it.addProperty(countryIsdKey, phoneNumberData?.countryIsdCode)
        }
        phoneNumberData?.inputData?.put(phoneNumberKey, phoneNumberData?.value?.text)
        phoneNumberData?.inputData?.put(
            countryIsdKey,
            phoneNumberData?.countryIsdCode
        )
        // The error text is built from helpText through a string resource. In this class the
        // watcher only ever hides errorView.
        val errorMessage = resources.getString(R.string.formfield_error_text, phoneNumberData?.helpText?.text)
        errorView.bindTextData(
            ZTextData.Companion.create(22, TextData(errorMessage), colorRes = R.color.sushi_red_700)
        )
        // Holds at most the filter passed to the constructor; it replaces the edit text's filters
        // only on the editable branch.
        val inputFilters = mutableListOf<InputFilter>()
        inputFilter?.let {
            inputFilters.add(it)
        }
        countryIsdText.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(
                23,
                TextData("$plusPrefix${phoneNumberData?.countryIsdCode}")
            )
        )
        // An inactive field only loses editability; hint, haptics and filters are left as they
        // were.
        if (data.isInactive == true) {
            editField.setEditable(false)
        } else {
            rootView?.isHapticFeedbackEnabled = true
            editField.setHintEnabled(true)
            editField.setEditable(true)
            editField.setHint(phoneNumberData?.helpText?.text)
            editField.getEditText()?.gravity = Gravity.NO_GRAVITY
            editField.setMaxLines(1)
            if (inputFilters.isNotEmpty()) {
                editField.getEditText()?.filters = inputFilters.toTypedArray()
            }
        }
        editField.setTextWatcher(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The clear icon shows only while the text has non-space characters.
                crossIcon.isVisible = !editable.isNullOrBlank()
                // The stored value is trimmed, so " 98765 " is stored as "98765", while
                // isValidInput below receives the untrimmed editable.
                val text = editable.toString().trim()
                if (data.value != null) {
                    data.value?.text = text
                } else {
                    data.value = TextData(text)
                }
                data.jsonObject?.addProperty(phoneNumberKey, text)
                data.inputData?.put(phoneNumberKey, text)
                editField.setBoxStrokeColor(resources.getColor(R.color.sushi_black))
                errorView.visibility = View.GONE
                // Without a regex every input counts as valid, even empty text; the blank rule in
                // isValidInput applies only when a regex is present.
                data.isValid = if (data.validationRegex != null) {
                    isValidInput(data.validationRegex, editable)
                } else {
                    true
                }
                listener?.onChanged(data)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        // The initial text is set after the watcher is installed. If value is null, empty text is
        // set instead, and a watcher run would create value as an empty TextData.
        data.value?.let {
            editField.getEditText()
                ?.setText(SpannableStringBuilder(it.text))
        }
            ?: run { editField.getEditText()?.setText(SpannableStringBuilder(emptyText)) }
    }
}
