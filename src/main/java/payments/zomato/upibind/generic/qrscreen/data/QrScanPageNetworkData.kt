/*
 * Holds the scan page's header content and input bottom sheet from the header_data and
 * bottom_sheet keys; either stays null when missing, and tracking fields come from
 * BaseTrackingData.
 */
package payments.zomato.upibind.generic.qrscreen.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class QrScanPageNetworkData(
    @Expose
    @SerializedName("header_data")
    val headerData: QRScanPageHeaderData? = null,

    @Expose
    @SerializedName("bottom_sheet")
    val bottomSheetData: QRScanPageInputBottomSheet? = null,
) : BaseTrackingData()
