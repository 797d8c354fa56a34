/*
 * Gson-read weight with a display string and a numeric value. The private setters leave Gson's
 * reflection as the only writer outside the class.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Weight {
    @SerializedName("display_string")
    @Expose
    var displayString: String? = null
        private set

    @SerializedName("value")
    @Expose
    var value: Double? = null
        private set
}
