/*
 * Talks to the notification preferences API and posts the results into two LiveData holders that
 * callers read through the getters. Each fetch or save first sets a loading value. It then
 * enqueues an asynchronous call whose callback replaces that value with success or error.
 */
package com.application.zomato.notification

import androidx.lifecycle.MutableLiveData
import com.application.zomato.notification.data.NotificationFullPrefsResponse
import com.application.zomato.notification.data.NotificationFullSaveResponse
import com.application.zomato.notification.data.NotificationSaveStatus
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.commons.network.utils.NetworkUtils
import retrofit2.Call
import retrofit2.Response

class NotificationPrefsRepositoryImpl : NotificationPrefsRepository {

    private val prefsLiveData = MutableLiveData<Resource<NotificationFullPrefsResponse>>()
    private val saveLiveData = MutableLiveData<Resource<String>>()
    /**
     * One service instance handles both the fetches and the saves of this repository.
     */
    private val api = ZomatoNetworkHelper.createService(NotificationPrefsApi::class.java)


    override fun getSaveResult(): MutableLiveData<Resource<String>> {
        return saveLiveData
    }

    override fun savePreferences(changedMap: HashMap<String, Boolean>) {
        saveLiveData.value = Resource.loading()
        // Each map entry becomes one status entry, value first, then key. For example, "offers" to
        // false gives NotificationSaveStatus(false, "offers"). An empty map sends an empty list.
        val saveDataArray = changedMap.map {
            NotificationSaveStatus(it.value, it.key)
        }
        val body = NotificationFullSaveResponse().apply {
            notificationSettings = saveDataArray
        }
        // NotificationSaveCallback writes the outcome through getSaveResult; nothing is posted
        // here after loading.
        api.saveNotificationPrefs(body)?.enqueue(NotificationSaveCallback(this@NotificationPrefsRepositoryImpl))
    }

    override fun getPreferencesData(): MutableLiveData<Resource<NotificationFullPrefsResponse>> {
        return prefsLiveData
    }

    override fun fetchPreferences() {
        prefsLiveData.value = Resource.loading()
        // The request carries the locale parameters from NetworkUtils.
        api.fetchNotificationPrefs(NetworkUtils.getLocaleParams())?.enqueue(object : BaseRetrofitCallback<NotificationFullPrefsResponse>(){
            override fun onFailureImpl(
                call: Call<NotificationFullPrefsResponse?>,
                t: Throwable,
            ) {
                prefsLiveData.value = Resource.error()
            }

            override fun onResponseImpl(
                call: Call<NotificationFullPrefsResponse?>,
                response: Response<NotificationFullPrefsResponse?>?,
            ) {
                // An HTTP error status posts an error; a null response skips this check.
                if (response != null && !response.raw().isSuccessful) {
                    prefsLiveData.value = Resource.error()
                    return
                }
                // A successful response with no body posts nothing new.
                response?.body()?.run { prefsLiveData.value = Resource.success(this) }
            }
        })
    }
}
