package com.zomato.chatsdk.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.chatsdk.repositories.AudioInputBottomSheetRepo

class AudioInputBottomSheetVM(
    private val repo: AudioInputBottomSheetRepo
) : ViewModel() {

    init {
        // The repo works on this ViewModel's scope until onCleared cancels it.
        repo.initScope(ChatSdkBridge.getViewModelScope(this))
    }

    /**
     * These are declared after init, so they are read only after the repo has its scope.
     */
    val stateLiveData = repo.recordingState
    val titleLiveData = repo.elapsedTime
    val subtitleLiveData = repo.recordedFilePath
    val resultLiveData = repo.recordingEvents

    val repository: AudioInputBottomSheetRepo
        get() = repo

    fun startRecording(context: Context) = repo.startRecording(context)

    fun stopRecording() = repo.stopRecording()

    override fun onCleared() {
        repo.cancelScope()
        super.onCleared()
    }

    class Factory(
        private val repo: AudioInputBottomSheetRepo
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AudioInputBottomSheetVM(repo) as T
        }
    }
}
