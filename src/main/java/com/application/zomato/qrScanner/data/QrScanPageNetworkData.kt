/*
 * Gson model of the scan page reply, holding nullable header data and bottom sheet data read from
 * the header_data and bottom_sheet keys.
 */
package com.application.zomato.qrScanner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class QrScanPageNetworkData(
    @SerializedName("header_data")
    @Expose
    val headerData: QRScanPageHeaderData? = null,

    @SerializedName("bottom_sheet")
    @Expose
    val bottomSheetData: QRScanPageInputBottomSheet? = null
) : BaseTrackingData()
