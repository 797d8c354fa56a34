/*
 * Holds the page state for the success fragment around a ZomatoPaySuccessRepository that comes in
 * through ViewModelFactory. statusLiveData maps the repository's resultLiveData to overlay data.
 * The fragment observes it along with deepLinkEvents and titleLiveData, and nothing in this class
 * posts to those two. The repository is public, so the fragment calls fetchData and postFeedback
 * on it directly.
 */
package com.application.zomato.zomatoPay.success

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.zomatoPay.success.repo.ZomatoPaySuccessRepository
import com.library.zomato.ordering.utils.mediateLiveData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.Event
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener

class ZomatoPaySuccessViewModel(val repository: ZomatoPaySuccessRepository) : ViewModel() {
    class ViewModelFactory(val repository: ZomatoPaySuccessRepository) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked: the factory returns this view model whatever class is
            // requested, so it must only be used to obtain ZomatoPaySuccessViewModel.
            return ZomatoPaySuccessViewModel(repository) as T
        }
    }

    val deepLinkEvents: MutableLiveData<Event<String>> = MutableLiveData()
    /**
     * The page overlay for the repository's result: a loader while loading, the no-content view
     * with retry (fetching again) on error, and no overlay once the data is in.
     */
    val statusLiveData: MediatorLiveData<NitroOverlayData?> =
        repository.resultLiveData.mediateLiveData { resource ->
            NitroOverlayData().apply {
                // A null resource and a SUCCESS resource both map to 0.
                overlayType = when (resource?.status) {
                    Resource.Status.LOADING -> 2
                    Resource.Status.ERROR -> 1
                    else -> 0
                }
                // The retry listener is attached only on error, so loading and success overlays
                // carry no retry action.
                if (resource?.status == Resource.Status.ERROR) {
                    ncvRefreshClickListener = RefreshClickListener { repository.fetchData() }
                }
            }
        }
    val titleLiveData: MutableLiveData<String> = MutableLiveData()
}
