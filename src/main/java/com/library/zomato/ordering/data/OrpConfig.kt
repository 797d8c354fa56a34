/*
 * Gson-mapped header settings: the padding and corner-rounding flags are true when their keys are
 * missing, an explicit JSON null makes them null, and topRadius defaults to null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OrpConfig(

    @SerializedName("should_add_padding_in_header")
    @Expose
    val shouldAddPaddingInHeader: Boolean? = true,

    @SerializedName("should_round_corner_in_header")
    @Expose
    val shouldRoundCornerInHeader: Boolean? = true,

    @SerializedName("top_radius")
    @Expose
    val topRadius: Int? = null
) : Serializable
