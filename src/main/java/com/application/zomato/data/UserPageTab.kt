/*
 * Gson-mapped profile tab with a title and a string id, which getId converts to a TabType.
 */
package com.application.zomato.data

import com.application.zomato.user.profile.tabs.TabType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserPageTab(
        @Expose @SerializedName("title") val title: String,
        @Expose @SerializedName("id") val id: String): Serializable {

    // Unknown ids map to TabType.INVALID
    fun getId(): TabType {
        try {
            // valueOf needs the exact, case-sensitive constant name, and any other id throws,
            // which the catch below handles.
            return TabType.valueOf(id)
        } catch (ignore: IllegalArgumentException) {
            return TabType.INVALID
        }
    }
}
