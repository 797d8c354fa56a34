/*
 * The host app implements this contract to give the chat UI kit analytics, exception logging, its
 * SDK version and build number, and the theme's primary colour. ChatUiKit reaches it through its
 * provider getter.
 */
package com.zomato.chatsdk.chatuikit.init.providers

import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.ui.atomiclib.data.ColorData
import java.util.HashMap

interface ChatUiKitProvider {

    fun trackEvent(name: String, params: HashMap<String, String>?)

    /**
     * ChatUiKit.reportException always passes true for fatal.
     */
    fun logException(fatal: Boolean, e: Exception)

    @Throws(ChatSdkInitializationException::class)
    fun getSdkVersion(): Int

    fun getBuildNumber(): Int

    @Throws(ChatSdkInitializationException::class)
    fun getPrimaryColor(): ColorData
}
