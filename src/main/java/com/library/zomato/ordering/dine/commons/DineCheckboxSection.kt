package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import java.io.Serializable

/**
 * A single checkbox row; "checkbox" is the key the settlement options use for the same data.
 */
data class DineCheckboxSection(
    @SerializedName("type")
    @Expose
    override val type: String? = null,

    @SerializedName("checkbox")
    @Expose
    val checkbox: CheckBoxData? = null
) : DinePageSection, Serializable
