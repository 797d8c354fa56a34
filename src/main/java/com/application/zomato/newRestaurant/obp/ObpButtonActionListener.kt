/*
 * Receives a button action together with an untyped list. Both arguments may be null.
 */
package com.application.zomato.newRestaurant.obp

import com.zomato.ui.atomiclib.data.button.ButtonData

interface ObpButtonActionListener {
    fun onButtonAction(buttonData: ButtonData?, posIdsPair: List<*>?)
}
