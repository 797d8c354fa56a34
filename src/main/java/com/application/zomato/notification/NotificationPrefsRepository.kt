/*
 * Declares the notification preferences data source: two LiveData holders, one for the loaded
 * preferences and one for the save result. It also declares calls that start a fetch or a save of
 * changed toggles keyed by string.
 */
package com.application.zomato.notification

import androidx.lifecycle.MutableLiveData
import com.application.zomato.notification.data.NotificationFullPrefsResponse
import com.zomato.commons.network.Resource

interface NotificationPrefsRepository {
    fun getPreferencesData(): MutableLiveData<Resource<NotificationFullPrefsResponse>>
    fun getSaveResult(): MutableLiveData<Resource<String>>
    fun fetchPreferences()
    fun savePreferences(changedMap: HashMap<String, Boolean>)
}
