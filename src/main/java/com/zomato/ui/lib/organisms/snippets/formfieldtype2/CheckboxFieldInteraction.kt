/*
 * Handles a checkbox inside a FormFieldSnippetType2. Each change writes the checked state into the
 * snippet's form JSON and notifies the interaction with the checkbox's click action.
 */
package com.zomato.ui.lib.organisms.snippets.formfieldtype2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel

class CheckboxFieldInteraction(
    private val snippet: FormFieldSnippetType2,
    private val checkBoxData: CheckBoxModel?
) : FormFieldInteraction {
    override fun onFocusChange(focused: Boolean) {}

    override fun handleFormField(formField: FormFieldData) {

        // The key is the checkbox id, or fallbackId when the model or its id is null. A formField
        // that is not a CheckBoxModel records false.
        snippet.formData?.jsonObject?.addProperty(
            checkBoxData?.id ?: snippet.fallbackId,
            (formField as? CheckBoxModel)?.isChecked == true
        )

        snippet.interaction?.onFormFieldType2SnippetInteracted(
            snippet.formData,
            (formField as? CheckBoxModel)?.clickAction
        )
    }

    override fun handleClickAction(clickAction: ActionItemData) {}

    override fun updateButtonState(enabled: Boolean) {}
}
