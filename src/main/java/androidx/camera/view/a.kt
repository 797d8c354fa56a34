/*
 * A Runnable that runs one of three actions on target, chosen by kind: jump an
 * InfoRailSnippetType10 pager to a page, preload the images on either side of a carousel position,
 * or scroll a LinearLayoutManager to a position. Target and value are fixed when it is built, so
 * each instance does one action each time it runs.
 */
package androidx.camera.view

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailSnippetType10
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselType3
import com.zomato.zimageloader.ZImageLoader

class a(
    @JvmField val target: Any?,
    @JvmField val value: Int,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Swaps the argument order and fixes kind to 4, so callers give only the position and the
     * carousel holder.
     */
    constructor(value: Int, carouselViewHolder: ZV2ResCardCarouselType3) : this(carouselViewHolder, value, 4)

    override fun run() {
        when (kind) {
            3 -> {
                val viewHolder = target as InfoRailSnippetType10
                // Passing false jumps to the page without animating; a null viewPager makes this
                // do nothing.
                viewHolder.viewPager?.setCurrentItem(value, false)
            }

            4 -> {
                val viewHolder = target as ZV2ResCardCarouselType3
                // Preload the images next to the given carousel position.
                val indicesToLoad = arrayOf(value - 1, value + 1)
                for (index in indicesToLoad) {
                    viewHolder.currentCarouselData?.mediaCarousel?.let { mediaCarousel ->
                        getItemAt(viewHolder.getCarouselIndex(index), mediaCarousel)?.let {
                            (it.mediaContent?.mediaData as? ImageData)?.let { image ->
                                ZImageLoader.loadWithScale(image.url, 7, ImageView.ScaleType.FIT_CENTER, null)
                            }
                        }
                    }
                }
                // This is set after the loop even if no image was loaded, but it is skipped when
                // currentCarouselData is null.
                viewHolder.currentCarouselData?.isPreloadProcessCompleted = true
            }

            else -> {
                // Covers every kind other than 3 and 4 (0-2 are in aCases.kt); a null target makes this a no-op.
                val layoutManager = target as LinearLayoutManager?
                layoutManager?.scrollToPositionWithOffset(value, -1)
            }
        }
    }
}
