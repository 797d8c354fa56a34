/*
 * Turns each poll outcome into a Resource posted on the holder's result LiveData. postValue lets
 * the poller report from a background thread, while observers receive the value on the main
 * thread.
 */
package com.zomato.edition.poller

import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller

class PollCallback(val holder: PollerHolder) : LifecycleAwarePoller.Callback {
    override fun onSuccess(data: Any?) {
        val response = data as EditionPollerResponseData?
        if (response?.status == "success")
            holder.resultLiveData.postValue(Resource.success(response))
        else
            holder.resultLiveData.postValue(Resource.error(message = response?.message))
    }

    override fun onFailure(cause: Exception?) {
        // The exception is not passed on, so failures reach observers as an error with no message.
        holder.resultLiveData.postValue(Resource.error())
    }
}
