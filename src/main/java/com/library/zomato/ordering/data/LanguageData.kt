/*
 * Describes one selectable language read from JSON, with its display name and code, sheet and
 * button titles, country id, disclaimer and the selected and unselected image pair; it also
 * implements UniversalRvData.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

/**
 * isSelected has no SerializedName or Expose, so it holds state set on the client rather than a
 * mapped key; it starts as null, not false.
 */
data class LanguageData(
    @SerializedName("display_name")
    @Expose
    val displayName: String? = null,

    @SerializedName("display_code")
    @Expose
    val displayCode: String? = null,

    @SerializedName("bottom_sheet_title")
    @Expose
    val bottomSheetTitle: String? = null,

    @SerializedName("select_button_title")
    @Expose
    val selectButtonTitle: String? = null,

    @SerializedName("country_id")
    @Expose
    val countryId: Int? = null,

    @SerializedName("disclaimer")
    @Expose
    val disclaimerMessage: String? = null,

    @SerializedName("bottom_sheet_images")
    @Expose
    val bottomSheetImage: LanguageBottomSheetImage? = null,

    var isSelected: Boolean? = null

) : Serializable, UniversalRvData
