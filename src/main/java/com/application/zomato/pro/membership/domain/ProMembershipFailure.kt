/*
 * Each subclass overrides exception with its own constructor value, so all three cases carry the
 * cause the same way.
 */
package com.application.zomato.pro.membership.domain

import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1

/***
 * Failures reported on the page, each carrying the exception that caused it
 */
sealed class ProMembershipFailure(open val exception : Exception){
    /**
     * retryClickHandler holds the action that reruns the failed work.
     */
    class RetryableFailure(
            override val exception : Exception, val retryClickHandler : () -> Unit
    ) : ProMembershipFailure(exception)
    class FormFailure(
            override val exception : Exception, val formData : ZFormSnippetDataType1?
    ) : ProMembershipFailure(exception)
    /**
     * ProMembershipExceptionHandler builds this case for exceptions thrown while a form's code is
     * being handled.
     */
    class FormValidationFailure(
            override val exception : Exception, val formData : ZFormSnippetDataType1?
    ) : ProMembershipFailure(exception)
}
