package com.zomato.library.editiontsp.upgrade

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.application.zomato.R
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.viewmodels.EditionGenericListViewModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Card upgrade page: the generic list page (fetched by POST from the page's url) plus the top
 * section and the upgrade post. The post carries the form values of the shown rows; a row that
 * fails validation goes to validationFormLD instead.
 */
class EditionCardUpgradeViewModel(private val upgradeRepository: EditionCardUpgradeRepository) :
    EditionGenericListViewModel(upgradeRepository.url, APIRequestType.POST, upgradeRepository) {

    val topSectionLD: LiveData<EditionCardUpgradeTopSection?> = upgradeRepository.pageGetResponseLD.map {
        if (it.status == Resource.Status.SUCCESS) (it.data as? EditionCardUpgradeResponse)?.topSection else null
    }

    val postCardUpgradeResponseLD: LiveData<EditionCardUpgradePostResponse?> = upgradeRepository.postCardUpgradeLD.map {
        if (it.status == Resource.Status.SUCCESS) it.data else null
    }

    init {
        // The upgrade post shows the loading overlay while it runs and an error overlay if it fails.
        overlayLD.addSource(upgradeRepository.postCardUpgradeLD) {
            overlayLD.value = when (it.status) {
                Resource.Status.LOADING -> EditionTSPHelper.createLoadingOverlayData(true)
                Resource.Status.ERROR -> EditionTSPHelper.buildEditionErrorOverlayData(
                    it.message ?: ResourceHelper.getString(R.string.something_went_wrong_generic),
                    "",
                    null
                )
                else -> EditionTSPHelper.createLoadingOverlayData(false)
            }
        }
    }

    /** With no url the fetch still runs, so the page ends in its error state. */
    override fun getPageDetails() {
        if (url == null) {
            fetchPageDetails(null, requestType, requestParams)
            return
        }
        super.getPageDetails()
    }

    /** The rows are shown as the page sends them. */
    fun modifyCuration(list: List<UniversalRvData>): List<UniversalRvData> = list

    fun onSubmitButtonClicked() {
        postCardUpgrade()
    }

    fun postCardUpgrade() {
        val items = pageListLD.value ?: return
        val model = preparePostData(items)
        val values = model.hashMapValues
        if (values != null) {
            upgradeRepository.postCardUpgrade(convertHashMapToPostBody(values))
        } else if (model.position != null) {
            validationFormLD.postValue(model)
        }
    }

    companion object {
        class Factory(private val repository: EditionCardUpgradeRepository) : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return EditionCardUpgradeViewModel(repository) as T
            }
        }
    }
}
