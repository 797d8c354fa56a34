package payments.zomato.paymentkit.tokenisation

import com.zomato.commons.network.GsonHelper

/**
 * The full-page tokenisation opt-in. Only its companion helper is used: the opt-in sheet reads the
 * pop-up its approve button carries.
 */
class ZTokenisationFullPageOptInFragment {

    companion object {
        /**
         * The click action's data as a PopUp: a PopUp stays as it is; any other value (a parsed JSON
         * map) is read through the payments Gson. Data that does not parse gives null.
         */
        fun handleApprovedOrOptedIn(actionData: Any): PopUp? {
            if (actionData is PopUp) {
                return actionData
            }
            return try {
                val gson = GsonHelper.getGson("payments_network")
                gson.fromJson(gson.toJsonTree(actionData), PopUp::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }
}
