/*
 * Gson-mapped header for the QR scan page: a title read from "title" and a list of buttons read
 * from "right_buttons", either of which may be null.
 */
package com.application.zomato.qrScanner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class QRScanPageHeaderData(
    @Expose
    @SerializedName("title")
    val pageTitle: TextData? = null,
    @Expose
    @SerializedName("right_buttons")
    val rightButtons: List<ButtonData>? = null
) : Serializable
