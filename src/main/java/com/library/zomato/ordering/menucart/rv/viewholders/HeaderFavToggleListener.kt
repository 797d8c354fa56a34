/*
 * Handles a tap on the customisation header's favourite button. With an active legacy session it
 * flips the header's toggle state, updates the holder's bookmark icon and reports the click with
 * the holder's adapter position. Otherwise it only reports that the session is inactive.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.menucart.helpers.ActionCallback
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.zomato.ui.android.utils.SpannableTextUtils

class HeaderFavToggleListener(
    val headerData: MenuCustomisationHeaderData,
    val onClick: MenuCustomisationHeaderViewHolder
) : ActionCallback {
    override fun onAction() {
        if (SpannableTextUtils.isLegacySessionActive()) {
            // Any state other than STATE_MARKED becomes marked, so repeated taps alternate between
            // the two states.
            headerData.state = when {
                headerData.state == ToggleState.STATE_MARKED -> {
                    ToggleState.STATE_UNMARKED
                }
                else -> {
                    ToggleState.STATE_MARKED
                }
            }
            onClick.bookmarkIcon.updateState(headerData.state == ToggleState.STATE_MARKED, true)
            onClick.interaction.onSocialButtonClickedAt(onClick.adapterPosition, headerData.favButton)
        } else {
            onClick.interaction.onSessionInactive()
        }
    }
}
