/*
 * Adds a date-aware text watcher to the input text view holder. On each change it validates any
 * non-empty text, appends a slash after the day and month digits of "date" inputs, and writes the
 * field's final text back into the bound data.
 */
package com.zomato.library.editiontsp.misc.viewholders

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.molecules.InputTextViewHolder

class DateInputViewHolder(
        view: View
) : InputTextViewHolder(view) {

    override fun createTextWatcher(data: ZInputTypeData): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            /**
             * Typing the second digit gives length 2 with before 0 and count 1, so "/" is appended
             * to make "12/". Deleting has before greater than count, so nothing is added. The
             * append fires this callback again, but at length 3 no second slash is added.
             */
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                sequence ?: return
                val text = sequence.toString() ?: return
                if (text.isNotEmpty()) validate(data, text)

                // While typing a date, a separator follows the day and the month digits.
                if (data.inputTextData?.inputType == "date" &&
                        before < count &&
                        (text.length == 2 || text.length == 5)) textInputField.editText.append("/")

                // This reads the edit text after any append, so the stored value includes the
                // inserted slash rather than only the typed sequence.
                data.text = textInputField.editText.text?.toString()
            }

            override fun afterTextChanged(editable: Editable?) {}
        }
    }
}
