package com.zomato.ui.android.chat

/**
 * Builds support chat deeplinks. The app's deeplink router sends the "chat" host to the chat SDK
 * and stores the service_type query value as the last chat type.
 */
object ChatHelper {

    /** For example "tr" (table reservations) gives zomato://chat?service_type=tr. */
    @JvmStatic
    fun getChatDeeplink(serviceType: String): String = "zomato://chat?service_type=$serviceType"
}
