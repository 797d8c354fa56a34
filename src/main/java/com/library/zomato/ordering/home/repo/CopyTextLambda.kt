/*
 * Copies the share snippet's code text to the clipboard, using the invoking activity as context
 * and its copied_to_clipboard string as the confirmation message.
 */
package com.library.zomato.ordering.home.repo

import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.zdatakit.utils.AppIntentUtils

internal class CopyTextLambda(private val data: ZShareSnippetDataType1?) : (FragmentActivity) -> Unit {
    override fun invoke(it: FragmentActivity) {
        AppIntentUtils.copyToClipboard(
                it,
                data?.code?.text.toString(),
                it.getString(R.string.copied_to_clipboard)
        )
    }
}
