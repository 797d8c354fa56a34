/*
 * Holds a display tag parsed by Gson: its text, icon, their color strings and a deeplink. Every
 * field is nullable, and the class is Serializable so it can be stored as a serializable extra.
 */
package com.application.zomato.search.trending.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DisplayTagModel(
        @SerializedName ("text") @Expose val text: String?,
        @SerializedName ("text_color") @Expose val textColor: String?,
        @SerializedName ("icon") @Expose val icon: String?,
        @SerializedName ("icon_color") @Expose val iconColor: String?,
        @SerializedName ("deeplink") @Expose val deeplink: String?): Serializable
