/*
 * Holds, from JSON keys should_show, title, image and deeplink, an integer show flag and three
 * strings; all read-only after parsing and Serializable.
 */
package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserTransaction(
    @SerializedName("should_show") @Expose val shouldShow: Int,
    @SerializedName("title") @Expose val title: String,
    @SerializedName("image") @Expose val image: String,
    @SerializedName("deeplink") @Expose val deeplink: String
) : Serializable
