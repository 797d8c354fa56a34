/*
 * Backs an item-selection screen. fetchData first posts a loading state to fetchedPage, then runs
 * the repository fetch on the IO dispatcher and posts its result. If the fetch throws,
 * FetchExceptionHandler logs the endpoint path and posts an internal-error response, so observers
 * get an error in place of a page. checkAllItemsValid reads the repository's options through the
 * stepper values that ItemSelectionV2Repo tracks. The view model is also a CoroutineScope whose
 * context is the bridge scope's context with DefaultExceptionHandler added.
 */
package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.ChatPathResolver
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.FetchPageResponse
import com.zomato.chatsdk.repositories.ItemSelectionV2Repo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ItemSelectionV2VM(val repository: ItemSelectionV2Repo) : ViewModel(), CoroutineScope{

    val fetchedPage = MutableLiveData<ChatCoreBaseResponse<FetchPageResponse>>()
    val selectedItem = MutableLiveData<Pair<Long?, Int>>()
    val message = MutableLiveData<String>()
    val allItemsValid = MutableLiveData<Boolean>()


    init {
        repository.initScope(
            ChatSdkBridge.getViewModelScope(this)
        )

    }

    fun fetchData(questionId: String, conversationId: String, apiParams: HashMap<String, String>?){
        // The loading state is posted before the coroutine starts, so observers see it before
        // either a result or an error.
        fetchedPage.postValue(ChatCoreBaseResponse.loading())
        // FetchExceptionHandler is part of this launch's context, so an uncaught failure of the
        // fetch becomes an error response rather than only being reported.
        ChatSdkBridge.getViewModelScope(this).launch(Dispatchers.IO + FetchExceptionHandler(this)) {
            repository.fetchData(questionId, conversationId, apiParams).let {
                fetchedPage.postValue(it)
            }
        }
    }


    fun checkAllItemsValid() {
        // True when at least one option has a nonzero stepper value: values 0 and 2 give true, and
        // all zeros, an empty list or null options give false.
        allItemsValid.value = repository.options?.any { ItemSelectionV2Repo.currentStepperValue(it) != 0 }?:false
    }

    /**
     * Coroutines launched on this view model as a scope share the bridge scope's context, and
     * their uncaught exceptions are only reported under the tag "ItemSelectionV2VM".
     */
    override val coroutineContext: CoroutineContext =
        ChatSdkBridge.getViewModelScope(this).coroutineContext+ DefaultExceptionHandler()

    override fun onCleared() {
        repository.cancelScope()
        super.onCleared()
    }

    class DefaultExceptionHandler:
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler{
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ChatErrorHelper.trackTopLevelCoroutineException(extra = "ItemSelectionV2VM", throwable = exception)
        }
    }

    /**
     * Keeps the view model so that it can post the error response to fetchedPage.
     */
    class FetchExceptionHandler(val viewModel: ItemSelectionV2VM):
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler{
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val response = ChatCoreBaseResponse.createInternalError<FetchPageResponse>(exception.toString())
            val pathPrefix = ChatPathResolver.pathPrefix
            // The path is the prefix and the endpoint joined by "/": a prefix "p" gives
            // "p/user/bot/fetch-page", and an empty prefix gives the bare endpoint.
            ChatErrorHelper.logApiCallFailure(
                if (pathPrefix != "") arrayOf(pathPrefix, "user/bot/fetch-page").joinToString("/") else "user/bot/fetch-page",
                e = exception)
            // postValue because the handler can run on the IO thread where the failure happened.
            viewModel.fetchedPage.postValue(response)
        }
    }

    class ItemSelectionViewModelFactory(val repository: ItemSelectionV2Repo) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ItemSelectionV2VM(repository) as T
        }
    }

    companion object {
    }
}
