/*
 * Pairs a styled SpannableString message with an optional button, which defaults to null.
 */
package com.library.zomato.ordering.menucart.repo

import android.text.SpannableString
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class AddButtonMessageData(
    val message: SpannableString,
    val buttonData: ButtonData? = null
) : Serializable
