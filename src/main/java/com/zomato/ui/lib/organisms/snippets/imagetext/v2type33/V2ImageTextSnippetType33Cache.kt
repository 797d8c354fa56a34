/*
 * Builds V2ImageTextSnippetType33View instances ahead of use and keeps them in a shared list.
 * bindCachedView adds views to cachedViews, and releaseView empties the list and resets
 * cachedCount, which nothing else here changes.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type33

import android.content.Context
import android.view.ViewGroup
import com.zomato.ui.lib.utils.CachedViewBinder
import java.lang.ref.WeakReference

object V2ImageTextSnippetType33Cache : CachedViewBinder<V2ImageTextSnippetType33View> {
    val cachedViews: ArrayList<V2ImageTextSnippetType33View> = arrayListOf()
    var cachedCount: Int = 0

    override fun bindCachedView(
        contextWeakReference: WeakReference<Context>,
        count: Int,
        container: ViewGroup,
    ) {
        contextWeakReference.get() ?: return
        com.zomato.crystal.data.ResourceHelper.logger?.setTags("SnippetViewCacheHelper", listOf("ZV2ImageTextSnippetType33 cards - Started"))
        (0..count).forEach {
            cachedViews.add(V2ImageTextSnippetType33View(contextWeakReference.get() as Context))
        }
        com.zomato.crystal.data.ResourceHelper.logger?.setTags("SnippetViewCacheHelper", listOf("ZV2ImageTextSnippetType33 cards - Ended"))
    }

    override fun releaseView() {
        cachedViews.clear()
        cachedCount = 0
    }
}
