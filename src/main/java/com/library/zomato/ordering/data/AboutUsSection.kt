/*
 * Holds one about-us entry parsed from the JSON keys title and deeplink_url.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class AboutUsSection(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("deeplink_url") @Expose val deeplinkUrl: String? = null
) : Serializable {
    companion object {
        const val KEY_ABOUT_US_SECTION_LIST_PREF : String = "KEY_ABOUT_US_SECTION_LIST_PREF"
    }

    /**
     * True when the title is null, its text is null, or its text is empty.
     */
    fun isInvalid() = title?.text.isNullOrEmpty()
}
