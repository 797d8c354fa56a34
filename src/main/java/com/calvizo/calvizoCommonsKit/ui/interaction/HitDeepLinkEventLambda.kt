/*
 * Opens a snippet's deep link inside this app, carrying the snippet's title, image, interaction
 * source, post-back and post-body parameters and source id as intent extras.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.crystal.data.ChatDataMapper

internal class HitDeepLinkEventLambda(
    private val title: String?,
    private val image: String?,
    private val provider: CalvizoSnippetInteractionProvider,
    private val postBackParams: String?,
    private val postBodyParams: String?,
    private val sourceSnippetId: String?,
    private val deepLink: String?
) : (FragmentActivity) -> Unit {
    override fun invoke(it: FragmentActivity) {
        // The extras are built even when no intent ends up launched; null values are still stored
        // under their keys.
        val intentExtras = Bundle().apply {
            putString("key_snippet_title", title)
            putString("key_snippet_image_url", image)
            putString(
                "key_interaction_source",
                provider.interactionSources.type
            )
            putString(
                "key_interaction_deeplink_params",
                postBackParams
            )
            putString("post_body", postBodyParams)
            putString(
                "source_snippet_id",
                sourceSnippetId
            )
        }

        val urlString = deepLink
        // Tracking runs before the emptiness check, so a null or empty link is still reported as
        // triggered.
        ChatDataMapper.calvizoCommonsKitCallback
            .trackUiEvent(UI_EVENT_TYPE.TRIGGERED, UI_TYPE.DEEPLINK, urlString)
        if (!TextUtils.isEmpty(urlString)) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
                // Marks the launch as coming from within the app; this flag is added only when a
                // link is actually opened.
                intentExtras.putBoolean("isSourceInApp", true)
                // Restricting the intent to this package keeps the link from resolving to another
                // app; if no component here matches, the ActivityNotFoundException is caught
                // below.
                intent.setPackage(it.packageName)
                intent.putExtras(intentExtras)
                if (with(CommonUtils) { it.findActivity() } == null) {
                    // No activity behind this context, so the intent needs a new task
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                it.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Only this exception is caught; the failure is logged and nothing else happens.
                ChatDataMapper.calvizoCommonsKitCallback.logAndPrintException(e)
            }
        }
    }
}
