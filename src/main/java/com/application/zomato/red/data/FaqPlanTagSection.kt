/*
 * Adds the tag entries under items to the shared FAQ section fields.
 */
package com.application.zomato.red.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FaqPlanTagSection : BaseFaqPlanSection() {
    @SerializedName("items")
    @Expose
    val items: List<FaqTagData>? = null
}
