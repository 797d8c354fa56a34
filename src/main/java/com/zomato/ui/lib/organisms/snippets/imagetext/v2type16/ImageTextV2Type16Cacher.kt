package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import android.content.Context
import android.view.ViewGroup
import com.zomato.ui.lib.utils.CachedViewBinder
import java.lang.ref.WeakReference

/**
 * Pre-built V2ImageTextSnippetType16View views. ImageTextV2Type16Renderer takes them in order
 * (currentIndex moves past each view taken) when its pool is on.
 */
object ImageTextV2Type16Cacher : CachedViewBinder<V2ImageTextSnippetType16View> {

    val pooledViews: ArrayList<V2ImageTextSnippetType16View> = arrayListOf()
    var currentIndex: Int = 0

    /**
     * Builds count + 1 views while the context is alive; the parent is not used.
     */
    override fun bindCachedView(context: WeakReference<Context>, id: Int, parent: ViewGroup) {
        if (context.get() == null) return
        com.zomato.crystal.data.ResourceHelper.logger?.setTags(
            "SnippetViewCacheHelper",
            listOf("V2ImageTextSnippetType16 cards - Started")
        )
        for (i in 0..id) {
            context.get()?.let { pooledViews.add(V2ImageTextSnippetType16View(it)) }
        }
        com.zomato.crystal.data.ResourceHelper.logger?.setTags(
            "SnippetViewCacheHelper",
            listOf("V2ImageTextSnippetType16 cards - Ended")
        )
    }

    override fun releaseView() {
        pooledViews.clear()
        currentIndex = 0
    }
}
