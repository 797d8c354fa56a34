package com.zomato.ui.atomiclib.data.radiobutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A radio group form field ("radio_button_layout"): the field id its answer is stored under and the
 * options (RadioButtonGroupView).
 */
class RadioButtonLayoutData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("items") @Expose val items: List<RadioButtonData>? = null
) : Serializable
