/*
 * Reacts to focus changes for three kinds of owner, chosen by type: 0 for a
 * FeedSnippetType11ViewHolder, 1 for a FilterV14Fragment, and any other value for a
 * TagInputLayout. owner is cast without a check, so type must match the owner passed in.
 */
package com.library.zomato.ordering.feed.snippet.viewholder

import android.view.View
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout

class FeedType11FocusListener(
    private val owner: Any,
    private val type: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // type selects which kind of owner this listener was created for
        when(type) {
            0 -> {
                val ownerType11 = owner as FeedSnippetType11ViewHolder
                // Losing focus while editing leaves edit mode without writing the typed text into
                // subtitle1Data, so the earlier subtitle is shown again.
                if (!hasFocus) {
                    ownerType11.data?.let {
                        // After the done action this flag is already false, so the read-only
                        // switch is not repeated.
                        if (it.isEditing) {
                            it.isEditing = false
                            ownerType11.updateEditMode(it)
                        }
                    }
                }
            }
            1 -> {
                val ownerFilterV14 = owner as FilterV14Fragment
                // Logs the FilterModalSearchTapped event only when focus is gained, with the
                // tracking tab and the current place; the place fields are null when no place is
                // known.
                if (hasFocus) {
                    val tabId = ownerFilterV14.trackingTabId
                    val builder = CustomEventMetric.Builder()
                    builder.eventName = "FilterModalSearchTapped"
                    builder.tabId = tabId
                    builder.placeId = LocationController.getPlace()?.placeId
                    builder.placeType = LocationController.getPlace()?.placeType
                    JumboLogger.logEvent(builder.build())
                }

            }
            else -> {
                val ownerFormSnippetView = owner as TagInputLayout
                // Gaining focus is reported as an input click, and only if a listener is set.
                if (hasFocus) {
                    ownerFormSnippetView.inputListener?.onInputClicked()
                }
            }
        }
    }
}
