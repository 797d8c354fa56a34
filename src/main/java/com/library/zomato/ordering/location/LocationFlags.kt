package com.library.zomato.ordering.location

/**
 * Process-wide mutable flags that start at 0 and false on every launch.
 */
object LocationFlags {

    var locationMode = 0
    var locationEnabled = false

    /** True while a device location fetcher is listening for updates. */
    var isLocationFetchInProgress = false

    /** Location retries of this process, counted by the GMS event handler. */
    var retryAttempts = 0
    var retryLimitReached = false
}
