package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ParticipantList
import com.zomato.chatsdk.repositories.ParticipationInfoRepo

/**
 * Mirrors the repository's participant list into its own participantList LiveData. At construction
 * it gives the repository the scope ChatSdkBridge supplies for this view model and subscribes with
 * observeForever, because a view model has no lifecycle owner. onCleared cancels that scope and
 * removes the observer so the repository keeps no reference to this instance.
 */
class ParticipationInfoViewModel(val repository: ParticipationInfoRepo) : ViewModel() {
    val participantList = MutableLiveData<ChatCoreBaseResponse<ParticipantList>>()
    /**
     * Copies each repository update as it arrives; it uses setValue, which relies on LiveData
     * delivering updates on the main thread.
     */
    private val participantsObserver = Observer<ChatCoreBaseResponse<ParticipantList>?> {
        participantList.value = it
    }

    class ParticipationViewModelFactory(val repository: ParticipationInfoRepo) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ParticipationInfoViewModel(repository) as T
        }
    }

    init {
        repository.initScope(ChatSdkBridge.getViewModelScope(this))
        // observeForever stays registered until removeObserver, so the matching call in onCleared
        // is required.
        repository.participants.observeForever(participantsObserver)
    }
    override fun onCleared() {
        repository.cancelScope()
        repository.participants.removeObserver(participantsObserver)
        super.onCleared()
    }
}
