package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A tab or item that carries a button shown at its end.
 */
interface HasEndButton {
    val endButton: ButtonData?
}
