/*
 * A Serializable list of section visibility entries read from the "sections" key. The list is null
 * when that key is missing.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateSectionVisibilityAction(
    @Expose @SerializedName("sections") val sectionVisibilityList: List<CrystalSectionVisibility>? = null
) : Serializable
