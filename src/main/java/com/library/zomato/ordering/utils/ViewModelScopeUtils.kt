package com.library.zomato.ordering.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * The view model's own coroutine scope: work launched in it is cancelled when the view model is
 * cleared.
 */
fun getViewModelCoroutineScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
