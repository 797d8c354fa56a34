/*
 * Reacts to focus changes on an input field. It refreshes the holder's hint for the new focus
 * state and opens the soft keyboard when focus arrives. For items that carry inputTextData, it
 * also sends a tracking event that records whether the current text is valid.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.view.View
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction

class InputTextFocusListener(
    private val holder: InputTextViewHolder,
    private val data: ZInputTypeData
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        holder.updateHint(data, hasFocus)
        if (hasFocus) {
            holder.showSoftInput()
        }

        data.inputTextData?.let { inputTextData ->
            val validationRegex = data.inputTextData?.validationRegex
            // Without a regex, any non-empty text counts as valid; a null text yields null, which
            // is reported as false. For example, text "abc" with no regex gives var4 "true".
            val isValid =
                if(validationRegex == null) {
                    data.text?.isNotEmpty()
                } else {
                    data.text?.matches(validationRegex.toRegex())
                }
            // The item id tells gaining focus apart from leaving the field.
            val itemId = if (hasFocus) "tap" else "textfield_filled"
            UIKitDataTrackerProviderImpl.trackEvent(
                inputTextData as? AtomicTrackingInteraction,
                itemId,
                mapOf("var4" to (isValid ?: false).toString())
            )
        }
    }
}
