/*
 * Posts a DelayedCallbackRunnable for the provider to the container's message queue so it runs
 * later on the UI thread; nothing is posted while the container is null.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.ui.lib.data.interfaces.AdapterAware

class UniversalListProviderObserver(private val fragment: SearchV14Fragment) : (AdapterAware) -> Unit {
    override fun invoke(provider: AdapterAware) {
        fragment.container?.post(
            DelayedCallbackRunnable(provider, fragment)
        )
    }
}
