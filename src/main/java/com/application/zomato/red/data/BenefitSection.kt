/*
 * Gson model for a benefits section; the inner item lists are untyped, so callers must check each
 * entry's runtime type.
 */
package com.application.zomato.red.data

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BenefitSection(
    @SerializedName("heading")
    @Expose
    var heading: String?,

    @SerializedName("subheading")
    @Expose
    val subheading: String?,

    @SerializedName("items")
    @Expose
    var items: List<List<Any>>?

) : Sections()
