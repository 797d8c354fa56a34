/*
 * Builds a round, fixed-size tappable badge that shows either an icon-font glyph or an image,
 * never both at once. The constructor inflates the layout, makes the root square using one
 * dimension resource and paints a layered stroked background on it. After that, setIconText and
 * setImageDrawable each show their own child and hide the other, so whichever was called last
 * decides what appears.
 */
package com.application.zomato.login.v2

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

class CircularImageIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val iconFontTextView: ZIconFontTextView
    private val imageView: ZRoundedImageView

    init {
        val root = View.inflate(context, R.layout.circular_image_icon_view, this)
        iconFontTextView = root.findViewById<ZIconFontTextView>(R.id.iftv_icon)
        imageView = root.findViewById<ZRoundedImageView>(R.id.iv_icon)


        // Width and height both use this one value, so the view stays square.
        val size =
            ResourceHelper.getDimensionPixelOffset(R.dimen.size_52)
        root.setLayoutParams(LayoutParams(size, size))

        ViewUtils.setLayeredStrokedBackground(
            root,
            ResourceHelper.getColor(R.color.sushi_white),
            ResourceHelper.getDimension(R.dimen.size_100),
            ResourceHelper.getColor(R.color.sushi_grey_200),
            ResourceHelper.getColor(R.color.sushi_grey_300)
        )

        // Makes the badge take taps and focus even before a listener is attached.
        isClickable = true
        isFocusable = true
    }

    /**
     * Shows the glyph and hides the image view; the image set earlier stays loaded, only hidden.
     */
    fun setIconText(iconText: String) {
        iconFontTextView.text = iconText
        iconFontTextView.visibility = VISIBLE
        imageView.visibility = GONE
    }

    fun setImageDrawable(drawable: Drawable) {
        imageView.setImageDrawable(drawable)
        imageView.visibility = VISIBLE
        iconFontTextView.visibility = GONE
    }
}
