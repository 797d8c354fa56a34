/*
 * Drives a customer-satisfaction feedback screen by sharing the repository's LiveData for the
 * feedback form and the submission result, so whatever the repository posts reaches this view
 * model's observers directly. At construction the repository gets the coroutine scope that
 * ChatSdkBridge supplies for this view model, and onCleared cancels it. startInitialStartupFlow
 * fetches an access token on the IO dispatcher and publishes the first element of the result
 * through accessTokenFetched. selectRating finds the chosen option in the repository's stored
 * questionnaire, records it as the selected rating and then signals ratingSelected.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.chatsdk.chatcorekit.network.response.CSATForm
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackRating
import com.zomato.chatsdk.chatcorekit.network.response.QuestionsAndTags
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse
import com.zomato.chatsdk.repositories.FeedbackActivityRepo
import com.zomato.chatsdk.utils.helpers.fetchAndSaveAccessTokenIfNotExists
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class FeedbackActivityViewModel(val repository: FeedbackActivityRepo) : ViewModel() {

    /**
     * This is the repository's own LiveData object, not a copy, so values the repository posts
     * appear here with no forwarding.
     */
    val submitResponse: MutableLiveData<ChatCoreBaseResponse<SubmitCSATResponse>> =
        repository.submitCsatResult

    val csatFormResponse: MutableLiveData<ChatCoreBaseResponse<CSATForm>> =
        repository.csatFormResult

    val questionsAndTags = MutableLiveData<QuestionsAndTags>()
    val ratingSelected = MutableLiveData<Boolean>()

    val accessTokenFetched = MutableLiveData<Boolean>()

    init {
        repository.initScope(ChatSdkBridge.getViewModelScope(this))
    }

    class FeedbackViewModelFactory(val repository: FeedbackActivityRepo) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return FeedbackActivityViewModel(repository) as T
        }
    }

    /**
     * Returns null when the repository holds no feedback or when no rating has been selected yet.
     */
    fun getSelectedRating(): FeedbackRating? {
        return repository.feedback?.selectedFeedbackRating
    }

    fun startInitialStartupFlow() {
        // If the token fetch throws, await rethrows it here, so accessTokenFetched is not posted
        // and the exception is passed to TokenExceptionHandler.
        ChatSdkBridge.getViewModelScope(this).launch(TokenExceptionHandler()) {
            val fetchAccessTokenJob = async(Dispatchers.IO) {
                fetchAndSaveAccessTokenIfNotExists().first
            }
            // postValue can be called from any thread; observers receive the value on the main
            // thread.
            accessTokenFetched.postValue(fetchAccessTokenJob.await())
        }
    }


    /**
     * An id match on item.first takes priority: for example (5, "r1") selects the question whose
     * id is 5 and returns at once. Only when item.first is null or matches nothing is item.second
     * compared with feedbackRatingId.
     */
    fun selectRating(item: Pair<Int?, String?>)
    {
        item.first?.let {
            // singleOrNull yields null if no question has this id, or if several do.
            repository.feedback?.questionnaire?.singleOrNull { q -> q.id == it }
                ?.let { feedbackRating ->
                    repository.feedback?.selectedFeedbackRating = feedbackRating
                    // setValue rather than postValue, so selectRating must be called on the main
                    // thread.
                    ratingSelected.value = true
                    return
                }
        }
        item.second?.let {
            repository.feedback?.questionnaire?.singleOrNull { q -> q.feedbackRatingId == it }
                ?.let { feedbackRating ->
                    repository.feedback?.selectedFeedbackRating = feedbackRating
                }
        }
        // Set to true even when neither key matched, in which case the earlier selection stays
        // unchanged.
        ratingSelected.value = true
    }

    /**
     * Only reports the exception to ChatErrorHelper with a fixed tag; nothing is posted to
     * observers.
     */
    class TokenExceptionHandler:
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler{
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ChatErrorHelper.trackTopLevelCoroutineException(extra = "get_token_for_feedback_flow", throwable = exception)
        }
    }

    override fun onCleared() {
        // The repository's scope is cancelled before super.onCleared, so no repository work
        // outlives this view model.
        repository.cancelScope()
        super.onCleared()
    }
}
