/*
 * Runs the stored post-login action through the provider's click handler and does nothing when no
 * action was given.
 */
package com.library.zomato.ordering.home.repo

import com.zomato.ui.atomiclib.data.action.ActionItemData

internal class PostLoginActionLambda(
        private val postLoginActionData: ActionItemData?,
        private val provider: SnippetInteractionProvider): () -> Unit {
    override fun invoke() {
        postLoginActionData?.let {
            provider.handleClick(it)
        }
    }
}
