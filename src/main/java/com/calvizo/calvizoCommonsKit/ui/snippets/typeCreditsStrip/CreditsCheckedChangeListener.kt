/*
 * Routes a CompoundButton's checked-state change to a target chosen by the integer kind fixed at
 * construction. Kind 0 forwards the state to a CreditsCheckboxListener. Kinds 1 and 2 write it
 * into a view holder's data and notify that holder's listener. Any other value updates a checkbox
 * snippet, re-binds it and logs a tap. The target is cast to the type its kind implies, so a
 * mismatched pair throws ClassCastException, and only kind 0 accepts a null target.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip

import android.view.HapticFeedbackConstants
import android.widget.CompoundButton
import com.library.zomato.ordering.feedback.snippets.viewholders.CheckboxViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartTipViewHolder
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet

class CreditsCheckedChangeListener<T : Any> (val target:T?, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(kind) {
            0 -> (target as CreditsCheckboxListener?)?.onCreditsCheckboxClicked(isChecked)
            1 -> (target as CheckboxViewHolder).let { checkboxViewHolder ->
                checkboxViewHolder.snippetData?.checkBoxData?.isChecked = isChecked
                checkboxViewHolder.checkBox?.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY)
                // The holder's listener is skipped when there is no checkBoxData.
                checkboxViewHolder.snippetData?.checkBoxData?.let {
                    checkboxViewHolder.listener?.onCheckedChanged(isChecked, it)
                }
            }
            2 -> (target as CartTipViewHolder).let { cartTipViewHolder ->
                cartTipViewHolder.tipData?.savedCheckBox?.isChecked = isChecked
                cartTipViewHolder.listener?.setCustomTipVisibility(isChecked)
            }
            else -> (target as ZCheckBoxType3Snippet).let { zCheckBoxType3Snippet ->
                zCheckBoxType3Snippet.data?.checkBoxData?.isChecked = isChecked
                // A null buttonView skips the interaction callback, but the snippet's data is
                // still updated and re-bound.
                if (buttonView != null) {
                    zCheckBoxType3Snippet.interaction?.onCheckedChanged(
                        zCheckBoxType3Snippet.checkBox.isChecked, zCheckBoxType3Snippet.data)
                }
                zCheckBoxType3Snippet.setData(zCheckBoxType3Snippet.data)
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.let {
                    it.trackEvent(
                        zCheckBoxType3Snippet.data?.checkBoxData,
                        "tap"
                    )
                }
            }
        }
    }
}
