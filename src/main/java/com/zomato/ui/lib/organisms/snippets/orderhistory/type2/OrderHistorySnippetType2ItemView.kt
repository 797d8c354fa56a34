/*
 * Builds the item row entirely in code and binds it through setItemDetails, which can be called
 * again on the same view to show another item.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * One ordered item row of [OrderHistorySnippetType2View]: a small square image, then the title
 * with the subtitle under it. When [isExtraSpacingRequired] (some item of the order has an
 * image), an item without image keeps the image's room, so all texts line up.
 */
class OrderHistorySnippetType2ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val isExtraSpacingRequired: Boolean = false
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The same size is used for width and height, so the image is always square.
     */
    private val imageSize = getDimenPixels(R.dimen.size_32, context)

    private val image = ZRoundedImageView(context).apply {
        layoutParams = LayoutParams(imageSize, imageSize).apply {
            marginEnd = getDimenPixels(R.dimen.sushi_spacing_base, context)
        }
    }
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The row sets its own MATCH_PARENT params, so a parent that adds it without params still
        // gets a full-width row.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(image)
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            // Zero width with weight 1 gives the text column all the room left after the image and
            // its end margin, so long titles wrap inside the row.
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            addView(title)
            addView(subtitle)
        })
    }

    fun setItemDetails(item: OrderHistorySnippetType2Item?) {
        image.loadImageAndToggleVisibilityDefault(item?.imageData, 1f)
        // INVISIBLE keeps the image's square and margin while GONE would drop them, so text in an
        // imageless row starts where it does in rows with an image. Without the flag, the image
        // stays as the loader left it.
        if (image.visibility != View.VISIBLE && isExtraSpacingRequired) {
            image.visibility = View.INVISIBLE
        }
        title.setTextData(ZTextData.create(23, item?.titleData))
        subtitle.setTextData(ZTextData.create(12, item?.subtitleData))
    }
}
