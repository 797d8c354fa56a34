/*
 * Holds the waitlist page state on top of the generic list view model, which loads the page with a
 * POST to the waitlist URL through the given repository. It adds popup data derived from the
 * repository's page response, and a factory that builds it from a repository.
 */
package com.zomato.edition.waitlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.AppCommunicator
import com.zomato.library.editiontsp.misc.models.EditionGenericListResponse
import com.zomato.commons.common.APIRequestType
import com.zomato.edition.EditionIntentRouter
import com.zomato.library.editiontsp.misc.interfaces.EditionGenericRepositoryInterface
import com.zomato.library.editiontsp.misc.models.EditionAlertDialogData
import com.zomato.library.editiontsp.misc.viewmodels.EditionGenericListViewModel

class EditionWaitlistViewModel(repo: EditionGenericRepositoryInterface) :
    EditionGenericListViewModel(
        url = EditionIntentRouter.waitlistPageUrl,
        requestType = APIRequestType.POST,
        repo = repo
    ) {

    val popupDialogLD: LiveData<EditionAlertDialogData?> = AppCommunicator.mediateLiveData(
        repo.pageGetResponseLD
    ) { resource ->
        // The popup of a page response; other responses, and a page without one, give null.
        (resource?.data as? EditionGenericListResponse)?.popupDialog
    }

    companion object Companion {
        /**
         * Ignores modelClass and always returns an EditionWaitlistViewModel, so it must only be
         * asked for that class.
         */
        class Factory(private val repo: EditionGenericRepositoryInterface) :
            ViewModelProvider.NewInstanceFactory() {
            @SuppressWarnings("unchecked")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return EditionWaitlistViewModel(repo) as T
            }
        }
    }
}
