package com.zomato.library.editiontsp.misc.viewholders

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zomato.library.editiontsp.misc.models.EditionZAPIDataInputTypeData
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.molecules.InputTextViewHolder

/**
 * Input field of the edition forms. Typed text is written back to the bound edition model, and
 * once it reaches the field's maximum length the listener is told, so the form can validate it.
 */
class EditionInputViewHolder(
    view: View,
    private val interaction: InputInteractionListener?
) : InputTextViewHolder(view) {

    /**
     * The edition model of the bound row; bind receives a ZInputTypeData built from it.
     */
    var selectedData: EditionZAPIDataInputTypeData? = null

    override fun createTextWatcher(data: ZInputTypeData): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                editable ?: return
                val text = editable.toString()
                data.text = text
                if (text.isNotEmpty()) validate(data, text)
                val editionData = selectedData ?: return
                editionData.text = text
                val maxLength = editionData.editionInputTextData.maxLength ?: return
                if (text.length == maxLength) {
                    interaction?.onMaxLengthReached(editionData, adapterPosition)
                }
            }
        }
    }

    interface InputInteractionListener {
        fun onMaxLengthReached(data: EditionZAPIDataInputTypeData, position: Int)
    }
}
