/*
 * ProMembershipExceptionHandler is a coroutine exception handler tied to one form snippet. Any
 * exception that escapes a coroutine using it is reported to the view model's repo as a
 * FormValidationFailure for that form.
 */
package com.application.zomato.pro.membership.domain

import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Passing the CoroutineExceptionHandler key lets the coroutine context find this element as its
 * handler.
 */
class ProMembershipExceptionHandler(
        private val viewModel : ProMembershipViewModelImpl,
        private val formSnippet : ZFormSnippetDataType1?
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler{
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The Throwable is wrapped in a new Exception because every failure type stores an
        // Exception.
        viewModel.repo.handleError(ProMembershipFailure.FormValidationFailure(Exception(exception), formSnippet))
    }
}
