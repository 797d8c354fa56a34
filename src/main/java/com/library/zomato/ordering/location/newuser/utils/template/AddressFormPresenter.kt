/*
 * Handles user input on an address form built from a field template: text edits, location tag
 * selection and the start and end of tag or text input. Each edit handler writes into the model
 * held in state.addressLD, recomputes isTemplateValid over the selected template's required text
 * fields and location tags, and republishes it through state.setAddressData. validateAddressFields
 * flags each empty required field through shake and tagsInvalid live data, then posts the list
 * position of the first failing field to eventScrollRvToPosition via scrollToField. Every tracking
 * call passes addressId 0 and takes its source key from getTrackingKey.
 */
package com.library.zomato.ordering.location.newuser.utils.template

import android.text.TextUtils
import com.library.zomato.ordering.location.model.Field
import com.library.zomato.ordering.location.model.FieldTemplate
import com.library.zomato.ordering.location.model.LocationTag
import com.library.zomato.ordering.location.model.TextField
import com.library.zomato.ordering.location.newuser.models.NewUserLocationInitConfig
import com.library.zomato.ordering.location.newuser.ui.fragments.viewmodel.state.NewUserLocationViewModelState
import com.library.zomato.ordering.location.newuser.utils.buildCuratedData
import com.library.zomato.ordering.location.newuser.utils.tracking.LocationTracker
import com.library.zomato.ordering.order.address.v2.models.AddressField
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.AddressTagField
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressTagFieldViewModel
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressTextFieldViewModel
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Serves as both the tag-field and the text-field interaction callback. initConfig and tracker are
 * used only for tracking calls, while state is both read and changed.
 */
class AddressFormPresenter(
    private val initConfig: NewUserLocationInitConfig,
    internal val state: NewUserLocationViewModelState,
    private val tracker: LocationTracker
) : AddressTagFieldViewModel.AddressTagFieldInteraction, AddressTextFieldViewModel.AddressTextFieldInteraction {

    /**
     * Reports the end of text input (started flag false) for the given identifier. Identifiers
     * that getTrackingKey does not know are tracked with an empty source.
     */
    override fun onEndAddingTag2(identifier: String, text: String) {
        tracker.trackLocationTextInput(
            initConfig,
            identifier,
            text,
            false,
            state.currentLatLng,
            state.zomatoLocation,
            addressId = 0,
            locationId = state.zomatoLocation?.locationId,
            source = getTrackingKey(identifier)
        )
    }

    /**
     * indexOfFirst stops at the first match, so only the items up to and including the matching
     * one are visited.
     */
    fun scrollToField(field: Field) {
        // Example: items [header, AddressField(id=a), AddressTagField(id=b)] with field.id b give
        // pos 2.
        val pos = state.rvItemsLD.value?.indexOfFirst { data ->
            when (data) {
                is AddressField -> {
                    val textFieldFocusList =
                        (state.addressLD.value)?.curatedData?.textFieldFocusList
                    val curatedData = state.addressLD.value?.curatedData
                    if (curatedData != null && state.addressLD.value != null && textFieldFocusList != null)
                        // Sets to true the focus live data in textFieldFocusList that is the same
                        // object as this item's isFocused.
                        textFieldFocusList.find { focusLiveData -> focusLiveData == data.isFocused }?.value = true
                    data.identifier == field.id
                }

                is AddressTagField -> {
                    data.identifier == field.id
                }

                else -> false
            }
        }
        // A missing field (-1) is not scrolled to; a missing item list still posts null
        if (pos == null || pos != -1) {
            state.eventScrollRvToPosition.value = pos
        }
    }

    /**
     * Passing true makes validation check location tags as well as required text fields.
     */
    override fun onTagClickedWhileDisabled2(identifier: String) {
        validateAddressFields(true)
    }

    /**
     * Passing false checks only required text fields.
     */
    override fun onTagClickedWhileDisabled() {
        validateAddressFields(false)
    }

    /**
     * Same as onEndAddingTag2, but with the started flag true.
     */
    override fun onStartedAddingTag2(identifier: String, text: String) {
        tracker.trackLocationTextInput(
            initConfig,
            identifier,
            text,
            true,
            state.currentLatLng,
            state.zomatoLocation,
            addressId = 0,
            locationId = state.zomatoLocation?.locationId,
            source = getTrackingKey(identifier)
        )
    }

    // Valid when every required text field has text and every required location tag has a selected option
    private fun isTemplateValid(template: FieldTemplate): Boolean {
        var isValid = true

        // A template with a null field list counts as valid.
        template.fields?.let { fields ->
            for (field in fields) {

                val textField = field.textfield
                // Comparing with false means that a null isOptional is treated as optional.
                if(textField != null && textField.isOptional == false) {
                    val value = textField.value
                    // TextUtils.isEmpty is true for null and "", but not for whitespace such as "
                    // ".
                    if (TextUtils.isEmpty(value?.text)) {
                        isValid = false
                        break
                    }
                }
            }

            for (field in fields) {

                val locationTag = field.locationTag
                if (locationTag != null && locationTag.isOptional == false) {
                    val selectedTag = locationTag.options?.find { tag ->
                        tag.isSelected == true
                    }
                    // Returns at once. A text-field failure only breaks the first loop, and its
                    // false is returned after the tag checks.
                    if (selectedTag == null) return false
                }
            }
        }

        return isValid
    }
    override fun onTextChanged2(identifier: String, text: String, oldText: String) {
        // Copies the new text into every field of the selected template whose id matches. It
        // reuses the existing TextData or creates one when there is none.
        state.addressLD.value?.curatedData?.selectedFieldTemplate?.fields?.forEach { field ->
            if(identifier == field.id) {
                val textField = field.textfield
                if (textField != null) {
                    val value = textField.value
                    if (value != null) {
                        value.text = text
                    } else {
                        textField.value = TextData(text)
                    }
                }
            }
        }

        // Validity is recomputed and republished so that observers see the updated flag together
        // with the new text.
        state.addressLD.value?.let { addressData ->
            addressData.curatedData?.let { curatedData ->
                val isValid = isTemplateValid(curatedData.selectedFieldTemplate)
                addressData.isTemplateValid = isValid
                state.setAddressData(addressData)
            }
        }
    }


    /**
     * The older tag callbacks always use the "AddressAlias" source, which maps to "nickname",
     * whatever the tag is.
     */
    override fun onEndAddingTag(tag: AddressTag, value: String) {
        tracker.trackLocationTextInput(
            initConfig,
            tag.identifier,
            value,
            false,
            state.currentLatLng,
            state.zomatoLocation,
            addressId = 0,
            locationId = state.zomatoLocation?.locationId,
            source = getTrackingKey("AddressAlias")
        )
    }

    override fun onStartedAddingTag(tag: AddressTag, value: String) {
        tracker.trackLocationTextInput(
            initConfig,
            tag.identifier,
            value,
            true,
            state.currentLatLng,
            state.zomatoLocation,
            addressId = 0,
            locationId = state.zomatoLocation?.locationId,
            source = getTrackingKey("AddressAlias")
        )
    }

    /**
     * Returns the locationTag of the first field in the selected template that has one. It returns
     * null if the container, curated data, template or match is missing.
     */
    fun findFirstLocationTag(): LocationTag? {
        val addressTemplateInfoContainer = state.addressLD.value ?: return null
        val curatedData = addressTemplateInfoContainer.curatedData ?: return null
        val template = curatedData.selectedFieldTemplate ?: return null
        template.fields?.find { field -> field.locationTag != null }?.let { field -> return field.locationTag }
        return null
    }

    /**
     * Updates the selection in the shared options of the first location tag, recomputes validity,
     * tracks the tap and may switch the field template.
     */
    override fun  onTagChanged(tag: AddressTag, isSelected: Boolean) {

        state.addressLD.value?.let { addressData ->
            val curatedData = addressData.curatedData ?: return
            var fieldId: String? = null
            // Each tag field iterates the options of findFirstLocationTag rather than its own.
            // When a match exists, fieldId ends as the id of the last field that has a location
            // tag.
            curatedData.selectedFieldTemplate.fields?.let { fields ->
                fields.filter { field -> field.locationTag != null }.forEach { field ->
                    findFirstLocationTag()?.let { locationTag ->
                        locationTag.options?.forEach { tagX ->
                            if (tagX.tagText?.text == tag.identifier) {
                                fieldId = field.id
                                tagX.isSelected = isSelected
                                // Publishes the tag, or null on deselect, into the live data keyed
                                // by the field that tagAddressFieldMap maps to this tag.
                                curatedData.selectedTagLDMap.get(curatedData.tagAddressFieldMap.get(tag))?.value =
                                    if (isSelected) tag else null
                                if (tagX.otherTextField != null) {
                                    if (!isSelected) {
                                        // Deselecting an option that has an extra text field moves
                                        // focus to the first text field. first() throws if
                                        // textFieldFocusList is empty.
                                        curatedData.textFieldFocusList.first().value = true
                                    }
                                }
                            } else {
                                tagX.isSelected = false
                            }
                        }
                    }
                }
            }

            // Validity must be recomputed after the selection change, because required tags count
            // toward it.
            val isValid = isTemplateValid(curatedData.selectedFieldTemplate)
            addressData.isTemplateValid = isValid

            // Tracking happens only when some option matched the tag.
            fieldId?.let { selectedFieldId ->
                tracker.trackSelectorTapped(
                    initConfig,
                    state.currentLatLng,
                    state.zomatoLocation,
                    addressId = 0,
                    selectedFieldId,
                    tag.title,
                    isSelected
                )
            }
            if (isSelected)
                // The error flag is cleared only on selection. A deselect leaves tagsInvalid as it
                // was.
                curatedData.tagsInvalid.value = false

            state.setAddressData(addressData)

            // This is null when the template has no fields, which the check below treats as no
            // text.
            val hasSomeTextInTextfields =
                (curatedData.selectedFieldTemplate?.fields)?.any {
                    !it.textfield?.value?.text.isNullOrBlank()
                }
            // With an empty form, the selected tag may switch to the field template mapped to it
            if(isSelected && hasSomeTextInTextfields != true) {
                state.addressLD.value?.let { info ->
                    val template = info.template ?: return@let
                    val selectedTags = findFirstLocationTag()?.options?.find { it.isSelected == true }

                    // Looks up the template mapped to the selected option's text. If there is no
                    // mapping, the id is null, and null is still assigned when it differs from the
                    // current id.
                    val newSelectedTemplateId =
                        template.fieldTemplateMapping?.find {
                            it.fieldValue == selectedTags?.tagText?.text }?.templateId

                    if (template.selectedTemplateId == newSelectedTemplateId) return@let

                    template.selectedTemplateId = newSelectedTemplateId

                    // Carries the current location tag object, with its selection, into the first
                    // tag field of the new template so that the choice survives the switch.
                    template.fieldTemplates
                        ?.firstOrNull { it.id == newSelectedTemplateId }
                        ?.fields
                        ?.find { it.locationTag != null }
                        ?.let {
                            it.locationTag = findFirstLocationTag()
                        }
                    // Rebuilds the curated data for the new template from the previous curated
                    // data and publishes it in a copied container.
                    val curatedData = buildCuratedData(template, info.curatedData)
                    state.addressLD.value?.copy(curatedData = curatedData)?.let { state.setAddressData(it) }
                }
            }
        }
    }

    /**
     * Maps the three known field identifiers to tracking keys. Any other identifier gives "".
     */
    fun getTrackingKey(identifier: String) =
        when (identifier) {
            "AddressAlias" -> "nickname"
            "CompleteAddress" -> "complete_address"
            "DeliveryInstructions" -> "delivery_instructions"
            else -> ""
        }

    /**
     * Marks every failing required field, but scrolls only to the first failure found in field
     * order.
     */
    fun validateAddressFields(highlightFirstTagField: Boolean) {
        val addressData = state.addressLD.value ?: return
        val curatedData = addressData.curatedData ?: return
        val selectedTemplate = curatedData.selectedFieldTemplate
        val fields = selectedTemplate.fields ?: return
        var firstValidationFailedScrolled = false
        for (field in fields) {
            // textfield Validation
            field.textfield?.takeIf { it.isOptional == false }?.let { textField ->
                val text = textField.value?.text
                // Text made only of whitespace is not empty here, so it passes validation.
                if (TextUtils.isEmpty(text)) {
                    curatedData.shakeLDMap.get(field.id)?.value = true
                    if (!firstValidationFailedScrolled) {
                        scrollToField(field)
                        firstValidationFailedScrolled = true
                    }
                }
            }

            // location validation
            if (highlightFirstTagField && field.locationTag != null) {
                // The first location tag is checked, whichever tag field this is. If that tag is
                // absent or optional, the field's tag check is skipped.
                val locationTag = findFirstLocationTag()?.takeIf { it.isOptional == false } ?: continue
                val selectedTagOrNull = locationTag.options?.find { it.isSelected == true }
                if (selectedTagOrNull == null) {
                    // Raising tagsInvalid lets observers show the tag error. It stays raised until
                    // a tag is selected in onTagChanged.
                    curatedData.tagsInvalid.value = true
                    if (!firstValidationFailedScrolled) {
                        scrollToField(field)
                        firstValidationFailedScrolled = true
                    }
                }
            }
        }
    }

     /**
      * Writes the value into the extra text field of each option whose text matches the tag. It
      * creates the TextField or TextData when either is missing.
      */
     override fun onDefaultTagValueChanged(tag: AddressTag?, value: String) {
        findFirstLocationTag()?.options?.forEach { tagX ->
            if (tagX.tagText?.text == tag?.identifier) {
                tagX.otherTextField?.let { otherTextField ->
                    otherTextField.value?.let {
                        otherTextField.value?.text = value
                    } ?: run {
                        otherTextField.value = TextData(value)
                    }
                } ?: run { tagX.otherTextField = TextField(TextData(value)) }
            }
        }

        // Recomputes validity, since a required extra text field may now be filled.
        state.addressLD.value?.let { addressData ->
            addressData.curatedData?.let { curatedData ->
                val isValid = isTemplateValid(curatedData.selectedFieldTemplate)
                addressData.isTemplateValid = isValid
            }
        }

        // Republishes even when curatedData is null, so observers always get the updated
        // container.
        state.addressLD.value?.let { state.setAddressData(it) }
    }

    companion object
}
