package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/**
 * ActionableIcon is a data class that represents an icon with an action.
 *
 * @property iconData The data of the icon.
 * @property action The action that the icon performs.
 */
data class ActionableIcon(
    val iconData: IconData?,
    val action: Any?,
) : Serializable
