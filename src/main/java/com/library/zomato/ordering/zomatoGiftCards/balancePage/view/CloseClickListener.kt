/*
 * Click handler that finishes the activity resolved from the held one, only when it is a live
 * GiftCardBalanceActivity that is not finishing or destroyed.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import android.view.View
import com.zomato.ui.atomiclib.utils.getActivity

class CloseClickListener(val activity: GiftCardBalanceActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        val safeActivity = (activity.getActivity() as? GiftCardBalanceActivity)
            ?.takeIf { !it.isFinishing && !it.isDestroyed }
        safeActivity?.getActivity()?.finish()
    }
}
