/*
 * Renders a bordered card form whose rows are built at runtime from a list of FormField entries,
 * each typed as textbox, checkbox layout, phone number, dropdown or radio button group. setData
 * binds the data, removes the rows built on the previous bind, sets the title and subtitle, and
 * calls setUpInputField for each entry. setUpInputField creates the row view, gives it a generated
 * id and records that id under the field data's id. The inner listeners and applyActionData write
 * the result of validateInputs back into formData.isValid, so the bound FormFieldDataType2 carries
 * the form's validity. applyActionData finds rows through the id map, so it only has an effect
 * after setData has built them.
 */
package com.zomato.ui.lib.organisms.snippets.formfieldtype2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.google.gson.JsonObject
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonGroupView
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonLayoutData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.lib.data.PhoneNumberData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxView
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownFormFieldView
import com.zomato.ui.lib.organisms.snippets.textbox.FormFieldTextBox
import com.zomato.ui.lib.snippets.PhoneNumberView

/**
 * The optional interaction listener is told about focus changes and field interactions; with it
 * null, the view still builds and validates but reports nothing.
 */
class FormFieldSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: FormFieldInteractionListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<FormFieldDataType2> {

    /**
     * Holds the data from the last setData call, null included. Validation reads its inputFields
     * and writes its isValid, so the caller's object is changed in place.
     */
    @JvmField
    var formData: FormFieldDataType2? = null

    /**
     * Eight equal entries, an x and y radius for each of the four corners, which is the form
     * Android's rounded-corner drawables take; every corner uses the page-side spacing.
     */
    @JvmField
    val cornerRadii: FloatArray

    @JvmField
    val fallbackId: String

    /**
     * Generated ids of every row view added to the container, used by setData to remove old rows
     * before building new ones.
     */
    @JvmField
    var dynamicViewIds: ArrayList<Int>?

    @JvmField
    var viewIdsByFieldId: HashMap<String?, Int>?

    @JvmField
    val container: LinearLayout?

    @JvmField
    val title: ZTextView?

    @JvmField
    val subtitle: ZTextView?

    init {
        // The same page-side spacing drives both the corner radius here and the container padding
        // below.
        val cornerRadius = getDimenPixels(R.dimen.sushi_spacing_page_side, context).toFloat()
        cornerRadii = floatArrayOf(
            cornerRadius, cornerRadius, cornerRadius, cornerRadius,
            cornerRadius, cornerRadius, cornerRadius, cornerRadius
        )
        fallbackId = "no_id"
        dynamicViewIds = ArrayList()
        viewIdsByFieldId = HashMap()
        // Inflation must come before the findViewById calls, which would otherwise return null.
        View.inflate(context, R.layout.layout_formfield_snippet_type_2, this)
        container = findViewById(R.id.root)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        container?.setPadding(
            getDimenPixels(R.dimen.sushi_spacing_page_side, context),
            getDimenPixels(R.dimen.sushi_spacing_page_side, context),
            getDimenPixels(R.dimen.sushi_spacing_page_side, context),
            getDimenPixels(R.dimen.sushi_spacing_page_side, context)
        )
    }

    /**
     * Fills the container with the data's background colour over a stroked rounded border. If a
     * colour cannot be resolved, it falls back to white for the fill and grey 300 for the border.
     * The stroke width is the pico spacing.
     */
    private fun setContainerWithBorder(formFieldSnippetType2Data: FormFieldDataType2?) {
        val linearLayout = container
        val bgColor = resolveColorData(context, formFieldSnippetType2Data?.bgColor)
            ?: ContextCompat.getColor(context, R.color.sushi_white)
        val borderColor = resolveColorData(context, formFieldSnippetType2Data?.borderColor)
            ?: ContextCompat.getColor(context, R.color.sushi_grey_300)
        setStrokedRoundedBackground(
            linearLayout,
            bgColor,
            cornerRadii,
            borderColor,
            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
        )
    }

    /**
     * Entries with a null type are ignored, and so are unknown types, through the else branch. The
     * rows are added to the container in list order.
     */
    private fun setUpInputField(item: FormField) {
        val type = item.type ?: return
        when (type) {
            "textbox" -> {
                // A failed cast leaves the data null, and the textbox is still created and bound
                // with it.
                val textFieldData = item.formFieldData as? TextFieldData
                val iconData = item.iconData
                val isHidden = item.isHidden ?: false
                // The textbox, checkbox and dropdown rows get margins from their own
                // layoutConfigData. The top margin defaults to page-side spacing and the bottom to
                // femto. Phone and radio rows always use the fixed defaults.
                val formFieldTextBox = FormFieldTextBox(context, null, 0, TextBoxFieldInteraction(this, textFieldData), null)
                formFieldTextBox.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1.0f
                )
                val viewId = View.generateViewId()
                formFieldTextBox.id = viewId
                // The id is stored in both the map and dynamicViewIds before binding, so later
                // lookups and removals can reach this row.
                viewIdsByFieldId?.put(textFieldData?.id, viewId)
                formFieldTextBox.setMarginsFromDimens(
                    R.dimen.sushi_spacing_femto,
                    textFieldData?.layoutConfigData?.marginTop ?: R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_femto,
                    textFieldData?.layoutConfigData?.marginBottom ?: R.dimen.sushi_spacing_femto
                )
                dynamicViewIds?.add(viewId)
                // These flags and the icon taken from the FormField are written onto the shared
                // data before setData. This way the box binds with them already in place.
                textFieldData?.reverseCounterStyle = false
                textFieldData?.iconData = iconData
                textFieldData?.shouldConsumeFocus = false
                formFieldTextBox.setData(textFieldData)
                if (isHidden) {
                    formFieldTextBox.visibility = View.GONE
                    // A hidden textbox never blocks the form from being valid.
                    formData?.isValid = validateInputs()
                } else {
                    formFieldTextBox.visibility = View.VISIBLE
                }
                container?.addView(formFieldTextBox)
            }
            "checkbox_layout" -> {
                // The row's visibility follows isHidden, where null means shown. The hidden state
                // can later be changed only through applyActionData.
                val checkBoxModel = item.formFieldData as? CheckBoxModel
                val isHidden = item.isHidden ?: false
                val checkBoxView = CheckBoxView(context, null, 0, CheckboxFieldInteraction(this, checkBoxModel))
                checkBoxView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1.0f
                )
                val viewId = View.generateViewId()
                checkBoxView.id = viewId
                viewIdsByFieldId?.put(checkBoxModel?.id, viewId)
                checkBoxView.setMarginsFromDimens(
                    R.dimen.sushi_spacing_femto,
                    checkBoxModel?.layoutConfigData?.marginTop ?: R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_femto,
                    checkBoxModel?.layoutConfigData?.marginBottom ?: R.dimen.sushi_spacing_femto
                )
                dynamicViewIds?.add(viewId)
                checkBoxView.setData(checkBoxModel)
                checkBoxView.visibility = if (!isHidden) View.VISIBLE else View.GONE
                container?.addView(checkBoxView)
            }
            "phone_number" -> {
                val phoneNumberData = item.formFieldData as? PhoneNumberData
                val isHidden = item.isHidden ?: false
                // Unlike the other rows, the phone row's listener receives only this snippet and
                // not the field data.
                val phoneNumberView = PhoneNumberView(context, null, 0, ZFormFieldType2PhoneListener(this), null)
                phoneNumberView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                phoneNumberView.setMarginsFromDimens(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )
                val viewId = View.generateViewId()
                phoneNumberView.id = viewId
                dynamicViewIds?.add(viewId)
                viewIdsByFieldId?.put(phoneNumberData?.id, viewId)
                phoneNumberView.setData(phoneNumberData)
                phoneNumberView.visibility = if (!isHidden) View.VISIBLE else View.GONE
                container?.addView(phoneNumberView)
            }
            "dropdown" -> {
                val dropdownData = item.formFieldData as? ZDropdownLayoutData
                val isHidden = item.isHidden ?: false
                val dropdownFormFieldView = DropdownFormFieldView(context, DropDownFieldInteraction(this, dropdownData))
                dropdownFormFieldView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1.0f
                )
                val viewId = View.generateViewId()
                dropdownFormFieldView.id = viewId
                viewIdsByFieldId?.put(dropdownData?.id, viewId)
                dropdownFormFieldView.setMarginsFromDimens(
                    R.dimen.sushi_spacing_femto,
                    dropdownData?.layoutConfigData?.marginTop ?: R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_femto,
                    dropdownData?.layoutConfigData?.marginBottom ?: R.dimen.sushi_spacing_femto
                )
                dynamicViewIds?.add(viewId)
                dropdownFormFieldView.setData(dropdownData)
                dropdownFormFieldView.visibility = if (!isHidden) View.VISIBLE else View.GONE
                container?.addView(dropdownFormFieldView)
            }
            "radio_button_layout" -> {
                val radioButtonLayoutData = item.formFieldData as? RadioButtonLayoutData
                // The radio group has no isHidden handling and keeps its own default layout
                // params.
                val radioButtonGroupView = RadioButtonGroupView(
                    context,
                    null,
                    FormFieldRadioListener(this, radioButtonLayoutData)
                )
                val viewId = View.generateViewId()
                dynamicViewIds?.add(viewId)
                viewIdsByFieldId?.put(radioButtonLayoutData?.id, viewId)
                radioButtonGroupView.id = viewId
                radioButtonGroupView.setMarginsFromDimens(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )
                radioButtonGroupView.setData(radioButtonLayoutData)
                container?.addView(radioButtonGroupView)
            }
            else -> Unit
        }
    }

    /**
     * Returns false as soon as a textbox or phone number field is invalid while being neither
     * optional nor hidden.
     */
    fun validateInputs(): Boolean {
        // Checkbox, dropdown and radio fields never affect the result. An empty or missing field
        // list counts as valid. For example, with an invalid but optional textbox and a valid
        // phone field, both terms are true, so the result is true.
        var isFormValid = true
        val inputFields = formData?.inputFields ?: return isFormValid
        for (formField in inputFields) {
            if (formField.type == "textbox") {
                isFormValid = isFormValid && (
                    (formField.formFieldData as? TextFieldData)?.isValid == true ||
                        (formField.formFieldData as? TextFieldData)?.isOptional == true ||
                        formField.isHidden == true
                    )
            }
            if (formField.type == "phone_number") {
                isFormValid = isFormValid && (
                    (formField.formFieldData as? PhoneNumberData)?.isValid == true ||
                        (formField.formFieldData as? PhoneNumberData)?.isOptional == true ||
                        formField.isHidden == true
                    )
            }
        }
        return isFormValid
    }

    /**
     * Copies the hidden state of the fields in the action's form data onto the matching fields
     * of this form and shows or hides their views.
     */
    fun applyActionData(data: ActionItemData?) {
        // Any actionData that is not a FormFieldDataType2 leaves the fields unchanged, but the
        // form is still revalidated at the end.
        val updatedFormData = data?.actionData as? FormFieldDataType2
        val updatedFields = updatedFormData?.inputFields
        if (updatedFields != null) {
            for (updatedField in updatedFields) {
                if (updatedField.id == null) continue
                // Only a field whose hidden state actually differs matches, so repeating the same
                // action does nothing to the views. For example, a field that is hidden with an
                // update of false matches, while one that is hidden with an update of true is
                // skipped.
                val formField = formData?.inputFields?.firstOrNull {
                    it.id != null && it.id == updatedField.id && it.isHidden != updatedField.isHidden
                } ?: continue
                // Checkbox, dropdown and radio fields get their data flag changed here, but their
                // views are left as they are.
                formField.isHidden = updatedField.isHidden
                if (formField.type == "phone_number") {
                    val viewId = viewIdsByFieldId?.get(formField.id)
                    val phoneNumberView: PhoneNumberView? = if (viewId != null) findViewById(viewId) else null
                    phoneNumberView?.visibility = if (formField.isHidden == true) View.GONE else View.VISIBLE
                } else if (formField.type == "textbox") {
                    val viewId = viewIdsByFieldId?.get(formField.id) ?: continue
                    val formFieldTextBox: FormFieldTextBox = findViewById<FormFieldTextBox>(viewId) ?: continue
                    formFieldTextBox.visibility = if (formField.isHidden != true) View.VISIBLE else View.GONE
                    // An update of null shows the textbox, since it is not true, but still takes
                    // the else branch. So the listener is asked to clear focus even though the box
                    // is now visible.
                    if (formField.isHidden == false) {
                        interaction?.onFormFieldType2FocusClear(false)
                        // Focus is requested half a second later, after the view has become
                        // visible.
                        formFieldTextBox.postDelayed({ formFieldTextBox.requestFocus() }, 500L)
                    } else {
                        interaction?.onFormFieldType2FocusClear(true)
                    }
                }
            }
        }
        // Revalidating after the loop makes newly shown required fields count, and newly hidden
        // ones stop counting, toward isValid.
        formData?.isValid = validateInputs()
    }

    override fun setData(formFieldSnippetType2Data: FormFieldDataType2?) {
        // formData is replaced before the null check, so binding null clears it and returns before
        // any view is touched.
        formData = formFieldSnippetType2Data
        if (formFieldSnippetType2Data == null) return
        // Each bind replaces the data's jsonObject with a fresh empty one.
        formFieldSnippetType2Data.jsonObject = JsonObject()
        // Without a border colour, the container's background is removed, which means the
        // background colour is also ignored.
        formFieldSnippetType2Data.borderColor?.let {
            setContainerWithBorder(formFieldSnippetType2Data)
        } ?: run {
            container?.background = null
        }
        // Removing by the remembered ids deletes only generated rows, so the title and subtitle
        // from the layout survive a rebind and rows are not duplicated.
        dynamicViewIds?.forEach { viewId ->
            val view = container?.findViewById<View>(viewId)
            if (view != null) {
                container?.removeView(view)
            }
        }
        viewIdsByFieldId?.clear()
        // The title and subtitle both default to grey 600 text.
        setMarkdownTextDataWithDefaults(
            title,
            ZTextData.Companion.create(23, formFieldSnippetType2Data.titleData, textColor = R.color.sushi_grey_600)
        )
        setMarkdownTextDataWithDefaults(
            subtitle,
            ZTextData.Companion.create(23, formFieldSnippetType2Data.subtitleData, textColor = R.color.sushi_grey_600)
        )
        val inputFields = formFieldSnippetType2Data.inputFields
        if (inputFields != null) {
            for (formField in inputFields) {
                setUpInputField(formField)
            }
        } else {
            // With no input fields, every child view of the container is removed.
            container?.removeAllViews()
        }
    }

    /**
     * Each text change revalidates the whole form and then reports it to the listener with no
     * action item.
     */
    private inner class TextBoxInteraction(
        private val data: TextFieldData?
    ) : FormFieldTextBox.FormFieldTextBoxInteraction {
        override fun onTextChanged(s: CharSequence?) {
            formData?.isValid = validateInputs()
            interaction?.onFormFieldType2SnippetInteracted(formData, null)
        }
    }

    /**
     * Checkbox state plays no part in validateInputs, but a change still refreshes isValid and is
     * reported.
     */
    private inner class CheckBoxInteraction(
        private val model: CheckBoxModel?
    ) : CheckBoxView.CheckBoxViewListener {
        override fun onCheckChanged(isChecked: Boolean) {
            formData?.isValid = validateInputs()
            interaction?.onFormFieldType2SnippetInteracted(formData, null)
        }
    }

    /**
     * A dropdown selection triggers the same revalidate-then-notify sequence as the other
     * listeners.
     */
    private inner class DropdownInteraction(
        private val data: ZDropdownLayoutData?
    ) : DropdownFormFieldView.DropdownFormFieldViewListener {
        override fun onItemSelected(position: Int) {
            formData?.isValid = validateInputs()
            interaction?.onFormFieldType2SnippetInteracted(formData, null)
        }
    }

    /**
     * The host receives focus hints from applyActionData: true when a textbox is hidden and false
     * when one is shown. It also receives the bound form data after a field interaction.
     */
    interface FormFieldInteractionListener {
        fun onFormFieldType2FocusClear(clearFocus: Boolean)

        fun onFormFieldType2SnippetInteracted(formData: FormFieldDataType2?, actionItemData: ActionItemData?)
    }

    companion object {
        /**
         * Returns true when any textbox or dropdown field of the snippet's form reports a changed value.
         */
        @JvmStatic
        fun hasChangedInput(formSnippet: FormFieldSnippetType2): Boolean {
            // With no bound data or field list, it returns false. Phone, checkbox and radio fields
            // are never checked for changes.
            val inputFields = formSnippet.formData?.inputFields ?: return false
            for (formField in inputFields) {
                if (formField.type == "textbox") {
                    val textFieldData = formField.formFieldData as? TextFieldData
                    if (textFieldData?.isValueChanged == true) {
                        return true
                    }
                }
                if (formField.type == "dropdown") {
                    val dropdownData = formField.formFieldData as? ZDropdownLayoutData
                    if (dropdownData?.isValueChanged == true) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Returns false when a textbox or phone number field that is explicitly not optional is empty.
         */
        @JvmStatic
        fun areRequiredFieldsFilled(formSnippet: FormFieldSnippetType2): Boolean {
            // With no bound data or field list, it returns true. A null isOptional is treated as
            // optional, so only fields marked false are checked. For example, a textbox with
            // isOptional false and empty text returns false.
            val inputFields = formSnippet.formData?.inputFields ?: return true
            for (formField in inputFields) {
                if (formField.type == "textbox") {
                    val textFieldData = formField.formFieldData as? TextFieldData
                    if (textFieldData?.isOptional == false) {
                        val text = (formField.formFieldData as? TextFieldData)?.text?.text
                        if (text.isNullOrEmpty()) {
                            return false
                        }
                    }
                }
                // Entries other than phone fields are skipped here, after the textbox check above.
                if (formField.type != "phone_number") continue
                val phoneNumberData = formField.formFieldData as? PhoneNumberData
                // This skips the field when the data is missing or when isOptional is true or
                // null.
                if (phoneNumberData?.isOptional != false) continue
                val value = (formField.formFieldData as? PhoneNumberData)?.value?.text
                if (value.isNullOrEmpty()) {
                    return false
                }
            }
            return true
        }
    }
}
