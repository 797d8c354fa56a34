/*
 * Holds the Gson-mapped credit line sign-up fields; every field is nullable, so a key missing from
 * the JSON leaves it null.
 */
package payments.zomato.paymentkit.creditlinewallet.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreditLineSignUpData (
    @SerializedName("status")
    @Expose
    val status : String?,
    @SerializedName("credit_limit")
    @Expose
    val creditLimit : String?,
    @SerializedName("grace_period_message")
    @Expose
    val gracePeriodMessage : String?
)
