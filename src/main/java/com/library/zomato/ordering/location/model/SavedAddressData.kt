/*
 * Wraps a list of saved user addresses as Gson reads it, together with how many addresses show at
 * first.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.UserAddress
import java.io.Serializable

/**
 * Both fields default to null, so absent JSON keys leave them null rather than zero or empty.
 */
data class SavedAddressData(

    @SerializedName("no_of_addr_shown_initially")
    @Expose
    val noOfAddrShownInitially: Int? = null,

    @SerializedName("addresses")
    @Expose
    val addresses: List<UserAddress.Container>? = null

) : Serializable
