/*
 * Holds what happens after a state: whether to move to the next offer, and a delay.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PostStateConfig(
    @Expose
    @SerializedName("move_to_next_offer")
    val moveToNextOffer: Boolean? = null,

    @Expose
    @SerializedName("delay")
    val delay: Int? = null

) : Serializable
