package com.application.zomato.zomatoPay.success

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.zomatoPay.success.repo.ZomatoPaySuccessRepository
import com.library.zomato.ordering.utils.mediateLiveData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.Event

class ZomatoPaySuccessViewModel(val repository: ZomatoPaySuccessRepository) : ViewModel() {
    class ViewModelFactory(val repository: ZomatoPaySuccessRepository) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * Always builds ZomatoPaySuccessViewModel whatever modelClass is requested. The fragment
         * only asks for this class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ZomatoPaySuccessViewModel(repository) as T
        }
    }

    val deepLinkEvents: MutableLiveData<Event<String>> = MutableLiveData()
    /**
     * Mirrors the repository result. Only statusItemData passes through, and it is null when the
     * result is null.
     */
    val statusLiveData: MediatorLiveData<NitroOverlayData?> =
        repository.getResultLiveData().mediateLiveData { data ->
            data?.statusItemData
        }
    val titleLiveData: MutableLiveData<String> = MutableLiveData()
}
