/*
 * Reacts to a radio option being picked inside a form field snippet: it stores the option's id in
 * the snippet's shared form input, applies any form-field update found in the click action, then
 * tracks the click and notifies the snippet's interaction listener.
 */
package com.zomato.ui.lib.organisms.snippets.formfieldtype2

import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonGroupView
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonLayoutData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.utils.getItemAt

class FormFieldRadioListener(
    private val snippet: FormFieldSnippetType2, 
    private val layoutData: RadioButtonLayoutData?
) : RadioButtonGroupView.Interaction {
    override fun onRadioButtonClicked(data: ZRadioButtonData, actionItemData: ActionItemData?) {
        // The key is the group's layout id, or the snippet's fallbackId when the layout data or
        // its id is null. This write comes first so that the update and the callback below see the
        // new selection.
        snippet.formData?.inputData?.put(layoutData?.id ?: snippet.fallbackId, data.radioButtonData?.id)
        if (actionItemData?.actionType.equals("update_form_field")) {
            snippet.applyActionData(actionItemData)
        } else if (actionItemData?.actionType.equals("action_list")) {
            // Only the first update_form_field item in the list is applied. Action data that is
            // not a list casts to null and skips the loop.
            val actionList = actionItemData?.actionData as? List<Object>
            actionList?.size?.let { size ->
                for (i in 0 until size) {
                    if (getItemAt(i, actionList) is ActionItemData) {
                        val actionItem = getItemAt(i, actionList) as? ActionItemData
                        if (actionItem?.actionType == "update_form_field") {
                            snippet.applyActionData(getItemAt(i, actionList) as? ActionItemData)
                            break
                        }
                    }
                }
            }
        }

        ResourceHelper.logger?.getTrackingProvider()?.trackClick(data.radioButtonData)
        snippet.interaction?.onFormFieldType2SnippetInteracted(snippet.formData, actionItemData)
    }
}
