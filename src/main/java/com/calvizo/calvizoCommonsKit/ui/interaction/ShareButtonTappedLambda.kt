/*
 * Opens platform sharing for a share snippet, preferring its explicit share text and otherwise
 * taking the message and image from the button's deep link query.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.utils.ShareUtils
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1

internal class ShareButtonTappedLambda(private val data: ZShareSnippetDataType1?) :
    (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        if (data?.shareText != null) {
            val text = data.shareText ?: data.code?.text.toString()
            ShareUtils.shareWithPlatform(activity, text, null, null)
            return
        }
        // Any missing step, or a button action that is not a deep link, ends silently with nothing
        // shared.
        val shareData =
            data?.buttonData?.clickAction?.actionData as? DeeplinkActionData ?: return
        val actionUrl = shareData.url ?: return
        val uri = Uri.parse(actionUrl) ?: return
        // Absent query parameters are passed on to the share helper as null.
        val text = uri.getQueryParameter("message")
        val imageUrl = uri.getQueryParameter("image_url")
        ShareUtils.shareWithPlatform(activity, text, imageUrl, null)
    }
}
