/*
 * UI state for a button: its data plus mutable enabled and loader flags.
 */
package com.library.zomato.ordering.preferences.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class UserPrefButtonContainerUiData(
    val buttonData: ButtonData?,
    var isEnabled: Boolean,
    var showLoader: Boolean
) : Serializable
