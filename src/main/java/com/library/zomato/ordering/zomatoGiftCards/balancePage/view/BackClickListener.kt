/*
 * Click handler that finishes the activity resolved from the held one, but only if it is a
 * GiftCardBalanceActivity that is neither finishing nor destroyed.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import android.view.View
import com.zomato.ui.atomiclib.utils.getActivity

class BackClickListener(val activity: GiftCardBalanceActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        val safeActivity = (activity.getActivity() as? GiftCardBalanceActivity)
            ?.takeIf { !it.isFinishing && !it.isDestroyed }
        safeActivity?.getActivity()?.finish()
    }
}
