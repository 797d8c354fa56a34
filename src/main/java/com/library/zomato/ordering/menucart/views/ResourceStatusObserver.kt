/*
 * Forwards each menu load status to the fragment's communicator unchanged.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.commons.network.Resource

/**
 * Observer for API resource status changes.
 */
class ResourceStatusObserver(private val fragment: MenuFragment) : (Resource.Status) -> Unit {
    override fun invoke(status: Resource.Status) {
        fragment.communicator.onMenuLoadStatusChanged(status)
    }
}
