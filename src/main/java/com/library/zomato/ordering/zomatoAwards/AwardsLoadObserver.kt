/*
 * Handles two LiveData streams for the awards list, with kind choosing the branch. Kind 0 takes a
 * network-availability flag. It seeds the fragment's rvDataList with a shimmer card when the list
 * is empty. Online, it inserts that list right after the accordion whose id the view model's
 * listener holds. Offline, it removes the row after that accordion. Other kinds take a nomination
 * id and find the first ImageTextSnippetDataType37 row whose toggle button's API post body stores
 * that id under the fragment's nominationIdKey. That row is notified with a VoteToggledEvent(true)
 * payload.
 */
package com.library.zomato.ordering.zomatoAwards

import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.commonskit.NetworkHelper
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.shimmer.ShimmerCardData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType37ViewRenderer

class AwardsLoadObserver(
    val fragment: ZomatoAwardsFragment,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(kind) {
            0 -> { // inserts or removes the items below the selected accordion
                val isNetworkAvailable = value as Boolean
                // Seeding a shimmer card into an empty list means the insert below has at least
                // one row to place.
                if (fragment.rvDataList.isNullOrEmpty()) {
                    val overlayData = NitroOverlayData().apply {
                        overlayType = 3
                        sizeType = 3
                        shimmerLayoutID = R.layout.shimmer_zomato_awards_category
                    }

                    fragment.rvDataList.add(ShimmerCardData(overlayData))
                }
                if (isNetworkAvailable) {
                    val position = fragment.indexOfAccordionId(fragment.viewModel?.listener?.id)
                    if (position != null) {
                        fragment.adapter?.insertItems(position + 1, fragment.rvDataList)
                    }
                } else {
                    val position = fragment.indexOfAccordionId(fragment.viewModel?.listener?.id)
                    if (position != null) {
                        // Only the single row right after the accordion is removed, however many
                        // rows were inserted there earlier.
                        fragment.adapter?.removeAt(position + 1)
                    }
                }
            }
            else -> { // votePayload
                val votePayloadId = value as String?
                fragment.adapter?.items?.indexOfFirst { data ->
                    if (data is ImageTextSnippetDataType37) {
                        // The post body is parsed back into a map so its nomination entry can be
                        // compared as a string with the incoming id.
                        val storedObject = NetworkHelper.getStoredObject(
                            LinkedHashMap<Any?, Any?>().javaClass,
                            (data.toggleButton?.clickAction?.actionData as? ApiCallActionData)?.postBody
                        ) as Map<*, *>?

                        storedObject?.get(fragment.nominationIdKey).toString() == votePayloadId
                    } else false
                }?.takeIf { it >= 0 }?.let {
                    // indexOfFirst returns -1 when no row matches, and takeIf filters that out, so
                    // no row is notified.
                    fragment.adapter?.notifyItemChanged(
                        it,
                        ImageTextType37ViewRenderer.ImageTextType37Event.VoteToggledEvent(true)
                    )
                }
            }
        }
    }
}
