/*
 * Holds a dish search cart repository across configuration changes and exposes its cart stream.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.menucart.repo.DishSearchCartRepository

class MenuRepoViewModel(val repository: DishSearchCartRepository?) : ViewModel() {

    class MenuRepoViewModelFactory(private val repository: DishSearchCartRepository?) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MenuRepoViewModel(repository) as T
        }
    }

    /**
     * Null whenever the repository is null, so observers must handle a missing stream.
     */
    val repoLiveData = repository?.cartLiveData
}
