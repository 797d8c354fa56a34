/*
 * Toggles a customisation header's favourite state while a legacy session is active, pushing the
 * new state to the fragment's bookmark display and favourite handling; without an active session
 * it hands off to the fragment's header interaction instead.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.helpers.ActionCallback
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import com.zomato.ui.android.utils.SpannableTextUtils

class HeaderToggleListener(val fragment: BaseMenuCustomizationFragment, val headerData: MenuCustomisationSmallHeaderData) : ActionCallback {

    override fun onAction() {
        if (SpannableTextUtils.isLegacySessionActive()) {
            // Any state other than STATE_MARKED, null included, flips to STATE_MARKED.
            headerData.state = if (headerData.state === ToggleState.STATE_MARKED) ToggleState.STATE_UNMARKED else ToggleState.STATE_MARKED
            fragment.updateBookmarkState(headerData.state, true)
            BaseMenuCustomizationFragment.handleFavouriteToggle(fragment, headerData.state, headerData.favButton)
        } else {
            fragment.headerInteraction.onSessionInactive()
        }
    }
}
