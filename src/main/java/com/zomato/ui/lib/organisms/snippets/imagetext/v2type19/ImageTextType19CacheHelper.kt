/*
 * Keeps a process-wide pool of pre-inflated ZV2ImageTextSnippetType19 cards. bindCachedView builds
 * and inflates cards ahead of time and appends them to cachedCards, and releaseView empties the
 * pool and zeroes cardCount. Because this is a singleton object, every caller shares the same pool
 * until it is released.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import android.content.Context
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.recyclerview.AsyncCell
import com.zomato.ui.lib.utils.CachedViewBinder
import java.lang.ref.WeakReference

object ImageTextType19CacheHelper : CachedViewBinder<ZV2ImageTextSnippetType19> {

    /**
     * Cards are appended, never replaced, so two bindCachedView calls without a releaseView
     * between them keep both batches.
     */
    val cachedCards = ArrayList<ZV2ImageTextSnippetType19>()
    var cardCount = 0

    override fun bindCachedView(
        context: WeakReference<Context>,
        lastVisiblePosition: Int,
        parent: ViewGroup
    ) {
        // Stops before logging or inflating anything when the context has already been collected.
        if (context.get() == null) return

        com.zomato.crystal.data.ResourceHelper.logger?.setTags(
            "SnippetViewCacheHelper",
            listOf("ZV2ImageTextSnippetType19 cards - Started")
        )
        // Pre-inflates lastVisiblePosition + 1 cards
        for (i in 0..lastVisiblePosition) {
            // If lastVisiblePosition is below 0, the range is empty and no card is added. Each
            // card gets its minimum height from size_70 before inflate runs.
            cachedCards.add(
                ZV2ImageTextSnippetType19(context.get()!!).apply {
                    minimumHeight = getDimenPixels(R.dimen.size_70, context.get()!!)
                    this.inflate()
                }
            )
        }
        com.zomato.crystal.data.ResourceHelper.logger?.setTags(
            "SnippetViewCacheHelper",
            listOf("ZV2ImageTextSnippetType19 cards - Ended")
        )
    }

    override fun releaseView() {
        cachedCards.clear()
        cardCount = 0
    }
}
