package com.application.zomato.brandreferral.view

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * The position is the button's data position, set as its tag in the button container, and
 * showLoader overrides buttonData.
 */
data class UpdateButtonActionModel(
    val position: Int,
    val buttonData: ButtonData?,
    val showLoader: Boolean
): Serializable
