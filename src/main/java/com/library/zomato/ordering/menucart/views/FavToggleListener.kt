/*
 * Handles a tap on a menu customisation header's favourite toggle. With a legacy session active,
 * it flips the header's marked state, pushes the new state to the fragment's bookmark view,
 * reports the click with the row position, and refreshes that header row. Otherwise it only
 * reports that the session is inactive.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.helpers.ActionCallback
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.zomato.ui.android.utils.SpannableTextUtils

class FavToggleListener(
    private val fragment: BaseMenuCustomizationFragment,
    private val headerData: MenuCustomisationHeaderData,
    private val position: Int
) : ActionCallback {
    override fun onAction() {
        if (SpannableTextUtils.isLegacySessionActive()) {
            headerData.apply {
                // Any state other than STATE_MARKED, null included, becomes STATE_MARKED. The flip
                // happens first so the three calls below all see the new state.
                this.state = if (this.state == ToggleState.STATE_MARKED)
                    ToggleState.STATE_UNMARKED else ToggleState.STATE_MARKED
            }
            fragment.updateBookmarkState(headerData.state, true)
            fragment.headerInteraction.onSocialButtonClickedAt(position, headerData.favButton)
            fragment.adapter.updateItem(headerData)
        } else {
            fragment.headerInteraction.onSessionInactive()
        }
    }

}
