package com.zomato.library.editiontsp.upgrade

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.library.editiontsp.misc.models.EditionCreditLimitData
import com.zomato.library.editiontsp.misc.views.EditionCardSnippetType2View

/**
 * The card on the upgrade page. The bottom sheet with the upgrade form starts hidden and opens
 * once the card's texts are drawn; the card itself carries no action.
 */
class EditionCardSnippetInteraction(val fragment: EditionCardUpgradeFragment) : EditionCardSnippetType2View.CardInteraction {

    override fun onCardClicked(data: EditionCreditLimitData?) {
    }

    override fun onCreditLimitUpdated() {
        fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
