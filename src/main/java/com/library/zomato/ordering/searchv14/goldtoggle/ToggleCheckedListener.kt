/*
 * Wraps a checked-change listener so that each toggle also refreshes the ToggleViewHolder's icon
 * and container style. The event is forwarded at once, or 300 ms later when the click action
 * carries DeeplinkActionData.
 */
package com.library.zomato.ordering.searchv14.goldtoggle

import android.os.Handler
import android.widget.CompoundButton
import com.zomato.ui.lib.data.action.DeeplinkActionData

class ToggleCheckedListener(
    private val toggleData: ToggleData,
    private val listener: CompoundButton.OnCheckedChangeListener,
    private val holder: ToggleViewHolder
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (toggleData.clickAction?.actionData is DeeplinkActionData) {
            // Handler() binds to the calling thread's looper. The icon is refreshed again at 800
            // ms, after the delayed forward has already run.
            Handler().apply {
                postDelayed(DelayedCheckedChange(listener, buttonView, isChecked), 300L)
                postDelayed({ holder.updateIcon(toggleData) }, 800L)
            }
        } else {
            listener.onCheckedChanged(buttonView, isChecked)
        }
        holder.updateIcon(toggleData)
        holder.updateContainerStyle(toggleData)
    }
}
