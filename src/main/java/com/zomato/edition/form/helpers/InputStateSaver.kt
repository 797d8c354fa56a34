/*
 * Copies the form's input text into a Bundle, keyed by each field's id.
 */
package com.zomato.edition.form.helpers

import android.os.Bundle
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class InputStateSaver {
    // Stores the non-blank text of each input field under its id
    fun saveInputState(
        list: ArrayList<UniversalRvData>,
        outState: Bundle
    ) {
        for (model in list) {
            if (model is ZInputTypeData) {
                val inputTextData = model.inputTextData ?: continue
                val id = inputTextData.id ?: continue
                val text = model.text
                // Fields without input data or an id, or with a blank id or text, are skipped, so
                // a cleared field leaves no key. When ids repeat, the last field's text wins,
                // because putString overwrites.
                if (text == null || id.isBlank() || text.isBlank()) {
                    continue
                }
                outState.putString(id, text)
            }
        }
    }
}
