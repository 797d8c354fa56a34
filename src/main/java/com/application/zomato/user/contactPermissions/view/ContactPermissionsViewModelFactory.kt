/*
 * Builds the contact-permissions view model for ContactPermissionsFragment, wiring its initModel
 * into ContactPermissionsVMImpl with a repository over a new data fetcher.
 */
package com.application.zomato.user.contactPermissions.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.user.contactPermissions.repo.ContactPermissionsDataFetcherImpl
import com.application.zomato.user.contactPermissions.repo.ContactPermissionsRepositoryImpl
import com.application.zomato.user.contactPermissions.viewmodel.ContactPermissionsVMImpl

class ContactPermissionsViewModelFactory(
    private val fragment: ContactPermissionsFragment
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted; this one view model is built and cast to T.
        return ContactPermissionsVMImpl(
            initModel = fragment.initModel,
            repo = ContactPermissionsRepositoryImpl(
                fetcher = ContactPermissionsDataFetcherImpl()
            )
        ) as T
    }
}
