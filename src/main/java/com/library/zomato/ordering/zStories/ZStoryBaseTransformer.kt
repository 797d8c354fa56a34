package com.library.zomato.ordering.zStories

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Page transformer base for the stories pager: every page move is handed to onTransform with the
 * page's position relative to the centre (0 centred, -1 one page left, 1 one page right).
 */
internal abstract class ZStoryBaseTransformer : ViewPager.PageTransformer {

    abstract fun onTransform(view: View, position: Float)

    override fun transformPage(page: View, position: Float) {
        onTransform(page, position)
    }
}
