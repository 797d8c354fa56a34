/*
 * Gson model for one switch row inside a category: an optional left image, a title and the
 * toggle's state data. Each field is null when its key is absent from the JSON.
 */
package com.application.zomato.notification.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class NotificationToggleItem : Serializable {
    @SerializedName("left_image")
    @Expose
    var leftImage: ImageData? = null

    @SerializedName("title")
    @Expose
    var title: TextData? = null

    @SerializedName("toggle")
    @Expose
    var toggleData: ToggleData? = null
}
