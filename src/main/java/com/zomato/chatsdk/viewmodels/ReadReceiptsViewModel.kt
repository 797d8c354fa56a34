/*
 * Re-emits the repository's read-receipt results, each a pair of a string and a response, through
 * receipts. The factory passes both the repository and the curator to the constructor. At
 * construction the repository gets the scope ChatSdkBridge supplies for this view model, and
 * readListObserver is registered with observeForever. onCleared reverses both steps.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import com.zomato.chatsdk.curator.EmptyCurator
import com.zomato.chatsdk.repositories.ReadReceiptsRepo

/**
 * ViewModel for read receipts.
 * Observes results from [ReadReceiptsRepo] and re-emits them.
 */
class ReadReceiptsViewModel(
    val repository: ReadReceiptsRepo,
    internal val curator: EmptyCurator
) : ViewModel() {

    /**
     * Each emission is the pair taken unchanged from repository.readListResult.
     */
    val receipts = MutableLiveData<Pair<String, ChatCoreBaseResponse<ReadReceiptsResponse>>>()

    private val readListObserver = Observer<Pair<String, ChatCoreBaseResponse<ReadReceiptsResponse>>> {
        receipts.value = it
    }

    class ReadReceiptsViewModelFactory(
        val repository: ReadReceiptsRepo,
        internal val curator: EmptyCurator
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ReadReceiptsViewModel(repository, curator) as T
        }
    }

    init {
        repository.initScope(ChatSdkBridge.getViewModelScope(this))

        // observeForever has no lifecycle owner to end it, so the observer stays attached until
        // onCleared removes it.
        repository.readListResult.observeForever(readListObserver)
    }

    /**
     * Removing the observer here stops the repository's LiveData from holding this view model
     * after it is cleared.
     */
    override fun onCleared() {
        repository.cancelScope()
        repository.readListResult.removeObserver(readListObserver)
        super.onCleared()
    }


}
