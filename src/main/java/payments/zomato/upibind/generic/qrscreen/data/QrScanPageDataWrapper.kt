/*
 * Models a JSON reply that pairs a status string with the scan page's QrScanPageNetworkData, and
 * inherits its tracking fields from BaseTrackingData.
 */
package payments.zomato.upibind.generic.qrscreen.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class QrScanPageDataWrapper(
    @Expose
    @SerializedName("status")
    val status: String? = null,

    @Expose
    @SerializedName("response")
    val response: QrScanPageNetworkData? = null,
) : BaseTrackingData()
