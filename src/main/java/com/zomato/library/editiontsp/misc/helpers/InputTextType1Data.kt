package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.inputtext.InputTextData

/**
 * Input Text Type 1
 */
data class InputTextType1Data(
    @Expose @SerializedName("input_text_type_1") val inputTextData: InputTextData?
) : EditionGenericListDeserializer.TypeData.APIData
