/*
 * Holds a dropdown form field: hint, options and selected ids carry Gson JSON names, while
 * isValueChanged and layoutConfigData have no JSON annotations.
 */
package com.zomato.ui.lib.data.dropdown

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.textfield.FormFieldData

import java.io.Serializable

/**
 * Selected ids are a list of strings, so it can hold more than one key; id fulfils FormFieldData.
 */
data class ZDropdownLayoutData(
    @SerializedName("hint")
    @Expose
    val hint: String? = null,
    @SerializedName("options")
    @Expose
    val options: ArrayList<ZDropdownOptionsData>? = null,
    @SerializedName("option_selected_id")
    @Expose
    var optionsSelectedID: ArrayList<String>? = null,
    @SerializedName("id")
    @Expose
    override var id: String? = null,
    var isValueChanged: Boolean = false,
    var layoutConfigData: LayoutConfigData? = null
) : FormFieldData, Serializable
