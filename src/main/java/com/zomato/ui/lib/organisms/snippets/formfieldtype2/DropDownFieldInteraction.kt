/*
 * Records a dropdown selection in a FormFieldSnippetType2's form JSON. It then recomputes whether
 * the mandatory fields are filled and notifies the interaction with no click action.
 */
package com.zomato.ui.lib.organisms.snippets.formfieldtype2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction

class DropDownFieldInteraction(
    private val snippet: FormFieldSnippetType2,
    private val zDropdownData: ZDropdownLayoutData?
) : FormFieldInteraction {
    override fun onFocusChange(focused: Boolean) {}

    override fun handleFormField(formField: FormFieldData) {
        // Stores getItemAt(0, …) of optionsSelectedID under the dropdown id or fallbackId. When
        // formField is not a ZDropdownLayoutData, the value passed is null.
        snippet.formData?.jsonObject?.addProperty(
            zDropdownData?.id ?: snippet.fallbackId,
            (formField as? ZDropdownLayoutData)?.optionsSelectedID?.let { getItemAt(0, it) }
        )

        // This is true only when both areRequiredFieldsFilled and hasChangedInput hold for the
        // snippet.
        snippet.formData?.allMandatoryFieldsFilled =
            FormFieldSnippetType2.areRequiredFieldsFilled(snippet) && FormFieldSnippetType2.hasChangedInput(snippet)

        snippet.interaction?.onFormFieldType2SnippetInteracted(snippet.formData, null)
    }

    override fun handleClickAction(clickAction: ActionItemData) {}

    override fun updateButtonState(enabled: Boolean) {}
}
