/*
 * Routes overlay clicks by type: type 0 makes the brand referral fragment's view model fetch its
 * data again, and any other type forwards the click to an edition view holder's provider with a
 * null element.
 */
package com.application.zomato.brandreferral.view

import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.library.editiontsp.misc.viewholders.EditionOverlayViewHolder

class BrandReferralOverlayListener(
    val owner: Any,
    val type: Int,
) : BaseNitroOverlay.OverlayClickInterface<NitroOverlayData> {

    override fun onOverlayClick(element: NitroOverlayData?) {
        when (type) {
            0 -> {
                owner as BrandReferralFragment
                owner.viewModel?.fetchData()
            }
            else -> {
                owner as EditionOverlayViewHolder
                owner.provider.onOverlayClicked(null)
            }
        }
    }

}
