/*
 * Sets up the generic edition list view model to load the transaction page with a POST request to
 * a fixed endpoint through the repository it is given. The nested Factory lets ViewModelProvider
 * build it with that repository, since the constructor needs an argument; it returns this view
 * model for any requested class.
 */
package com.zomato.library.editiontsp.transactiondetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.common.APIRequestType
import com.zomato.library.editiontsp.misc.interfaces.EditionGenericRepositoryInterface
import com.zomato.library.editiontsp.misc.viewmodels.EditionGenericListViewModel

class EditionTransactionDetailViewModel(
    repository: EditionGenericRepositoryInterface
) : EditionGenericListViewModel(
    "https://api.example/gw/edition/v1/transaction/page",
    APIRequestType.POST,
    repository
) {

    companion object {
        class Factory(private val repository: EditionGenericRepositoryInterface) : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return EditionTransactionDetailViewModel(repository) as T
            }
        }
    }
}
