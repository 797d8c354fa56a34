package com.application.zomato.routers

import android.net.Uri

/**
 * Routes [uri] through [router] once it runs (after login): kind 0 takes the default route, any
 * other kind the alternate one.
 */
class UriRouteTask(private val router: DeepLinkRouter, private val uri: Uri, private val kind: Int) : Runnable {

    override fun run() {
        if (kind == 0) {
            router.routeDefault(uri)
        } else {
            router.routeAlternate(uri)
        }
    }
}
