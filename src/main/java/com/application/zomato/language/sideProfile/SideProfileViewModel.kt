/*
 * Holds the state of the language selection screen as LiveData, which LanguageResponseCallback
 * writes and the screen observes. The factory builds the LanguageRepo from a network service, so
 * the view model is created with its fetcher through ViewModelProvider.
 */
package com.application.zomato.language.sideProfile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SideProfileViewModel(val fetcher: LanguageRepo) : ViewModel() {
    /**
     * The mutable fields are public so the response callback can set them directly; the screen
     * should read the LiveData getters.
     */
    val mutableItems = MutableLiveData<List<UniversalRvData>>()
    val items: LiveData<List<UniversalRvData>> get() = mutableItems

    val mutableTitle = MutableLiveData<String>()
    val title: LiveData<String> get() = mutableTitle

    val mutableSelectButtonData = MutableLiveData<ButtonData?>()
    val selectButtonData: LiveData<ButtonData?> get() = mutableSelectButtonData

    /**
     * Starts as true, so the screen shows loading until the first success or failure sets it to
     * false.
     */
    val mutableLoading = MutableLiveData(true)
    val loading: LiveData<Boolean> get() = mutableLoading

    val mutableShowError = MutableLiveData(false)
    val showError: LiveData<Boolean> get() = mutableShowError

    /**
     * Working list that the callback clears and refills for each response, then publishes through
     * mutableItems.
     */
    val itemsBuffer = ArrayList<UniversalRvData>()

    /**
     * Every create call builds a new service and repo, whatever modelClass is asked for, and casts
     * the result to T.
     */
    class SideProfileViewModelFactory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val service = ZomatoNetworkHelper.createService(LanguageApiService::class.java)
            val fetcher = LanguageRepo(service)
            return SideProfileViewModel(fetcher) as T
        }
    }
}
