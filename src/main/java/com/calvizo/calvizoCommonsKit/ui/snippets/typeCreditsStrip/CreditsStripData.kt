package com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Data class representing the data structure for the Credits Strip.
 *
 * @property title The title text to be displayed on the strip.
 * @property isCreditApplied A boolean indicating whether a credit has been applied.
 * @property iconURL The URL for the icon associated with the credits.
 */
data class CreditsStripData(
    @Expose @SerializedName("title") val title: ZTextData? = null,
    @Expose @SerializedName("is_credit_applied") val isCreditApplied: Boolean? = null,
    @Expose @SerializedName("icon_url") val iconURL: String? = null
) : UniversalRvData
