/*
 * Forwards a tapped tip pill's click action to the renderer's interaction. Clearing a tip and
 * tapping the whole view do nothing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.ridertip

import android.view.View
import com.zomato.ui.lib.organisms.snippets.crystal.generic.CartRiderTipOptionView
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

class RiderTipClickListener(private val renderer: RiderTipSnippetRenderer) : CartRiderTipOptionView.Listener {
    override fun onTipPillClicked(data: ZTipPillViewData?) {
        renderer.interaction.onRiderTipAmountClicked(data?.clickAction)
    }

    override fun onTipCleared() {
        // No op
    }

    override fun onTipViewClicked(view: View) {
        // No op
    }

}
