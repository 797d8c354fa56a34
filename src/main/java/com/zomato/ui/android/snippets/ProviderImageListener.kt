/*
 * Receives the provider image URL, possibly null, from a received translation.
 */
package com.zomato.ui.android.snippets

interface ProviderImageListener {
    fun onProviderImageChanged(providerImageUrl: String?)
}
