/*
 * Gson-mapped action payload for choosing a payment method. It implements ActionData so it can be
 * carried as action data. Most fields are public vars, but resId, source and paymentsData have
 * private setters and are set only through deserialization.
 */
package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import payments.zomato.paymentkit.basePaymentHelper.GenericPaymentSdkData

class NextPageDataSelectPaymentMethod : ActionData {
    @Expose
    @SerializedName("tab_id")
    var tabId: String? = null

    @Expose
    @SerializedName("additional_params")
    var additionalParams: String? = null

    @Expose
    @SerializedName("res_id")
    var resId: Int? = null
        private set

    @Expose
    @SerializedName("isd_code")
    var isdCode: String? = null

    @Expose
    @SerializedName("source")
    var source: NextPageDataSelectPaymentSource? = null
        private set

    /**
     * The numeric amount sits beside displayAmount, so formatting for display does not depend on
     * this Double.
     */
    @Expose
    @SerializedName("amount")
    var amount: Double? = null

    @Expose
    @SerializedName("display_amount")
    var displayAmount: String? = null

    @Expose
    @SerializedName("service_type")
    var serviceType: String? = null

    @Expose
    @SerializedName("country_id")
    var countryId: Int? = null

    /**
     * The JSON key next_page_data_pay_later maps to paymentsData, so the names differ between JSON
     * and code.
     */
    @Expose
    @SerializedName("next_page_data_pay_later")
    var paymentsData: GenericPaymentSdkData? = null
        private set
}
