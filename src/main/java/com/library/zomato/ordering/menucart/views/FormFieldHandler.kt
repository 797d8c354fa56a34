/*
 * Applies the latest special-instructions text to the customisation repository after a short wait,
 * then shows or hides the fragment's cake-message group to match that text. A run goes ahead only
 * if its field's text still equals the fragment's current text, and it posts a list reload after
 * the group changes.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.repo.CustomisationRepoDelegate
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import kotlinx.coroutines.delay

class FormFieldHandler(
    private val formField: FormFieldData?,
    private val fragment: MenuCustomizationFragment
) {
    suspend fun handleFormField() {
        // The wait and the check below drop stale runs: if "Hi" becomes "Hi there" during the
        // wait, the "Hi" run sees different fragment text and returns.
        delay(500)
        val text = (formField as? TextFieldData)?.text?.text?.trim()?.toString()
        if (text != fragment.formFieldText) return

        try {
            // A missing or non-TextFieldData field leaves the limit at Int.MAX_VALUE, and the
            // untrimmed text is what gets stored.
            fragment.getViewModel7()?.repository?.specialInstructionsMaxLength = (formField as? TextFieldData)?.maxTextLength ?: Int.MAX_VALUE
            fragment.getViewModel7()?.repository?.specialInstructions = (formField as? TextFieldData)?.text?.text

            // Non-blank text: reveal the hidden linked group and select its defaults
            if ((formField as? TextFieldData)?.text?.text.isNullOrBlank().not() &&
                fragment.getViewModel7()?.repository != null && CustomisationRepoDelegate.isGroupHidden(
                    fragment.getCakeMessageGroup()?.value?.zMenuGroup
                )
            ) {
                fragment.getViewModel7()?.repository?.run {
                    CustomisationRepoDelegate.showAndSelectDefaults(fragment.getCakeMessageGroup()?.value.let {
                        it?.zMenuGroup
                    })
                }
                // The reload is posted to the list's queue, and it is skipped when recyclerView is
                // null.
                fragment.recyclerView?.post {
                    fragment.loadCustomizations(CustomisationOptionEditType.ADD)
                }
            }

            // Blank text: hide the linked group and clear its selection
            if ((formField as? TextFieldData)?.text?.text?.isBlank() == true) {

                fragment.getViewModel7()?.repository?.run {
                    CustomisationRepoDelegate.hideAndDeselectGroup(
                        fragment.getCakeMessageGroup()?.value.let {
                            it?.zMenuGroup
                        }
                    )
                }
                fragment.recyclerView?.post {
                    fragment.loadCustomizations(CustomisationOptionEditType.DELETE)
                }
            }
        } catch (ex: Exception) {
            // Errors are logged and not rethrown; a cancellation during the wait happens outside
            // this try, so it still propagates.
            CrashReporter.logException(ex)
        }
    }
}
