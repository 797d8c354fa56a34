/*
 * Gson-mapped fetch reply: Container carries the status string and the response, whose pages list
 * holds the preference pages; every level may be null.
 */
package com.library.zomato.ordering.preferences.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserPreferenceOptionsData(
    @SerializedName("pages") @Expose val pages: List<UserPreferencePageData?>? = null
) : Serializable {
    data class Container(
        @SerializedName("status") @Expose val status: String? = null,
        @SerializedName("response") @Expose val response: UserPreferenceOptionsData? = null
    ) : Serializable
}
