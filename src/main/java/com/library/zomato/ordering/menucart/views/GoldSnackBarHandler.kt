package com.library.zomato.ordering.menucart.views

import android.text.TextUtils
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import kotlin.jvm.internal.Lambda

/*
    Tracks the Gold message (or else the snack bar title) and binds the Gold data to its view.
 */
internal class GoldSnackBarHandler(
    private val fragment: BaseCartFragment
) : Lambda<Unit>(1), Function1<GoldElementData?, Unit> {
    override fun invoke(goldElementData: GoldElementData?) {
        // The message text wins; the snack bar title is used only when the message text is null.
        val snackBarText: CharSequence? = goldElementData?.messageData?.text
            ?: goldElementData?.stateData?.stateData?.snackBarData?.title?.text
        // Empty or null text skips tracking, but the view below is still bound, even with null
        // data.
        if (!TextUtils.isEmpty(snackBarText)) {
            val viewModel = fragment.viewModel
            if (viewModel != null) {
                viewModel.trackSnackbarMessage(snackBarText.toString(), "o2")
            }
        }
        fragment.goldMembershipView?.bind(goldElementData)
    }
}
