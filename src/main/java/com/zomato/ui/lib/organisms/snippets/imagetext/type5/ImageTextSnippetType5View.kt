/*
 * Builds an image-text card of type 5 in code as a vertical stack of image, tag, title and
 * subtitle, and fills it from ImageTextSnippetDataType5 through setData. The bound item is kept in
 * currentData, so the single click listener set in init hands it to interaction on each tap.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type5

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * Image-text snippet type 5: the image (rounded by the data's corner radius, in dp), then the tag,
 * title and subtitle, on the data's bg colour; a tap reports the bound data.
 */
class ImageTextSnippetType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextType5ClickListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<ImageTextSnippetDataType5> {

    private var currentData: ImageTextSnippetDataType5? = null
    private val imageView = ZRoundedImageView(context)
    private val tagView = ZTag(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The tag wraps its content while the image and text views span the full width. The tag
        // and the title each get the mini spacing above them.
        addView(tagView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        })
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        })
        addView(subtitleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { interaction?.onImageTextType5Click(currentData) }
    }

    override fun setData(item: ImageTextSnippetDataType5?) {
        // The elvis return runs before the assignment. Binding null therefore keeps the previous
        // item and its content, and a tap still reports that item.
        currentData = item ?: return
        // The radius is scaled by screen density, so 8 on a density of 3.0 gives 24 px. A null
        // radius skips the call and leaves whatever radius the view already had.
        item.cornerRadius?.let { imageView.setCornerRadius(it * resources.displayMetrics.density) }
        imageView.loadImageAndToggleVisibilityDefault(item.imageData, null)
        tagView.bindTagData(item.tagData)
        titleView.setTextData(ZTextData.create(24, item.titleData))
        subtitleView.setTextData(ZTextData.create(13, item.subtitleData))
        // A null result from resolveColorData falls back to transparent, so a recycled view does
        // not keep the previous item's background.
        setBackgroundColor(resolveColorData(context, item.bgColor) ?: Color.TRANSPARENT)
    }
}
