/*
 * Adds moving to the next step and a confirmation check to the result callbacks.
 */
package com.zomato.android.book.checkavailability.fragments.communicator

interface ReservationCommunicator: ResultCommunicator {
    fun proceedToNextStep()
    fun isReservationConfirmed() : Boolean
}
