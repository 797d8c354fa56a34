/*
 * Holds a nullable title and subtitle that Gson fills from the JSON keys "title" and "subtitle";
 * Serializable for Java serialization.
 */
package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserProfileTour(
    @SerializedName("title") @Expose val title: String?,
    @SerializedName("subtitle") @Expose val subtitle: String?
) : Serializable
