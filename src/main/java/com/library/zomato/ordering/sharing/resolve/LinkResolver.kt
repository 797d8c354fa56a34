/*
 * Starts an asynchronous resolve-link call for an activity, sending the link with the current
 * location, and routes the result through ResolveResponseCallback to a ResolveListener.
 */
package com.library.zomato.ordering.sharing.resolve

import android.app.Activity
import com.library.zomato.ordering.location.LocationController

class LinkResolver(val context: Activity) {

    fun resolveLink(link: String?, finishOnSuccess: Boolean) {
        // A null link does nothing, so no request is made and the listener never fires.
        link?.let {
            val apiHolder = LinkResolveApiHolder()
            val listener = ResolveListener(finishOnSuccess, this)
            apiHolder.api.resolveLink(LinkResolveRequest(it, LocationController.getLocation()?.locationParamsRaw)).enqueue(ResolveResponseCallback(listener))
        }
    }

}
