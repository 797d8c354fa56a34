/*
 * Copies each edit of the field, trimmed, into the bound data and asks the holder to validate it.
 */
package com.zomato.ui.atomiclib.molecules

import android.text.Editable
import android.text.TextWatcher
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData

class InputTextWatcher(private val data: ZInputTypeData, private val holder: InputTextViewHolder) :
    TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        s ?: return
        data.text = s.toString().trim()
        // For "  ab " data.text becomes ab and ab is validated; an emptied field is stored but not
        // validated.
        if (s.isNotEmpty()) holder.validate(
            data,
            data.text ?: s.toString()
        )
    }
}
