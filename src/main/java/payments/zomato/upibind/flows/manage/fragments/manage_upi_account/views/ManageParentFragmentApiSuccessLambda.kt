/*
 * Handles a successful tap-triggered API call. An optional action passed with the call runs first
 * against the stored context. Then the JSON body is parsed into APICallOnTapResponse, tracked, and
 * its action runs only while the fragment is attached and its activity is alive. The string
 * argument is not read.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import android.content.Context
import com.google.gson.JsonElement
import com.zomato.commons.network.GsonHelper
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.upibind.network.APICallOnTapResponse
import payments.zomato.upibind.utils.UpiUtils
import retrofit2.Response

 class ManageParentFragmentApiSuccessLambda(
    private val fragmentContext: Context,
    private val fragment: ManageParentFragment
) : (Response<JsonElement>, String, ActionItemData?) -> Unit {
    override fun invoke(
        resp: Response<JsonElement>, string: String, data: ActionItemData?
    ) {
        // This passed action runs before the body is parsed, so it runs even when parsing yields
        // null.
        data?.let {
            UpiUtils.handleActionItem(fragmentContext, it)
        }
        // A null parse result ends the call here, skipping tracking and the response's own action.
        val response: APICallOnTapResponse =
            GsonHelper.getGson("upi_network").fromJson(resp.body(), APICallOnTapResponse::class.java) ?: return
        // A null logger or tracking provider silently skips tracking.
        ResourceHelper.logger?.trackingProvider?.trackEvent(response, "success")
        response.responseActionResponse?.let { actionResponse ->
            (fragment.takeIf { it.isAdded })?.let {
                // The response action uses the live activity rather than the stored context.
                it.activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
                    UpiUtils.handleActionItem(it, actionResponse)
                }
            }
        }

    }
}
