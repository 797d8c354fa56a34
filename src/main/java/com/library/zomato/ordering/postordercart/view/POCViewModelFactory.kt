/*
 * Builds the post-order cart view model for ViewModelProvider. It wires POCViewModelImpl with the
 * init model, a repository backed by a new POCFetcherImpl and a new curator.
 */
package com.library.zomato.ordering.postordercart.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.postordercart.curator.PostOrderCartCuratorImpl
import com.library.zomato.ordering.postordercart.data.POCInitModel
import com.library.zomato.ordering.postordercart.repository.POCFetcherImpl
import com.library.zomato.ordering.postordercart.repository.POCRepositoryImpl
import com.library.zomato.ordering.postordercart.viewmodel.POCViewModelImpl

class POCViewModelFactory(private val initModel: POCInitModel) : ViewModelProvider.Factory {

    /**
     * Whatever modelClass is requested, this returns a POCViewModelImpl with an unchecked cast to
     * T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return POCViewModelImpl(
            initModel,
            POCRepositoryImpl(POCFetcherImpl()),
            PostOrderCartCuratorImpl()
        ) as T
    }

}
