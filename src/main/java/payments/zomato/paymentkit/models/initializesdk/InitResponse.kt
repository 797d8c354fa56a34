package payments.zomato.paymentkit.models.initializesdk

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

//The Data class that Gson is gonna make in order to parse the incoming JSON

data class InitResponse(
        @SerializedName("status")
        @Expose
        val status: String?,

        @SerializedName("country_data")
        @Expose
        val countryData: CountryData?,

        @SerializedName("gpay_sdk_config_json")
        @Expose
        val gpaySdkConfigurationString: String?,

        @SerializedName("low_srt_config")
        @Expose
        val lowSrtConfig: LowSrtConfig?,

        @SerializedName("firestore_ttl")
        @Expose
        val firestoreTtlInDays: Int?,
        
        @SerializedName("payment_method_v5_enable")
        @Expose
        val enablePaymentsPageV5: Boolean?,

        @SerializedName("new_retry_payments_page_flow")
        @Expose
        val newRetryPaymentsPageFlow: Boolean?,

): Serializable {

}
