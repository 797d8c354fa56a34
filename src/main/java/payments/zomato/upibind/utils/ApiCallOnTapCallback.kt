/*
 * Handles the result of a tap-triggered API call. A failure shows a generic retry toast. A success
 * is re-read into an APICallOnTapResponse; its non-blank message is toasted and its follow-up
 * action is sent back into UpiUtils.handleActionItem.
 */
package payments.zomato.upibind.utils

import android.content.Context
import android.widget.Toast

import com.application.zomato.R
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.GsonHelper
import com.zomato.commons.network.ResponseCallback

import payments.zomato.upibind.network.APICallOnTapResponse

class ApiCallOnTapCallback(@JvmField val context: Context) : ResponseCallback<Any?> {
    override fun onFailure(throwable: Throwable?) {
        Toast.makeText(
            context, R.string.upi_renamederror_try_again, Toast.LENGTH_LONG
        ).show()
    }

    /**
     * The message toast is shown before the response action is dispatched, and each step is
     * skipped when its value is absent.
     */
    override fun onSuccess(response: Any?) {
        val responseType = object : TypeToken<APICallOnTapResponse>() {}.type
        // Converts the untyped response through a JSON tree into the typed model; a response that
        // is not a JSON object is ignored here.
        val responseModel =
            GsonHelper.getGson("upi_network").fromJson<APICallOnTapResponse>(
                GsonHelper.getGson("upi_network").toJsonTree(response)
                    .takeIf { it.isJsonObject }?.asJsonObject,
                responseType,
            ) ?: return
        responseModel.let { model ->
            model?.message?.let {
                // A blank message such as "  " becomes null, so no empty toast appears.
                if (it.isBlank()) { null } else { it }
            }?.let {
                Toast.makeText(context, it, Toast.LENGTH_LONG).show()
            }
            model.responseActionResponse?.let {
                UpiUtils.handleActionItem(context, it)
            }
        }
    }
}
