/*
 * Routes two kinds of LiveData updates into the awards fragment, with the kind given at
 * construction choosing the branch. Kind 0 clears the fragment's remembered expanded accordion and
 * hands the results from an awards response to insertSnippetItems. Any other kind reads the value
 * as a vote response. It recolours the returned tag, stores it on the matching
 * AccordionSnippetType6Data row and sends that row a TagUpdate payload. Then it shows or hides the
 * fragment's animated image, depending on whether the response carries an animation URL.
 */
package com.library.zomato.ordering.zomatoAwards

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.zomatoAwards.data.VoteApiData
import com.library.zomato.ordering.zomatoAwards.data.ZomatoAwardsApiData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType6Data
import com.zomato.ui.lib.utils.rv.viewrenderer.ToggleOrTagUpdate

class AwardsDataObserver(
    val fragment: ZomatoAwardsFragment,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(kind) {
            0 -> {
                fragment.lastExpandedId = null
                // A null value or a missing response gives null, which is passed on to
                // insertSnippetItems unchanged.
                fragment.insertSnippetItems((value as ZomatoAwardsApiData?)?.response?.results)
            }
            else -> { // vote observer
                val responseModel = value as VoteApiData?
                val tagHelper = responseModel?.response?.tagHelper
                // Without a tag helper the tag update is skipped, but the animation step below
                // still runs.
                if (tagHelper != null) {
                    tagHelper.tagData?.borderColor = ColorData("zRed", "500")
                    tagHelper.tagData?.tagText?.color = ColorData("white", null)
                    tagHelper.awardId?.let {
                        val position = fragment.indexOfAccordionId(tagHelper.awardId.toString())
                        // The row is read only when both the accordion index and the adapter
                        // exist. Otherwise itemData stays null and the safe cast below skips the
                        // assignment.
                        val itemData: UniversalRvData? = if (position != null && fragment.adapter != null) {
                            fragment.adapter?.getItem(position)
                        } else null

                        (itemData as? AccordionSnippetType6Data)?.let { accordionData ->
                            accordionData.tagData = tagHelper.tagData
                        }

                        val position1 = fragment.indexOfAccordionId(tagHelper.awardId.toString())
                        if (position1 != null) {
                            // The payload carries the new tag so the row's binder can apply just
                            // that change rather than a full rebind.
                            fragment.adapter?.notifyItemChanged(position1, ToggleOrTagUpdate.TagUpdate(tagHelper.tagData))
                        }
                    }
                }

                val url = responseModel?.response?.voteSuccessActionData?.image?.animationData?.url

                fragment.animatedImageView.let {
                    // A missing URL, including one from a null response, hides the view, so an
                    // earlier animation does not stay visible.
                    if (url != null) {
                        it.visibility = View.VISIBLE
                        it.setAnimationFromUrl(url)
                    } else {
                        it.visibility = View.GONE
                    }
                }
            }
        }
    }
}
