package com.library.zomato.ordering.searchv14

class RetainTabRefreshAction(private val fragment: SearchV14Fragment) : Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            // Returns to tab 0 with the flag off, then schedules a deferred update if a helper is
            // present.
            selectTab(0, false)
            deferredUpdateHelper?.scheduleUpdate()
        }
    }
}
