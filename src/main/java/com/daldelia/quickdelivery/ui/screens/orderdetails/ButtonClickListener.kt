/*
 * Runs the button's clickAction through ActionManager with the fragment's context when tapped; a
 * button without a clickAction does nothing.
 */
package com.daldelia.quickdelivery.ui.screens.orderdetails

import android.view.View
import com.daldelia.quickdelivery.base.action.ActionManager
import com.zomato.ui.atomiclib.data.button.ButtonData

class ButtonClickListener(private val buttonData: ButtonData, private val fragment: OrderDetailsFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        buttonData.clickAction?.let { ActionManager.performAction(fragment.context, it) }
    }
}
