/*
 * Observes LiveData for ZPLFragment by type. Type 0 receives a snippet id, refreshes the action
 * button text from the view model and deselects the matching type-38 snippet. Any other type
 * resolves the received ActionItemData with a ZPLActionCallback.
 */
package com.application.zomato.zpl

import androidx.lifecycle.Observer
import com.application.zomato.app.uikit.resolveActionItem as resolveAction
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.utils.rv.viewrenderer.BooleanState

class ZPLSelectionObserver(private val fragment: ZPLFragment, private val type: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                fragment.apply {
                    val id = t as String?
                    actionButton?.text = viewModel?.buttonData?.text

                    // indexOfFirst compares ids as strings and yields -1 when nothing matches; the
                    // item's isSelected is cleared and the row is then updated with a false
                    // BooleanState.
                    adapter?.items?.let { items ->
                        val index = items.indexOfFirst { it is V2ImageTextSnippetDataType38 && it.id.toString() == id }
                        (adapter?.getItem(index) as? V2ImageTextSnippetDataType38)?.isSelected = false
                        adapter?.updateItemAt(
                            index,
                            BooleanState.BooleanStateValue(false)
                        )
                    }
                }
            }
            else -> {
                fragment.apply {
                    val data = t as ActionItemData
                    resolveAction(requireContext(), data, listener = ZPLActionCallback(this))
                }
            }
        }
    }

}
