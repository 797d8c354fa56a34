package com.zomato.ui.lib.data.action

/** Values of ToastActionData.durationType ("duration_type"); only LONG is ever compared. */
object ToastDuration {
    const val LONG = "long"
}
