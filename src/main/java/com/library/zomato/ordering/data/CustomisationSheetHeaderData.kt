/*
 * Carries the customisation sheet header's title from the JSON key title. If that key is absent,
 * the title stays null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class CustomisationSheetHeaderData(
    @Expose @SerializedName(value = "title") val title: TextData? = null
) : Serializable
