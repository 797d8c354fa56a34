/*
 * Wraps an audio-recording repository for a bottom sheet. Construction hands the repository a
 * coroutine scope. The screen observes the repository's recording state, elapsed time, file path
 * and event streams through the exposed properties, and the start and stop calls pass straight
 * through to the repository. On submit, the recorded file is measured and packed into submit data.
 * Clearing the model cancels the repository's scope.
 */
package com.zomato.chatsdk.viewmodels

import android.content.Context
import android.media.MediaMetadataRetriever
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentSubmitData
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.repositories.AudioInputBottomSheetRepo

class AudioInputBottomSheetVM(
    internal val repo: AudioInputBottomSheetRepo
) : ViewModel() {

    /**
     * This runs at construction, so the repository has its scope before any call from the screen
     * can reach it.
     */
    init {
        repo.initScope(ChatSdkBridge.getViewModelScope(this))
    }

    val stateLiveData = repo.recordingState
    val titleLiveData = repo.elapsedTime
    val subtitleLiveData = repo.recordedFilePath
    val resultLiveData = repo.recordingEvents

    val repository: AudioInputBottomSheetRepo
        get() = repo

    fun startRecording(context: Context) = repo.startRecording(context)

    fun stopRecording() = repo.stopRecording()

    /**
     * The finished recording as submit data (its size, name and length in milliseconds), or null
     * while nothing is recorded.
     */
    fun onSubmitClick(parentMessageId: String?): AudioBottomSheetFragmentSubmitData? {
        // This returns null unless the state value is exactly 2 and a file path is present.
        if (repo.recordingState.value != 2) return null
        val path = repo.recordedFilePath.value ?: return null
        val file = java.io.File(path)
        val retriever = MediaMetadataRetriever()
        // A file the retriever cannot open or read throws a RuntimeException. That only leaves the
        // duration null, and the submit data is still built. The retriever is released in every
        // case because release sits in finally.
        val durationMs = try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull()
        } catch (e: RuntimeException) {
            null
        } finally {
            retriever.release()
        }
        val metaData = MediaMetaData(
            size = file.length(),
            display_name = file.name,
            duration = durationMs
        )
        return AudioBottomSheetFragmentSubmitData(parentMessageId, path, metaData)
    }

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
