/*
 * When the order-cancel sheet's animation ends, this listener confirms the cancel: it notifies the
 * sheet's listener, marks the sheet confirmed and dismisses it.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import android.os.Bundle
import android.view.animation.Animation

class OrderCancelAnimationListener(val fragment: OrderCancelBottomSheetFragment): Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        // If the progress has already finished, the sheet is neither confirmed nor dismissed here.
        if(fragment.hasProgressFinished)
            return
        fragment.listener?.let {
            val bundle = Bundle()
            fragment.arguments?.getSerializable("sheetData")?.let {
                bundle.putSerializable("sheetData", it)
            }
            it.onConfirmed()
        }
        fragment.isConfirmed = true
        fragment.dismiss()
    }

    override fun onAnimationRepeat(animation: Animation) {

    }


}
