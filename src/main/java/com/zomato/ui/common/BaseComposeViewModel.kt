/*
 * Gives view models a factory for ViewState holders, each pairing a MutableStateFlow that starts
 * at the initial state with a change callback and a validator.
 */
package com.zomato.ui.common

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

abstract class BaseComposeViewModel : ViewModel() {

    fun <T> createViewState(
        initialState: T,
        doOnChange: (T) -> Unit = {},
        validator: (T) -> Boolean = { true }
    ): ViewState<T> = ViewState(this, initialState, doOnChange, validator)

    class ViewState<T>(
        viewModel: BaseComposeViewModel,
        initialState: T,
        val doOnChange: (T) -> Unit,
        val validator: (T) -> Boolean = {
            true
        }
    ) {

        val stateFlow = MutableStateFlow(initialState)

        // Emits the new state, then notifies doOnChange.
        internal fun setValueInternal(scope: CoroutineScope, state: T) {
            // The emit and the callback run in a new coroutine on the given scope, so the caller
            // returns before the state changes, and doOnChange runs only after stateFlow holds the
            // new value.
            scope.launch {
                stateFlow.emit(state)
                doOnChange(state)
            }
        }
    }
}
