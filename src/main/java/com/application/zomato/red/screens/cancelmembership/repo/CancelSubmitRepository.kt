/*
 * Contract for sending a cancellation by refund and reason id, with no result returned.
 */
package com.application.zomato.red.screens.cancelmembership.repo

interface CancelSubmitRepository {
    fun submitCancellation(refundId: String?, reasonId: String?)
}
