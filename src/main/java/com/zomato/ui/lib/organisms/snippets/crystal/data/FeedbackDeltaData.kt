/*
 * Holds the previous rating for feedback, null when absent, and is Serializable for Java
 * serialization.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeedbackDeltaData(
    @SerializedName("previous_rating")
    @Expose
    var previousRating: Int ? = null
): Serializable
