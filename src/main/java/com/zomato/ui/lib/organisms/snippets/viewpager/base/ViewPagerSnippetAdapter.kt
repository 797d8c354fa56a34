/*
 * Pager adapter that builds a fresh item view for each page through createItemView. It fills that
 * view with the item at that position and adds it to the container, and destroying a page removes
 * the view again.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

abstract class ViewPagerSnippetAdapter<ITEMDATA: BaseViewPagerItemData, VIEWTYPE: ViewPagerItemView<ITEMDATA>> (items: List<ITEMDATA>) : PagerAdapter() {

    var items: List<ITEMDATA> = items

    final override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    final override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    final override fun getCount(): Int {
        return items.size
    }

    /**
     * Returning POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so a
     * replaced items list is shown.
     */
    final override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val bannerItemView = createItemView(container.context)
        // getOrNull passes null when the position is past the end of the list.
        bannerItemView.setData(items.getOrNull(position))
        container.addView(bannerItemView)
        return bannerItemView
    }

    abstract fun createItemView(context: Context): VIEWTYPE
}
