/*
 * Feeds header data and shimmer placeholders into the awards fragment, with kind choosing the
 * branch. Kind 0 reads a HeaderSnippetDataType5 from the snippet response. It binds the header's
 * expanded data, attaches an app-bar offset listener and then hands the data to the header. Other
 * kinds reset the expanded-accordion and action-in-progress state. They then add a shimmer card
 * after the accordion the listener points at.
 */
package com.library.zomato.ordering.zomatoAwards

import androidx.lifecycle.Observer
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.shimmer.ShimmerCardData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.snippets.SnippetResponseData

class AwardsObserver(
    val fragment: ZomatoAwardsFragment,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(kind) {
            0 -> { // headerData
                fragment.bindExpandedHeader(((value as SnippetResponseData?)?.snippetData as? HeaderSnippetDataType5)?.expandedSnippetData)
                fragment.headerAppBarLayout.addOnOffsetChangedListener(
                    HeaderOffsetListener(fragment, value?.snippetData as? HeaderSnippetDataType5)
                )
                fragment.header.setSnippetInteraction(fragment)
                fragment.header.setData(value?.snippetData as? HeaderSnippetDataType5)
            }
            else -> { // shimmer observer
                fragment.lastExpandedId = null
                fragment.isActionInProgress = false
                val position = fragment.indexOfAccordionId(fragment.viewModel?.listener?.id)
                // No shimmer is added when the listener's id matches no accordion in the list.
                if (position != null) {
                    fragment.adapter?.addItem(
                        position + 1,
                        ShimmerCardData(value as NitroOverlayData)
                    )
                }
            }
        }
    }
}
