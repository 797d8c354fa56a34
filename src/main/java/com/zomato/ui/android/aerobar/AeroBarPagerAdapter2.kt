/*
 * Pager adapter that builds one page for each AeroBarData in items. An item with multi-card data
 * gets a MultiCardAeroBarView, and any other item gets a wrapped item view. Each page is tagged
 * with its position. instantiateItem first reuses a child that already has that tag and the
 * matching type, and creates a new view only if none exists. New views receive the weakly held
 * listener. Because getItemPosition always returns POSITION_NONE, every data change rebuilds every
 * page.
 */
package com.zomato.ui.android.aerobar

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zomato.commons.helpers.getOrNull
import java.lang.ref.WeakReference

class AeroBarPagerAdapter2 : PagerAdapter() {

    var items: ArrayList<AeroBarData> = ArrayList()

    var listener: WeakReference<AeroBarView>? = null

    override fun getCount(): Int = items.size

    /**
     * instantiateItem returns the page view itself, so matching is done by identity.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // A position outside items gives null, which falls through to the wrapper branch with no
        // data bound.
        val data = getOrNull(position, items)

        var view : ViewGroup? = null

        if(data != null && data.multiCardAeroBarData != null) {
            var multiCardAeroBarView: MultiCardAeroBarView? = null
            // findViewWithTag compares with equals, so the boxed position matches a view tagged
            // earlier. A view of the other type under that tag is ignored, and a new view is made.
            val taggedView = container.findViewWithTag<View>(position)

            if (taggedView is MultiCardAeroBarView) {
                multiCardAeroBarView = taggedView
                view = taggedView
            }

            if (view == null) {
                multiCardAeroBarView = MultiCardAeroBarView(container.context, callbackRef = this.listener)

                view = multiCardAeroBarView
            }

            view.tag = position

            multiCardAeroBarView?.data = MultiCardAeroBarData().getMultiCardDataFromAeroBarData(data)

        } else {
            var wrapperView: V2AeroBarItemViewWrapper? = null
            val taggedView = container.findViewWithTag<View>(position)

            if (taggedView is V2AeroBarItemViewWrapper) {
                wrapperView = taggedView
                view = taggedView
            }

            if (view == null) {
                wrapperView = V2AeroBarItemViewWrapper(container.context)

                view = wrapperView
                this.listener?.let { wrapperView.setInteraction(it) }
            }

            view.tag = position

            if (data != null) {
                wrapperView?.expandedCard?.onItemSelected(data)
            }
        }

        // Reused views already have a parent, and adding them again would throw
        // IllegalStateException.
        if (view.parent == null) {
            container.addView(view)
        }

        return view
    }
}
