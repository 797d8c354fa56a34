/*
 * Observes LiveData for the basic form fragment, with the kind chosen at construction selecting
 * the handling. Kind 1 copies values from a field response into matching input items that are
 * still empty. Any other kind applies a form get response to the toolbar, the stepper, the footer,
 * the submit button and the back action. Values of any other type are dropped by the safe casts.
 * It reads and changes the fragment's public adapter, views and listeners directly, and relies on
 * being observed with the view lifecycle while those exist.
 */
package com.zomato.edition.form.basic.views

import androidx.lifecycle.Observer
import com.zomato.edition.form.basic.models.EditionFieldResponse
import com.zomato.library.editiontsp.misc.interfaces.APIResponseInterface
import com.zomato.library.editiontsp.misc.models.EditionFormGetResponseModel
import com.zomato.library.editiontsp.misc.models.ZEditionToolbarModel
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

class EditionFormObserver(private val fragment: EditionBasicFormFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> {
                (value as? EditionFieldResponse)?.let { response ->
                    fragment.adapter.items.forEachIndexed { i, item ->
                        if (item is ZInputTypeData) {
                            // Every field is checked against every input item. Each match
                            // refreshes only its own row. For example, an item at index 2 with id
                            // "a" and text "" meets a field with id "a" and value "x", so its text
                            // becomes "x" and notifyItemChanged(2) runs.
                            response.fieldList?.forEach { field ->
                                // Only prefill inputs whose text is set but still empty
                                if (field != null && field.id == item.inputTextData?.id && item.text?.isEmpty() == true) {
                                    item.text = field.value
                                    // Because an input's text is no longer empty after the first
                                    // match, a later field with the same id does not overwrite it.
                                    fragment.adapter.notifyItemChanged(i)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                (value as? APIResponseInterface)?.let { response ->
                    val model = response as? EditionFormGetResponseModel
                    // Responses of any other APIResponseInterface type are ignored. The footer and
                    // submit button are bound on every response, even when the model leaves them
                    // null. The back action is read from the response and passed to formListener
                    // after the views are bound.
                    model?.let { model ->
                        //region toolbar
                        model.toolbarModel?.let {
                            // When the host does not implement EditionToolbarView, both toolbar
                            // updates are skipped silently.
                            fragment.toolbarListener?.setToolbarModel(ZEditionToolbarModel.fromEditionToolbarModel(it))
                        }

                        model.timelineStepperModel?.let {
                            fragment.toolbarListener?.setTimelineProgressStepperData(ZTimelineProgressStepperData.from(it))
                        }
                        //endregion

                        //region footer
                        fragment.footerText?.bindTextDataWithDefaults(
                            ZTextData.create(
                                13,
                                model.footerText
                            )
                        )
                        //endregion

                        //region submit button
                        fragment.submitButton?.setButtonData(
                            model.submitButton
                        )
                        //endregion

                        //region Toolbar action
                        response.backAction?.let { fragment.formListener?.handleActionItem(it) }
                        //endregion

                    }
                }
            }
        }
    }
}
