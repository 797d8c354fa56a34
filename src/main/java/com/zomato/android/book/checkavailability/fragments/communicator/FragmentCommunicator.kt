/*
 * Adds a page-loaded callback to the base check-availability screen callbacks.
 */
package com.zomato.android.book.checkavailability.fragments.communicator

interface FragmentCommunicator : BaseCheckAvailabilityCommunicator {
    fun onPageLoaded()
}
