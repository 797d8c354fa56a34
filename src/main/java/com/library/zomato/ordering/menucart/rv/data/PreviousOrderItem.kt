/*
 * One previously ordered item read by Gson, with id, quantity, choice groups and pill tags;
 * computedChoiceString has no annotations, so a Gson set to require @Expose leaves it out.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

data class PreviousOrderItem(

    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("quantity") @Expose val quantity: Int? = null,
    @SerializedName("groups") @Expose val groups: ArrayList<PreviousOrderGroup>? = null,
    @SerializedName("pill_tags") @Expose val tags: ArrayList<TagData>? = null,
    var computedChoiceString : String? = null

) : Serializable
