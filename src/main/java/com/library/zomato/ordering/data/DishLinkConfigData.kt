/*
 * Wraps a single nullable category id read from the category_id key.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DishLinkConfigData(

    @Expose @SerializedName("category_id") val categoryId: String? = null): Serializable {

}
