package com.application.zomato.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * State observed by the preferences screen. It also receives toggle callbacks from the category
 * views.
 */
interface NotificationPrefsViewModel : NotificationPrefsCallback {
    val categoryItems: LiveData<List<UniversalRvData>>?
    val hasUnsavedChanges: MutableLiveData<Boolean>
    val actionMessage: LiveData<String>
    val toastData: MediatorLiveData<String>
    val titleData: MutableLiveData<String>
    fun fetchData()
    val errorData: MutableLiveData<String>
    fun clearState()
}
