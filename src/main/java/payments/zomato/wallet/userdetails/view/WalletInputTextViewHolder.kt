/*
 * Binds a wallet user-detail item into a themed text input field and keeps the item's text in step
 * with edits. bindData stores the item as currentData, clears old watchers, applies text, hint,
 * enabled state, focus, loader and input type, and then installs a watcher that writes trimmed
 * text back into the item. validate is run separately, for example by the renderer's placeholder
 * rebind, and only it sets an error. The watcher clears any error on every edit. updateHint
 * switches the hint between the floating label and the edit text depending on focus.
 */
package payments.zomato.wallet.userdetails.view

import com.zomato.ui.atomiclib.molecules.ZTextInputField
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.InputTextViewHolder
import com.zomato.ui.atomiclib.utils.SpannableTextBuilder
import com.zomato.ui.atomiclib.utils.setInputFieldData
import com.zomato.ui.atomiclib.utils.setInputTypeFromString
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import payments.zomato.wallet.userdetails.data.ZInputTypeZWalletUserDetailsData

class WalletInputTextViewHolder(
    view: View,
    val listener: ActionListener? = null
) : InputTextViewHolder(view) {

    init {
        // A click is forwarded only when the field's tag is an ActionItemData and a listener
        // exists; other tags are ignored.
        textInputField.setOnClickListener { view ->
            val t = textInputField.tag
            if (t != null && t is ActionItemData && listener != null) {
                listener?.onActionClick(t)
            }
        }
    }

    var currentData: ZInputTypeZWalletUserDetailsData? = null

    interface ActionListener {
        fun onActionClick(actionItem: ActionItemData?)
    }

    /**
     * Blank text never gets an error. For example, with regex [0-9]+ the text "ab" shows
     * errorText, "12" shows none, and "" shows none even though it does not match.
     */
    override fun validate(data: ZInputTypeData, text: String) {
        data.inputTextData?.validationRegex?.let { regex ->
            val errorText = if (!Regex(regex).matches(text) && text.isNotBlank())
                data.inputTextData?.errorText?.text
            else
                null

            // Assigns only when the error differs, so an unchanged error is not set again.
            if (errorText != textInputField.error) {
                textInputField.error = errorText
            }
        } ?:  run {
            textInputField.error = null
        }
    }

    companion object {
        const val defaultIndex = 0
    }

    override fun createTextWatcher(data: ZInputTypeData) = InputTextChangeWatcher(data, this)
    
    class InputTextChangeWatcher(val data: ZInputTypeData, val holder: WalletInputTextViewHolder) : TextWatcher {

        // Stores the trimmed text in the bound item and drops any shown error, so an error stays
        // visible only until the next edit.
        override fun afterTextChanged(editable: Editable?) {
            editable?.let {
                holder.apply {
                    val text = editable.toString().trim()
                    data.text = text
                    holder.textInputField.error = null
                }
            }

        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    }

    fun bindData(item: ZInputTypeZWalletUserDetailsData, focused: Boolean?, skipFocus: Boolean?) {
        currentData = item

        textInputField.apply {
            // Watchers are removed first, so the value written below does not reach a watcher
            // still holding a previously bound item.
            removeAllTextWatchers()
            setZTextViewType(25)
            setInputFieldData(this, ZTextData.create(25, item.inputTextData?.valueText, colorRes = R.color.sushi_grey_900), defaultIndex)
            setMarginsFromData(view, item.layoutConfigData)
            item.inputTextData?.hint?.let {
                textInputField.hint = it.text
            }
            // A null isDisabled is treated as false, so the field is enabled.
            isEnabled = !(if(item.inputTextData?.isDisabled == null) false else (item.inputTextData?.isDisabled!!))
            val focusListener = View.OnFocusChangeListener { _, hasFocus -> updateHint(item, hasFocus) }
            textInputField.inputEditText.onFocusChangeListener = focusListener
            // When skipFocus is not true, focus follows isSelected. When it is true, the block at
            // the end applies the focused argument instead.
            if(skipFocus != true) {
                if (item.inputTextData?.isSelected == true) {
                    textInputField.inputEditText.requestFocus()
                }
                else {
                    textInputField.inputEditText.clearFocus()
                }
                }

            // The watcher is installed only after the initial text is set, so binding itself does
            // not write back into the item.
            setTextWatcher(createTextWatcher(item))
            ZTextInputField.setLoadingState(this, item.showLoader)
            setInputTypeFromString(item.inputTextData?.inputType)

            // Puts the cursor at the end of the current text; it uses 0 when the text is null.
            inputEditText.setSelection(inputEditText.text?.length ?: 0)

            (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.setMargins(-1 * (this.context?.resources?.getDimension(R.dimen.size_3) ?: 0f).toInt(),0,0,0)
            }

            inputEditText.onFocusChangeListener =  InputFocusChangeListener(item,this@WalletInputTextViewHolder)
            // Syncs the hint with whatever focus the steps above left.
            updateHint(item,inputEditText.hasFocus())
            inputEditText.setSingleLine()
            inputEditText.imeOptions = EditorInfo.IME_ACTION_DONE

            if(skipFocus == true) {
                if(focused == true) {
                    requestFocus()
                }
                else {
                    clearFocus()
                }
            }

        }
    }

    /**
     * When focused, the hint moves to the floating label and the inner hint is cleared. When
     * unfocused, the styled hint goes inside the edit text.
     */
    fun updateHint(item: ZInputTypeData, focused: Boolean) {
        val context = view.context
        val hintData = ZTextData.create(24, item.inputTextData?.hint, colorRes = R.color.sushi_grey_400)
        val errorText = item.text
        textInputField?.let { textInputLayout ->
            if(focused) {
                textInputLayout.hint = hintData.text
                textInputLayout.editText?.hint = null
            }
            else {
                textInputLayout.editText?.hint = SpannableTextBuilder.buildText(context, hintData, null, false)
                // The label is cleared only when the item's text is blank; otherwise it keeps its
                // previous hint.
                if(errorText.isNullOrBlank()) {
                    textInputLayout.hint = null
                }
            }
        }

    }
}
