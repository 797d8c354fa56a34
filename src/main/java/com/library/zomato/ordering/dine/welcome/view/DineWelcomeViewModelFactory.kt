/*
 * Builds the welcome screen's view model by wrapping the init model in a new repository on each
 * create call. Whatever class is requested, the result is a DineWelcomeViewModelImpl cast to T.
 */
package com.library.zomato.ordering.dine.welcome.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.dine.welcome.data.DineWelcomeRepoImpl
import com.library.zomato.ordering.dine.welcome.domain.DineWelcomeViewModelImpl

class DineWelcomeViewModelFactory(
    private val initModel: DineWelcomeInitModel,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repoImpl = DineWelcomeRepoImpl(initModel = initModel)
        return DineWelcomeViewModelImpl(repoImpl) as T
    }
}
