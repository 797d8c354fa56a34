/*
 * Version enum; its one constant LITE maps to the JSON string "lite".
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class Version(value: String) {
    @SerializedName("lite") @Expose LITE("lite")
}
