/*
 * Shares a share snippet as plain text when it has share text. Otherwise it shares a menu item
 * image described by the query parameters of its button's deep link.
 */
package com.library.zomato.ordering.home.repo

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1

internal class ShareButtonLambda(private val data: ZShareSnippetDataType1?) : (FragmentActivity) -> Unit {
    override fun invoke(it: FragmentActivity) {
        if (data?.shareText != null)
            OrderUtils.shareText(it, data.shareText ?: data.code!!.text!!.toString())
        else {
            val url = (data?.buttonData?.clickAction?.actionData as? DeeplinkActionData)?.url
            // A non-deep-link action or a missing URL shares nothing.
            if (url != null) {
                val uri: Uri? = Uri.parse(url)
                if (uri != null) {
                    // message and image_url may be null when absent, and no_crop is true only for
                    // the exact value "true".
                    val message = uri.getQueryParameter("message")
                    val image_url = uri.getQueryParameter("image_url")
                    val no_crop = uri.getQueryParameter("no_crop") == "true"
                    OrderUtils.shareMenuItemImage(it, message, image_url, no_crop)
                }
            }
        }
    }
}
