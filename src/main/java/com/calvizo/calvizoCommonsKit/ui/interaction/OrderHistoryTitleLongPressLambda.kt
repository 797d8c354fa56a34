/*
 * Copies an order-history snippet's title-container subtitle text to the clipboard when invoked,
 * then shows a short confirmation toast.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data

internal class OrderHistoryTitleLongPressLambda(private val data: ZOrderHistorySnippetType1Data?) :
    (FragmentActivity) -> Unit {
    override fun invoke(it: FragmentActivity) {
        // Any null link in this chain returns before the label string is loaded, unlike the
        // share-code copy, which loads the label first.
        val textToBeCopied =
            data?.titleContainer?.subtitleData?.text?.toString()
                ?: return

        val label = it.getString(com.application.zomato.R.string.qd_copied_to_clipboard)
        // Empty but non-null text still skips the copy and the toast.
        if (!TextUtils.isEmpty(textToBeCopied)) {
            val clipboard: ClipboardManager =
                it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("CopiedTextLabel", textToBeCopied)
            clipboard.setPrimaryClip(clip)

            // The toast shows only for a non-empty label.
            if (!TextUtils.isEmpty(label)) {
                Toast.makeText(it, label, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
