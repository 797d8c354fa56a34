/*
 * Supplies the screen height in pixels, read from the context's display metrics.
 */
package com.zomato.ui.lib.utils.stickyScrollView.provider

import android.content.Context
import android.graphics.Point
import com.zomato.ui.lib.utils.stickyScrollView.provider.interfaces.DisplayProvider

class DisplayMetricsProvider(val mContext: Context) : DisplayProvider {
    /**
     * Read again on every access, so it follows the current resources' metrics.
     */
    override val screenHeight: Int
    get() {
        val size = Point()
        with(mContext.resources.displayMetrics) {
            size.x = widthPixels
            size.y = heightPixels
        }
        return size.y
    }
}
