/*
 * Handles the three buttons of a location alert. Each one runs the button's click action through
 * ConsumerLocationFragment, logs a prompt-tap event with the alert type and title, and then
 * dismisses the prompt dialog. The second tracking argument tells the buttons apart: "3" for
 * primary, "2" for secondary and "1" for tertiary.
 */
package com.application.zomato.tabbed.location

import com.library.zomato.ordering.utils.LocationAnalytics
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.recyclerview.ButtonActionListener

class LocationButtonListener(val fragment: ConsumerLocationFragment, val alertData: AlertData) : ButtonActionListener {
    override fun onPrimaryAction(data: ButtonData) {
        ConsumerLocationFragment.handleClickActionFor(fragment, data?.clickAction)
        // A missing type or title is sent as an empty string, and the last argument is always
        // empty.
        LocationAnalytics.trackLocationHomePromptTapped(
            alertData.type.orEmpty(),
            "3",
            alertData.title?.text ?: "",
            ""
        )
        fragment.dismissPromptDialog()
    }
    override fun onSecondaryAction(data: ButtonData) {
        ConsumerLocationFragment.handleClickActionFor(fragment, data?.clickAction)
        LocationAnalytics.trackLocationHomePromptTapped(
            alertData.type.orEmpty(),
            "2",
            alertData?.title?.text ?: "",
            ""
        )
        fragment.dismissPromptDialog()
    }
    override fun onTertiaryAction(data: ButtonData?) {
        ConsumerLocationFragment.handleClickActionFor(fragment, data?.clickAction)
        LocationAnalytics.trackLocationHomePromptTapped(
            alertData.type.orEmpty(),
            "1",
            alertData?.title?.text ?: "",
            ""
        )
        fragment.dismissPromptDialog()
    }

}
