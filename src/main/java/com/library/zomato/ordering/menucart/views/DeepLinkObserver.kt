package com.library.zomato.ordering.menucart.views

import com.zomato.zdatakit.utils.AppIntentUtils

/**
 * Observer for deep link actions from shared ZUI modules.
 */
class DeepLinkObserver(private val fragment: MenuFragment) : (String?) -> Unit {
    /**
     * Nothing happens for a null link or when the fragment has no context.
     */
    override fun invoke(deepLink: String?) {
        if (deepLink != null) {
            fragment.context?.let {
                AppIntentUtils.openDeepLink(it, deepLink, null)
            }
        }
    }
}
