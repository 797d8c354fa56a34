/*
 * Callbacks a check-availability screen gives its fragments: progress, starting activities for
 * results, and closing.
 */
package com.zomato.android.book.checkavailability.fragments.communicator

import android.content.Intent

interface BaseCheckAvailabilityCommunicator {
    fun showProgress()
    fun hideProgress()
    fun startActivityForResult(intenet: Intent, requestCode: Int)
    fun finishScreen()
}
