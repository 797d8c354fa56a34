/*
 * Payload parsed for an auto-scroll target: the id through which it meets Identifiable, and a
 * nullable flag read from auto_add_to_cart.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import java.io.Serializable

class AutoScrollToSectionData(
    @SerializedName("id")
    @Expose
    override val id: String?,

    @SerializedName("auto_add_to_cart")
    @Expose
    val autoAddToCart: Boolean?
) : Serializable, Identifiable
