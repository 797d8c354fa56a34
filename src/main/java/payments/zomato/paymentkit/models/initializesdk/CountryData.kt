/*
 * Gson model for country details, returned under an envelope's response field. Most fields are
 * private, and only Gson fills them, through reflection. Outside code can read just the flag and,
 * through a getter, the ISD code.
 */
package payments.zomato.paymentkit.models.initializesdk

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CountryData(

        @SerializedName("country_id")
        @Expose
        private val countryId: String?,

        @SerializedName("country_name_en")
        @Expose
        private val countryName: String?,

        @SerializedName("country_alpha2_code")
        @Expose
        private val countryAlpha2Code: String?,

        @SerializedName("country_alpha3_code")
        @Expose
        private val countryAlpha3Code: String?,

        @SerializedName("country_isd_code")
        @Expose
        internal val countryIsdCode: String?,

        @SerializedName("country_flag")
        @Expose
        val countryFlag: String?
) {
    /**
     * Public accessor for the internal field, so it can be read from outside the module.
     */
    fun getCountryIsdCode(): String? {
        return countryIsdCode
    }

    class CountryDataEnvelope(
        @SerializedName("response")
        @Expose
        val response: CountryData?
    )
}
