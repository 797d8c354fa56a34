/*
 * Click handler that closes the scratch card activity and swaps the default exit animation for a
 * slow fade-in and a fast fade-out.
 */
package com.library.zomato.ordering.referralScratchCard.view

import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.finishActivitySafely

class ActivityExitClickListener(val activity: DetailedScratchCardActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity?.finishActivitySafely()
        // Called right after the finish request, because Android applies a pending transition to
        // the finish that precedes it.
        activity?.overridePendingTransition(R.anim.fade_in_slow, R.anim.fade_out_fast)
    }
}
