/*
 * Holds the list of customisation tabs from JSON, plus a selectedTabId that has no JSON key and
 * starts as null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomisationTabsConfig(

    @Expose @SerializedName("tabs") val tabs: List<CustomisationTabs>? = null,
    var selectedTabId: String? = null): Serializable {

}
