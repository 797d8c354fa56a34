/*
 * Swaps the edit text's placeholder on focus: gaining focus opens the keyboard through the holder
 * and shows the data's help text, while losing focus clears it.
 */
package com.zomato.ui.atomiclib.molecules

import android.view.View
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData

class InputFocusListener(private val data: ZInputTypeData,private val holder: InputTextViewHolder): View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        v ?: return
        when (hasFocus) {
            true -> {
                holder.showSoftInput()
                holder.textInputField.editText.hint = data.inputTextData?.helpText?.text.orEmpty()
            }
            false -> {
                holder.textInputField.editText.hint = ""
            }
        }
    }
}
