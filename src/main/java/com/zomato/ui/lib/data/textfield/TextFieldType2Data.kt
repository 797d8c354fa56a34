/*
 * Serialized model for a titled text input with a placeholder, value, length limits, format, error
 * text and colours, usable as form field data that also carries its own spacing.
 */
package com.zomato.ui.lib.data.textfield

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The text property is read from the JSON key value. Only text and bgColor are var, so they can
 * change after parsing; the other display fields stay fixed once the object is built.
 */
data class TextFieldType2Data(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("is_inactive")
    @Expose
    val isInactive: Boolean? = null,

    @SerializedName("is_optional")
    @Expose
    val isOptional: Boolean? = null,

    @SerializedName("placeholder")
    @Expose
    val placeholder: TextData? = null,

    @SerializedName("value")
    @Expose
    var text: TextData? = null,

    @SerializedName("min_text_length")
    @Expose
    val minTextLength: Int? = null,

    @SerializedName("max_text_length")
    @Expose
    val maxTextLength: Int? = null,

    @SerializedName("id")
    @Expose
    override var id: String? = null,

    @SerializedName("format")
    @Expose
    val format: String? = null,

    @SerializedName("error_text")
    @Expose
    val errorText: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, FormFieldData, SpacingConfigurationHolder {
    /**
     * This is not a constructor property, so equals, hashCode, copy and toString leave it out, and
     * it starts false on each new instance.
     */
    var isEditedByUser: Boolean = false
}
