/*
 * Receives a title icon bitmap for a pager page holder and rebuilds its title text; error and
 * start events are ignored.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import android.graphics.Bitmap
import android.widget.ImageView
import com.zomato.zimageloader.ZImageLoader

class TitleImageLoadCallback(
    val url: String,
    val holder: ViewPagerSnippetType1ViewHolder
) : ZImageLoader.LoadCallback {
    override fun onError(exception: Exception?, model: List<Throwable>?) {
        //no op
    }

    override fun onStart() {
        //no op
    }

    override fun onResourceReady(imageView: ImageView?, resource: Bitmap?) {
        // Keeps the bitmap only if the holder's item still has the URL this load began with; the
        // title is rebuilt either way.
        if (url == holder.item?.titleImage?.url) {
            holder.setBitmap(resource)
        }
        holder.titleView?.text = holder.buildTitleText()
    }
}
