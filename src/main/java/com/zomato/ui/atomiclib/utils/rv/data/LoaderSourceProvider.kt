/*
 * Exposes an optional identifier string for a loader's source.
 */
package com.zomato.ui.atomiclib.utils.rv.data

interface LoaderSourceProvider {
    val loaderSourceId : String?
}
