/*
 * Mirrors phone number edits into a FormFieldSnippetType2. Each change adds the number's JSON and
 * inputData under its id or fallbackId, recomputes validity and notifies the interaction. The
 * mandatory-field flag is not recomputed here.
 */
package com.zomato.ui.lib.organisms.snippets.formfieldtype2

import com.zomato.ui.lib.data.PhoneNumberData
import com.zomato.ui.lib.snippets.PhoneNumberView

class ZFormFieldType2PhoneListener(private val snippet: FormFieldSnippetType2): PhoneNumberView.PhoneNumberListener {

    override fun onChanged(data: PhoneNumberData) {

        snippet.formData?.jsonObject?.add(
            data?.id ?: snippet.fallbackId,
            data?.jsonObject
        )

        snippet.formData?.inputData?.put(
            data?.id ?: snippet.fallbackId,
            data?.inputData
        )
        snippet.formData?.isValid = snippet.validateInputs()
        snippet.interaction?.onFormFieldType2SnippetInteracted(snippet.formData, null)
    }

}
