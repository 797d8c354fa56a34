/*
 * Gson model for one category in the notification preferences response, serializable so it can be
 * passed within Android components. Several JSON keys differ from the property names: "subtitle1"
 * maps to subtitle, "toggle" to headerToggle, and "items" to toggleItems. The view model copies
 * these fields into NotificationPrefsCategoryData, and it adds each separator's
 * snippetConfigSeparatorType to the list around the header.
 */
package com.application.zomato.notification

import com.application.zomato.notification.data.NotificationToggleItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

class NotificationPrefsCategory : Serializable{
    @SerializedName("title")
    @Expose
    var title: TextData? = null

    @SerializedName("subtitle1")
    @Expose
    var subtitle: TextData? = null

    @SerializedName("toggle")
    @Expose
    var headerToggle: ToggleData? = null

    /**
     * Each item's toggleData id is the key that the view model uses in toggleStates and in the
     * save payload.
     */
    @SerializedName("items")
    @Expose
    var toggleItems: List<NotificationToggleItem>? = null

    @SerializedName("bottom_separator")
    @Expose
    var bottomSeparator: SnippetConfigSeparator? = null

    @SerializedName("top_separator")
    @Expose
    var topSeparator: SnippetConfigSeparator? = null
}
