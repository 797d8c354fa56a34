/*
 * Passes a click on the view it is set on to the fragment's handleAction, using the action item
 * fixed at construction.
 */
package com.application.zomato.genericcart

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionClickListener(val fragment: GenericCartFragment, val actionItem: ActionItemData) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.handleAction(actionItem)
    }
}
