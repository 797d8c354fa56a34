/*
 * Describes one slider section: a nullable background color from bg_color and a nullable list of
 * TypeData entries read from the items key.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer.TypeData
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class EditionCashbackSliderSectionModel(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData?,
    @Expose @SerializedName("items")
    val sectionItems: List<TypeData>?
) : Serializable
