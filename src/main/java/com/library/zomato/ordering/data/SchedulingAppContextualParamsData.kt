/*
 * Carries one optional slot id, read by Gson from the "slot_id" JSON key.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SchedulingAppContextualParamsData (
    @Expose
    @SerializedName("slot_id")
    val slotId: String? = null
) : Serializable
