/*
 * Holds the chat UI kit's process-wide Application and provider, which the host app assigns, and
 * serves resource lookups and provider values through them. The context and provider getters turn
 * a missing value into ChatUiKitInitializationException, after passing the null-pointer failure to
 * the provider if one is set. Both fields must therefore be assigned before any other member is
 * used.
 */
package com.zomato.chatsdk.chatuikit.init

import android.app.Application
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.init.providers.ChatUiKitProvider
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.getColorWithTransparency

object ChatUiKit {

    @JvmField
    var application: Application? = null

    // Reads the provider field directly so a missing provider cannot re-enter the throwing getter.
    @JvmStatic
    fun reportException(chatUiKit: ChatUiKit, e: Exception) {
        chatUiKit.chatUiKitProvider?.logException(true, e)
    }

    /**
     * Every resource helper below reads through this getter, so each one throws
     * ChatUiKitInitializationException while application is null.
     */
    val context: Application
        @Throws(ChatUiKitInitializationException::class)
        get() = try {
            application!!
        } catch (e: NullPointerException) {
            // With no provider set, this report does nothing and only the exception below
            // surfaces.
            reportException(this, e)
            throw ChatUiKitInitializationException("Please initialize Chat UI Kit in Application Class..")
        }

    fun getString(id: Int) = context.resources.getString(id)

    fun getColor(color: Int) = ContextCompat.getColor(context, color)

    fun resolveColor(data: ColorData?) = getColorWithTransparency(context, data)

    fun getPixelOffset(id: Int) = context.resources.getDimensionPixelOffset(id)

    fun getPixelSize(id: Int) = context.resources.getDimensionPixelSize(id)

    fun getDimension(id: Int) = context.resources.getDimension(id)

    @JvmField
    var chatUiKitProvider: ChatUiKitProvider? = null

    /**
     * Goes through provider, so it throws when no provider is set. The fallback in defaultColor
     * only covers a colour that does not resolve, not a missing provider.
     */
    fun getPrimaryColor() = provider.getPrimaryColor()

    /**
     * The theme colour as an int: the provider's primary colour, or sushi red when it does not
     * resolve.
     */
    val defaultColor: Int
        get() = resolveColor(getPrimaryColor()) ?: getColor(R.color.sushi_red_500)

    val provider: ChatUiKitProvider
        @Throws(ChatUiKitInitializationException::class)
        get() = try {
            chatUiKitProvider!!
        } catch (e: NullPointerException) {
            reportException(this, e)
            throw ChatUiKitInitializationException("Please initialize Chat UI Kit in Application Class..")
        }

    val sdkVersion
        get() = provider.getSdkVersion()
}
