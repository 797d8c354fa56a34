/*
 * Keeps a location snippet's title in step with LocationController updates for the life of one
 * owner. The constructor adds the helper to the owner's lifecycle, and unregisterLocation removes
 * it from LocationController on ON_DESTROY. snippet and talkbackEnabled are assigned after
 * construction, so an update arriving before then changes nothing.
 */
package com.library.zomato.ordering.location.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationObserver
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.android.snippets.LocationSnippet

class LocationSnippetHelper(lifecycleOwner: LifecycleOwner) : LifecycleObserver, LocationObserver {

    var snippet: LocationSnippet? = null
    var talkbackEnabled: Boolean = false

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterLocation() {
        LocationController.instance.removeObserver(this)
    }

    /**
     * When talkbackEnabled is true, the left action's talkback text is rebuilt from the same
     * entity name.
     */
    override fun onLocationUpdated(location: ZomatoLocation) {
        snippet?.setTitle(location.entityName)
        if (talkbackEnabled) {
            snippet?.setLeftActionTalbackText(LocationSnippet.getAccessibilityText(location.entityName))
        }
    }

    override fun onLocationUnavailable() {
        // Donot handle
    }


}
