/*
 * Base screen callbacks plus receiving forwarded activity results and reporting back presses as
 * handled.
 */
package com.zomato.android.book.checkavailability.fragments.communicator

import android.content.Intent

interface ResultCommunicator: BaseCheckAvailabilityCommunicator {
    fun handleActivityResult(requestCode: Int, data: Intent?)
    fun onBackPressedHandled()
}
