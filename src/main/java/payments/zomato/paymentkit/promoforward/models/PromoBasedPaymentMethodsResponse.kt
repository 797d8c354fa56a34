/*
 * A Gson response holding a flow type string and separate payloads for the none, single and
 * multiple eligible cases, plus bottom sheet data, all nullable.
 */
package payments.zomato.paymentkit.promoforward.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem

/**
 * Serializable lets it be stored in a Bundle or Intent extra, but serialization only succeeds if
 * the nested section and bottom sheet types are serializable too.
 */
class PromoBasedPaymentMethodsResponse(
    @SerializedName("flow_type") @Expose val flowType: String?,
    @SerializedName("none_eligible_data") @Expose val noneEligibleData: SectionDataItem?,
    @SerializedName("single_eligible_data") @Expose val singleEligibleData: SectionDataItem?,
    @SerializedName("multiple_eligible_data") @Expose val multipleEligibleData: List<SectionDataItem>?,
    @SerializedName("bottom_sheet_data") @Expose val bottomSheetDisplayData: BottomSheetData?
) : Serializable
