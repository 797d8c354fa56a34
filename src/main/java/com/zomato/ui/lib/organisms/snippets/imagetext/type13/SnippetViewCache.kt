/*
 * Keeps one shared list of prebuilt ZImageTextSnippetType13 views. bindCachedView adds views built
 * from the context in the weak reference, and releaseView empties the list and resets count to
 * zero.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type13

import android.content.Context
import android.view.ViewGroup
import com.zomato.ui.lib.utils.CachedViewBinder
import java.lang.ref.WeakReference

object SnippetViewCache : CachedViewBinder<ZImageTextSnippetType13> {
    var count = 0
    val cards = ArrayList<ZImageTextSnippetType13>()

    override fun bindCachedView(ctx: WeakReference<Context>, i: Int, scrollableContainer: ViewGroup) {
        // If the context has already been collected, nothing is built or logged.
        if (ctx.get() == null) return
        com.zomato.crystal.data.ResourceHelper.logger?.setTags("SnippetViewCacheHelper", listOf("ZImageTextSnippetType13 cards - Started"))
        for (i in 0..i) {
            val item = ZImageTextSnippetType13(ctx.get() as Context)
            cards.add(item)
        }
        com.zomato.crystal.data.ResourceHelper.logger?.setTags("SnippetViewCacheHelper", listOf("ZImageTextSnippetType13 cards - Ended"))
    }

    override fun releaseView() {
        cards.clear()
        count = 0
    }

}
