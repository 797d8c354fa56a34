/*
 * Gson model for the preferences payload: a page header read from "header" and the category list
 * read from "data".
 */
package com.application.zomato.notification.data

import com.application.zomato.notification.NotificationPrefsCategory
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import java.io.Serializable

class NotificationPrefsResponse : Serializable {
    @SerializedName("header")
    @Expose
    var title: TitleRvData? = null

    /**
     * The list is mutable, so categories can be added or removed after parsing. It is null when
     * "data" is absent.
     */
    @SerializedName("data")
    @Expose
    var categories: MutableList<NotificationPrefsCategory>? = null

}
