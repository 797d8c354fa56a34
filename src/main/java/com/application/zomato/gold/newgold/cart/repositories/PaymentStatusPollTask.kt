/*
 * Timer task that, on the timer's thread, requests the purchase status once and passes the reply
 * to a poll callback carrying the same ids, interval and remaining retry count.
 */
package com.application.zomato.gold.newgold.cart.repositories

import java.util.TimerTask

class PaymentStatusPollTask(val pollInterval: Int,
                            val retryCount: Int, val repository: GoldCartRepository, val orderId: String?, val paymentId: String?, val sessionId: String?) : TimerTask() {
    override fun run() {
        val call = repository.goldService.getPurchaseStatus(orderId, paymentId, sessionId)
        call.enqueue(PaymentStatusPollCallback(pollInterval, retryCount, repository, orderId, paymentId, sessionId))
    }
}
