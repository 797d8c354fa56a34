/*
 * Copies a share snippet's code text to the system clipboard when invoked with an activity, then
 * shows a short confirmation toast.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1

internal class CopyTappedLambda(private val data: ZShareSnippetDataType1?) :
    (FragmentActivity) -> Unit {
    override fun invoke(it: FragmentActivity) {
        val textToBeCopied = data?.code?.text?.toString()
        val label = it.getString(com.application.zomato.R.string.qd_copied_to_clipboard)
        // Null or empty code text skips both the copy and the toast, though the label string has
        // already been loaded by this point.
        if (!TextUtils.isEmpty(textToBeCopied)) {
            val clipboard: ClipboardManager =
                it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("CopiedTextLabel", textToBeCopied)
            clipboard.setPrimaryClip(clip)

            // The toast appears only if the resource string is non-empty.
            if (!TextUtils.isEmpty(label)) {
                Toast.makeText(it, label, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
