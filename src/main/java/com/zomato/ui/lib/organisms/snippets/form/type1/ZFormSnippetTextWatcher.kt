/*
 * Updates the text size of a ZFormSnippetView's edit text after each edit; the other two
 * TextWatcher callbacks do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.form.type1

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import com.zomato.ui.atomiclib.atom.ZTextView

class ZFormSnippetTextWatcher(private val formView: ZFormSnippetView) : TextWatcher {
    override fun afterTextChanged(p0: Editable?) {
        // Only a non-null, empty Editable selects 22. Whitespace-only or null text selects 23.
        // Either value is turned into pixels by ZTextView.resolveDimensionPixelOffset.
        formView.inputField.editText?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ZTextView.resolveDimensionPixelOffset(
                if (p0?.toString()?.isEmpty() == true) 22 else 23,
                formView.context.resources
            ).toFloat()
        )
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
}
