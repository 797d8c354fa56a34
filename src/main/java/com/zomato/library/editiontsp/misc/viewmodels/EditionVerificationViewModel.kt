/*
 * Holds state for a verification screen: a repository supplied by the caller, plus two observable
 * slots, one for the verification result and one for the resend result, each wrapped in a
 * Resource.
 */
package com.zomato.library.editiontsp.misc.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.misc.models.EditionFormVerificationResponse
import com.zomato.library.editiontsp.misc.models.EditionResendResponseModel
import com.zomato.library.editiontsp.misc.repositories.EditionVerificationRepository

class EditionVerificationViewModel(val repo: EditionVerificationRepository) : ViewModel() {
    val verificationLiveData = MutableLiveData<Resource<EditionFormVerificationResponse>>()
    val resendLiveData = MutableLiveData<Resource<EditionResendResponseModel>>()
}
