/*
 * One observer class serves two streams of the auto-suggestion fragment, chosen by kind. Kind 0
 * reads values as a loading flag and shows or hides the overlay. Any other kind reads an
 * EventMessage asking to remove one blank-state section. Removal runs only when the event names no
 * tab or the fragment's own tab; it then deletes that section's rows from the adapter and tells
 * the view model.
 */
package com.library.zomato.ordering.searchv14

import androidx.lifecycle.Observer
import com.zomato.commons.events.EventMessage
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.TitleRvData

class BlankStateObserver(val target: AutoSuggestionV14Fragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null flag counts as not loading, so the overlay is hidden.
                val isLoading = value as Boolean?
                if (isLoading == true) {
                    target.showLoadingOverlay()
                } else {
                    target.hideOverlay()
                }
            }
            else -> {
                val event = value as EventMessage
                val payload = event.data
                val pair = payload as? Pair<*, *>
                // The pair's second value is a tab id; a null or empty id is accepted by every
                // tab, and the comparison ignores case.
                val second = pair?.second as String?
                if (second.isNullOrEmpty() || second.equals(target.tabId, ignoreCase = true)) {
                    val title = pair?.first as TitleRvData?

                    if (title != null) {
                        val adapter = target.adapter

                        // First title with the same text, and last snippet of that section by id
                        val i = adapter?.items?.indices?.firstOrNull {
                            (adapter?.items?.get(it) as? TitleRvData)?.titleData?.text?.equals(title.titleData?.text) ?: false
                        } ?: -1
                        val lastSnippetIndex = adapter?.items?.indices?.lastOrNull {
                            (adapter?.items?.get(it) as? BaseSnippetData)?.identificationData?.id?.equals(title.id) ?: false
                        } ?: -1

                        // For example, a title at 3 and a last snippet at 7 give removeAt(3), then
                        // removeRange(3, 4); the second argument is the distance between the two
                        // indices.
                        if (i != -1 && lastSnippetIndex != -1) {
                            if (lastSnippetIndex > i) {
                                adapter?.removeAt(i)
                                adapter?.removeRange(i, lastSnippetIndex - i)
                            } else {
                                adapter?.removeAt(lastSnippetIndex)
                                adapter?.removeRange(lastSnippetIndex, i - lastSnippetIndex)
                            }
                        } else if (i != -1) {
                            // With no matching snippet, the title and the item right after it are
                            // removed.
                            adapter?.removeAt(i)
                            adapter?.removeAt(i)
                        }
                        // The view model is told even when no adapter row matched.
                        target.viewModel?.removeItemFromBlankState(title)
                    }
                }
            }
        }
    }
}
