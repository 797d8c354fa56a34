/*
 * Holds refund-membership screen state. pageData derives page items from the repository's live
 * resource, and its mapper fills the title, action and feedback fields as a load succeeds. A
 * nested factory supplies both repositories when the screen's ViewModelProvider builds the
 * ViewModel.
 */
package com.application.zomato.red.screens.refundMembership.domain

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.camera.core.ResourceMapper2
import com.application.zomato.red.screens.cancelmembership.data.GoldCancellationFeedbackPageData
import com.application.zomato.red.screens.cancelmembership.repo.CancelSubmitRepository
import com.application.zomato.red.screens.cancelmembership.repo.RefundMembershipRepository
import com.library.zomato.ordering.utils.mediateLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class RefundMembershipViewModel(
    val repository: RefundMembershipRepository,
    val actionRepository: CancelSubmitRepository
) :
    ViewModel() {

    val titleLiveData = MutableLiveData<String>()
    val actionLiveData = MutableLiveData<ActionItemData>()
    /**
     * Starts null and stays so until the pageData mapper assigns it.
     */
    var feedbackPageData: GoldCancellationFeedbackPageData? = null

    // Maps the repository's network resource to the page items (ResourceMapper2 case 1). It also
    // sets the title, the cross action and feedbackPageData on success.
    val pageData = repository.liveData.mediateLiveData(ResourceMapper2(this, 1))

    /**
     * NewInstanceFactory by itself cannot pass constructor arguments, so this factory carries both
     * repositories into each instance it creates.
     */
    class RefundMembershipViewModelFactory(
        val repository: RefundMembershipRepository,
        val actionRepository: CancelSubmitRepository) : ViewModelProvider.NewInstanceFactory() {
        // Ignores modelClass and always builds this ViewModel, so a request for another class
        // fails only where the result is used.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return RefundMembershipViewModel(repository, actionRepository) as T
        }
    }
}
