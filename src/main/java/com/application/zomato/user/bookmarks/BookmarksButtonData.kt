/*
 * Extends ButtonData with an optional icon, which Gson reads from the icon key.
 */
package com.application.zomato.user.bookmarks

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData

class BookmarksButtonData: ButtonData() {
    @SerializedName("icon")
    @Expose
    var iconData: IconData? = null
}
