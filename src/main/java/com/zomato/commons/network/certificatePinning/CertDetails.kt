/*
 * Serializable Gson model for one pinned certificate string and its expiry date, both nullable
 * when absent.
 */
package com.zomato.commons.network.certificatePinning

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CertDetails(
    @SerializedName("certificate")
    @Expose
    val certificate: String? = null,

    @SerializedName("date_of_expiry")
    @Expose
    val expiryDate: String? = null
) : Serializable
