/*
 * Supplies the pages of an image carousel, reading the image list, layout params and out-of-stock
 * tag from the parent MenuCarouselViewHolder each time a page is created. Each page is a new
 * rounded image view that loads a URL sized with this adapter's width and height, is greyed out
 * when the parent's out-of-stock tag is visible, and sends clicks and touches back to the parent.
 * Because getItemPosition returns POSITION_NONE, every page is rebuilt after a data-set change.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.application.zomato.newRestaurant.viewrenderers.ViewTouchListener
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageFilter
import com.zomato.ui.atomiclib.utils.applyImageFilter
import com.zomato.zimageloader.ZImageLoader

internal class ImagePagerAdapter(private val parent: MenuCarouselViewHolder, private val width: Int, private val height: Int, private val isClickable: Boolean) : PagerAdapter() {
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The page object is the image view that instantiateItem returned, so it can be removed
        // from the container directly.
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        // The count follows the parent's list as it changes, so the pager must be told of a
        // data-set change whenever that list's size changes.
        return parent.imageList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageData = parent.imageList[position]
        val context = container.context
        val imageView = ZRoundedImageView(context)
        imageView.layoutParams = this.parent.imageLayoutParams
        val finalUrl = OrderUtils.appendImageParams(width, height, imageData.url)
        // The grayscale filter is chosen only when a page is created, so a change in the tag's
        // visibility shows only after the pages are rebuilt.
        if (this.parent.outOfStockTag?.visibility == View.VISIBLE) {
            applyImageFilter(imageView, ImageFilter("grayscale", null))
        } else {
            applyImageFilter(imageView, null)
        }
        ZImageLoader.load(imageView, null, finalUrl)
        imageView.setOnClickListener(CarouselImageClickListener(this.parent, isClickable))
        imageView.setOnTouchListener(ViewTouchListener(this.parent, 3))
        container.addView(imageView)
        return imageView
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE // forces pages to be recreated on data change
    }
}
