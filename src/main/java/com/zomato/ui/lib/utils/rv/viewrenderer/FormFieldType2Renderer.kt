/*
 * Creates a full-width FormFieldSnippetType2 for each list item and, on rebind, applies
 * partial-refresh payloads to the snippet's existing child views instead of rebuilding them. Each
 * payload finds its target in the snippet's formData.inputFields by exact, case-sensitive id, then
 * reaches the child view through viewIdsByFieldId and findViewById. The payloads toggle a field's
 * progress state, fill a textbox from a map, fill a name and phone pair, or validate the visible
 * fields in order. Data paths write both the field model and the on-screen edit text, and only
 * ContactChange calls back into the interaction listener.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.text.Editable
import android.text.SpannableStringBuilder
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.jumbo2.SwitchActionRunnable
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusActionRunnable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.data.PhoneNumberData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.formfieldtype2.FormFieldSnippetType2
import com.zomato.ui.lib.organisms.snippets.textbox.FormFieldTextBox
import com.zomato.ui.lib.snippets.PhoneNumberView
import com.zomato.ui.lib.utils.AnimationHelper

/**
 * The interaction listener is handed to every snippet this renderer creates, and it is called
 * again after a ContactChange payload fills a field.
 */
class FormFieldType2Renderer(
    val interaction: FormFieldSnippetType2.FormFieldInteractionListener,
) : ViewWidthRenderer<FormFieldDataType2>(FormFieldDataType2::class.java) {
    /**
     * The same snippet is passed as both arguments of the holder, with match-parent width and
     * wrap-content height so each form fills the row.
     */
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<FormFieldDataType2> {
        val snippet = FormFieldSnippetType2(parent.context, interaction = interaction)
        snippet.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        return BaseDataViewHolder(snippet, snippet)
    }

    /**
     * This overrides the default rebindView function to check if there are any partial
     * refresh events
     *
     * @param item Data of the component
     * @param holder ViewHolder of the component
     * @param payloads The payloads used for partial refresh
     */
    override fun rebindView(
        item: FormFieldDataType2,
        holder: BaseDataViewHolder<FormFieldDataType2>?,
        payloads: MutableList<Any>,
    ) {
        // The base rebind runs first, and the payloads are then applied in list order, so an empty
        // payload list does nothing beyond the base handling.
        super.rebindView(item, holder, payloads)
        for (payloadItem in payloads) {
            when (payloadItem) {
                is Payload2.VisibilityChange -> {
                    (holder?.itemView as? FormFieldSnippetType2)?.apply {

                        val fieldId = payloadItem.fieldId
                        val visible = payloadItem.visible

                        // If formData or its inputFields is null, the payload is dropped with no
                        // effect.
                        val inputFields = formData?.inputFields
                        if (inputFields != null) {
                            for (field in inputFields) {
                                if (field.id.equals(fieldId, ignoreCase = false)) {
                                    // A field with no entry in viewIdsByFieldId, or whose view
                                    // cannot be found, is matched but left unchanged on screen.
                                    val fieldView: FormFieldTextBox? =
                                        viewIdsByFieldId?.get(field.id)?.let { viewId ->
                                            this.findViewById(viewId)
                                        }

                                    fieldView?.apply {
                                        // The progress bar and the side button are shown one at a
                                        // time: visible=true shows the progress bar and hides the
                                        // button, and false does the reverse.
                                        progressBar.visibility = if (visible) VISIBLE else GONE
                                        sideButton.visibility = if (visible) GONE else VISIBLE
                                    }

                                    // Only the first field with a matching id is changed; any
                                    // later duplicates keep their state.
                                    break
                                }
                            }
                        }
                    }
                }

                is Payload2.DataMapChange -> {
                    (holder?.itemView as? FormFieldSnippetType2)?.apply {

                        val fieldId = payloadItem.fieldId
                        val dataMap = payloadItem.dataMap

                        // Unlike VisibilityChange, this path does not stop at the first match, so
                        // every textbox with the id is filled.
                        formData?.inputFields?.forEach { field ->
                            if (field.type == "textbox" &&
                                field.id.equals(fieldId, ignoreCase = false)
                            ) {
                                val widget = field.formFieldData as? TextFieldData
                                // The model and the edit text both get the map value for fieldId,
                                // so they hold the same string; a key absent from the map gives a
                                // null text.
                                widget?.text = TextData(dataMap.get(fieldId))
                                viewIdsByFieldId?.get(field.id)?.let {
                                        viewId ->
                                    val textBoxView =
                                        this.findViewById<FormFieldTextBox>(viewId)
                                    // The edit text is found through the R.id.edit_text child of
                                    // the text box.
                                    textBoxView?.findViewById<ZTextInputField>(R.id.edit_text)?.editText?.setText(
                                        SpannableStringBuilder(
                                            dataMap.get(fieldId),
                                        ),
                                    )
                                }
                            }
                        }
                    }
                }

                is Payload2.ContactChange -> {
                    (holder?.itemView as? FormFieldSnippetType2)?.apply {

                        // Records whether any field was filled, so the listener is called at most
                        // once and only when something changed.
                        var setPayload = false

                        // The pair's first value fills the textbox and its second fills the phone
                        // field; for example, ("Name", "98765") puts "Name" in the textbox with
                        // textFieldId and "98765" in the phone field with phoneFieldId.
                        val contactDetails = payloadItem.contactDetails
                        val textFieldId = payloadItem.textFieldId
                        val phoneFieldId = payloadItem.phoneFieldId

                        formData?.inputFields?.forEach { field ->
                            if (field.type == "phone_number" &&
                                field.id.equals(phoneFieldId, ignoreCase = false)
                            ) {
                                val widget = field.formFieldData as? PhoneNumberData
                                widget?.value = TextData(contactDetails.second)
                                viewIdsByFieldId?.get(field.id)?.let {
                                        viewId ->
                                    val textBoxView =
                                        this.findViewById<PhoneNumberView>(viewId)
                                    textBoxView?.findViewById<ZTextInputField>(R.id.edit_text)?.editText?.setText(
                                        SpannableStringBuilder(
                                            contactDetails.second,
                                        ),
                                    )
                                }
                                // Because of the else-if, a phone_number field matching
                                // phoneFieldId is never also tested against textFieldId.
                                setPayload = true
                            } else if (field.type == "textbox" &&
                                field.id.equals(textFieldId, ignoreCase = false)
                            ) {
                                val widget = field.formFieldData as? TextFieldData
                                widget?.text = TextData(contactDetails.first)
                                viewIdsByFieldId?.get(field.id)?.let {
                                        viewId ->
                                    val textBoxView =
                                        this.findViewById<FormFieldTextBox>(viewId)
                                    textBoxView?.findViewById<ZTextInputField>(R.id.edit_text)?.editText?.setText(
                                        SpannableStringBuilder(
                                            contactDetails.first,
                                        ),
                                    )
                                }
                                setPayload = true
                            }
                        }
                        if (setPayload) {

                            // The listener gets the whole updated formData with a null second
                            // argument, once even when both fields matched.
                            interaction?.onFormFieldType2SnippetInteracted(formData, null)
                        }
                    }
                }

                is Payload2.ValidationRequest -> {
                    (holder?.itemView as? FormFieldSnippetType2)?.apply {
                        // Validation walks the fields in list order and checks only textbox and
                        // phone_number fields whose isHidden is exactly false, so a null isHidden
                        // skips the field.
                        val dataObject = formData
                        // A field that shows an error makes the next visible field skip validation
                        var checkField = true
                        dataObject?.inputFields?.forEach { field ->
                            if (field.type == "textbox" && field.isHidden == false) {
                                val fieldView: FormFieldTextBox? =
                                    viewIdsByFieldId?.get(field.id)?.let { viewId ->
                                        this.findViewById(viewId)
                                    }
                                var errorCaught = false
                                if (checkField && fieldView != null) {
                                    val validationRegex =
                                        fieldView.fieldData?.validationRegex
                                    // A field with no regex counts as valid, and the value tested
                                    // is the text stored in the field model, with an empty string
                                    // used when that text is null.
                                    val isInvalid = validationRegex != null &&
                                        !fieldView.isValidInput(
                                            validationRegex,
                                            Editable.Factory.getInstance().newEditable(
                                                fieldView.fieldData?.text?.text ?: "",
                                            ),
                                        )
                                    if (isInvalid) {
                                        // An invalid field gets a red outline, shows its error
                                        // view and shakes it; a valid one goes back to a black
                                        // outline with the error hidden.
                                        fieldView.editField.setBoxStrokeColor(
                                            fieldView.resources.getColor(R.color.sushi_red_700),
                                        )
                                        fieldView.errorView.visibility = VISIBLE
                                        AnimationHelper.shakeAnimation(fieldView.errorView, ERROR_SHAKE_DURATION)
                                        errorCaught = true
                                    } else {
                                        fieldView.editField.setBoxStrokeColor(
                                            fieldView.resources.getColor(R.color.sushi_black),
                                        )
                                        fieldView.errorView.visibility = GONE
                                    }
                                }
                                if (errorCaught) {
                                    fieldView?.apply {
                                        // Only a field that shows an error here gets this delayed
                                        // runnable, posted on the field view.
                                        postDelayed(
                                            DinePaymentStatusActionRunnable(
                                                this,
                                                28,
                                            ),
                                            500,
                                        )
                                    }
                                }
                                // A skipped field is not given an error, so the field after it is
                                // checked again; with three invalid fields in a row, the first and
                                // third show errors and the second keeps whatever state it had.
                                checkField = !errorCaught
                            } else if (field.type == "phone_number" && field.isHidden == false) {
                                val fieldView: PhoneNumberView? =
                                    viewIdsByFieldId?.get(field.id)?.let { viewId ->
                                        this.findViewById(viewId)
                                    }
                                var errorCaught = false
                                if (checkField && fieldView != null) {
                                    val validationRegex =
                                        fieldView.phoneNumberData?.validationRegex
                                    // Same rule as the textbox branch, written as a validity test:
                                    // a missing regex passes, and the phone model's value or an
                                    // empty string is tested.
                                    val isValid = validationRegex == null ||
                                        fieldView.isValidInput(
                                            validationRegex,
                                            Editable.Factory.getInstance().newEditable(
                                                fieldView.phoneNumberData?.value?.text ?: "",
                                            ),
                                        )
                                    if (!isValid) {
                                        fieldView.editField.setBoxStrokeColor(
                                            fieldView.resources.getColor(R.color.sushi_red_700),
                                        )
                                        fieldView.errorView.visibility = VISIBLE
                                        AnimationHelper.shakeAnimation(fieldView.errorView, ERROR_SHAKE_DURATION)
                                        errorCaught = true
                                    } else {
                                        fieldView.editField.setBoxStrokeColor(
                                            fieldView.resources.getColor(R.color.sushi_black),
                                        )
                                        fieldView.errorView.visibility = GONE
                                    }
                                }
                                if (errorCaught) {
                                    fieldView?.apply {
                                        // The phone branch posts a SwitchActionRunnable here,
                                        // while the textbox branch posts a
                                        // DinePaymentStatusActionRunnable.
                                        postDelayed(
                                            SwitchActionRunnable(
                                                this,
                                                28,
                                            ),
                                            500,
                                        )
                                    }
                                }
                                // Shares checkField with the textbox branch, so an error in a
                                // phone field also makes the next visible textbox skip its check.
                                checkField = !errorCaught
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The partial-refresh payloads that rebindView handles, with one branch for each of the four
     * subclasses.
     */
    sealed class Payload2 {
        class VisibilityChange(
            val fieldId: String?,
            val visible: Boolean,
        ) : Payload2()

        /**
         * The pair's first value goes to the textbox with textFieldId and its second to the phone
         * field with phoneFieldId.
         */
        class ContactChange(
            val contactDetails: Pair<String?, String?>,
            val phoneFieldId: String?,
            val textFieldId: String?,
        ) : Payload2()

        /**
         * Only dataMap's entry under fieldId is read.
         */
        class DataMapChange(val fieldId: String?, val dataMap: Map<String, String?>) :
            Payload2()

        /**
         * Carries no field ids: the request validates all visible textbox and phone fields.
         */
        class ValidationRequest(flag: Boolean) : Payload2()
    }

    companion object {
        // How long the error text shakes when a field fails validation.
        private const val ERROR_SHAKE_DURATION = 500L
    }
}
