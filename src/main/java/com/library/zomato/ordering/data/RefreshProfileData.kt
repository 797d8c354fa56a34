/*
 * Gson model holding one optional post_key string, which stays null when the key is absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RefreshProfileData (
    @SerializedName("post_key")
    @Expose
    val postKey: String? = null
): Serializable
