/*
 * Callback that forwards a possibly null deeplink string to a handler.
 */
package com.zomato.ui.lib.organisms.snippets.interactions

interface DeeplinkInteraction : BaseInteraction {
    fun fireDeeplink(deeplink: String?)
}
