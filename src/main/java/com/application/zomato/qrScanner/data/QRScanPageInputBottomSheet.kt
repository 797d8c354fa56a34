/*
 * Holds the bottom sheet's states list; items are interface-typed, so Gson needs an adapter such
 * as QrBSStateItemDeserializer to build them.
 */
package com.application.zomato.qrScanner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QRScanPageInputBottomSheet(
    @Expose
    @SerializedName("states")
    val stateItems: List<QrBSStateItem>? = null
) : Serializable
