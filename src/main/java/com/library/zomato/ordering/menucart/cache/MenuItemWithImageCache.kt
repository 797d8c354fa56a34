/*
 * Keeps a pool of pre-built view holders for menu items shown with an image, filled ahead of time
 * so rows need not be inflated when they first appear. bindCachedView adds holders while the
 * context is alive, and releaseView clears the pool and resets viewCount.
 */
package com.library.zomato.ordering.menucart.cache

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemImageViewHolder2
import com.library.zomato.ordering.menucart.viewmodels.MenuItemHolder
import com.zomato.ui.lib.utils.CachedViewBinder
import java.lang.ref.WeakReference

object MenuItemWithImageCache : CachedViewBinder<MenuItemImageViewHolder2> {

    var viewCount = 0

    override fun bindCachedView(context: WeakReference<Context>, position: Int, parent: ViewGroup) {
        if (context.get() == null) {
            return
        }

        com.zomato.crystal.data.ResourceHelper.logger?.setTags(
            "SnippetViewCacheHelper",
            listOf("MenuItemWithImageVH cards - Started"))

        // Pre-inflates position + 1 view holders
        for (i in 0..position) {
            // With attachToRoot false, the view takes the parent's layout params but is not added
            // to the parent, so a list can attach it later.
            val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_menu_item_with_image, parent, false)

            // Holders are appended, not replaced: position 2 adds three, and a second call adds
            // more.
            cachedViewHolders.add(MenuItemImageViewHolder2(itemView, MenuItemHolder(), null))
        }

        com.zomato.crystal.data.ResourceHelper.logger?.setTags(
            "SnippetViewCacheHelper",
            listOf("MenuItemWithImageVH cards - Ended"))
    }

    override fun releaseView() {
        cachedViewHolders.clear()
        viewCount = 0
    }


    val cachedViewHolders: ArrayList<MenuItemImageViewHolder2> = arrayListOf()

}
