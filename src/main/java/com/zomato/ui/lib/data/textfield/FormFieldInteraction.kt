package com.zomato.ui.lib.data.textfield

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Callbacks of form field snippets (text boxes, check boxes) to the screen holding them.
 */
interface FormFieldInteraction {
    fun handleFormField(formField: FormFieldData)

    fun handleClickAction(clickAction: ActionItemData)

    fun onFocusChange(hasFocus: Boolean)

    /** Shows or enables the screen's submit button. */
    fun updateButtonState(isOn: Boolean)
}
