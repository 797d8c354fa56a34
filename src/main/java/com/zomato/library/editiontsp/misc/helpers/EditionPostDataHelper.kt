/*
 * Walks a list of form rows in order, validating each input, checkbox, radio grid or slider row it
 * recognizes and collecting its value into one map keyed by the row's id, while rows of other
 * types are skipped. The first row that fails stops the walk and yields a model with that row's
 * position and error text and no map; otherwise the model carries the full map and no position.
 * convertHashMapToPostBody can then turn such a map into a JSON string for a request body.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.zomato.library.editiontsp.misc.interfaces.EditionPostDataConverter
import com.zomato.library.editiontsp.misc.models.EditionFormValidationModel
import com.zomato.library.editiontsp.misc.models.EditionRvGridData
import com.zomato.library.editiontsp.misc.models.EditionZAPIDataInputTypeData
import com.zomato.library.editiontsp.misc.models.EditionZInputTypeData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckBox2Data
import com.zomato.ui.atomiclib.data.checkbox.ZCheckBox3Data
import com.zomato.ui.atomiclib.data.inputtext.ZInputType2Data
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.slider.ZSliderSnippetType1Data

import java.util.HashMap

import org.json.JSONObject

class EditionPostDataHelper : EditionPostDataConverter {
    override fun convertHashMapToPostBody(hashMap: HashMap<String, Any>): String {
        // Each map entry becomes a top-level JSON field, so posted booleans stay JSON booleans and
        // text stays JSON strings.
        val body = JSONObject(hashMap).toString()
        return body.ifEmpty { "{}" }
    }
    /**
     * Returns on the first invalid row, so later rows are neither checked nor collected and the
     * caller sees only one error at a time.
     */
    override fun preparePostData(list: List<UniversalRvData>): EditionFormValidationModel {
        val postData = hashMapOf<String, Any>()
        // The index is the row's place in the given list, and it is reported back as the error
        // position.
        list.forEachIndexed { index, item ->
            when (item) {
                is ZInputTypeData -> {
                    val data = item.inputTextData
                    if (data != null) {
                        val key = data.id
                        if (key != null) {
                            // A null text counts as empty, so it is treated as blank.
                            val value = (item.text ?: "")
                            val regex = data.validationRegex
                            // Fails only when isOptional is explicitly false; a null isOptional
                            // lets any value through. The regex must match the whole text, so with
                            // "[0-9]+" the text "12a" fails.
                            if ((value.isBlank() || regex?.toRegex()?.matches(value) == false) && data.isOptional == false) {
                                return EditionFormValidationModel(hashMapValues = null, position = index, errorMessage = data.errorText?.text)
                            }
                            // Optional rows are still posted, even with an empty string.
                            postData[key] = value
                        }
                    }
                }

                is EditionZInputTypeData -> {
                    val data = item.inputTextData
                    if (data != null) {
                        val key = data.id
                        if (key != null) {
                            val value = (item.text ?: "")
                            // Unlike the other text rows, this type has no regex check.
                            if (value.isBlank() && data.isOptional == false) {
                                return EditionFormValidationModel(hashMapValues = null, position = index, errorMessage = data.errorText?.text)
                            }
                            postData[key] = value
                        }
                    }
                }

                is ZInputType2Data -> {
                    val data = item.inputTextData
                    if (data != null) {
                        val key = data.id
                        if (key != null) {
                            val value = (item.text ?: "")
                            // Here a null isOptional counts as required, unlike the other text
                            // rows.
                            val isOptional = data.isOptional ?: false
                            val regex = data.validationRegex

                            val floatValue = value.toFloatOrNull()

                            val maxAllowed = item.inputTextData?.maxValue

                            // Only the blank check respects isOptional; the regex and number
                            // checks apply to every row. For example, with maxValue 100, "150",
                            // "0" and "-3" fail, while "abc" skips both number checks. An optional
                            // blank value still fails if the regex does not match an empty string.
                            if ((value.isBlank() && !isOptional) ||
                                (regex?.toRegex()?.matches(value) == false) ||
                                (floatValue != null && maxAllowed != null && floatValue > maxAllowed) ||
                                (floatValue != null && floatValue <= 0f)
                                    ) {
                                return EditionFormValidationModel(
                                    hashMapValues = null, position = index,
                                    errorMessage = data.errorText?.text
                                )
                            }

                            // Blank values are left out of the map instead of being posted as
                            // empty strings.
                            if (value.isNotBlank()) {
                                postData[key] = value
                            }
                        }
                    }
                }

                is EditionZAPIDataInputTypeData -> {
                    val key = item.editionInputTextData.id
                    if (key != null) {
                        val value = item.text ?: ""
                        val regex = item.editionInputTextData.validationRegex
                        // The same rule as the first text row applies: it fails only when
                        // isOptional is explicitly false.
                        if ((value.isBlank() || regex?.toRegex()?.matches(value) == false) && item.editionInputTextData.isOptional == false) {
                            return EditionFormValidationModel(
                                hashMapValues = null, position = index,
                                errorMessage = item.editionInputTextData.errorText?.text
                            )
                        }
                        postData[key] = value
                    }
                }

                is EditionRvGridData -> {
                    // A grid row is always required: at least one radio button in it must be
                    // selected.
                    val horizontalItems = item.horizontalListItems ?: emptyList()
                    var isAtLeastOneRadioSelected = false
                    var errorText: String? = null

                    horizontalItems.forEach {
                        if (it is ZRadioButtonData) {
                            // The error text is overwritten for each radio, so the last radio in
                            // the row supplies the message.
                            errorText = it.radioButtonData?.errorText?.text
                            if (it.isSelected) {
                                isAtLeastOneRadioSelected = true

                                val groupID = it.radioGroupID
                                if (groupID != null) {
                                    val value = it.radioButtonData?.id
                                    if (value != null) {
                                        // If several radios sharing a group id are selected, the
                                        // later one overwrites the earlier value.
                                        postData[groupID] = value
                                    }
                                }
                            }
                        }
                    }

                    // This also fails for a grid with no radio buttons at all, and then the
                    // message is null.
                    if (!isAtLeastOneRadioSelected) return EditionFormValidationModel(hashMapValues = null, position = index, errorMessage = errorText)
                }

                is ZCheckBox2Data -> {
                    val checkBoxData = item
                    // Only checked boxes are posted, and always as true; an unchecked box adds
                    // nothing to the map.
                    if (checkBoxData.isChecked) {
                        checkBoxData.checkBoxData?.let {
                            val key = it.id
                            if (key != null) {
                                postData[key] = checkBoxData.isChecked
                            }
                        }
                    } else {
                        // An unchecked box whose isOptional is null or true passes.
                        if (checkBoxData.checkBoxData?.isOptional == false) {
                            return EditionFormValidationModel(
                                hashMapValues = null, position = index,
                                errorMessage = checkBoxData.checkBoxData?.errorText?.text
                            )
                        }
                    }
                }

                is ZCheckBox3Data -> {
                    val checkBoxButtonData = item
                    if (checkBoxButtonData.isChecked) {
                        checkBoxButtonData.id?.let {
                            postData[it] = checkBoxButtonData.isChecked
                        }
                    } else if (checkBoxButtonData.isMandatory) {
                        val errorText = checkBoxButtonData.errorText?.text?.toString()
                        return EditionFormValidationModel(
                            hashMapValues = null, position = index,
                            errorMessage = errorText
                        )
                    }
                }

                is ZSliderSnippetType1Data -> {
                    val checkBoxButtonData = item
                    // The slider is not validated; it is posted only when both its current value
                    // and its id are non-null.
                    checkBoxButtonData.sliderData?.currentValue?.let { value ->
                        checkBoxButtonData.id?.let { postData[it] = value }
                    }
                }
            }
        }
        // This is reached only when every row passed.
        return EditionFormValidationModel(hashMapValues = postData, position = null, errorMessage = null)
    }
}
