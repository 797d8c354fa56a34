/*
 * When the location tooltip closes, tells the fragment's prompt listener, if one is set, that the
 * prompt was dismissed.
 */
package com.application.zomato.tabbed.location

import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip

class TooltipDismissListener(val fragment: ConsumerLocationFragment) : NitroTooltip.OnDismissListener {
    override fun onDismiss() {
        fragment.promptListener?.onPromptDismissed()
    }

}
