/*
 * Holds the two header titles read from JSON, one for the expanded state and one for the collapsed
 * state; both may be null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class NavigationHeader(
        @SerializedName("expanded_title") @Expose val expandedTitle: TextData? = null,
        @SerializedName("collapsed_title") @Expose val collapsedTitle: TextData? = null) : Serializable
