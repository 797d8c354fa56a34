/*
 * Holds the gold API service and the place-order and payment-status LiveData, and drives
 * payment-status polling. handlePaymentStatus maps a status response onto paymentStatusLiveData.
 * For "pending" it calls schedulePoll, which arms a java.util.Timer with a PaymentStatusPollTask;
 * that task's callback either reschedules with one fewer retry or hands the reply back to
 * handlePaymentStatus. The repository observes the owner's lifecycle, and on destroy it cancels
 * the timer and sets destroyed so that no new Timer is created afterwards.
 */
package com.application.zomato.gold.newgold.cart.repositories

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.application.zomato.gold.GoldApi
import com.application.zomato.gold.newgold.cart.models.GoldPaymentStatusResponse
import com.application.zomato.gold.newgold.cart.models.GoldPlaceOrderResponse
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.network.Resource
import retrofit2.Call
import java.util.Timer

class GoldCartRepository(owner: LifecycleOwner) : LifecycleObserver {

    private var timer: Timer? = null
    private var pollTask: PaymentStatusPollTask? = null
    /**
     * Once true, schedulePoll never creates a Timer, so timer stays null and later polls are
     * skipped without notice.
     */
    private var destroyed = false
    private var callCount : Int = INITIAL_STATE
    // service for api calls
    val goldService: GoldApi = ZomatoNetworkHelper.createService(GoldApi::class.java)

    // pending place order call
    var pendingCall: Call<GoldPlaceOrderResponse>? = null

    // live data
    val cartLiveData: MutableLiveData<Resource<GoldPlaceOrderResponse>> = MutableLiveData()
    val paymentStatusLiveData: MutableLiveData<Resource<GoldPaymentStatusResponse>> = MutableLiveData()

    init {
        owner.lifecycle.addObserver(this)
    }

    /**
     * Also called directly when retries run out; cancel drops any scheduled task and purge removes
     * cancelled tasks from the queue.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun clearTimer() {
        timer?.cancel()
        timer?.purge()
        timer = null
        pollTask = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun markDestroyed() {
        destroyed = true
    }

    /**
     * retryCount is the number of polls still allowed. Example: schedulePoll(2, 3, …) polls after
     * 3000 ms; a pending reply calls schedulePoll(1, …), the next pending reply calls
     * schedulePoll(0, …), which clears the timer and posts loading, so two polls run in all.
     */
    fun schedulePoll(retryCount: Int, pollInterval: Int, orderId: String?, paymentId: String?, sessionId: String?) {
        if (retryCount <= 0) {
            clearTimer()
            paymentStatusLiveData.value = Resource.loading()
            return
        }
        // A new task is built on every call because a TimerTask can be scheduled only once.
        pollTask = PaymentStatusPollTask(pollInterval, retryCount, this, orderId, paymentId, sessionId)
        if (timer == null && !destroyed) {
            timer = Timer()
        }
        // poll interval is given in seconds
        timer?.schedule(pollTask, (pollInterval * 1000).toLong())
    }

    companion object {
        const val INITIAL_STATE = 0

        fun handlePaymentStatus(repository: GoldCartRepository, orderId: String?, paymentId : String?, sessionId: String?, response: GoldPaymentStatusResponse) {
            when(response.response?.status) {
                "success"
                    -> repository.paymentStatusLiveData.value = Resource.success(response)

                "failed"
                    -> {
                        val failedMessage = response.response?.message ?: ""
                        repository.paymentStatusLiveData.value = Resource.error(failedMessage, response)
                    }

                "pending"
                    -> {
                        // Missing values default to a 3-second interval and effectively unlimited
                        // retries, so polling continues until the status changes or the owner is
                        // destroyed.
                        val pollInterval = response.response?.pollInterval ?: 3
                        val retryCount = response.response?.retryCount ?: Int.MAX_VALUE
                        repository.schedulePoll(retryCount, pollInterval, orderId, paymentId, sessionId)
                        // Pending is published as success, so observers must read the status to
                        // tell it apart from a finished payment.
                        repository.paymentStatusLiveData.value = Resource.success(response)
                    }

                else -> { repository.paymentStatusLiveData.value = Resource.loading() }
            }
            // Counts every response handled here, whatever its status.
            repository.callCount++
        }
    }
}
