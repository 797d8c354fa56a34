package com.application.zomato.red.screens.refundMembership.domain

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.red.screens.cancelmembership.data.GoldCancellationFeedbackPageData
import com.application.zomato.red.screens.cancelmembership.repo.CancelSubmitRepository
import com.application.zomato.red.screens.cancelmembership.repo.RefundMembershipRepository
import com.application.zomato.red.screens.refundMembership.model.RefundMembershipPageResponse
import com.library.zomato.ordering.utils.AppCommunicator
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData

class RefundMembershipViewModel(
    val repository: RefundMembershipRepository,
    val actionRepository: CancelSubmitRepository
) :
    ViewModel() {

    val titleLiveData = MutableLiveData<String>()
    val actionLiveData = MutableLiveData<ActionItemData>()
    var feedbackPageData: GoldCancellationFeedbackPageData? = null

    // Maps the repository's network resource to the page data once it has loaded
    val pageData = AppCommunicator.mediateLiveData(
        repository.getLiveData()
    ) { resource: Resource<RefundMembershipPageResponse> ->
        when (resource.status) {
            // Loading and error both map to null, so observers see null until success and again
            // after any failure.
            Resource.Status.SUCCESS -> resource.data?.data
            else -> null
        }
    }

    /**
     * Needed because the view model takes constructor arguments, which no-argument creation cannot
     * supply.
     */
    class RefundMembershipViewModelFactory(
        val repository: RefundMembershipRepository,
        val actionRepository: CancelSubmitRepository) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Every request gets this view model; asking for another class fails with
            // ClassCastException where the result is used.
            @Suppress("UNCHECKED_CAST")
            return RefundMembershipViewModel(repository, actionRepository) as T
        }
    }
}
