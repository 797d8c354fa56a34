/*
 * Gson-mapped envelope of a QR lookup reply, pairing status and message strings with the
 * QrResolvedData payload under "response".
 */
package com.application.zomato.qrScanner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QrResolvedDataWrapper(
    @Expose
    @SerializedName("status")
    val status: String? = null,
    @Expose
    @SerializedName("message")
    val message: String? = null,
    @Expose
    @SerializedName("response")
    val response: QrResolvedData? = null
): Serializable
