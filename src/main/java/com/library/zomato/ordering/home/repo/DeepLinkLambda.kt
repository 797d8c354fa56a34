/*
 * Opens a deep link from a snippet tap and passes a Bundle carrying the snippet's title, image
 * URL, the provider's interaction source and the source snippet id.
 */
package com.library.zomato.ordering.home.repo

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.zdatakit.utils.AppIntentUtils

internal class DeepLinkLambda(
        private val title: String?,
        private val image: String?,
        private val provider: SnippetInteractionProvider,
        private val sourceSnippetId: String?,
        private val deeplinkActionData: DeeplinkActionData?,
        private val deepLink: String
) : (FragmentActivity) -> Unit {

    override fun invoke(it: FragmentActivity) {
        val bundle = Bundle()
        bundle.putString("key_snippet_title", title)
        bundle.putString("key_snippet_image_url", image)
        bundle.putString("key_interaction_source", provider.interactionSource)
        bundle.putString("source_snippet_id", sourceSnippetId)
        // Extra deep-link parameters are added only when action data is present, while the four
        // keys above are always written, null values included.
        deeplinkActionData?.let {
            OrderUtils.putDeeplinkParams(bundle, it)
        }
        AppIntentUtils.openDeepLink(it, deepLink, bundle)
    }
}
