/*
 * Pairs the confirm button's data with a flag for whether it shows loading.
 */
package com.library.zomato.ordering.location.newuser.ui.fragments.viewmodel.state

import com.zomato.ui.atomiclib.data.button.ButtonData

data class ButtonState(
    val buttonData: ButtonData?,
    val isLoading: Boolean,
)
