/*
 * Holds a guided tour's title, subtitle and show_on_tap flag. Gson maps them from JSON keys, and
 * the class is Serializable.
 */
package com.zomato.ui.android.tour.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class GuidedTourData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subTitle: TextData? = null,
    @SerializedName("show_on_tap") @Expose val showOnTap: Boolean? = false
) : Serializable
