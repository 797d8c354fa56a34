/*
 * Scales a number by factor, rounds it to roundOff decimals and puts it into the display template
 * in place of the @@ marker.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.logging.CrashReporter
import java.io.Serializable

data class Formatter(
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("round_off")
    @Expose
    val roundOff: Int? = null,
    @SerializedName("display")
    @Expose
    val display: String? = null,
    @SerializedName("factor")
    @Expose
    val factor: Double? = null
) : Serializable {
    companion object {
        const val TO_BE_REPLACED = "@@"
    }

    /**
     * For example, factor 2.0, roundOff 1, display "@@ kg" and v 1.25 give "2.5 kg". A null
     * roundOff or display, or any exception, returns an empty string.
     */
    fun getFormattedDisplayString(v: Double): String {
        var s = ""

        // A null factor leaves v unscaled.
        val processedValue = v * (factor ?: 1.0)

        try {
            val formattedValue = roundOff?.let { String.format("%.${it}f", processedValue) }
            display?.let {
                if (!formattedValue.isNullOrBlank()) it else null
            }?.let {
                s = it.replace(TO_BE_REPLACED, formattedValue!!, false)
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }

        return s
    }
}
