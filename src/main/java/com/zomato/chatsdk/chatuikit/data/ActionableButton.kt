package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * ActionableButton is a data class that represents a button with an action.
 *
 * @property buttonData The data of the button.
 * @property action The action that the button performs.
 */
data class ActionableButton(
    val buttonData: ButtonData?,
    val action: Any?,
) : Serializable
