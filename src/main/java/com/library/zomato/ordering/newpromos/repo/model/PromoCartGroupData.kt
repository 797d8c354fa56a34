/*
 * Pairs a modifier id with a variant id for one group inside a cart item.
 */
package com.library.zomato.ordering.newpromos.repo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both ids are nullable Ints that default to null.
 */
data class PromoCartGroupData(
        @Expose
        @SerializedName("modifier_id")
        val modifierId: Int? = null,

        @Expose
        @SerializedName("variant_id")
        val variantId: Int? = null) : Serializable
