/*
 * Keeps a FormFieldSnippetType2's form data in step with one text field. On each change the text
 * goes into both jsonObject and inputData, and the hidden flag is copied to the matching
 * inputFields entry. Validity and the mandatory-field flag are then recomputed before the
 * interaction is notified. Click actions are tagged with this field's id and forwarded.
 */
package com.zomato.ui.lib.organisms.snippets.formfieldtype2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.textfield.TextFieldData

class TextBoxFieldInteraction(
    private val snippet: FormFieldSnippetType2,
    private val textFieldData: TextFieldData?
) : FormFieldInteraction {
    override fun onFocusChange(focused: Boolean) {}

    override fun handleFormField(formField: FormFieldData) {

        // Both stores use the same key: the constructor's field id, or fallbackId when that id is
        // null.
        snippet.formData?.jsonObject?.addProperty(
            textFieldData?.id ?: snippet.fallbackId,
            (formField as? TextFieldData)?.text?.text
        )

        snippet.formData?.inputData?.put(
            textFieldData?.id ?: snippet.fallbackId,
            (formField as? TextFieldData)?.text?.text
        )

        // Matches on the incoming formField's id, not on the constructor's textFieldData. A null
        // isHidden leaves the entry unchanged.
        snippet.formData?.inputFields?.find {
            it.id == (formField as? TextFieldData)?.id
        }?.apply {
            (formField as? TextFieldData)?.isHidden?.let { isHidden = it }
        }

        snippet.formData?.isValid = snippet.validateInputs()
        snippet.formData?.allMandatoryFieldsFilled =
            FormFieldSnippetType2.areRequiredFieldsFilled(snippet) && FormFieldSnippetType2.hasChangedInput(snippet)

        snippet.interaction?.onFormFieldType2SnippetInteracted(snippet.formData, null)
    }

    override fun handleClickAction(clickAction: ActionItemData) {
        // Overwrites interactionId with this field's id before forwarding; the id is null when
        // textFieldData is null.
        clickAction.interactionId = textFieldData?.id

        snippet.interaction?.onFormFieldType2SnippetInteracted(snippet.formData, clickAction)
    }

    override fun updateButtonState(enabled: Boolean) {}
}
