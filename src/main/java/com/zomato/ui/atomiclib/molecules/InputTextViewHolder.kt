/*
 * Binds one text input row of a RecyclerView to its data item and keeps the two in sync. bind
 * detaches old watchers, fills the field, installs an InputFocusListener and adds a watcher made
 * by createTextWatcher. That watcher writes edits back into the data and calls validate, which
 * sets or clears the field error. bindViewHolder detaches the watcher and the focus listener so a
 * recycled holder stops writing into its old item.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.Rect
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setInputTypeFromString
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewHolderCallback
import kotlin.math.roundToInt
import kotlin.text.Regex

open class InputTextViewHolder(val view: View) : RecyclerView.ViewHolder(view),ViewHolderCallback {

    val textInputField: ZTextInputField = view.findViewById(R.id.text_input_field)
    private var textWatcher: TextWatcher? = null

    open fun bind(data: ZInputTypeData) {
        // This must run before setText, because a watcher left from an earlier bind still holds
        // the previous item and would copy the new text into it.
        textInputField.removeAllTextWatchers()
        textInputField.editText.setText(data.text ?: "")
        view.setMarginsFromData(data.layoutConfigData)

        data.inputTextData?.hint?.let {
            textInputField.setHint(it.text)
        }

        // Only an explicit true disables the field; a null flag counts as enabled.
        textInputField.isEnabled =
            (data.inputTextData?.isDisabled == true).not()

        val focusListener = InputFocusListener(data,this)
        textInputField.editText.onFocusChangeListener = focusListener

        // The focus listener is set first so this focus request already opens the keyboard and
        // shows the help text.
        if (data.inputTextData?.isSelected == true)
            textInputField.editText.requestFocus()
        else
            textInputField.editText.clearFocus()

        textWatcher = createTextWatcher(data)
        textWatcher?.let {
            textInputField.setTextWatcher(it)
        }
        ZTextInputField.setLoadingState(textInputField, data.showLoader)
        textInputField.setInputTypeFromString(data.inputTextData?.inputType)

        textInputField.editText.imeOptions = data.imeOptions

        // Puts the cursor after the bound text.
        textInputField.editText.setSelection(textInputField.editText.text?.length ?: 0)
    }

    fun showSoftInput(){
        val outRect = Rect()
        textInputField.rootView.getWindowVisibleDisplayFrame(outRect)
        val heightDiff =
            textInputField.rootView.height - outRect.height()
        // This is 50dp in pixels, for example 150 px at density 3.
        val threshold =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                50f,
                textInputField.context?.resources?.displayMetrics
            ).roundToInt()
        // A larger height difference means the keyboard is already on screen
        if (heightDiff <= threshold) textInputField.context?.let {
            val imm =
                (it.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }

    open fun validate(data: ZInputTypeData, text: String) {
        val validationRegex = data.inputTextData?.validationRegex

        if (validationRegex != null) {
            // matches needs the whole text to fit, so with the pattern [0-9]{6} the text 560011
            // clears the error and 56001 sets errorText.
            val result = Regex(validationRegex).matches(text)

            if (result) {
                textInputField.editText.error = null
            } else
                textInputField.editText.error = data.inputTextData.errorText?.text
        }
    }

    open fun createTextWatcher(data: ZInputTypeData): TextWatcher {
        return InputTextWatcher(data, this)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder) {
        textInputField.editText.removeTextChangedListener(textWatcher)
        textWatcher = null
        textInputField.setEditTextFocusListener(null)
    }
}
