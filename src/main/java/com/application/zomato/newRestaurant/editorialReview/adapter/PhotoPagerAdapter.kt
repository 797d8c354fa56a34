/*
 * Supplies a ViewPager with one CaptionImageView per photo, built on demand and removed when paged
 * away.
 */
package com.application.zomato.newRestaurant.editorialReview.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zomato.ui.android.nitro.CaptionImageView

class PhotoPagerAdapter(var photos: List<CaptionImageView.PhotoData>?): PagerAdapter() {

    var captionClickListener : CaptionImageView.PhotoListClickListener?= null

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = CaptionImageView(
            container.context
        )
        val photoList = photos
        // With null photos the count is 0, so this branch only guards, and a page built without it
        // would stay blank.
        if (photoList != null) {
            val photoDetail = photoList[position]
            view.setData(photoDetail)
            // Each page gets its own listener holding its position, which PhotoClickListener
            // reports on click.
            view.setOnCaptionImageClickListener(PhotoClickListener(this, position))
        }
        container.addView(view)
        return view
    }

    override fun getCount(): Int {
        return photos?.size ?: 0
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
