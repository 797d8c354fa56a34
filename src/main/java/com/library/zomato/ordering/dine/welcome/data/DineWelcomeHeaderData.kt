/*
 * Gson-mapped header of the dine welcome page, with optional title and subtitle text that stay
 * null when absent.
 */
package com.library.zomato.ordering.dine.welcome.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class DineWelcomeHeaderData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null
) : Serializable
