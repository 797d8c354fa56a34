/*
 * Holds cart screen state: an InstructionRepository, optional load and save coroutine jobs, and a
 * LiveData list of strings. Uncaught coroutine failures go to CrashReporter through the nested
 * handler. The nested factory is how ViewModelProvider builds it, since the constructor needs a
 * repository. onCleared cancels whichever jobs are set.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.logging.CrashReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job

class CartViewModel2(
    val repository: InstructionRepository
) : ViewModel() {
    internal var loadJob: Job? = null
    internal var saveJob: Job? = null
    
    val items = MutableLiveData<List<String>>()
    
    /**
     * Built with the CoroutineExceptionHandler key, so adding it to a coroutine context fills the
     * handler slot.
     */
    internal val exceptionHandler = CartExceptionHandler(CoroutineExceptionHandler)
    
    class CartExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CrashReporter.logException(exception)
        }
    }
    
    companion object {
    
    }
    
    override fun onCleared() {
        super.onCleared()
        
        // Safe calls make this a no-op for a job that was never started; cancelling keeps work
        // from outliving the ViewModel.
        loadJob?.cancel()
        saveJob?.cancel()
    }
    
    class CartViewModelFactory(private val repository: InstructionRepository) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked, so a CartViewModel2 is returned whatever modelClass is
            // requested.
            return CartViewModel2(repository) as T
        }
    }
}
