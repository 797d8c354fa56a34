/*
 * Cancelling the gold unlock popup before the view holder's animation finishes calls the
 * listener's onRetry; the progress bar's animation is cleared in both cases.
 */
package com.library.zomato.ordering.menucart.views

import android.content.DialogInterface
import com.library.zomato.ordering.menucart.gold.views.GoldUnlockPopupViewHolder

class GoldViewHolderCancelListener(private val viewHolder: GoldUnlockPopupViewHolder) : DialogInterface.OnCancelListener {
  override fun onCancel(dialog: DialogInterface?) {
    if (!viewHolder.animationFinished) {
      viewHolder.listener?.onRetry()
    }
    viewHolder.progressBar.clearAnimation()
  }
}
