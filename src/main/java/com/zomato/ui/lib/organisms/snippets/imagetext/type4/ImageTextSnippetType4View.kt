/*
 * Builds an image-text card of type 4 in code as a vertical stack of image, title and subtitle,
 * and fills it from ImageTextSnippetDataType4 through setData. The bound item is kept in
 * currentData, so the single click listener set in init can pass it to interaction on each tap.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setTextData

/** Image-text snippet type 4: image, then title and subtitle; a tap reports the bound data. */
class ImageTextSnippetType4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextSnippetType4Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ImageTextSnippetDataType4> {

    private var currentData: ImageTextSnippetDataType4? = null
    private val imageView = ZRoundedImageView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            // Only the title gets a top margin, the mini spacing that separates it from the image;
            // the subtitle sits directly under the title.
            topMargin = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        })
        addView(subtitleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { interaction?.onImageTextType4Click(currentData) }
    }

    override fun setData(item: ImageTextSnippetDataType4?) {
        // currentData is set before the null check. Binding null therefore clears it, and a later
        // tap reports null, while the child views keep showing the previous item.
        currentData = item
        item ?: return
        imageView.loadImageAndToggleVisibilityDefault(item.imageData, null)
        titleView.setTextData(ZTextData.create(24, item.titleData))
        subtitleView.setTextData(ZTextData.create(13, item.subTitleData))
    }
}
