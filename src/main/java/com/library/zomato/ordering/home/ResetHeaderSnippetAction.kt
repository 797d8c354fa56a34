package com.library.zomato.ordering.home

/**
 * Shared no-argument callback object; invoking it does nothing and returns Unit.
 */
object ResetHeaderSnippetAction : () -> Unit {
    override fun invoke() {
    }
}
