package com.library.zomato.ordering.utils

/**
 * Whether the Facebook SDK initializer has been started in this process. FacebookHelper sets it
 * before starting the initializer, so the initializer runs again only when the SDK itself reports
 * that it is not initialized.
 */
object FacebookInitState {
    var initialized: Boolean = false
}
