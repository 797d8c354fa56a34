/*
 * Callback interface that hands a ZButtonViewData to onButtonAction.
 */
package com.zomato.ui.android.buttons.viewHolder

interface ButtonActionListener {
    fun onButtonAction(actionData: ZButtonViewData)
}
