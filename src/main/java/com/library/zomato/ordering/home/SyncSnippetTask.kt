/*
 * Wraps a snippet so that invoking it with a coroutine scope syncs the saved instant cart with
 * home rail snippets.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlinx.coroutines.CoroutineScope

internal class SyncSnippetTask(
    private val viewModel: HomeListViewModel,
    private val snippet: SnippetResponseData
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.syncSavedInstantCartWithHomeRailSnippets(snippet)
    }
}
