/*
 * When a response arrives, builds a deep-link task from the shared alert, the type key, the
 * response body parsed as a credential-data response, and the view model. It then posts that task
 * to the main thread.
 */
package payments.zomato.upibind.flows.manage.viewmodel

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonElement
import com.zomato.commons.network.GsonHelper
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.application.zomato.routers.DeepLinkTask
import kotlin.jvm.internal.Ref
import payments.npci.data.response.GetCredentialDataResponse
import retrofit2.Response

private class ApiCallResultHandler(
    val viewModel: ManageViewModelImpl,
    val popUpResponse: Ref.ObjectRef<AlertData?>
) : (Response<JsonElement>, String, ActionItemData?) -> Unit {
    override fun invoke(p1: Response<JsonElement>, p2: String, p3: ActionItemData?) {
        // A Handler on the main looper makes the task run on the UI thread, whichever thread
        // delivered the response.
        Handler(Looper.getMainLooper()).post(
            DeepLinkTask(
                popUpResponse.element,
                p2,
                (GsonHelper.getGson("upi_network").fromJson(
                    p1.body(),
                    GetCredentialDataResponse::class.java
                )),
                viewModel
            )
        )
    }

}
