/*
 * Gson-mapped popup progress read from the "progress" key; null when absent.
 */
package com.daldelia.quickdelivery.base.action.popup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProgressBarData(
    @SerializedName("progress")
    @Expose
    val progress: Int?
) : Serializable
