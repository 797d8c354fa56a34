package com.zomato.library.editiontsp.reward

import androidx.camera.core.ResourceMapper2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.application.zomato.R
import com.library.zomato.ordering.utils.LiveDataUtils
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.misc.EditionTSPHelper

/**
 * Rewards page state. requestModel is the body of the next fetch; a month switch replaces only
 * the part of the list below the month switcher (monthItems), any other load the whole list
 * (pageItems).
 */
class EditionRewardViewModel(val repository: EditionRewardRepository) : ViewModel() {

    var requestModel: EditionRewardRequestModel
        get() = repository.requestModel
        set(value) {
            repository.requestModel = value
        }

    var activePosition: Int? = null

    var isMonthSwitched = false

    /** The request model the server answered with, posted on each SUCCESS. */
    val requestPayload = MediatorLiveData<EditionRewardRequestModel>().apply {
        addSource(repository.updateLiveData, RequestPayloadHandlerOne(this))
    }

    /** Mapped snippets of a SUCCESS, null for LOADING and ERROR. */
    private val rewardItems: LiveData<Any?> = LiveDataUtils.map(repository.updateLiveData, ResourceMapper2(this, 11))

    val pageItems = MediatorLiveData<List<*>?>().apply {
        addSource(rewardItems) { if (!isMonthSwitched) value = it as List<*>? }
    }

    val monthItems = MediatorLiveData<List<Any?>>().apply {
        addSource(rewardItems) { if (isMonthSwitched && it != null) value = it as List<Any?> }
    }

    val overlayData: LiveData<NitroOverlayData?> = repository.updateLiveData.map {
        when (it.status) {
            Resource.Status.LOADING -> EditionTSPHelper.createLoadingOverlayData(true)
            Resource.Status.ERROR -> EditionTSPHelper.buildEditionErrorOverlayData(
                it.message ?: ResourceHelper.getString(R.string.error_generic),
                "",
                RewardOverlayRefreshAction(repository)
            )
            else -> null
        }
    }

    fun loadPage() {
        isMonthSwitched = false
        repository.getRewardPageData()
    }

    class Factory(private val repository: EditionRewardRepository) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return EditionRewardViewModel(repository) as T
        }
    }
}
