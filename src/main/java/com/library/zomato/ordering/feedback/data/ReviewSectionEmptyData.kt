/*
 * Gson-mapped model with a single optional title text, which stays null when the JSON omits it.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class ReviewSectionEmptyData(
        @SerializedName("title") @Expose val title: TextData? = null
) : Serializable
