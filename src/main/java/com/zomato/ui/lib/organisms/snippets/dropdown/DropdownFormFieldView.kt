/*
 * Shows a single-choice dropdown form field. setData fills the hint, the list of display names and
 * the current selection from ZDropdownLayoutData. When the user picks an item in the popup, the
 * chosen key is written back into that same data object, which is then handed to the
 * FormFieldInteraction. The layoutData reference is shared between these two paths, so a click has
 * no effect until setData has run.
 */
package com.zomato.ui.lib.organisms.snippets.dropdown

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import com.application.zomato.R
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction

class DropdownFormFieldView(context: Context, private val interaction: FormFieldInteraction? = null) :
    FrameLayout(context), DataSetter<ZDropdownLayoutData>, AdapterView.OnItemClickListener {

    private val inputLayout: TextInputLayout
    private var autoCompleteView: MaterialAutoCompleteTextView
    var layoutData: ZDropdownLayoutData? = null
    private var displayNames: ArrayList<String>? = arrayListOf()
    var selectedKey: String? = null
    var selectedDisplayName: String? = null

    init {
        View.inflate(context, R.layout.form_field_dropdown, this)
        inputLayout = findViewById(R.id.edit_text)
        autoCompleteView = findViewById(R.id.dropdown)
        // Hides the layout's error text view when it exists.
        inputLayout.findViewById<View>(R.id.textinput_error)?.visibility = View.GONE
        autoCompleteView.onItemClickListener = this
    }

    /**
     * Position is used as an index into the layoutData.options that have a display name.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Filters options the same way setData builds displayNames, so the position lines up: with
        // options A (no name), B and C, position 1 picks C. The selection list is replaced rather
        // than appended to, so it holds at most one key.
        layoutData?.let { dropdownData ->
            dropdownData.options?.filter { it.displayName != null }?.let { options ->
                dropdownData.optionsSelectedID?.clear()
                options[position].key?.let { key -> dropdownData.optionsSelectedID?.add(key) }
                // Marks a change only for a non-null key that differs from selectedKey, so picking
                // the already selected option leaves this false.
                dropdownData.isValueChanged = options[position].key != null && options[position].key != selectedKey
            }
            interaction?.handleFormField(dropdownData)
        }
    }

    override fun setData(data: ZDropdownLayoutData?) {
        data?.run {
            layoutData = data
            inputLayout.hint = data.hint
            displayNames?.clear()
            data.options?.forEach {
                it.displayName?.let {
                    displayNames?.add(it)
                }
            }
            // Reset before the lookup so that data with no matching selection shows an empty field
            // instead of the previous one.
            selectedKey = null
            selectedDisplayName = null
            // Only the value getItemAt gives for index 0 is used. If no option has that key,
            // selectedKey is kept but the text stays empty.
            data.optionsSelectedID?.let { selectedIds -> getItemAt(0, selectedIds) }?.let {
                selectedKey = it
                data.options?.firstOrNull { dropdownOption ->
                    dropdownOption.key == it
                }?.let { selectedData ->
                    selectedDisplayName = selectedData.displayName
                }
            }
            autoCompleteView.text = SpannableStringBuilder(selectedDisplayName ?: "")
            val adapter = ArrayAdapter(context, R.layout.dropdown_popup_item, displayNames as List<Any?>)
            adapter.setDropDownViewResource(R.layout.dropdown_popup_item)
            autoCompleteView.setAdapter(adapter)
        }
    }

    // Implemented by FormFieldSnippetType2's inner interaction class.
    interface DropdownFormFieldViewListener {
        fun onItemSelected(position: Int)
    }
}
