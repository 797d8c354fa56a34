/*
 * One page of the type 4 banner pager: a single rounded image across the full width, loaded from
 * the item's ImageData, with the item's padding and margins applied.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type4

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerItemView

class ViewPagerSnippetType4View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ViewPagerItemView<ViewPagerSnippetType4ItemData>(context, attrs, defStyleAttr) {

    /**
     * The image is created and added once, at construction. setData only swaps its content and
     * visibility.
     */
    private val image = ZRoundedImageView(context).also {
        it.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // With adjustViewBounds and wrap-content height, the page is as tall as the image's aspect
        // ratio gives at full width.
        it.adjustViewBounds = true
        addView(it)
    }

    /**
     * A page without an image is left empty rather than showing a recycled one.
     */
    override fun setData(data: ViewPagerSnippetType4ItemData?) {
        // A null item changes nothing, so the view keeps whatever it showed before.
        if (data == null) return
        data.imageData?.let {
            image.visibility = VISIBLE
            image.loadImage(ZImageData.create(it))
        } ?: run {
            image.visibility = GONE
        }
        // Padding and margins come from the item's layoutConfigData and are applied on every bind,
        // whether or not the page has an image.
        setPaddingFromData(data.layoutConfigData)
        setMarginsFromData(data.layoutConfigData)
    }
}
