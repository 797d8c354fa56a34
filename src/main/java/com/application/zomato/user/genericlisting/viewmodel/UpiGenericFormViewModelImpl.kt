/*
 * Backs a form-style listing page with a GenericListingDataSource. fetchData is delegated to the
 * data source, and its listing LiveData is mapped by FaqResponseMapper into infoLiveData. The
 * mapper gets this view model and is expected to fill in the title, list, button, loading and
 * empty LiveData. handleAction consumes nothing, and the nested factory builds the view model
 * around a given data source.
 */
package com.application.zomato.user.genericlisting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.red.screens.faq.FaqResponseMapper
import com.application.zomato.user.genericlisting.repo.GenericListingDataSource
import com.library.zomato.ordering.utils.AppCommunicator
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class UpiGenericFormViewModelImpl(repo: GenericListingDataSource) : ViewModel(),
    UpiGenericFormViewModel {
    var repository: GenericListingDataSource = repo
    /**
     * The data source's action LiveData is cast unchecked to LiveData<ActionItemData>, so a
     * wrongly typed value would only fail where an observer reads it.
     */
    override val actionItemLiveData: LiveData<ActionItemData> = repository.getActionLiveData() as LiveData<ActionItemData>
    override val rvLiveData: MutableLiveData<List<UniversalRvData>?> = MutableLiveData()
    /**
     * The mapper receives this view model mid-construction; titleLiveData and the properties after
     * it are still unassigned at that point, so the mapper may touch them only when results
     * arrive.
     */
    override val infoLiveData: MediatorLiveData<Any> =
        AppCommunicator.mediateLiveData(
            repository.getListingLiveData() as LiveData<Any?>,
            FaqResponseMapper(this, 1)
        ) as MediatorLiveData<Any>
    override val titleLiveData: MutableLiveData<TextData?> = MutableLiveData()
    override val buttonLiveData: MutableLiveData<ButtonData?> = MutableLiveData()
    override val isEmptyLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    override val isLoadingLiveData: MutableLiveData<Boolean?> = MutableLiveData()

    init {
        SingleEventLiveData<Any>()
    }

    class UpiGenericFormViewModelFactory(upiGenericFormListingRepo: GenericListingDataSource) :
        ViewModelProvider.NewInstanceFactory() {

        private val repository: GenericListingDataSource

        init {
            repository = upiGenericFormListingRepo
        }

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom lets a request for UpiGenericFormViewModelImpl,
            // UpiGenericFormViewModel or ViewModel get a new instance; any other class throws.
            return if (modelClass.isAssignableFrom(UpiGenericFormViewModelImpl::class.java)) {
                UpiGenericFormViewModelImpl(repository) as T
            } else {
                throw IllegalArgumentException("Unknown Class Name!")
            }
        }
    }

    override fun fetchData() {
        repository.fetchData()
    }

    /**
     * Returns false for every action, including null, leaving all handling to the caller.
     */
    override fun handleAction(data: ActionItemData?): Boolean {
        return false
    }
}
