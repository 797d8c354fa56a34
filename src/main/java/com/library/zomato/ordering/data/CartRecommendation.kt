/*
 * A Gson-mapped cart recommendation section with a title and its menu items. resId has no Gson
 * annotations and starts at 0.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class CartRecommendation : Serializable {
    @Expose
    @SerializedName("section_title")
    var title: String? = null

    @Expose
    @SerializedName("items")
    var recommendations: ArrayList<ZMenuItem>? = null
        /**
         * Only code in this class, or Gson through reflection, can replace the list.
         */
        private set
    var resId: Int = 0
}
