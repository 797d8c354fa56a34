/*
 * Fetches preference options over Retrofit, publishes each outcome to preferenceOptionsResponseLD
 * and records the last result in PreferenceFlags. Once a fetch leaves both the tracking and dirty
 * flags set, later fetchPreferences calls republish the stored container instead of going to the
 * network. Only one request is kept in flight, because starting a new one cancels the previous
 * call.
 */
package com.library.zomato.ordering.preferences.data

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.preferences.domain.PreferenceFlags
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserPreferenceRepoImpl(val service: PreferencesApiService) : UserPreferenceRepo {

    private var fetchPreferenceCall: Call<UserPreferenceOptionsData.Container?>? = null

    override val preferenceOptionsResponseLD = MutableLiveData<Resource<UserPreferenceOptionsData.Container>>()

    override fun fetchPreferences(callback: ResponseCallback<UserPreferenceOptionsData.Container?>?) {
        // Kotlin's `and` evaluates both flags without short-circuiting. For example, after a
        // response with status "success" both flags are true, so the next call emits the stored
        // container, or an error if none is stored.
        if (PreferenceFlags.isTrackingEnabled and PreferenceFlags.isDirty) {
            PreferenceFlags.pendingContainer?.apply { preferenceOptionsResponseLD.setValue(Resource.success(this)) }
                ?: preferenceOptionsResponseLD.setValue(Resource.error())
        }
        else {
            // Cancelling the earlier call makes its onFailure return at the isCanceled check, so
            // its result cannot overwrite newer state.
            fetchPreferenceCall?.cancel()
            fetchPreferenceCall = service.getPreferencesApiResponse(url = PreferencesApiService.FETCH_PREFERENCES_ENDPOINT)
            // Loading is emitted before enqueue so that observers see it ahead of any result.
            preferenceOptionsResponseLD.setValue(Resource.loading(null))
            fetchPreferenceCall?.enqueue(object :
                    Callback<UserPreferenceOptionsData.Container?> {
                override fun onResponse(
                    call: Call<UserPreferenceOptionsData.Container?>,
                    response: Response<UserPreferenceOptionsData.Container?>
                ) {
                    response.body()?.let {
                        PreferenceFlags.pendingContainer = it
                        // Only a "success" status marks the stored container as reusable; any
                        // other status keeps the container but sends the next call back to the
                        // network.
                        PreferenceFlags.isDirty = it.status == "success"
                        PreferenceFlags.isTrackingEnabled = true
                        if (it.status == "success") {
                            callback?.onSuccess(it)
                            preferenceOptionsResponseLD.setValue(Resource.success(it))
                        } else {
                            callback?.onFailure(null)
                            preferenceOptionsResponseLD.setValue(Resource.error())
                        }
                    } ?: run {
                        // A response with no body clears the stored container and sends the next
                        // call back to the network.
                        PreferenceFlags.pendingContainer = null
                        PreferenceFlags.isDirty = false
                        PreferenceFlags.isTrackingEnabled = true
                        callback?.onFailure(null)
                        preferenceOptionsResponseLD.setValue(Resource.error())
                    }
                }

                override fun onFailure(
                    call: Call<UserPreferenceOptionsData.Container?>,
                    t: Throwable
                ) {
                    // A cancelled call is treated as superseded, so it changes neither the flags,
                    // the callback nor the LiveData.
                    if (call.isCanceled) return
                    PreferenceFlags.pendingContainer = null
                    PreferenceFlags.isDirty = false
                    PreferenceFlags.isTrackingEnabled = true
                    callback?.onFailure(t)
                    preferenceOptionsResponseLD.setValue(Resource.error(t.message))
                }
            })
        }
    }
}
