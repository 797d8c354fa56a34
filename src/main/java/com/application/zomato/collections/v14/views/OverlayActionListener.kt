/*
 * Handles a tap on an error overlay by reloading the screen that owns it. actionType picks the
 * screen: 0 collection details, 1 legends calendar, 2 referral scratch card, 3 web view, and any
 * other value the edition address screen.
 */
package com.application.zomato.collections.v14.views

import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardFragment
import com.library.zomato.ordering.webview.WebViewFragment
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.edition.address.views.EditionAddressFragment

class OverlayActionListener(
  val fragment: BaseFragment,
  val actionType: Int
) : BaseNitroOverlay.OverlayClickInterface<NitroOverlayData> {

  override fun onOverlayClick(data: NitroOverlayData?) {
    // Each branch casts fragment straight to one class, so actionType must match the fragment
    // passed in, e.g. 3 only with a WebViewFragment, or the cast throws.
    when (actionType) {
      0 -> {//coll
        val collFrag = fragment as CollectionDetailsFragment
        with(collFrag.collectionDetailsViewModel) {
          // Restart from the first page
          repository.setCurrentPosition(0)
          collectionLiveData = repository.getLiveData()
        }
      }
      1 -> {//legend
        val legendFrag = fragment as LegendsCalendarFragment
        // A null viewModel makes the retry do nothing.
        legendFrag.viewModel?.onErrorScreenRetryClicked()
      }
      2 -> { //scratch
        val scratchFrag = fragment as ReferralScratchCardFragment
        scratchFrag.viewModel?.hitInitialData()
      }
      3 -> { //web
        (fragment as WebViewFragment).reload()
      }
      else -> { //address
        (fragment as EditionAddressFragment).viewModel.fetchAddressData()
      }
    }
  }
}
