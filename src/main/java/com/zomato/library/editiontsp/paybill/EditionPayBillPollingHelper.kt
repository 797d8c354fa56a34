package com.zomato.library.editiontsp.paybill

import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Polls the paid order until its status is no longer "pending": the final answer goes to
 * viewLiveData, the polling flag to amountLiveData. No answer, or still pending after the last
 * try, shows the generic error text. A new order's polling replaces the previous one.
 */
class EditionPayBillPollingHelper(private val viewModel: EditionPayBillViewModelImpl) {

    private var job: Job? = null

    fun startPolling(orderId: String?) {
        orderId ?: return
        job?.cancel()
        job = viewModel.viewModelScope.launch {
            viewModel.amountLiveData.postValue(true)
            try {
                repeat(MAX_POLLS) {
                    val response = try {
                        viewModel.repository.poll()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        null
                    }
                    if (response == null) {
                        viewModel.messageLiveData.postValue(ResourceHelper.getString(R.string.something_went_wrong_generic))
                        return@launch
                    }
                    if (response.status != "pending") {
                        viewModel.viewLiveData.postValue(response)
                        return@launch
                    }
                    delay(POLL_INTERVAL_MS)
                }
                viewModel.messageLiveData.postValue(ResourceHelper.getString(R.string.something_went_wrong_generic))
            } finally {
                viewModel.amountLiveData.postValue(false)
            }
        }
    }

    private companion object {
        const val MAX_POLLS = 10
        const val POLL_INTERVAL_MS = 3000L
    }
}
