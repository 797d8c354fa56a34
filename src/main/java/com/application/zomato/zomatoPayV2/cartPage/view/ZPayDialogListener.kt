/*
 * Handles a pay prompt: the positive button dismisses it, opens payData's deeplink when
 * shouldUseDeeplink is 1, then calls onCartClosed on the fragment's listener whether or not a link
 * opened; the negative button does nothing.
 */
package com.application.zomato.zomatoPayV2.cartPage.view

import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.ZPayData
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.zdatakit.utils.AppIntentUtils

class ZPayDialogListener(private val cartFragment: ZomatoPayV2CartFragment,
                         private val payData: ZPayData?) : CustomDialog.DialogActionListener {

    override fun onPositiveClick(dialog: CustomDialog) {
        dialog?.dismiss()
        payData?.apply {
            shouldUseDeeplink?.apply {
                // isAdded and the finishing and destroyed checks keep the deep link from starting
                // on a detached fragment or a closing activity.
                if (this == 1 && cartFragment.isAdded) {
                    cartFragment.activity.run {
                        if (this != null && !isFinishing && !isDestroyed)
                            AppIntentUtils.openDeepLink(this, deeplink, null)
                    }
                }
            }
        }
        cartFragment.listener?.onCartClosed()
    }

    override fun onNegativeClick(dialog: CustomDialog) {
    }
}
