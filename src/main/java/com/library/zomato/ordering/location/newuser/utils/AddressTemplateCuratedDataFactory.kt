/*
 * Turns an AddressTemplate into the recycler items and LiveData handles of an address form, and
 * sets up the action bar toolbar. buildCuratedData picks the field template whose id matches
 * selectedTemplateId and walks its fields in order. Each text field becomes an AddressField and
 * each location tag becomes an AddressTagField. Passing the previous result back in carries the
 * tag field and its LiveData over instead of rebuilding them. setupZToolbar is independent of the
 * other function.
 */
package com.library.zomato.ordering.location.newuser.utils

import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData

import com.application.zomato.R
import com.library.zomato.ordering.location.model.AddressTemplate
import com.library.zomato.ordering.order.address.v2.models.AddressField
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.AddressTagField
import com.zomato.android.zcommons.baseinterface.BackButtonClickListener
import com.zomato.android.zcommons.baseinterface.KeyboardAwareActivity
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.orEmpty
import com.zomato.ui.atomiclib.utils.getTextColorPrimary
import com.zomato.ui.atomiclib.utils.getTextColorSecondary
import com.zomato.ui.atomiclib.utils.getWindowBackgroundColor
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.molecules.toolbar.ZToolBar

/**
 * Returns null only when no field template has the selected id. Items keep the template's field
 * order, and a field with neither a textfield nor a locationTag adds nothing.
 */
fun buildCuratedData(template: AddressTemplate, data : AddressTemplateCuratedData?) : AddressTemplateCuratedData?{
    val selectedTemplateId = template.selectedTemplateId
    val universalRvData = arrayListOf<UniversalRvData>()
    val fieldTemplate = template.fieldTemplates?.firstOrNull { it.id == selectedTemplateId } ?: return null
    // Compared below so that only the final text field gets the Done action.
    val lastTextField = fieldTemplate.fields?.lastOrNull{ it.textfield != null }
    val locationTag = fieldTemplate.fields?.firstOrNull { it.locationTag != null }?.locationTag
    val selectedLT = locationTag?.options?.firstOrNull{ it.isSelected ?: false  }
    val otherTextField = selectedLT?.otherTextField
    val shakeLDMap = HashMap<String,MutableLiveData<Boolean>>()
    val textFieldFocusList = mutableListOf<MutableLiveData<Boolean>>()
    // Declared var so the reuse branch can swap in the previous LiveData. The returned tagsInvalid
    // is whichever object this holds once the loop ends.
    var invalidTags = MutableLiveData(false)
    val tagAddressFieldMap = HashMap<AddressTag, AddressTagField>()
    val selectedTagLDMap = HashMap<AddressTagField,MutableLiveData<AddressTag>>()

    fieldTemplate.fields?.forEach { field ->
        field.textfield?.let {
            val shakeLD = MutableLiveData(false)
            // A null id is stored under the empty key. Two fields with the same key leave only the
            // later shake LiveData in the map, though both fields stay in the list.
            shakeLDMap.put(field.id.orEmpty(), shakeLD)
            val addressField = AddressField(
                    text = it.value?.text.orEmpty(),
                    errorMessage = it.errorText?.text.orEmpty(),
                    hint = it.placeholder?.text.orEmpty(),
                    optional = it.isOptional ?: false,
                    textHint = it.helpText?.text.orEmpty(),
                    identifier = field.id.orEmpty(),
                    shakeLD = shakeLD,
                    isFocused = MutableLiveData(false),
                    enabledLD = MutableLiveData(!(it.isInactive ?: false)),
                    inputType = if (it.inputType == "number") {
                        // Only the exact string "number" selects the numeric keyboard; any other
                        // value, null included, gives sentence-capitalised text.
                        InputType.TYPE_CLASS_NUMBER
                    } else {
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                    },
                    imeAction = if ( field == lastTextField) {
                        // Done on the last text field and Next on all others lets the keyboard
                        // step through the form in field order.
                        EditorInfo.IME_ACTION_DONE
                    } else {
                        EditorInfo.IME_ACTION_NEXT
                    }
            )
            // The focus list holds the same LiveData object as the AddressField, in text-field
            // order, so setting an entry drives that field's focus.
            textFieldFocusList.add(addressField.isFocused)
            universalRvData.add(addressField)
        }

        field.locationTag?.let {
            // Only the first AddressTagField of the previous items is searched for, whichever
            // location-tag field is being processed.
            val locationTagField = data?.addressFields?.firstOrNull { data -> data is AddressTagField } as? AddressTagField

            // Reusing the previous tag field keeps its selection and validity LiveData, so an
            // earlier choice survives the rebuild. The new template's tag options are not read in
            // this branch.
            if(locationTagField != null && data != null){
                universalRvData.add(locationTagField)
                invalidTags = data.tagsInvalid
                tagAddressFieldMap.putAll(data.tagAddressFieldMap)
                selectedTagLDMap.putAll(data.selectedTagLDMap)
            } else {
                field.locationTag?.let {
                    val tags = mutableListOf<AddressTag>()
                    val selectedLiveData = MutableLiveData<AddressTag>()
                    // isOtherTagSelected is the same LiveData returned as tagsInvalid, so both see
                    // one value.
                    // GUESS: showTags maps to tagsEnabled and the header shows (hideHeader false).
                    val locationTagData = AddressTagField(
                            list = tags,
                            selectedAddressTag = selectedLiveData,
                            tagsEnabled = MutableLiveData(true),
                            tagsInvalid = invalidTags,
                            tagText = "",
                            hideHeader = MutableLiveData(false),
                            identifier = field.id.orEmpty(),
                            title = it.title?.text.orEmpty(),
                            errorMessage = it.errorText?.text,
                            isOptional = it.isOptional ?: false
                    )
                    // Every tag takes the field's id as its identifier. An option with an
                    // otherTextField is the default tag, and its value becomes the field's
                    // tagText; when several options qualify, the last one wins.
                    it.options?.let { tagList ->
                        tagList.forEach { tag ->
                            // The tag with a text field is the "other" tag, marked default as in
                            // ConfirmLocationRepo's tag list.
                            val addressTag = AddressTag(
                                    title = tag.tagText?.text.orEmpty(),
                                    value = tag.tagText?.text.orEmpty(),
                                    default = tag.otherTextField != null,
                                    identifier = field.id.orEmpty()
                            )
                            tag.otherTextField?.let { textField ->
                                val hintText = textField.value?.text ?: ""
                                locationTagData.tagText = hintText
                            }
                            // If several options are marked selected, the last one ends up in
                            // selectedLiveData. If none is selected, it holds no value.
                            if (tag.isSelected ?: false) {
                                selectedLiveData.value = addressTag
                            }
                            tags.add(addressTag)
                            // Lets a caller go from any tag to the AddressTagField that lists it.
                            tagAddressFieldMap.put(addressTag, locationTagData)
                        }
                    }
                    selectedTagLDMap.put(locationTagData, selectedLiveData)
                    universalRvData.add(locationTagData)
                }
            }
        }
    }
    return AddressTemplateCuratedData(universalRvData, shakeLDMap, fieldTemplate,textFieldFocusList, invalidTags, tagAddressFieldMap, selectedTagLDMap)
}


/**
 * Installs a single-title ZToolBar as the action bar's custom view, coloured from the theme's
 * window background and text colours. Without a support action bar it does nothing, and a null
 * listener falls back to BackButtonClickListener.
 */
fun KeyboardAwareActivity.setupZToolbar(title: String?, mNavigationListener : View.OnClickListener?) {
    val actionbar = supportActionBar

    if (actionbar != null) {
        val zToolbar = ZToolBar(this, ZToolBar.ZToolbarType.SINGLE_TITLE_NO_ACTION)
        if (title != null) {
            zToolbar.setTitleString(title)
        }

        zToolbar.setTitleLeftIndent(true)
        zToolbar.setLeftIconVisible(true)
        zToolbar.setLeftIconType(0)
        zToolbar.setOnLeftIconClickListener(mNavigationListener ?: BackButtonClickListener(this))

        zToolbar.setCustomToolbarColor(getWindowBackgroundColor(zToolbar.context))
        zToolbar.setToolbarTextColor(getTextColorPrimary(zToolbar.context))
        zToolbar.setToolbarIconsColor(getTextColorPrimary(zToolbar.context))
        zToolbar.setCustomFeedbackForActions(R.drawable.nitro_toolbar_feedback)
        zToolbar.setSubtitleStringColor(getTextColorSecondary(zToolbar.context))

        actionbar.setCustomView(zToolbar)
        actionbar.setDisplayShowCustomEnabled(true)
        actionbar.setElevation(0f)

        // The parent exists only after setCustomView has attached the view, so this read must come
        // after it. If the parent is not a Toolbar, the insets stay unchanged.
        val toolbar = zToolbar.parent as? Toolbar
        toolbar?.let {
            val start = ResourceHelper.getDimensionPixelOffset(R.dimen.size4)
            val end = ResourceHelper.getDimensionPixelOffset(R.dimen.size4)

            // Apply absolute content insets to the hosting toolbar
            it.setContentInsetsAbsolute(start, end)
        }
    }
}
