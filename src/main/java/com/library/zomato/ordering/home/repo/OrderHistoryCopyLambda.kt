/*
 * Copies an order history snippet's subtitle text to the clipboard with a copied confirmation
 * message.
 */
package com.library.zomato.ordering.home.repo

import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.zdatakit.utils.AppIntentUtils

internal class OrderHistoryCopyLambda(private val data: ZOrderHistorySnippetType1Data?) : (FragmentActivity) -> Unit {

    override fun invoke(it: FragmentActivity) {
        // Any null link from data down to the subtitle text skips the copy entirely, so nothing is
        // written to the clipboard.
        data?.titleContainer?.subtitleData?.text?.let { text ->
            AppIntentUtils.copyToClipboard(
                    it,
                    text.toString(),
                    it.getString(R.string.copied_to_clipboard)
            )
        }
    }
}
