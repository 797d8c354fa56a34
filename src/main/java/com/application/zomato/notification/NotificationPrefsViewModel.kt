package com.application.zomato.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * State observed by the preferences screen. It also receives toggle callbacks from the category
 * views.
 */
interface NotificationPrefsViewModel : NotificationPrefsCallback {
    val categoryItems: LiveData<List<UniversalRvData>>?
    val hasUnsavedChanges: MutableLiveData<Boolean?>
    val actionMessage: LiveData<String?>
    /** Whether a save is in progress (the button shows the progress view meanwhile). */
    val toastData: MediatorLiveData<Boolean?>
    val titleData: MutableLiveData<TitleRvData?>
    fun fetchData()
    /** The page overlay type: 3 while loading, 1 after a failed load, 0 once loaded. */
    val errorData: MutableLiveData<Int?>
    fun clearState()
}
