/*
 * Shows the offer-unlocked popup for each CustomAlertPopupData it receives when the screen can
 * host it, then reports the showing to the menu view model.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.utils.OfferPopupHelper
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import java.lang.ref.WeakReference

class CustomAlertPopupObserver  (private val fragment: MenuFragment) : (CustomAlertPopupData) -> Unit { override operator fun invoke(it: CustomAlertPopupData) {
    // Without a context the fragment is detached, so nothing is shown or reported.
    fragment.context ?: return
    val activity = fragment.activity
    // Only while the screen is alive and offer popups are not blocked
    val canShowPopup = activity != null && !activity.isFinishing && !fragment.communicator.isCartPageOpen()
    // The shared OfferPopupHelper.popupShowing flag skips the event while another popup is open;
    // the event is dropped, not queued, and the view model is not told.
    if (canShowPopup && !OfferPopupHelper.popupShowing) {
      // Confetti comes from the host's header view when that view holds success_confetti, and
      // otherwise from the fragment's bottom container.
      OfferPopupHelper.showProUnlockedPopup(
          WeakReference(fragment.activity), 
          it, 
          OrderingUtils.orderingHost?.createHeaderView(fragment.activity)
              ?.findViewById<View>(R.id.success_confetti) as ZLottieAnimationView?
              ?: fragment.binding.bottomContainer.findViewById<View>(R.id.success_confetti) as ZLottieAnimationView, 
          null
      )
      fragment.menuViewModel?.onOfferUnlockPopupShown(it)
    }
  } }
