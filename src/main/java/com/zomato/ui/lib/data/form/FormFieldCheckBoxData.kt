package com.zomato.ui.lib.data.form

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Represents the data associated with a single entry
 * on a form that has a checkbox.
 * @param isChecked denotes whether the entry
 * in the form is checked
 * @param titleData represents title corresponding to the checkbox entity
 * @param fieldId  e.g. tracks the identifier of this entity
 * @param isMandatoryField denotes whether the field is mandatory or not
 * @param bgColor background color of the entry layout
 * @param borderColor border color of the entry layout
 */
data class FormFieldCheckBoxData(
    @SerializedName("id")
    @Expose
    val fieldId: String? = null,

    @SerializedName("is_mandatory")
    @Expose
    val isMandatoryField: Boolean? = false,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,

    var isChecked: Boolean = false,
) : HasRightButton, BgColorAware, Serializable
