package payments.zomato.paymentkit.paymentszomato.utils

import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds the Google Pay app-state JSON payload.
 */
object GpayStateJson {

    @JvmStatic
    fun buildStateJson(isGpayInstalled: Boolean?): String {
        val json = JSONArray()
        val data = JSONObject()
        data.put("package_name", "com.google.android.apps.nbu.paisa.user")
        // 1 indicates gpay installed, 0 indicates app not installed, 2 indicates default
        val state = when (isGpayInstalled) {
            null -> "2"
            true -> "1"
            false -> "0"
        }
        data.put("state", state)
        json.put(data)
        return json.toString()
    }
}
