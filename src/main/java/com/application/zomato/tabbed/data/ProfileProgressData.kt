/*
 * Pairs a "from" and a "to" ProgressData, each parsed by Gson from its own JSON key and left null
 * when that key is absent.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProfileProgressData(
        @Expose
        @SerializedName("from_progress_data")
        val fromProgressData: ProgressData? = null,
        @Expose
        @SerializedName("to_progress_data")
        val toProgressData: ProgressData? = null
) : Serializable
