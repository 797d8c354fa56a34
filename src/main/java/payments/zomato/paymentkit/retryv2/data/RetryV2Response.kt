/*
 * Gson maps the snippet list under results and the sheet height ratio under screen_height_ratio.
 * Either one is null when absent, and tracking fields come from BaseTrackingData.
 */
package payments.zomato.paymentkit.retryv2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import payments.zomato.paymentkit.deserializer.PaymentsSnippetResponseData

data class RetryV2Response(
    @SerializedName("results")
    @Expose
    val items: List<PaymentsSnippetResponseData>? = null,

    @SerializedName("screen_height_ratio")
    @Expose
    val bottomSheetHeightRatio: Double? = null
) : BaseTrackingData()
