/*
 * Runs the card success screen on the generic list view model, which sends a POST to the KYC card
 * issued URL through the repository. The nested factory builds it with a given repository.
 */
package com.zomato.edition.cardsuccess

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.common.APIRequestType
import com.zomato.edition.EditionIntentRouter
import com.zomato.library.editiontsp.misc.interfaces.EditionGenericRepositoryInterface
import com.zomato.library.editiontsp.misc.viewmodels.EditionGenericListViewModel

class EditionCardSuccessViewModel(
    val repo: EditionGenericRepositoryInterface
) : EditionGenericListViewModel(
    EditionIntentRouter.kycCardIssuedUrl,
    APIRequestType.POST,
    repo
) {

    override fun onCleared() {
        super.onCleared()
        (repo as? EditionCardSuccessRepository)?.onCleared()
    }

    companion object {
        class RepositoryViewModelFactory(val repository: EditionGenericRepositoryInterface) :
            ViewModelProvider.NewInstanceFactory() {
            /**
             * The cast is unchecked: this view model is returned whatever class is asked for.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return EditionCardSuccessViewModel(repository) as T
            }
        }
    }
}
