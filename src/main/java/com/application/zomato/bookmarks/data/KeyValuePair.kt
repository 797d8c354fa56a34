package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One postback value of a selectable collection: while the row is selected the value is sent under
 * selectedKey, otherwise under unselectedKey.
 */
class KeyValuePair(
    @SerializedName("selected_key") @Expose val selectedKey: String? = null,
    @SerializedName("unselected_key") @Expose val unselectedKey: String? = null,
    @SerializedName("value") @Expose val value: String? = null
) : Serializable
