package com.zomato.ui.lib.snippets

import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.molecules.ZTextInputField

/**
 * Focus listener of [PhoneNumberView]'s field, tracked like the other form text fields: gaining
 * focus is tracked as a click on the bound data, losing it as "text_field_filled".
 */
class EditTextFocusListener(private val view: PhoneNumberView) : ZTextInputField.EditTextFocusListener {
    override fun onFocusChanged(focused: Boolean) {
        val data = view.phoneNumberData ?: return
        if (focused) {
            ResourceHelper.logger?.trackingProvider?.trackClick(data)
        } else {
            ResourceHelper.logger?.trackingProvider?.trackEvent(data, "text_field_filled", null)
        }
    }
}
