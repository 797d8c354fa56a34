/*
 * Holds one optional postback string, read from and written to JSON under the key postback_params.
 */
package payments.zomato.upibind.flows.manage.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SetPinScreenActionItem(
        @SerializedName("postback_params") @Expose val postbackParams: String?=null):Serializable
