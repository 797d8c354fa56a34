/*
 * Callback that receives the ButtonData of an error button when it is clicked.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.data.button.ButtonData

interface ErrorButtonListener {
    fun onErrorButtonClicked(buttonData: ButtonData)
}
